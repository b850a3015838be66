package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;

/**
 * Shows one notification. Leaving by the on-screen back button or the hardware back key always
 * opens MainActivity before closing.
 */
public class NotificationDetailActivity extends BaseActivity {

    @Bind(R.id.notificationDetailTitle)
    TextView mNotificationDetailTitle;
    @Bind(R.id.notificationDetailTime)
    TextView mNotificationDetailTime;
    @Bind(R.id.notificationDetailContent)
    TextView mNotificationDetailContent;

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
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // The id is read but not yet used, and the three text views keep their layout contents.
        String notificationId = intent.getStringExtra("notificationId");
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

        // Returning false after finish() still stops the default back handling, because this
        // branch never calls super.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Intent intent = new Intent(NotificationDetailActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

}
