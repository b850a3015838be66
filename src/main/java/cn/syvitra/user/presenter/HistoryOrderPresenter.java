/*
 * Callbacks for the past-order list: OrderDetailInfo entries on success, a message on failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.OrderDetailInfo;

import java.util.List;

/**
 * 获取历史订单    接口回调
 */

public interface HistoryOrderPresenter extends BasePresenter {
    void onHistoryOrderRequestSuccess(List<OrderDetailInfo> result);

    void onHistoryOrderRequestFailure(String message);
}
