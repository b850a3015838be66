/*
 * Callbacks for one unfinished order's details: an OrderDetailInfo on success, no arguments on
 * failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.OrderDetailInfo;

public interface UnCompleteOrderDetailPresenter extends BasePresenter {
    void onUnCompleteOrderDetailRequestSuccess(OrderDetailInfo bean);

    void onUnCompleteOrderDetailRequestFailure();
}
