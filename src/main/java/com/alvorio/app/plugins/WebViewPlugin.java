/*
 * Opens the page's url in SystemWebViewActivity with the optional title as an extra; optString
 * turns a missing title into an empty string.
 */
package com.alvorio.app.plugins;

import android.content.Intent;

import com.alvorio.app.act.SystemWebViewActivity;

import org.json.JSONObject;

public class WebViewPlugin extends ActionPlugin {

    Object open(JSONObject params) throws Exception {
        mContext.startActivity(new Intent(mContext, SystemWebViewActivity.class)
                .putExtra(SystemWebViewActivity.LOAD_URL, params.getString("url"))
                .putExtra(SystemWebViewActivity.SHOW_TITLE, params.optString("title")));
        return "{}";
    }
}
