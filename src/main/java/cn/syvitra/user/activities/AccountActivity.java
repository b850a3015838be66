/*
 * Shows the customer's wallet accounts. The first account the server returns is displayed as the
 * personal wallet balance, and the remaining accounts fill the business account list. onCreate
 * binds the views, and initData connects the adapter to mList and requests the accounts, with this
 * activity as the WalletAccountPresenter. On success, mList is cleared and refilled rather than
 * replaced, so the instance given to the adapter stays in use. Tapping the wallet row or a list
 * entry opens a detail screen for that account, passing its walletAccountId.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.syvitra.user.R;
import cn.syvitra.user.adapter.BusinessAccountAdapter;
import cn.syvitra.user.dialog.LoadingDialog;
import cn.syvitra.user.entity.WalletAccount;
import cn.syvitra.user.net.ApiService;
import cn.syvitra.user.presenter.WalletAccountPresenter;
import cn.syvitra.user.utils.ImageViewTintUtil;

import java.util.ArrayList;

/**
 * 账户---》AccountActivity
 */
public class AccountActivity extends BaseActivity implements WalletAccountPresenter {

    @Bind(R.id.accountPersonalWallet)
    TextView mAccountPersonalWallet;
    @Bind(R.id.accountBusinessListView)
    ListView mAccountBusinessListView;

    /**
     * Holds only business accounts, so list position i in onItemClick reads entry i here.
     */
    private ArrayList<WalletAccount> mList = new ArrayList<>();
    private BusinessAccountAdapter mAdapter;
    private LoadingDialog mDialog;
    /**
     * Set from the first returned account on success. It stays null until then, which the wallet
     * row click checks.
     */
    private String walletAccountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.accountBack));
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mDialog = new LoadingDialog(this);
        mAdapter = new BusinessAccountAdapter(this, mList);
        // The adapter is attached before the request starts, so the list already exists when the
        // reply refreshes it.
        mAccountBusinessListView.setAdapter(mAdapter);
        ApiService.getBusinessAccountAction(getCookieInfo(this), getCustomerId(this), this);
    }

    @OnClick({R.id.accountBack, R.id.accountPersonalWalletLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.accountBack:
                finish();
                break;
            case R.id.accountPersonalWalletLayout:
                // Stops taps made before a successful reply, or after a reply with no accounts,
                // from opening the wallet screen.
                if (TextUtils.isEmpty(walletAccountId)) {
                    showToast("未获取到钱包信息");
                    return;
                }
                Intent intent = new Intent(this, WalletActivity.class);
                intent.putExtra("walletAccountId", walletAccountId);
                startActivity(intent);
                break;
        }
    }

    @OnItemClick(R.id.accountBusinessListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, BusinessAccountDetailActivity.class);
        // Passes the tapped business account's id under the same extra key that the wallet row
        // uses.
        intent.putExtra("walletAccountId", mList.get(position).getWalletAccountId());
        startActivity(intent);
    }

    @Override
    public void onRequestStart() {
        mDialog.show();
    }

    @Override
    public void onWalletAccountRequestSuccess(ArrayList<WalletAccount> walletAccounts) {
        // A null or empty reply leaves the balance, the list and walletAccountId unchanged.
        if (walletAccounts == null || walletAccounts.size() == 0) {
            return;
        }
        walletAccountId = walletAccounts.get(0).getWalletAccountId();
        mAccountPersonalWallet.setText(walletAccounts.get(0).getWalletAccountAvaliableBalance() + "元");
        // 从列表中去掉用户钱包
        walletAccounts.remove(0);
        mList.clear();
        mList.addAll(walletAccounts);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onWalletAccountRequestFailure() {
    }

    @Override
    public void onRequestError(String errorMessage) {
        // Shows a fixed connection error message; errorMessage itself is not displayed.
        showToast(getString(R.string.server_connection_error));
    }

    @Override
    public void onRequestFinish() {
        mDialog.dismiss();
    }

    @Override
    public void onReLogin(String errorCode) {
        showToast(errorCodeToString(errorCode));
        ExitLoginSuccess(this);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }
}
