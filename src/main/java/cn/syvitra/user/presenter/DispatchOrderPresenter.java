/*
 * Single order-dispatch success callback whose boxed Boolean flag marks a carpool order; being
 * boxed, it may arrive as null.
 */
package cn.syvitra.user.presenter;

/**
 * 派发订单 接口回调
 */

public interface DispatchOrderPresenter extends BasePresenter {
    void onDispatchOrderSuccess(Boolean isCarpool);
}
