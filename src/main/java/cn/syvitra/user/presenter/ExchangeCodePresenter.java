/*
 * Promo-code redemption callbacks; success has no payload, failure carries a message.
 */
package cn.syvitra.user.presenter;

/**
 * 优惠码兑换 接口回调
 */

public interface ExchangeCodePresenter extends BasePresenter {
    void onExchangeCodeRequestSuccess();

    void onExchangeCodeRequestFailure(String message);
}
