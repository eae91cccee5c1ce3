/*
 * Opens the page's url with an ACTION_VIEW intent, letting the system choose the handling app, and
 * answers an empty JSON object.
 */
package com.alvorio.app.plugins;

import android.content.Intent;
import android.net.Uri;

import org.json.JSONObject;

public class URLPlugin extends ActionPlugin {

    Object open(JSONObject params) throws Exception {
        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(params.getString("url"))));
        return "{}";
    }
}
