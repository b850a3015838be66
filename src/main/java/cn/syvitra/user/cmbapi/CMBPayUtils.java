/*
 * Builds a payment request from fixed constants plus the caller-set requestData, and sends it
 * through the SDK handle passed in. Callers must assign requestData before calling jumpToCMBApp.
 * The static request field is replaced on every call. An IllegalArgumentException from sending is
 * shown as a toast rather than thrown.
 */
package cn.syvitra.user.cmbapi;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cmbapi.CMBApi;
import cmbapi.CMBConstants;
import cmbapi.CMBRequest;

public class CMBPayUtils {
    public static final String method = "pay";
    public static final String CMBJumpAppUrl = "cmbmobilebank://CMBLS/FunctionJump?action=gofuncid&funcid=200013&serverid=CMBEUserPay&requesttype=post&cmb_app_trans_parms_start=here";
    public static final String CMBH5Url = "https://netpay.cmbchina.com/netpayment/BaseHttp.dll?H5PayJsonSDK";

    public static final boolean mShowTitleBar = true;

    public static final String APP_ID = "0931630327";

    private static CMBRequest request = null;

    /**
     * Read at send time and shared by all callers, so an empty string is sent unless something
     * sets it first.
     */
    public static String requestData = "";

    public static void jumpToCMBApp(Context context, CMBApi cmbApi) {
        request = new CMBRequest();
        Log.v("CMBPay", "requestData=" + requestData);
        request.requestData = requestData;
        request.CMBJumpAppUrl = CMBJumpAppUrl;
        request.CMBH5Url = CMBH5Url;
        request.method = method;
        request.isShowNavigationBar = mShowTitleBar;
        Log.v(CMBConstants.TAG, "CMBRequest=" + request.toString());
        // Stops only when both URLs are empty; with the current non-empty constants, the send
        // always proceeds.
        if (TextUtils.isEmpty(request.CMBH5Url) && TextUtils.isEmpty(request.CMBJumpAppUrl)) {
            Toast.makeText(context, "调用失败,cmbJumpUrl,h5Url不能同时为空", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // 内部逻辑不需要应用担心传递的值，SDK 会检查传递值的合法性
            cmbApi.sendReq(request);
        } catch (IllegalArgumentException exception) {
            Toast.makeText(context, exception.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
