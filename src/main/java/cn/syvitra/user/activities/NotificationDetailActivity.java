/*
 * Shows a single notice from the message centre. It reads a notice id from the launching intent,
 * fetches the whole message list and fills the title, time and content from the entry whose id
 * matches. The activity is its own MessageCenterPresenter callback, so the request's outcome
 * arrives through the methods below. Both the back view and the hardware back key open
 * MainActivity and close this screen instead of returning to the previous one. A relogin signal
 * logs the user out and sends them to the login screen.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.MessageCenterInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.MessageCenterPresenter;

import java.util.List;

public class NotificationDetailActivity extends BaseActivity implements MessageCenterPresenter {

    @Bind(R.id.notificationDetailTitle)
    TextView mNotificationDetailTitle;
    @Bind(R.id.notificationDetailTime)
    TextView mNotificationDetailTime;
    @Bind(R.id.notificationDetailContent)
    TextView mNotificationDetailContent;
    private String notificationId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * ********************************************************************************************
     * 生命周期
     * ********************************************************************************************
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must run before initData so getIntent returns the new notice id; without it
        // the screen would reload the previous notice.
        setIntent(intent);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // The notice is looked up by id in the message centre's list; an id the list does not hold
        // leaves the layout's texts.
        notificationId = intent.getStringExtra("notificationId");
        ApiService.getMessageInfoAction(getCookieInfo(this), getCustomerId(this), this);
    }

    //获取消息列表数据
    @Override
    public void onMessageCenterRequestSuccess(List<MessageCenterInfo> infoList) {
        for (MessageCenterInfo info : infoList) {
            // Every matching entry overwrites the three texts, so if an id repeats the last match
            // wins.
            if (info.getNoticeId().equals(notificationId)) {
                mNotificationDetailTitle.setText(info.getNoticeTitle());
                mNotificationDetailTime.setText(info.getNoticeTime());
                mNotificationDetailContent.setText(info.getNoticeContent());
            }
        }
    }

    @Override
    public void onMessageCenterRequestNoResult() {
    }

    @Override
    public void onRequestStart() {
    }

    @Override
    public void onRequestError(String error) {
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
    }

    @Override
    public void onReLogin(String errCode) {
        showToast(errorCodeToString(errCode));
        // The user is logged out before LoginActivity opens, and finish removes this screen so
        // going back from login does not return here.
        ExitLoginSuccess(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * ************************************************
     * 点击事件
     * ************************************************
     */
    @OnClick(R.id.notificationDetailBack)
    public void onClick() {
        Intent intent = new Intent(NotificationDetailActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * ************************************************
     * 物理返回键
     * ************************************************
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is handled without calling super, so the default back behaviour never runs; false
        // is returned after finish, while other keys still go to super.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Intent intent = new Intent(NotificationDetailActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
