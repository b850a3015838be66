/*
 * Callbacks for the AliPay pre-pay request; success hands over a single info string and failure
 * takes no arguments.
 */
package cn.syvitra.user.presenter;

/**
 * 支付宝预付费接口
 */
public interface AliPrePayPresenter extends BasePresenter {
    public void onAliPrePaySuccess(String info);
    public void onAliPrePayFailure();
}
