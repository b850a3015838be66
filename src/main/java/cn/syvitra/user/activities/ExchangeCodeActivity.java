/*
 * Lets the user redeem a code. onCreate binds and tints the views, and initData prepares a loading
 * dialog and a result dialog; for the face-value card action it also relabels the title, hint and
 * button. A click on the exchange button checks the trimmed input and hands it to ApiService with
 * this activity as presenter. ApiService then calls back into onRequestStart, the success or
 * failure method, and onRequestFinish, while onReLogin logs the user out and moves to the login
 * screen.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.dialog.ExchangeResultDialog;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.ExchangeCodePresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;

public class ExchangeCodeActivity extends BaseActivity implements ExchangeCodePresenter {

    private static final String TAG = ExchangeCodeActivity.class.getSimpleName();

    @Bind(R.id.exchangeCode)
    EditText mExchangeCode;
    @Bind(R.id.exchangeCodeTitle)
    TextView mExchangeCodeTitle;
    @Bind(R.id.exchange)
    Button mExchange;

    private LoadingDialog mDialog;
    private ExchangeResultDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_code);
        ButterKnife.bind(this);
        ImageView imageView = (ImageView) findViewById(R.id.exchangeBack);
        ImageViewTintUtil.setImageViewTint(imageView);
        initData();
    }

    private int pageIndex = 1;

    private void initData() {
        // Both dialogs are built here, during onCreate, so they exist before any click can start a
        // request whose callbacks show them.
        mDialog = new LoadingDialog(ExchangeCodeActivity.this);
        dialog = new ExchangeResultDialog(ExchangeCodeActivity.this);

        // Any other action, including none, keeps the layout's own texts.
        if ("FaceValueCardAction".equals(getIntent().getAction())) {
            mExchangeCodeTitle.setText(getResources().getString(cn.syvitra.user.R.string.page_title_11));
            mExchangeCode.setHint(getResources().getString(cn.syvitra.user.R.string.exchange_face_hint));
            mExchange.setText(getResources().getString(cn.syvitra.user.R.string.exchange_face));
        }
    }

    @OnClick({R.id.exchangeBack, R.id.exchange})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.exchangeBack:
                finish();
                break;

            case R.id.exchange:
                String exchangeCode = mExchangeCode.getText().toString().trim();
                if (TextUtils.isEmpty(exchangeCode)) {
                    // The message starts with the button's current label, so it names the right
                    // item in either mode.
                    showToast(mExchange.getText() + "码不能为空");
                    return;
                }
                // The same call is made in both modes; only the texts shown differ.
                ApiService.getFaceValueCardAction(getCookieInfo(this), getCustomerId(this), exchangeCode, this);
                break;
        }
    }

    @Override
    public void onExchangeCodeRequestSuccess() {
        // The input is cleared on success and on failure alike, so the next code starts from an
        // empty field.
        mExchangeCode.setText("");
        pageIndex = 1;
        dialog.setExchangeResultImage(R.drawable.icon_exchange_success);
        dialog.setExchangeResultText(mExchange.getText() + "成功");
        dialog.show();
    }

    @Override
    public void onExchangeCodeRequestFailure(String errorCode) {
        mExchangeCode.setText("");
        dialog.setExchangeResultImage(R.drawable.icon_exchange_fail);
        dialog.setExchangeResultText(mExchange.getText() + "失败");
        dialog.show();
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError(String result) {
        // Shows a fixed connection-error text; the result string is not shown.
        showToast(getResources().getString(cn.syvitra.user.R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        // Login state is cleared before LoginActivity starts, and finish removes this screen so
        // back does not return to it.
        BaseActivity.ExitLoginSuccess(ExchangeCodeActivity.this);
        startActivity(new Intent(ExchangeCodeActivity.this, LoginActivity.class));
        this.finish();
    }
}
