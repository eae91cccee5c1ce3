/*
 * Reports the active network as wifi, as mobile for any other connected type, or as none when no
 * network is active or connected.
 */
package com.alvorio.app.plugins;

import android.net.*;

import org.json.JSONObject;

public class NetworkPlugin extends ActionPlugin {

    Object getNetworkType(JSONObject params) throws Exception {
        NetworkInfo info = mContext.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        String type = "none";
        if (info != null && info.isConnected()) {
            type = info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        }
        return new JSONObject().put("type", type);
    }
}
