/*
 * Shows the page's message as a short native toast and answers an empty JSON object.
 */
package com.alvorio.app.plugins;

import android.widget.Toast;

import org.json.JSONObject;

public class CustomToastPlugin extends ActionPlugin {

    Object show(JSONObject params) throws Exception {
        Toast.makeText(mContext, params.getString("message"), Toast.LENGTH_SHORT).show();
        return "{}";
    }
}
