/*
 * Three parameterless payment-state callbacks for success, failure and still paying; unlike nearly
 * all sibling interfaces, it does not extend BasePresenter.
 */
package cn.syvitra.user.presenter;

/**
 * 支付宝支付返回的状态
 */

public interface AliPayStatePresenter {
    void onAliPaySuccess();

    void onAliPayFailure();

    void onAliPaying();
}
