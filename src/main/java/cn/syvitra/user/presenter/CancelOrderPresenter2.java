/*
 * Order-cancel callbacks that, unlike CancelOrderPresenter, return a list of OrderDetailInfo on
 * success and a message on failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.OrderDetailInfo;

import java.util.List;

public interface CancelOrderPresenter2 extends BasePresenter {
    void onCancelOrderRequestSuccess(List<OrderDetailInfo> result);
    void onCancelOrderRequestFailure(String message);
}
