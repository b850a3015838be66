/*
 * Parameterless callbacks for cancelling an order, reporting only success or failure.
 */
package cn.syvitra.user.presenter;

/**
 *  取消订单
 */

public interface CancelOrderPresenter extends BasePresenter {
    void onCancelOrderSuccess();

    void onCancelOrderFailure();
}
