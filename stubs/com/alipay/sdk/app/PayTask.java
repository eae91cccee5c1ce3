// Stand-in: the Alipay billing service: always unpaid (6001, cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.*;

public class PayTask {

    public PayTask(Activity activity) { }
    /**
     * Always returns resultStatus 6001 here, unlike the Alipay SDK, which runs the real payment.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
