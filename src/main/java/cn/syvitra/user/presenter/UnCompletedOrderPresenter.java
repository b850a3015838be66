/*
 * Callbacks for the unfinished-order list: OrderDetailInfo entries on success, no arguments on
 * failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.OrderDetailInfo;

import java.util.List;

/**
 * 获取未完成订单列表 接口回调
 */

public interface UnCompletedOrderPresenter extends BasePresenter {
    void onUncompletedOrderRequestSuccess(List<OrderDetailInfo> result);

    void onUncompletedOrderRequestFailure();
}
