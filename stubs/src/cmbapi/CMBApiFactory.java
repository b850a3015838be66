/* Stand-in for the CMB pay SDK's CMBApiFactory (a billing stand-in: no bank app, no payment). The API it
 * makes checks a request like the SDK (IllegalArgumentException without requestData or without both URLs),
 * records it and opens the app's own <package>.cmbapi.CMBPayEntryActivity with it, as the bank would on
 * return. handleIntent then answers "not paid" (respCode -1, "未支付"). Only a test's own call to
 * respond(code, msg) sets the next outcome, e.g. respond(0, "支付成功") for a paid order. */
package cmbapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;

public class CMBApiFactory {

    static final String EXTRA_REQUEST = "cmbapi.requestData";

    private static CMBResponse sNextResponse;
    private static CMBRequest sLastRequest;

    /** Test hook: the outcome the next handleIntent reports (once), instead of "not paid". */
    public static synchronized void respond(int respCode, String respMsg) {
        sNextResponse = new CMBResponse(respCode, respMsg);
    }

    /** Test hook: the last request that sendReq accepted, or null. */
    public static synchronized CMBRequest lastRequest() {
        return sLastRequest;
    }

    private static synchronized CMBResponse takeResponse() {
        CMBResponse response = sNextResponse;
        sNextResponse = null;
        return response;
    }

    private static synchronized void record(CMBRequest request) {
        sLastRequest = request;
    }

    public static CMBApi createCMBAPI(final Activity activity, String appId) {
        return new CMBApi() {
            @Override
            public void sendReq(CMBRequest request) {
                if (request == null || TextUtils.isEmpty(request.requestData)) {
                    throw new IllegalArgumentException("requestData is empty");
                }
                if (TextUtils.isEmpty(request.CMBJumpAppUrl) && TextUtils.isEmpty(request.CMBH5Url)) {
                    throw new IllegalArgumentException("CMBJumpAppUrl and CMBH5Url are both empty");
                }
                record(request);
                Intent intent = new Intent().setComponent(new ComponentName(activity.getPackageName(),
                        activity.getPackageName() + ".cmbapi.CMBPayEntryActivity"));
                intent.putExtra(EXTRA_REQUEST, request.requestData);
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
            }

            @Override
            public void handleIntent(Intent intent, CMBEventHandler handler) {
                CMBResponse response = takeResponse();
                if (response == null && intent != null && intent.hasExtra(EXTRA_REQUEST)) {
                    response = new CMBResponse(-1, "未支付");
                }
                if (response != null) {
                    handler.onResp(response);
                }
            }
        };
    }
}
