/*
 * Callbacks for the billing order list; success returns OrderDetailInfo entries while failure
 * takes no arguments.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.OrderDetailInfo;

import java.util.List;

/**
 *  发票——账单列表
 */

public interface BillOrderListPresenter extends BasePresenter {
    void onBillOrderListRequestSuccess(List<OrderDetailInfo> result);

    void onBillOrderListRequestFailure();
}
