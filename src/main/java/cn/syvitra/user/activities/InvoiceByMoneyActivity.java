/*
 * Lets the user choose an invoice amount, either as one total or as a per-invoice amount times a
 * count, and checks it against an available limit fetched from the server before handing it to
 * InvoiceInfoActivity. onCreate binds the views and calls initData, which starts the limit
 * request; the presenter callbacks store the limit in invoiceMaxTotalMoney and show it. Each of
 * the three text-change handlers rewrites invoiceTotalMoney, the single total that onClick later
 * validates and sends. The switch decides which set of inputs is visible.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.syvitra.user.R;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.AvaliableBillAmountPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;
import cn.syvitra.user.views.SwitchButton;

/**
 * 可根据实际金额来填写发票
 */
public class InvoiceByMoneyActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, AvaliableBillAmountPresenter {
    @Bind(R.id.invoiceByMoneySwitchButton)
    SwitchButton mInvoiceByMoneySwitchButton;
    @Bind(R.id.invoiceByMoneyPerMoney)
    EditText mInvoiceByMoneyPerMoney;
    @Bind(R.id.invoiceByMoneyTotalMoney)
    TextView mInvoiceByMoneyTotalMoney;
    @Bind(R.id.invoiceByTotalMoney)
    EditText mInvoiceByTotalMoney;
    @Bind(R.id.invoiceByMoneyNumberLayout)
    LinearLayout mInvoiceByMoneyNumberLayout;
    @Bind(R.id.invoiceByMoneyLayout)
    LinearLayout mInvoiceByMoneyLayout;
    @Bind(R.id.invoiceByMoney)
    TextView mInvoiceByMoney;
    @Bind(R.id.invoiceByMoneyNumber)
    EditText mInvoiceByMoneyNumber;

    /**
     * Whole-money amount typed in or computed from the visible inputs; the handlers store it
     * before checking the limit, so it can hold a value above the limit.
     */
    private int invoiceTotalMoney = 0;
    /**
     * Stays 0 until onAvaliableBillSuccess runs, so before then any positive total counts as over
     * the limit.
     */
    private float invoiceMaxTotalMoney = 0;
    /**
     * Read from the number field only in onClick; an empty field means one invoice.
     */
    private int invoiceNumber = 1;
    private LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_by_money);

        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.invoiceByMoneyBack));

        initData();
    }


    private void initData() {
        mDialog = new LoadingDialog(this);
        mInvoiceByMoneySwitchButton.setOnCheckedChangeListener(this);
        // The activity is passed as the presenter, so the request's start, finish, error and
        // success callbacks below arrive on this instance.
        ApiService.getAvailableBillAmountAction(getCookieInfo(this), getCustomerId(this), this);
    }

    @OnClick({R.id.invoiceByMoneyBack, R.id.invoiceByMoneyNextPage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invoiceByMoneyBack:
                this.finish();
                break;
            case R.id.invoiceByMoneyNextPage:
                String _invoiceNumber = mInvoiceByMoneyNumber.getText().toString();
                String invoicePerMoney = mInvoiceByMoneyPerMoney.getText().toString();

                // Example: with a limit of 500.0, a total of 600 fails the second check, and a
                // total of 0 from empty inputs fails the first; comparing the int with the float
                // promotes the int to float.
                if (invoiceTotalMoney == 0) {
                    showToast("开票金额为0");
                    return;
                }
                if (invoiceTotalMoney > invoiceMaxTotalMoney) {
                    showToast("实际开票金额大于最大开票金额");
                    return;
                }
                if (!TextUtils.isEmpty(_invoiceNumber)) {
                    invoiceNumber = Integer.parseInt(_invoiceNumber);
                } else {
                    invoiceNumber = 1;
                }

                // In single-total mode the per-money field is empty, so the total becomes the
                // per-invoice amount: total 300 with no count sends invoiceNumber "1" and
                // invoicePerMoney "300".
                if (TextUtils.isEmpty(invoicePerMoney)) {
                    invoicePerMoney = "" + invoiceTotalMoney;
                }

                Intent intent = new Intent(this, InvoiceInfoActivity.class);
                intent.setAction("InvoiceByMoneyAction");
                // invoiceNumber and invoicePerMoney are sent as Strings and invoiceTotalMoney as
                // an int, so the receiver must read each with the matching getter.
                intent.putExtra("invoiceNumber", "" + invoiceNumber);
                intent.putExtra("invoicePerMoney", invoicePerMoney);
                intent.putExtra("invoiceTotalMoney", invoiceTotalMoney);
                startActivity(intent);

                break;
        }
    }

    @OnTextChanged(R.id.invoiceByMoneyNumber)
    public void onTextChanged(CharSequence value, int start, int before, int count) {
        String invoicePerMoney = mInvoiceByMoneyPerMoney.getText().toString();
        // Both the per-money field and the new count must be non-empty, otherwise the total drops
        // to 0; example: per-money 100 and count 3 give 300.
        if (!TextUtils.isEmpty(invoicePerMoney) && !TextUtils.isEmpty(value.toString())) {
            invoiceTotalMoney = Integer.parseInt(invoicePerMoney) * Integer.parseInt(value.toString());
        } else {
            invoiceTotalMoney = 0;
        }

        // Over the limit, the toast shows and the displayed total keeps its previous text, while
        // invoiceTotalMoney already holds the new product.
        if (invoiceTotalMoney > invoiceMaxTotalMoney) {
            showToast("实际开票金额大于最大开票金额");
            return;
        }

        mInvoiceByMoneyTotalMoney.setText("¥" + invoiceTotalMoney);

    }

    @OnTextChanged(R.id.invoiceByMoneyPerMoney)
    public void OnTextChanged(CharSequence value, int start, int before, int count) {
        String invoiceNumber = mInvoiceByMoneyNumber.getText().toString();
        if (!TextUtils.isEmpty(invoiceNumber) && !TextUtils.isEmpty(value.toString())) {
            invoiceTotalMoney = Integer.parseInt(invoiceNumber) * Integer.parseInt(value.toString());
        } else {
            invoiceTotalMoney = 0;
        }

        if (invoiceTotalMoney > invoiceMaxTotalMoney) {
            showToast("实际开票金额大于最大开票金额");
            return;
        }

        mInvoiceByMoneyTotalMoney.setText("¥" + invoiceTotalMoney);

    }

    @OnTextChanged(R.id.invoiceByTotalMoney)
    public void OnTextChangedListener(CharSequence value, int start, int before, int count) {
        // Empty text resets the total to 0; otherwise the typed number is the total, so "250"
        // gives 250.
        if (TextUtils.isEmpty(value.toString())) {
            invoiceTotalMoney = 0;
        } else {
            invoiceTotalMoney = Integer.parseInt(value.toString());
        }

        if (invoiceTotalMoney > invoiceMaxTotalMoney) {
            showToast("实际开票金额大于最大开票金额");
            return;
        }
        mInvoiceByMoneyTotalMoney.setText("¥" + invoiceTotalMoney);

    }

    /**
     * Called when the checked state of a compound button has changed.
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked shows the count layout and hides the single-total layout. Clearing the hidden
        // inputs runs their text handlers, which reset invoiceTotalMoney to 0 and write ¥0 before
        // the display is overwritten below.
        if (isChecked) {
            mInvoiceByMoneyNumberLayout.setVisibility(View.VISIBLE);
            mInvoiceByMoneyLayout.setVisibility(View.GONE);
            mInvoiceByTotalMoney.setText("");
        } else {
            mInvoiceByMoneyNumberLayout.setVisibility(View.GONE);
            mInvoiceByMoneyLayout.setVisibility(View.VISIBLE);
            mInvoiceByMoneyPerMoney.setText("");
            mInvoiceByMoneyNumber.setText("");
        }

        // This runs after the cleared fields' handlers, so the display ends up showing the limit
        // rather than ¥0.
        mInvoiceByMoneyTotalMoney.setText("¥" + invoiceMaxTotalMoney);
    }


    @Override
    public void onAvaliableBillRequestFailure() {
        //no op
    }

    @Override
    public void onAvaliableBillSuccess(float avaliableBillAmount) {
        // The limit is kept as a float and printed that way, so 500.0 shows as ¥500.0, inside red
        // font markup that Html.fromHtml renders.
        invoiceMaxTotalMoney = avaliableBillAmount;
        String maxMoney ="可开票额度 <font color = '#ff4444'>¥" + invoiceMaxTotalMoney + "</font>";
        mInvoiceByMoney.setText(Html.fromHtml(maxMoney));
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError(String errorCode) {
        showToast(getResources().getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    /**
     * Clears the login state through ExitLoginSuccess, opens LoginActivity, and finishes this
     * screen so back does not return here.
     */
    @Override
    public void onReLogin(String errorMessage) {
        showToast(errorCodeToString(errorMessage));
        ExitLoginSuccess(this);
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
