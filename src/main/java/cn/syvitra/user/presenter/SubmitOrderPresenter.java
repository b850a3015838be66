/*
 * Order-submit callbacks: success gives the new order id and its OrderDetailInfo, failure a
 * message.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.OrderDetailInfo;

/**
 * 自动派单 接口回调
 */

public interface SubmitOrderPresenter extends BasePresenter {
    void onSubmitOrderSuccess(String orderId,OrderDetailInfo info);

    void onSubmitOrderFailure(String msg);
}
