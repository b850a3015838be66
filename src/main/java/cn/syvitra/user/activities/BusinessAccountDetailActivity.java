/*
 * Shows one enterprise wallet. onCreate reads the wallet's id from the intent and asks the server
 * for its balance, and the callback fills the balances, the company, department and employee
 * names, and the spend and recharge totals. The spend and recharge rows both open
 * RechargeAndSpendListActivity; the two are told apart by the "WalletType" extra, and each is
 * given the wallet id. Request start and finish show and hide the loading dialog, and an expired
 * login clears the login state and goes to the login screen.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.syvitra.user.R;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.WalletAccount;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.WalletBalancePresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;

/**
 * 企业账户详情: the enterprise wallet named by the "walletAccountId" extra (from AccountActivity),
 * loaded as WalletActivity loads the personal one; it shows the company, department and employee
 * and the balances, and links the spend and recharge records. No recharge here.
 */
public class BusinessAccountDetailActivity extends BaseActivity implements WalletBalancePresenter {

    @Bind(R.id.businessAccountBalance)
    TextView mBalance;
    @Bind(R.id.businessAccountUseableBalance)
    TextView mUseableBalance;
    @Bind(R.id.businessAccountUnUserableBalance)
    TextView mUnUserableBalance;
    @Bind(R.id.businessAccountGroupName)
    TextView mGroupName;                    //企业名称
    @Bind(R.id.businessAccountDepartmentName)
    TextView mDepartmentName;               //部门
    @Bind(R.id.businessAccountEmployeeName)
    TextView mEmployeeName;                 //员工
    @Bind(R.id.businessAccountHistorySpend)
    TextView mHistorySpend;
    @Bind(R.id.businessAccountHistoryRecharge)
    TextView mHistoryRecharge;

    /**
     * Starts as the intent's extra and is replaced by the id the server returns, so the record
     * screens open with the returned account.
     */
    private String walletAccountId;
    private LoadingDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_account_detail);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.businessAccountBack));
        mDialog = new LoadingDialog(this);
        walletAccountId = getIntent().getStringExtra("walletAccountId");
        // A null extra is passed on as is; the texts keep the layout's content until the answer
        // arrives.
        ApiService.getCoustomeWalletBalanceAction(getCookieInfo(this), walletAccountId, this);
    }

    @OnClick({R.id.businessAccountBack, R.id.businessAccountHistorySpendLayout, R.id.businessAccountHistoryRechargeLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.businessAccountBack:
                finish();
                break;
            case R.id.businessAccountHistorySpendLayout:
                // The two rows differ only in the "WalletType" value. The wallet id sent is the
                // one the server last returned, or the intent's extra if no answer has arrived
                // yet.
                Intent spend = new Intent(this, RechargeAndSpendListActivity.class);
                spend.putExtra("WalletType", "SpendType");
                spend.putExtra("walletAccountId", walletAccountId);
                startActivity(spend);
                break;
            case R.id.businessAccountHistoryRechargeLayout:
                Intent recharge = new Intent(this, RechargeAndSpendListActivity.class);
                recharge.putExtra("WalletType", "ReChargeType");
                recharge.putExtra("walletAccountId", walletAccountId);
                startActivity(recharge);
                break;
        }
    }

    @Override
    public void onWalletBalanceRequestSuccess(WalletAccount account) {
        // A null answer leaves every text as it was and only shows a toast.
        if (account == null) {
            showToast("暂无数据");
            return;
        }
        walletAccountId = account.getWalletAccountId();
        // Balances are shown as String.valueOf gives them, with no unit, while the two totals
        // below get "元" appended; for example, a total of 120 shows as "120元".
        mBalance.setText(String.valueOf(account.getWalletAccountBalance()));
        mUseableBalance.setText(String.valueOf(account.getWalletAccountAvaliableBalance()));
        mUnUserableBalance.setText(String.valueOf(account.getWalletAccountFreezingBalance()));
        mGroupName.setText(account.getGroupCustomerName());
        mDepartmentName.setText(account.getGroupDepartmentName());
        mEmployeeName.setText(account.getGroupDepartmentEmployeeName());
        mHistorySpend.setText(account.getDealAmount() + "元");             //历史总消费
        mHistoryRecharge.setText(account.getTotalRechargeAmount() + "元"); //历史已充值
    }

    @Override
    public void onWalletBalanceRequestFailure(String message) {
        showToast(message);
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onRequestError(String message) {
        // The message argument is not shown; every connection error gives the same string
        // resource.
        showToast(getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        // Only "LoginStatus" is cleared; LoginActivity opens and this screen closes.
        ExitLoginSuccess(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
