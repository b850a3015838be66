/*
 * Callbacks for the personal and business wallet accounts, delivered as one list; a failure
 * carries no reason.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.WalletAccount;

import java.util.ArrayList;

/**
 * 钱包账户（个人与企业）列表 接口回调
 */
public interface WalletAccountPresenter extends BasePresenter {
    void onWalletAccountRequestSuccess(ArrayList<WalletAccount> result);

    void onWalletAccountRequestFailure();
}
