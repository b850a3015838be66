/*
 * Collects invoice details from a form, submits them through ApiService and reacts to the request
 * callbacks. onCreate binds the views and calls initData, which reads the launching intent's
 * action and extras. For a journey invoice with a preset, initData also fills the form and picks
 * company or person. onClick keeps the two check boxes mutually exclusive and toggles the
 * company-only section and the tax-number marker. On submit it validates the fields in order,
 * builds an InvoiceInfo and posts it by amount or by journey depending on action. The presenter
 * callbacks show and hide the loading dialog, report outcomes by toast and navigate on success or
 * re-login.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.InvoiceInfo;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.BillByMoneyOrJourneyPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 发票信息
 */
public class InvoiceInfoActivity extends BaseActivity implements BillByMoneyOrJourneyPresenter {

    /**
     * Intent action read in initData; it decides which extras are read (journey or by-amount) and
     * where the submit posts.
     */
    private String action;
    /**
     * Amount written into the submitted InvoiceInfo. It stays 0 when no recognised action or
     * matching extra supplies it.
     */
    private float invoiceTotalMoney;
    /**
     * Comma-joined order ids, set only for the journey action. Otherwise it is null and is passed
     * to setOrderIdCommaLinks as is.
     */
    private String orderIdStr;
    private String invoiceNumber, invoicePerMoney;//按金额开票的张数、每张金额
    @Bind(R.id.invoiceInfoHead)
    EditText mInvoiceInfoHead;//发票抬头
    @Bind(R.id.invoiceInfoContent)
    TextView mInvoiceInfoContent;//发票内容

    @Bind(R.id.invoiceInfoContactName)
    EditText mInvoiceInfoContactName; //联系人
    @Bind(R.id.invoiceInfoContactPhone)
    EditText mInvoiceInfoContactPhone; //联系人电话
    @Bind(R.id.companyCheck)
    CheckBox mCompanyCheck; //公司
    @Bind(R.id.personCheck)
    CheckBox mPersonCheck; //个人
    @Bind(R.id.invoiceInfoTaxNO)
    EditText mInvoiceInfoTaxNO; //纳税识别号
    @Bind(R.id.invoiceInfoBankName)
    EditText mInvoiceInfoBankName; //开户行
    @Bind(R.id.invoiceInfoBankNo)
    EditText mInvoiceInfoBankNo; //开户行账号
    @Bind(R.id.invoiceInfoBuyerAddress)
    EditText mInvoiceInfoBuyerAddress; //地址
    @Bind(R.id.invoiceInfoBuyerPhone)
    EditText mInvoiceInfoBuyerPhone;//电话
    @Bind(R.id.companyPartLayout)
    LinearLayout mCompanyPartLayout;

    //备注
    @Bind(R.id.invoiceInfoRemark)
    EditText mInvoiceInfoRemark;

    /**
     * Sent as the company/person flag: "1" for company, "0" for person. The check-box clicks change
     * it, and a preset that checks the person box sets it to "0".
     */
    private String isCompany = "1";//单位或个人，默认公司是1
    /**
     * Created in initData and shown or dismissed by onRequestStart and onRequestFinish, so
     * initData must run before any request is made.
     */
    private LoadingDialog mDialog;
    private List<String> mList = new ArrayList<>();
    /**
     * Built fresh on each submit that passes validation and handed to ApiService.
     */
    private InvoiceInfo invoiceInfo;
    @Bind(R.id.invoiceInfoSubmit)
    Button invoiceInfoSubmit;

    @Bind(R.id.invoiceInfoTaxNOTitle)
    TextView mInvoiceInfoTaxNOTitle;


    /**
     * Preset read from the journey intent. When it is null, the form keeps its layout defaults and
     * isCompany stays "1".
     */
    private InvoiceInfo invoicePreInfo;

    @Bind(R.id.invoiceInfoContactEmail)
    EditText mInvoiceInfoContactEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_info);
        // Binding must come before initData, which writes to the bound views when a preset is
        // present.
        ButterKnife.bind(this);

        // 返回
        ImageView invoiceInfoBack = (ImageView) findViewById(R.id.invoiceInfoBack);
        ImageViewTintUtil.setImageViewTint(invoiceInfoBack);
        initData();
    }

    private void initData() {
        mDialog = new LoadingDialog(this);
        Intent intent = getIntent();
        action = intent.getAction();

        // The journey-invoice action carries the amount, the comma-joined order ids and a preset;
        // the by-amount action carries the count, the per-invoice amount and the total.
        if ("InvoiceByMoneyAction".equals(action)) {
            invoiceNumber = intent.getStringExtra("invoiceNumber");
            invoicePerMoney = intent.getStringExtra("invoicePerMoney");
            // The by-amount total is read as an int extra and widened to float. Android's Bundle
            // returns the 0 default when the extra is stored under another type.
            invoiceTotalMoney = intent.getIntExtra("invoiceTotalMoney", 0);
        } else if ("InvoiceByJourneyAction".equals(action)) {
            // The journey total is read as a float extra, defaulting to 0.
            invoiceTotalMoney = intent.getFloatExtra("invoiceTotalMoney", 0);
            orderIdStr = intent.getStringExtra("orderIdStr");
            invoicePreInfo = intent.getParcelableExtra("invoicePreInfo");
            Log.v("invoicePreInfo", "invoicePreInfo=" + invoicePreInfo);
            if (invoicePreInfo != null) {
                // Only the exact string "1" counts as company. Any other value, null included,
                // takes the person branch.
                if ("1".equals(invoicePreInfo.getIsCompany())) {//公司
                    // Setting a box programmatically does not reach onClick. So the person branch
                    // sets isCompany by hand, while the company branch relies on its default "1".
                    mCompanyCheck.setChecked(true);
                    mPersonCheck.setChecked(false);
                } else {//个人
                    isCompany = "0";
                    mCompanyCheck.setChecked(false);
                    mPersonCheck.setChecked(true);
                }
                mInvoiceInfoHead.setText(invoicePreInfo.getInvoiceBuyerName());//发票抬头
                mInvoiceInfoTaxNO.setText(invoicePreInfo.getInvoiceTaxNum());//纳税识别号
                mInvoiceInfoContactName.setText(invoicePreInfo.getInvoiceName());//联系人
                mInvoiceInfoContactPhone.setText(invoicePreInfo.getInvoicePhone());//联系人电话
                mInvoiceInfoContactEmail.setText(invoicePreInfo.getInvoiceEmail());//邮箱
                mInvoiceInfoRemark.setText(invoicePreInfo.getInvoiceMessage());//备注
                // The same test decides whether the company-only fields are shown and filled. For
                // a person preset the bank, account, address and phone inputs stay blank and
                // hidden.
                if ("1".equals(invoicePreInfo.getIsCompany())) {
                    mCompanyPartLayout.setVisibility(View.VISIBLE);
                    mInvoiceInfoBankName.setText(invoicePreInfo.getInvoiceBank());//开户行
                    mInvoiceInfoBankNo.setText(invoicePreInfo.getInvoiceAccount());//开户行账号
                    mInvoiceInfoBuyerAddress.setText(invoicePreInfo.getInvoiceAddress());//公司地址
                    mInvoiceInfoBuyerPhone.setText(invoicePreInfo.getInvoiceTelePhone());//公司电话
                    // The must-fill icon placed above the tax-number title marks it required. This
                    // matches the submit check that demands a tax number only while the company
                    // box is checked.
                    mInvoiceInfoTaxNOTitle.setCompoundDrawables(null, getResources().getDrawable(R.drawable.icon_must), null, null);//纳税人★文本框的属性设置
                } else {
                    mCompanyPartLayout.setVisibility(View.GONE);
                    mInvoiceInfoTaxNOTitle.setCompoundDrawables(null, null, null, null);//纳税人★文本框的属性设置
                }
            }
        }
    }

    @OnClick({R.id.personCheck, R.id.companyCheck, R.id.invoiceInfoBack,
            R.id.invoiceInfoSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invoiceInfoBack: // 后退/关闭
                finish();
                break;
            case R.id.personCheck:
                // The click has already toggled the box, so isChecked is the new state. Only
                // checking acts; unchecking leaves isCompany, the other box and the layout as they
                // were.
                if (mPersonCheck.isChecked()) {//个人
                    isCompany = "0";
                    mCompanyCheck.setChecked(false);
                    mCompanyPartLayout.setVisibility(View.GONE);
                    mInvoiceInfoTaxNOTitle.setCompoundDrawables(null, null, null, null);//纳税人★文本框的属性设置
                }
                break;
            case R.id.companyCheck:
                // Checking company clears the person box, shows the company section and marks the
                // tax number required.
                if (mCompanyCheck.isChecked()) {//单位
                    isCompany = "1";
                    mPersonCheck.setChecked(false);
                    mCompanyPartLayout.setVisibility(View.VISIBLE);
                    mInvoiceInfoTaxNOTitle.setCompoundDrawables(null, getResources().getDrawable(R.drawable.icon_must), null, null);//纳税人★文本框的属性设置
                }
                break;
            case R.id.invoiceInfoSubmit://提交发票信息
                // Every value is trimmed, so input made only of spaces counts as empty in the
                // checks below.
                String invoiceHead = mInvoiceInfoHead.getText().toString().trim();//发票抬头
                String invoiceContent = mInvoiceInfoContent.getText().toString().trim();//发票内容
                String invoiceTaxNO = mInvoiceInfoTaxNO.getText().toString().trim();//纳税识别号
                String invoiceBankName = mInvoiceInfoBankName.getText().toString().trim();//开户行
                String invoiceBankNo = mInvoiceInfoBankNo.getText().toString().trim();//开户行账号
                String invoiceBuyerAddress = mInvoiceInfoBuyerAddress.getText().toString().trim();//地址
                String invoiceBuyerPhone = mInvoiceInfoBuyerPhone.getText().toString().trim();//电话
                String invoiceRemark = mInvoiceInfoRemark.getText().toString().trim();//备注
                String invoiceContactName = mInvoiceInfoContactName.getText().toString().trim();//联系人
                String invoiceContactPhone = mInvoiceInfoContactPhone.getText().toString().trim();//联系人电话
                String invoiceContactEmail = mInvoiceInfoContactEmail.getText().toString().trim();//电子邮箱
                // Checks run in a fixed order and stop at the first failure with a single toast.
                // So only one problem is reported per tap.
                if (TextUtils.isEmpty(invoiceHead)) {
                    showToast("发票抬头不可为空");
                    return;
                } else if (mCompanyCheck.isChecked() && TextUtils.isEmpty(invoiceTaxNO)) {
                    showToast("纳税人识别号不可为空");
                    return;
                } else if (TextUtils.isEmpty(invoiceContactName)) {
                    showToast("联系人不可为空");
                    return;
                } else if (TextUtils.isEmpty(invoiceContactPhone)) {
                    showToast("联系人电话不可为空");
                    return;
                } else if (TextUtils.isEmpty(invoiceContactEmail)) {
                    showToast("电子邮箱不可为空");
                    return;
                } else if (!TextUtils.isEmpty(invoiceBuyerPhone) && (!StringUtils.isMobileNo(invoiceBuyerPhone) || invoiceBuyerPhone.length() != 11)) {
                    showToast("公司电话不合法");
                    return;
                } else if (!StringUtils.isMobileNo(invoiceContactPhone) || invoiceContactPhone.length() != 11) {
                    showToast("联系电话不合法");
                    return;
                } else if (!TextUtils.isEmpty(invoiceContactEmail) && !(StringUtils.isEmail(invoiceContactEmail))) {
                    showToast("邮箱格式不正确");
                    return;
                }
                // The company fields are sent even for a person invoice, carrying whatever the
                // hidden inputs still hold.
                invoiceInfo = new InvoiceInfo();
                // Each setter returns the object, so the whole record is filled in one chain. The
                // goods name is the same fixed text for every invoice.
                invoiceInfo.setOrderIdCommaLinks(orderIdStr)//订单号
                        .setInvoiceTaxamt(invoiceTotalMoney)//金额
                        .setInvoiceBuyerName(invoiceHead)//发票抬头
                        .setInvoiceTaxNum(invoiceTaxNO)//纳税识别号

                        .setInvoiceBank(invoiceBankName)//开户行
                        .setInvoiceAccount(invoiceBankNo)//开户行账号
                        .setInvoiceAddress(invoiceBuyerAddress)//公司地址
                        .setInvoiceTelePhone(invoiceBuyerPhone)//公司电话

                        .setInvoiceGoodsName("客运服务费")//货物或应税劳务、服务名称
                        .setInvoiceMessage(invoiceRemark)//备注

                        .setInvoiceName(invoiceContactName)//联系人
                        .setInvoicePhone(invoiceContactPhone)//联系人电话
                        .setInvoiceEmail(invoiceContactEmail)//邮箱
                        .setIsCompany(isCompany); //单位/个人   1单位 0个人
                // Any other action, including none, posts a journey save. For actions other than
                // the journey one, orderIdStr is still null there.
                if ("InvoiceByMoneyAction".equals(action)) {//按金额开票
                    // This activity is passed as the presenter, so the outcome returns through the
                    // callbacks below.
                    ApiService.getBillByMoneyAction(getCookieInfo(this), getCustomerId(this), invoiceNumber, invoicePerMoney, invoiceInfo, this);
                } else {
                    ApiService.saveTripAndRecordAction(getCookieInfo(this), getCustomerId(this), invoiceInfo, this);
                }
                break;
        }
    }

    @Override
    public void onBillByMoneyOrJourneyRequestSuccess(List<InvoiceInfo> invoices) {
        showToast("提交成功");
        startActivity(new Intent(this, InvoiceHistoryActivity.class));
        finish();
    }

    @Override
    public void onBillByMoneyOrJourneyRequestFailure(String errorCode) {
        // On failure the form stays open with its input, so the user can correct it and submit
        // again.
        showToast(errorCodeToString(errorCode));
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError(String error) {
        // The error text itself is not shown; a fixed connection message from resources is used
        // instead.
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        // Hides the dialog that onRequestStart showed.
        mDialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);//用户信息
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
