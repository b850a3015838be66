/*
 * Collects an invoice header, an invoice content and a contact's name, phone and address, checks
 * them, and submits them through ApiService. The result comes back through the
 * AddInvoiceInfoPresenter callbacks this activity implements. onCreate must bind the views and
 * create the loading dialog before any click or callback, because onClick reads the bound fields
 * and the start and finish callbacks use that dialog. A successful add closes the screen, and a
 * relogin status sends the user to LoginActivity.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.AddInvoiceInfoPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.StringUtils;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;

import java.util.ArrayList;
import java.util.List;

public class InvoiceInfoSettingActivity extends BaseActivity implements AddInvoiceInfoPresenter {

    @Bind(R.id.invoiceInfoSettingHead)
    EditText mInvoiceInfoSettingHead;
    @Bind(R.id.invoiceInfoSettingContent)
    TextView mInvoiceInfoSettingContent;
    @Bind(R.id.invoiceInfoSettingContactName)
    EditText mInvoiceInfoSettingContactName;
    @Bind(R.id.invoiceInfoSettingContactPhone)
    EditText mInvoiceInfoSettingContactPhone;
    @Bind(R.id.invoiceInfoSettingContactAddress)
    EditText mInvoiceInfoSettingContactAddress;

    /**
     * Created once in onCreate, shown on onRequestStart and dismissed on onRequestFinish.
     */
    private LoadingDialog mDialog;//进度条

    /**
     * Starts empty; the content picker opens only once the list holds at least two entries.
     */
    private List<String> mList = new ArrayList<>();//发票内容列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_info_setting);
        ButterKnife.bind(this);

        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.invoiceInfoSettingBack));
        mDialog = new LoadingDialog(this);
    }

    @OnClick({R.id.invoiceInfoSettingAdd, R.id.invoiceInfoSettingBack, R.id.invoiceInfoSettingContent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invoiceInfoSettingAdd:
                // Each value is trimmed, so input made only of spaces counts as empty in the
                // checks below.
                String head = mInvoiceInfoSettingHead.getText().toString().trim();//发票抬头
                String content = mInvoiceInfoSettingContent.getText().toString().trim();//发票内容
                String contactName = mInvoiceInfoSettingContactName.getText().toString().trim();//联系人姓名
                String contactPhone = mInvoiceInfoSettingContactPhone.getText().toString().trim();//联系人手机号
                String contactAddress = mInvoiceInfoSettingContactAddress.getText().toString().trim();//联系人地址

                // The checks run in this order and only the first one that fails shows a toast;
                // nothing is sent until all pass. Content is not checked, so it can be sent empty.
                if (TextUtils.isEmpty(head)) {
                    showToast("发票抬头不可为空");
                } else if (TextUtils.isEmpty(contactName)) {
                    showToast("联系人姓名不可为空");
                } else if (TextUtils.isEmpty(contactPhone)) {
                    showToast("联系人手机号不可为空");
                } else if (!StringUtils.isMobileNo(contactPhone) || contactPhone.length() != 11) {
                    showToast("手机号码不合法");
                } else if (TextUtils.isEmpty(contactAddress)) {
                    showToast("联系人地址不可为空");
                } else {
                    // Passes this activity as the presenter, so the outcome of the request arrives
                    // through the callbacks below.
                    ApiService.addInvoiceInfoAction(getCookieInfo(this), getCustomerId(this), head, content, contactName, contactPhone, contactAddress, this);
                }
                break;
            case R.id.invoiceInfoSettingBack:
                finish();
                break;
            case R.id.invoiceInfoSettingContent:
                // With zero or one entry there is nothing to choose from, so the click is ignored.
                if (mList == null || mList.size() <= 1) {
                    return;
                }
                NormalListDialog dialog = new NormalListDialog(this, mList.toArray(new String[mList.size()]));
                dialog.title("选择发票内容").setOnOperItemClickL(new OnOperItemClickL() {
                    @Override
                    public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes straight into mList because the dialog's items were
                        // built from the same list in the same order.
                        mInvoiceInfoSettingContent.setText(mList.get(position));
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onAddInvoiceInfoSuccess() {
        finish();
    }

    @Override
    public void onAddInvoiceInfoFailure(String message) {
        // The server's message is passed through errorCodeToString before it is shown.
        showToast(errorCodeToString(message));
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError(String message) {
        // The error message passed in is not shown; a fixed connection-error string is used
        // instead.
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onReLogin(String status) {
        // Shows the status text and calls ExitLoginSuccess before LoginActivity starts. finish
        // then removes this screen, so leaving the login screen does not return here.
        showToast(errorCodeToString(status));
        ExitLoginSuccess(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
