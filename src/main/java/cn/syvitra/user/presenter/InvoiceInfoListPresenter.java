/*
 * Callbacks for the invoice list: InvoiceInfo entries on success, no arguments on failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.InvoiceInfo;

import java.util.List;

/**
 * 获取发票列表信息 接口回调
 */

public interface InvoiceInfoListPresenter extends BasePresenter {
    void onInvoiceInfoListRequestSuccess(List<InvoiceInfo> result);

    void onInvoiceInfoListRequestFailure();
}
