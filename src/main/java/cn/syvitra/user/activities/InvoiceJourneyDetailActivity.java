/*
 * Shows one invoice record, passed in through the Intent as an InvoiceInfo parcelable under the
 * key "InvoiceHistoryInfo". onCreate binds the views and tints the back icon before initData fills
 * them, because initData writes into the bound fields. Each row is a fixed label followed by the
 * record's value. The status becomes one of two labels, and optional rows are hidden when their
 * value is empty. The back button closes the screen only for a logged-in user.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.InvoiceInfo;
import cn.syvitra.user.utils.ImageViewTintUtil;

public class InvoiceJourneyDetailActivity extends BaseActivity {
    @Bind(R.id.invoiceCreateTime)
    TextView mInvoiceCreateTime;
    @Bind(R.id.invoiceAmount)
    TextView invoiceAmount;
    @Bind(R.id.invoiceState)
    TextView mInvoiceState;
    @Bind(R.id.invoiceHeader)
    TextView mInvoiceHeader;
    @Bind(R.id.invoiceContent)
    TextView mInvoiceContent;
    @Bind(R.id.invoiceTaxNO)
    TextView mInvoiceTaxNO;
    @Bind(R.id.invoiceBankName)
    TextView mInvoiceBankName;
    @Bind(R.id.invoiceBankNo)
    TextView mInvoiceBankNo;
    @Bind(R.id.invoiceBuyerAddress)
    TextView mInvoiceBuyerAddress;
    @Bind(R.id.invoiceBuyerPhone)
    TextView mInvoiceBuyerPhone;
    @Bind(R.id.invoiceRemark)
    TextView mInvoiceRemark;
    @Bind(R.id.invoiceContactName)
    TextView mInvoiceContactName;
    @Bind(R.id.invoiceContactPhone)
    TextView mInvoiceContactPhone;
    @Bind(R.id.invoiceSendEmail)
    TextView mInvoiceSendEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_journey_detail);
        ButterKnife.bind(this);

        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.invoiceJourneyDetailBack));

        initData();
    }

    private void initData() {
        // A missing extra leaves every row as the layout defines it, with no text from any record.
        InvoiceInfo info = getIntent().getParcelableExtra("InvoiceHistoryInfo");
        if (info == null) {
            return;
        }

        // Creation time, amount, status, header and content rows are always filled; only the rows
        // below can be hidden.
        mInvoiceCreateTime.setText("开票时间：" + info.getInvoiceInvoicedate());
        invoiceAmount.setText("开票金额：" + info.getInvoiceTaxamt());
        // Only status 2 reads as issued; any other value, for example 0 or 1, shows the applying
        // label.
        if (info.getcStatus() == 2) {
            mInvoiceState.setText("开票状态：已开票");
        } else {
            mInvoiceState.setText("开票状态：申请中");
        }
        mInvoiceHeader.setText("发票抬头：" + info.getInvoiceBuyerName());
        mInvoiceContent.setText("发票内容：" + info.getInvoiceGoodsName());

        // TextUtils.isEmpty treats null and "" alike, so either one hides the row. GONE also
        // removes the row's space from the layout.
        if (TextUtils.isEmpty(info.getInvoiceTaxNum())) {
            mInvoiceTaxNO.setVisibility(View.GONE);
        } else {
            // VISIBLE is set explicitly so each row's visibility follows the record rather than
            // whatever the layout declared.
            mInvoiceTaxNO.setVisibility(View.VISIBLE);
            mInvoiceTaxNO.setText("纳税人识别号：" + info.getInvoiceTaxNum());
        }
        if (TextUtils.isEmpty(info.getInvoiceBank())) {
            mInvoiceBankName.setVisibility(View.GONE);
        } else {
            mInvoiceBankName.setVisibility(View.VISIBLE);
            mInvoiceBankName.setText("开户行：" + info.getInvoiceBank());
        }
        if (TextUtils.isEmpty(info.getInvoiceAccount())) {
            mInvoiceBankNo.setVisibility(View.GONE);
        } else {
            mInvoiceBankNo.setVisibility(View.VISIBLE);
            mInvoiceBankNo.setText("开户行账号：" + info.getInvoiceAccount());
        }
        if (TextUtils.isEmpty(info.getInvoiceAddress())) {
            mInvoiceBuyerAddress.setVisibility(View.GONE);
        } else {
            mInvoiceBuyerAddress.setVisibility(View.VISIBLE);
            mInvoiceBuyerAddress.setText("注册地址：" + info.getInvoiceAddress());
        }
        if (TextUtils.isEmpty(info.getInvoiceTelePhone())) {
            mInvoiceBuyerPhone.setVisibility(View.GONE);
        } else {
            mInvoiceBuyerPhone.setVisibility(View.VISIBLE);
            mInvoiceBuyerPhone.setText("公司电话：" + info.getInvoiceTelePhone());
        }
        if (TextUtils.isEmpty(info.getInvoiceMessage())) {
            mInvoiceRemark.setVisibility(View.GONE);
        } else {
            mInvoiceRemark.setVisibility(View.VISIBLE);
            mInvoiceRemark.setText("发票备注：" + info.getInvoiceMessage());
        }
        if (TextUtils.isEmpty(info.getInvoiceName())) {
            mInvoiceContactName.setVisibility(View.GONE);
        } else {
            mInvoiceContactName.setVisibility(View.VISIBLE);
            mInvoiceContactName.setText("联系人：" + info.getInvoiceName());
        }
        if (TextUtils.isEmpty(info.getInvoicePhone())) {
            mInvoiceContactPhone.setVisibility(View.GONE);
        } else {
            mInvoiceContactPhone.setVisibility(View.VISIBLE);
            mInvoiceContactPhone.setText("联系电话：" + info.getInvoicePhone());
        }
        if (TextUtils.isEmpty(info.getInvoiceEmail())) {
            mInvoiceSendEmail.setVisibility(View.GONE);
        } else {
            mInvoiceSendEmail.setVisibility(View.VISIBLE);
            mInvoiceSendEmail.setText("收件邮箱：" + info.getInvoiceEmail());
        }
    }

    @OnClick(R.id.invoiceJourneyDetailBack)
    public void onClick(View view) {
        // A user who is not logged in is sent to LoginActivity and this screen stays open
        // underneath; finish is reached only when the user is logged in.
        if (!isLogin(this)) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        // The id check ties finish to the back view, the only view wired to this handler.
        if (view.getId() == R.id.invoiceJourneyDetailBack) {
            finish();
        }
    }
}
