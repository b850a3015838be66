/*
 * Callbacks for the unpaid-order list: a success hands over the orders, while a failure passes
 * nothing for the caller to show.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.OrderDetailInfo;

import java.util.List;

/**
 *  待支付订单列表 接口回调
 */

public interface WaitPayOrderListPresenter extends BasePresenter {
    /**
     * Receives the waiting-pay order list as OrderDetailInfo entries.
     */
    void onWaitPayOrderListRequestSuccess(List<OrderDetailInfo> result);

    void onWaitPayOrderListRequestFailure();
}
