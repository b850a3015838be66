/*
 * Callbacks for the per-trip invoicing list; success delivers OrderDetailInfo records and failure
 * gives no reason.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.OrderDetailInfo;

import java.util.List;

/**
 *  发票——按车次记录开票页面
 */

public interface BillByJourneyPresenter extends BasePresenter {
    void onBillByJourneyRequestSuccess(List<OrderDetailInfo> result);

    void onBillByJourneyRequestFailure();
}
