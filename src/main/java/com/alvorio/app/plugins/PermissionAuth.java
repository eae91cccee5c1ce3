/*
 * Answers whether the named permission is granted at the moment of the call. If it is not, it
 * starts the system request with code 3 without waiting, so that answer stays false.
 */
package com.alvorio.app.plugins;

import android.app.Activity;
import android.content.pm.PackageManager;

import org.json.JSONObject;

public class PermissionAuth extends ActionPlugin {

    Object request(JSONObject params) throws Exception {
        String permission = params.getString("permission");
        boolean granted = mContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        if (!granted) {
            ((Activity) mContext).requestPermissions(new String[]{permission}, 3);
        }
        return new JSONObject().put("granted", granted);
    }
}
