/*
 * Keeps page key/value strings in the private preferences file store. getItem on a missing key
 * answers {}, because JSONObject.put with a null value drops the key.
 */
package com.alvorio.app.plugins;

import org.json.JSONObject;

public class StorePlugin extends ActionPlugin {

    Object setItem(JSONObject params) throws Exception {
        mContext.getSharedPreferences("store", 0).edit().putString(params.getString("key"), params.getString("value")).apply();
        return "{}";
    }

    Object getItem(JSONObject params) throws Exception {
        return new JSONObject().put("value", mContext.getSharedPreferences("store", 0).getString(params.getString("key"), null));
    }
}
