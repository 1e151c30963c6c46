// Stand-in for the Alipay SDK's PayTask (payment, a service that can't be had here): every payment
// ends unpaid, as a failed order: {resultStatus=4000, result="", memo=订单支付失败}.
// Only a test may set PayTask.answer; payV2 then returns a copy of that map instead.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public static volatile Map<String, String> answer;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> given = answer;
        if (given != null) {
            return new HashMap<>(given);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "订单支付失败");
        return result;
    }
}
