/*
 * Answers getAppInfo with the application id, version name, version code and ENV value, all fixed
 * in BuildConfig at build time.
 */
package com.alvorio.app.plugins;

import com.alvorio.app.BuildConfig;

import org.json.JSONObject;

public class AppInfoPlugin extends ActionPlugin {

    Object getAppInfo(JSONObject params) throws Exception {
        return new JSONObject()
                .put("appId", BuildConfig.APPLICATION_ID)
                .put("versionName", BuildConfig.VERSION_NAME)
                .put("versionCode", BuildConfig.VERSION_CODE)
                .put("env", BuildConfig.ENV);
    }
}
