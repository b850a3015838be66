/*
 * Callbacks for the balance: one WalletAccount on success, and a text message on failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.WalletAccount;

/**
 * 钱包余额 接口回调
 */
public interface WalletBalancePresenter extends BasePresenter {
    void onWalletBalanceRequestSuccess(WalletAccount result);

    void onWalletBalanceRequestFailure(String message);
}
