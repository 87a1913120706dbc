// Stand-in for Alipay's PayTask (com.alipay.sdk.app): a billing service that is not rebuilt here.
// Written from the presenters that call payV2. It answers unpaid (resultStatus 6001); only a
// test's own call to setNextResultForTest may set another answer, for one payment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * One payment of an order string, answered the way the payment result map is read by the app.
 */
public class PayTask {
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the next payV2 answers with this resultStatus, then the stand-in answers
     * unpaid again.
     */
    public static synchronized void setNextResultForTest(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    /**
     * Both arguments are ignored and the answer comes at once, unlike Alipay's payV2, which blocks
     * until the payment ends.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        synchronized (PayTask.class) {
            result.put("resultStatus", nextResultStatus == null ? "6001" : nextResultStatus);
            nextResultStatus = null;
        }
        result.put("result", "");
        return result;
    }
}
