/*
 * Shows the app version, a customer service phone number and a website link, and lets the user
 * dial that number or check for an app update. onCreate inflates the layout, binds views through
 * ButterKnife, fills in the version label and creates the loading dialog that the request
 * callbacks use. Tapping the update item calls ApiService with this activity as the
 * CheckUpdatePresenter. The result comes back through hasAppUpdate, noAppUpdate or onReLogin,
 * between onRequestStart and onRequestFinish, which show and hide the dialog.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.AppVersionInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.CheckUpdatePresenter;
import cn.syvitra.user.utils.ApplicationUtils;
import cn.syvitra.user.utils.CheckUpdateUtil;
import cn.syvitra.user.utils.ImageViewTintUtil;

/**
 * 关于我们---》AboutActivity
 */
public class AboutActivity extends BaseActivity implements CheckUpdatePresenter {

    /**
     * The generated binder injects these fields, so they are null until ButterKnife.bind runs in
     * onCreate.
     */
    @Bind(R.id.appVersion)
    TextView mAppVersion;
    @Bind(R.id.companyPhone)
    TextView mCompanyPhone;
    @Bind(R.id.website_url)
    TextView websiteUrl;

    private LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // This must come after setContentView, because the binder finds views in the inflated
        // layout.
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.aboutBack));
        mAppVersion.setText("版本号: V" + ApplicationUtils.getVersionName(this));
        setSwipeBackEnable(true);
        // The dialog is created before any click can start a request, because onRequestStart and
        // onRequestFinish use it without a null check.
        mDialog = new LoadingDialog(this);
    }

    @OnClick({R.id.aboutBack, R.id.aboutItemLayout02, R.id.website_url,R.id.aboutItemLayout01})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.aboutBack:
                finish();
                break;
            case R.id.aboutItemLayout02:
                // 拨打客服电话
                String phone = mCompanyPhone.getText().toString();
                // Everything from index 5 to the end is taken as the number, so the first five
                // characters of the displayed text are treated as a label prefix.
                String servicePhone = phone.substring(5,phone.length());
                try {
                    Intent intent = new Intent();
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call.
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + servicePhone));
                    startActivity(intent);
                } catch (Exception e) {
                    showToast("获取客服电话异常");
                    e.printStackTrace();
                }
                break;
            case R.id.website_url:
                // Link handling on this text is switched on only when the view is tapped, not in
                // onCreate.
                websiteUrl.setMovementMethod(LinkMovementMethod.getInstance());
                break;
            case R.id.aboutItemLayout01:
                // Sends the stored cookie, a fixed app type code and the installed version code;
                // the reply arrives through this class's presenter callbacks.
                ApiService.checkApplicationUpdate(getCookieInfo(this), "APT0002",
                        ApplicationUtils.getVersionCode(this), this);
                break;
        }
    }

    // 有应用更新
    @Override
    public void hasAppUpdate(AppVersionInfo info) {
        CheckUpdateUtil.showUpdateDialog(this, info);
    }

    // 无应用更新
    @Override
    public void noAppUpdate(String errorCode) {
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onRequestError(String errorMessage) {
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        // Clears the saved login, opens the login screen and then closes this one, in that order.
        ExitLoginSuccess(AboutActivity.this);
        startActivity(new Intent(AboutActivity.this, LoginActivity.class));
        finish();
    }
}
