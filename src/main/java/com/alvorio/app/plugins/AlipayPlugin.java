/*
 * Runs an Alipay payment for the page's orderInfo on a background thread and answers later through
 * the callback captured at call time. The answer is success only when resultStatus is 9000 and
 * error otherwise, and both carry the whole result map as JSON.
 */
package com.alvorio.app.plugins;

import android.app.Activity;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.alipay.sdk.app.PayTask;

import org.json.JSONObject;

import java.util.Map;

public class AlipayPlugin extends ActionPlugin {

    Object pay(JSONObject params) throws Exception {
        String orderInfo = params.getString("orderInfo");
        // Copied now because mCallback is replaced by the next action before the thread finishes.
        WVCallBackContext callback = mCallback;
        new Thread(() -> {
            Map<String, String> result = new PayTask((Activity) mContext).payV2(orderInfo, true);
            String json = new JSONObject(result).toString();
            if ("9000".equals(result.get("resultStatus"))) {
                callback.success(json);
            } else {
                callback.error(json);
            }
        }).start();
        return null;
    }
}
