/*
 * Turns the web view's built-in zoom controls on or off from the page's boolean active flag.
 */
package com.alvorio.app.plugins;

import org.json.JSONObject;

public class GestureActivePlugin extends ActionPlugin {

    Object setActive(JSONObject params) throws Exception {
        mWebView.getSettings().setBuiltInZoomControls(params.getBoolean("active"));
        return "{}";
    }
}
