// Stand-in for the BestPay (翼支付) app's payment service (a billing service that cannot run here),
// used by cn.syvitra.user.utils.BestPayUtils. It never takes money: every payment answers
// RESULT_CANCELLED ("not paid"). Only a test may change the next answer, through
// setNextResultForTest(...).
package payapps;

import android.app.Activity;
import android.text.TextUtils;

public class BestPayApp {
    /** 支付成功 */
    public static final String RESULT_PAID = "SUCCESS";
    /** 支付失败 (e.g. an empty order) */
    public static final String RESULT_FAILED = "FAIL";
    /** 用户取消, not paid */
    public static final String RESULT_CANCELLED = "CANCEL";

    private static String nextResult;

    /**
     * Test hook: the next pay(...) answers result instead of RESULT_CANCELLED; it applies once,
     * then answers are unpaid again.
     */
    public static synchronized void setNextResultForTest(String result) {
        nextResult = result;
    }

    /**
     * Pays the form-encoded order (GetPreWingInfo.toString()) and returns the result.
     */
    public static synchronized String pay(Activity activity, String order) {
        // Only the order's emptiness is checked: its fields are never read and activity is
        // ignored, so no payment screen opens, unlike the real BestPay app.
        if (TextUtils.isEmpty(order)) {
            return RESULT_FAILED;
        }
        String result = nextResult != null ? nextResult : RESULT_CANCELLED;
        nextResult = null;
        return result;
    }
}
