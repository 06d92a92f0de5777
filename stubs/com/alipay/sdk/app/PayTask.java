// Stand-in for the Alipay SDK's PayTask (the SDK is not served): no payment service is reachable
// here, so every payment ends unpaid, as the SDK reports a payment that could not reach Alipay.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("memo", "network error");
        result.put("result", "");
        return result;
    }
}
