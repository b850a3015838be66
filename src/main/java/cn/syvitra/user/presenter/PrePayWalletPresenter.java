/*
 * Parameterless callbacks for the wallet pre-pay request's success or failure.
 */
package cn.syvitra.user.presenter;

/**
 * atm预付费接口回调
 */
public interface PrePayWalletPresenter extends BasePresenter {
    public void onPrePayWalletSuccess();
    public void onPrePayWalletFailure();
}
