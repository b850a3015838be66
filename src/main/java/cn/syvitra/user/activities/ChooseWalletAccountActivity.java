/*
 * Turns the parcelable account list from the starting intent into one text row per account, and on
 * a tap returns that same account object to the caller with RESULT_OK. The list field is shared by
 * initData, which builds the rows, and onItemClick, which reads it by position. The rows and the
 * list must therefore stay in the same order.
 */
package cn.syvitra.user.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.syvitra.user.R;
import cn.syvitra.user.entity.WalletAccount;
import cn.syvitra.user.utils.ImageViewTintUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择支付账户: lists the accounts handed in as "walletAccountList" and returns the one tapped as
 * "walletAccount". An account without a group customer name is the personal wallet, so the rows
 * are plain text (BusinessAccountAdapter shows enterprise rows only).
 */
public class ChooseWalletAccountActivity extends BaseActivity {

    @Bind(R.id.chooseWalletAccountListView)
    ListView mChooseWalletAccountListView;

    /**
     * Never null once initData has run, and its indexes match the adapter's rows one to one.
     */
    private ArrayList<WalletAccount> mWalletAccountList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_wallet_account);
        ButterKnife.bind(this);
        ImageViewTintUtil.setImageViewTint((ImageView) findViewById(R.id.chooseWalletAccountBack));
        initData();
    }

    private void initData() {
        mWalletAccountList = getIntent().getParcelableArrayListExtra("walletAccountList");
        // Without the extra the screen shows an empty list instead of failing in the loop below.
        if (mWalletAccountList == null) {
            mWalletAccountList = new ArrayList<>();
        }
        List<String> names = new ArrayList<>();
        for (WalletAccount account : mWalletAccountList) {
            String name;
            if (TextUtils.isEmpty(account.getGroupCustomerName())) {
                name = "个人账户";
            } else if (TextUtils.isEmpty(account.getGroupDepartmentName())) {
                name = account.getGroupCustomerName();
            } else {
                name = account.getGroupCustomerName() + " - " + account.getGroupDepartmentName();
            }
            // For example, customer A with department B and a balance whose text is 12.5 gives the
            // row "A - B    可用余额 12.5元".
            names.add(name + "    可用余额 " + account.getWalletAccountAvaliableBalance() + "元");
        }
        mChooseWalletAccountListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @OnClick(R.id.chooseWalletAccountBack)
    public void onClick(View view) {
        finish();
    }

    @OnItemClick(R.id.chooseWalletAccountListView)
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // position indexes mWalletAccountList directly, which works because names was filled in
        // the same loop order.
        intent.putExtra("walletAccount", mWalletAccountList.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }
}
