/*
 * Callbacks for paying an order from the wallet; a success carries nothing, and a failure carries
 * a code to branch on.
 */
package cn.syvitra.user.presenter;

/**
 * 钱包支付订单 接口回调
 */
public interface WalletPayOrderPresenter extends BasePresenter {
    void onWalletPayOrderSuccess();

    /**
     * Receives the server's exception code (e.g. err60011 余额不足), not its message.
     */
    void onWalletPayOrderFailure(String exceptionCode);
}
