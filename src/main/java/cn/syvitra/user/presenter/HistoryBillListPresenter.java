/*
 * Callbacks for previously issued invoices; success delivers InvoiceInfo entries and failure
 * carries nothing.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.InvoiceInfo;

import java.util.List;

/**
 * 历史已开票列表相关接口回调
 */

public interface HistoryBillListPresenter extends BasePresenter {
    void onHistoryBillListRequestSuccess(List<InvoiceInfo> result);

    void onHistoryBillListRequestFailure();
}
