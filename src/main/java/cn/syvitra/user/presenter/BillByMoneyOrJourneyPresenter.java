/*
 * Shared callbacks for invoicing by amount or by trip: success yields InvoiceInfo records and
 * failure passes a message string.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.InvoiceInfo;

import java.util.List;

/**
 * 按金额和车次开具发票相关接口回调
 */

public interface BillByMoneyOrJourneyPresenter extends BasePresenter {
    void onBillByMoneyOrJourneyRequestSuccess(List<InvoiceInfo> result);

    void onBillByMoneyOrJourneyRequestFailure(String message);
}
