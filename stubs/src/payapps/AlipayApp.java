// Stand-in for the Alipay app's payment service (a billing service that cannot run here), used by
// cn.syvitra.user.utils.AliPayUtils. It never takes money: every payment answers RESULT_CANCELLED
// ("not paid"). Only a test may change the next answer, through setNextResultForTest(...).
package payapps;

import android.app.Activity;
import android.text.TextUtils;

public class AlipayApp {
    /** 支付成功 */
    public static final String RESULT_PAID = "9000";
    /** 支付结果确认中 */
    public static final String RESULT_PROCESSING = "8000";
    /** 订单支付失败 (e.g. an empty order string) */
    public static final String RESULT_FAILED = "4000";
    /** 用户取消, not paid */
    public static final String RESULT_CANCELLED = "6001";

    private static String nextResult;

    /**
     * Test hook: the next pay(...) answers resultStatus instead of RESULT_CANCELLED; it applies
     * once, then answers are unpaid again.
     */
    public static synchronized void setNextResultForTest(String resultStatus) {
        nextResult = resultStatus;
    }

    /**
     * Pays the order string the server signed; blocks like the app would, so call it off the main
     * thread. Returns the result status.
     */
    public static synchronized String pay(Activity activity, String orderInfo) {
        if (TextUtils.isEmpty(orderInfo)) {
            return RESULT_FAILED;
        }
        String result = nextResult != null ? nextResult : RESULT_CANCELLED;
        nextResult = null;
        return result;
    }
}
