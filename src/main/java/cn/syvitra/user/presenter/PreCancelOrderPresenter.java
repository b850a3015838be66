/*
 * Pre-cancel callbacks; success supplies a CancelOrderReasonInfo and failure carries nothing.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.CancelOrderReasonInfo;

/**
 * 取消订单
 */

public interface PreCancelOrderPresenter extends BasePresenter {
    void onPreCancelOrderSuccess(CancelOrderReasonInfo info);

    void onPreCancelOrderFailure();
}
