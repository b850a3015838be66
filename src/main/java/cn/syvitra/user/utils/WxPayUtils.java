/*
 * Passes the seven fields of a GetPreParIdInfo to WeChatPayApp.sendPayReq, logs the code it
 * returns and maps that code to one of three toasts.
 */
package cn.syvitra.user.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import cn.syvitra.user.entity.GetPreParIdInfo;

import payapps.WeChatPayApp;

/**
 * 微信支付: sends the prepay answer to WeChat as a pay request and tells the user the outcome
 * (the paying screens learn the paid state from the order itself).
 */
public class WxPayUtils {
    private static final String TAG = WxPayUtils.class.getSimpleName();

    public static void pay(Context context, GetPreParIdInfo info) {
        // The arguments follow the getter order appId, partnerId, prepayId, package value, nonce,
        // timestamp, sign; sendPayReq receives them positionally.
        int errCode = WeChatPayApp.sendPayReq(context, info.getAppId(), info.getPartnerId(), info.getPrepayId(),
                info.getPackageValue(), info.getNonceStr(), info.getTimeStamp(), info.getSign());
        Log.v(TAG, "errCode=" + errCode);
        if (errCode == WeChatPayApp.ERR_OK) {
            Toast.makeText(context, "支付成功", Toast.LENGTH_SHORT).show();
        } else if (errCode == WeChatPayApp.ERR_USER_CANCEL) {
            Toast.makeText(context, "支付已取消", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
