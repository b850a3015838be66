/*
 * Phone-number login screen that signs a customer in with an SMS verification code. Tapping get
 * code or login validates the number as 11 characters that pass StringUtils.isMobileNo, then calls
 * ApiService with stored latitude and longitude and this activity as callback. Request start and
 * finish callbacks show and dismiss a shared loading dialog. A successful code send starts a
 * 60-second countdown that locks the code button. A failed send, or a request error with no
 * countdown running, unlocks it. A successful login saves the customer id, customer info and
 * device id, then closes the screen.
 */
package cn.syvitra.user.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.CustomerInfo;
import cn.syvitra.user.net.Api;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.LoginPresenter;
import cn.syvitra.user.presenter.ValidateCodePresenter;
import cn.syvitra.user.utils.ApplicationUtils;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.SharedPreferenceUtil;
import cn.syvitra.user.utils.StringUtils;

/**
 * Acts as the callback for both the login request and the code request, so onRequestStart,
 * onRequestError and onRequestFinish serve both calls.
 */
public class LoginActivity extends BaseActivity implements LoginPresenter,
        ValidateCodePresenter {
    @Bind(R.id.loginBack)
    ImageView mLoginBack;
    @Bind(R.id.phoneNumber)
    EditText mPhoneNumber;
    @Bind(R.id.getPassword)
    Button mGetPassword;
    @Bind(R.id.password)
    EditText mPassword;
    @Bind(R.id.login)
    Button mLogin;
    @Bind(R.id.protocol)
    TextView mProtocol;
    @Bind(R.id.is_allow_protocol)
    CheckBox isAllowProtocol;
    //等待框
    private LoadingDialog mDialog;

    //发送验证码倒计时
    private CountDownTimer downTimer;
    //设备ID
    private String deviceId;

    /**
     * setContentView must run before ButterKnife.bind, or the bound views would not exist yet.
     * initEvent runs after binding because it writes to mProtocol.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.loginBack));
        initEvent();
    }

    /**
     * 初始化数据
     */
    private void initEvent() {
        //等待框
        mDialog = new LoadingDialog(this);
        //带超链接的协议
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getResources().getString(R.string.login_privacy));
        // The link and colour spans cover the string from index 1 to its end, so the first
        // character stays plain. Tapping the link goes to MyURLSpan.onClick, not the default URL
        // handling.
        spannableStringBuilder.setSpan(new MyURLSpan(Api.userItem), 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.actionBarColor)), 1, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mProtocol.setText(spannableStringBuilder);
        // Without LinkMovementMethod the TextView would not send taps to the URLSpan.
        mProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * One handler serves three ids. Each clickable view also gets a debouncing listener from the
     * generated binder.
     */
    @OnClick({R.id.getPassword, R.id.login, R.id.loginBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.loginBack:
                finish();
                break;
            case R.id.getPassword:
                String mobileNumber = mPhoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(mobileNumber)) {
                    showToast("手机号码不能为空");
                    return;
                }
                // A number must pass both the isMobileNo check and an exact length of 11, so a 10-
                // or 12-digit string shows the invalid-number toast.
                if (StringUtils.isMobileNo(mobileNumber) && mobileNumber.length() == 11) {
                    // The button is disabled before the request is sent. It is re-enabled by the
                    // countdown's onFinish after a successful send, or by the failure callbacks.
                    mGetPassword.setClickable(false);
                    // The disabled look is applied right away so the user gets feedback while the
                    // request is pending.
                    mGetPassword.setBackground(getResources().getDrawable(R.drawable.validate_code_fail));
                    mGetPassword.setTextColor(getResources().getColor(R.color.dark_button_stroke_color));
                    //发送验证码
                    ApiService.customerGetSmsValidateCodeAction(mobileNumber, SharedPreferenceUtil.getString(this, "mLatitude"),
                            SharedPreferenceUtil.getString(this, "mLongitude"), this);
                } else {
                    showToast("手机号不合法,请修改");
                }
                break;
            case R.id.login:
                String phoneNumber = mPhoneNumber.getText().toString().trim();
                String password = mPassword.getText().toString().trim();
                // The device id is read on each login tap and stored in the field. onLoginSuccess
                // saves this value later.
                deviceId = ApplicationUtils.getDeviceID(this);
                if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(password)) {
                    showToast("手机号码或验证码不能为空");
                    return;
                }
                if (StringUtils.isMobileNo(phoneNumber) && phoneNumber.length() == 11) {
                    // The consent checkbox is only checked after the phone number is valid. An
                    // invalid number shows the number toast first.
                    if (!isAllowProtocol.isChecked()) {
                        showToast("请点击同意《" + getResources().getString(R.string.app_name) + "用户协议和隐私政策》");
                        return;
                    }
                    //登录
                    ApiService.customerLoginByCustomerPhoneAndSmsValidateCodeAction(phoneNumber, password, deviceId, SharedPreferenceUtil.getString(this, "mLatitude"),
                            SharedPreferenceUtil.getString(this, "mLongitude"), this);
                } else {
                    showToast("手机号不合法,请修改");
                }
                break;
        }
    }

    /**
     * Counts down from 60000 ms in 1000 ms steps. Each tick shows whole seconds by integer
     * division; for example l = 45800 shows "45秒". The button stays unclickable for the whole
     * countdown.
     */
    private void countDownTime() {
        downTimer = new CountDownTimer(60000L, 1000) {
            @Override
            public void onTick(long l) {
                mGetPassword.setBackgroundResource(R.drawable.button_shape_gray_background);
                mGetPassword.setText(l / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // The code button becomes clickable again once the countdown ends.
                mGetPassword.setClickable(true);
                mGetPassword.setBackgroundResource(R.drawable.shape_white_solid_gray_line);
                mGetPassword.setText("重新发送");
                // Clearing the reference lets onRequestError tell that no countdown is running.
                downTimer = null;
            }
        }.start();
    }

    /**
     * Restores clickability and the normal background but keeps the current button text.
     */
    private void enableGetPassword() {
        mGetPassword.setClickable(true);
        mGetPassword.setBackgroundResource(R.drawable.shape_white_solid_gray_line);
    }

    /**
     * Overrides the link tap to open the protocol URL in WebViewActivity, passing the URL and a
     * title built from the app name.
     */
    @SuppressLint("ParcelCreator")
    private class MyURLSpan extends URLSpan {
        String mUrl;

        public MyURLSpan(String url) {
            super(url);
            mUrl = url;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
            intent.setAction("LoginProtocolAction");
            intent.putExtra("LoginProtocolUrl", mUrl);
            intent.putExtra("LoginProtocolTitle", getString(R.string.app_name) + "用户协议和隐私政策");
            startActivity(intent);
        }
    }

    /**
     * 登录成功
     *
     * @param customerInfo
     */
    @Override
    public void onLoginSuccess(CustomerInfo customerInfo) {
        // A null result ends here with a toast. No data is saved and the screen stays open.
        if (null == customerInfo) {
            showToast("暂无数据");
            return;
        }
        //保存登录信息
        boolean isSuccess = LoginSuccess(this, customerInfo.getCustomerId());
        if (isSuccess) {
            Log.v("loginImage", customerInfo.getCustomerHeadPhoto() + "   ");
            SharedPreferenceUtil.saveObject(this, "CustomerInfo", customerInfo);
            // This saves the device id read at the last login tap, not one fetched now.
            saveDeviceId(this, deviceId);
            getSharedPreferences("isFirstStartApplication", MODE_PRIVATE);
            finish();
        } else {
            showToast("登陆失败");
        }
    }

    @Override
    public void onLoginFailure(String errCode) {
        Log.v("loginCustomer", "errcode=" + errCode);
        Log.v("loginCustomer", "errCodeMSG=" + errorCodeToString(errCode));
        showToast(errorCodeToString(errCode));
    }

    @Override
    public void onReLogin(String errCode) {
    }

    @Override
    public void onCookieCallback(String cookie) {
        //保存cookie信息
        saveCookieInfo(this, cookie);
    }

    /**
     * The countdown starts only after the server confirms the send. Until then the button stays
     * disabled from the click.
     */
    @Override
    public void onValidateCodeRequestSuccess() {
        showToast("验证码发送成功");
        countDownTime();
    }

    @Override
    public void onValidateCodeRequestFailure(String errCode) {
        showToast(errCode);
        enableGetPassword();

    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    /**
     * Both requests share this callback. The button is unlocked only if it is disabled and no
     * countdown exists, so a failed login during a running countdown leaves the countdown alone.
     */
    @Override
    public void onRequestError(String error) {
        showToast(getResources().getString(R.string.server_connection_error));
        if (!mGetPassword.isClickable() && null == downTimer) {
            enableGetPassword();
        }
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching the button after the activity
     * is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != downTimer) {
            downTimer.cancel();
            downTimer = null;
        }
    }

}
