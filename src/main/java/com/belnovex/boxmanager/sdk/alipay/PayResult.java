package com.belnovex.boxmanager.sdk.alipay;

import java.util.Map;

/**
 * The answer of Alipay's PayTask.payV2, read from its map: resultStatus (9000 paid, 8000
 * processing, 4000 failed, 5000 repeated, 6001 cancelled, 6002 network error, 6004 unknown),
 * result and memo.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
