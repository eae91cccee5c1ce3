/*
 * Starts an external activity with the SCAN intent action. When that activity returns OK, it
 * answers the SCAN_RESULT extra as result.
 */
package com.alvorio.app.plugins;

import android.content.Intent;

import org.json.JSONObject;

public class QrCodePlugin extends ActionPlugin {

    Object scan(JSONObject params) {
        return startForResult(new Intent("com.google.zxing.client.android.SCAN"));
    }

    @Override
    Object onResult(Intent data) throws Exception {
        return new JSONObject().put("result", data.getStringExtra("SCAN_RESULT"));
    }
}
