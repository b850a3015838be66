// Stand-in for the WeChat app's payment service (a billing service that cannot run here), used by
// cn.syvitra.user.utils.WxPayUtils. It never takes money: every pay request answers
// ERR_USER_CANCEL ("not paid"). Only a test may change the next answer, through
// setNextResultForTest(...).
package payapps;

import android.content.Context;
import android.text.TextUtils;

public class WeChatPayApp {
    /** 支付成功 */
    public static final int ERR_OK = 0;
    /** 支付失败 (e.g. a request without prepay id or sign) */
    public static final int ERR_COMM = -1;
    /** 用户取消, not paid */
    public static final int ERR_USER_CANCEL = -2;

    private static Integer nextResult;

    /**
     * Test hook: the next sendPayReq(...) answers errCode instead of ERR_USER_CANCEL; it applies
     * once, then answers are unpaid again.
     */
    public static synchronized void setNextResultForTest(int errCode) {
        nextResult = errCode;
    }

    /**
     * Sends the pay request built from the server's prepay answer and returns the app's errCode.
     */
    public static synchronized int sendPayReq(Context context, String appId, String partnerId, String prepayId,
                                              String packageValue, String nonceStr, String timeStamp, String sign) {
        // Only appId, prepayId and sign are checked, and only for emptiness; context and the other
        // fields are ignored, while WeChat Pay checks the sign against all of these fields.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(prepayId) || TextUtils.isEmpty(sign)) {
            return ERR_COMM;
        }
        int result = nextResult != null ? nextResult : ERR_USER_CANCEL;
        nextResult = null;
        return result;
    }
}
