/*
 * Calls the BestPay app once, on the caller's thread, with an order string and maps its result to
 * one of three toasts: paid, cancelled, or failed for any other value. It returns nothing, so no
 * caller learns the result from this call.
 */
package cn.syvitra.user.utils;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import payapps.BestPayApp;

/**
 * 翼支付: hands the form-encoded order to BestPay and tells the user the outcome (the paying
 * screens learn the paid state from the order or wallet itself).
 */
public class BestPayUtils {
    private static final String TAG = BestPayUtils.class.getSimpleName();

    public static void bestPay(Activity activity, String order) {
        String result = BestPayApp.pay(activity, order);
        Log.v(TAG, "result=" + result);
        if (BestPayApp.RESULT_PAID.equals(result)) {
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
        } else if (BestPayApp.RESULT_CANCELLED.equals(result)) {
            Toast.makeText(activity, "支付已取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
