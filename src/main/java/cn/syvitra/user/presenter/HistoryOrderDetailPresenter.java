/*
 * Callbacks for one past order's details: an OrderDetailInfo on success, a message on failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.OrderDetailInfo;

/**
 * 获取历史订单详情 接口回调
 */

public interface HistoryOrderDetailPresenter extends BasePresenter {
    void onHistoryOrderDetailRequestSuccess(OrderDetailInfo info);

    void onHistoryOrderDetailRequestFailure(String message);
}
