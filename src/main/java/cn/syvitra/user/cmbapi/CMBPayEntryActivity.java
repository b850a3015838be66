/*
 * Receives payment results from the bank SDK. onCreate builds the SDK handle and passes it the
 * launching intent, and onNewIntent and onActivityResult pass later intents to the same handle,
 * each naming this activity as the handler. The SDK then calls onResp, which shows a toast and
 * logs the code and message.
 */
package cn.syvitra.user.cmbapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cmbapi.CMBApi;
import cmbapi.CMBApiFactory;
import cmbapi.CMBConstants;
import cmbapi.CMBEventHandler;
import cmbapi.CMBResponse;

import cn.syvitra.user.R;

/**
 * 招行SDK回调逻辑:onResp 回调逻辑,通过respCode=0判断调用成功或调用失败
 */
public class CMBPayEntryActivity extends Activity implements CMBEventHandler {
    /**
     * Created in onCreate; onNewIntent and onActivityResult dereference it, so they rely on
     * onCreate having run first.
     */
    private CMBApi cmbApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmbpay_entry);
        cmbApi = CMBApiFactory.createCMBAPI(this, CMBPayUtils.APP_ID);
        // 应用可以在onCreate(或者onResume)这个时机得到招行给自己的intent
        Intent intent = getIntent();
        // 注意这个参数是本类作为场景值处理消息的回调
        cmbApi.handleIntent(intent, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the running activity is sent a new intent, getIntent() still returns the first one,
        // so the new intent must be handled here directly.
        cmbApi.handleIntent(intent, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.v(CMBConstants.TAG, "MainActivity-onActivityResult data:" + (data != null ? data.getDataString() : null));
        super.onActivityResult(requestCode, resultCode, data);
        // The result data carries the response returned by the bank app, so it is passed to the SDK.
        cmbApi.handleIntent(data, this);
    }

    @Override
    public void onResp(CMBResponse resp) {
        Log.v(CMBConstants.TAG, "MainActivity-onResp 进入:");
        // Any nonzero code, positive or negative, goes to the failure branch; only the success
        // toast includes respMsg.
        if (resp.respCode == 0) {
            Log.v(CMBConstants.TAG, "MainActivity-onResp responseMSG:" + resp.respMsg + "responseCODE= " + resp.respCode);
            Toast.makeText(CMBPayEntryActivity.this, "调用成功.str:" + resp.respMsg,
                    Toast.LENGTH_SHORT)
                    .show();
        } else {
            Log.v(CMBConstants.TAG, "MainActivity-onResp 调用失败:");
            Toast.makeText(CMBPayEntryActivity.this, "调用失败", Toast.LENGTH_SHORT).show();
        }
        // With code 0 and message ok, this builds "onResp：respcode:0.respmsg:ok".
        String msg = String.format("onResp：respcode:%s.respmsg:%s", resp.respCode, resp.respMsg);
        Log.v(CMBConstants.TAG, "Mainactivity-onResp-resMsg= " + msg);

    }


}
