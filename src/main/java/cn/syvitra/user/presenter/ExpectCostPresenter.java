/*
 * Fare-estimate callbacks; the estimate arrives as an OrderDetailInfo and failure carries nothing.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.OrderDetailInfo;

/**
 * 预估费用 接口回调
 */

public interface ExpectCostPresenter extends BasePresenter {
    void onExpectCostRequestSuccess(OrderDetailInfo info);

    void onExpectCostRequestFailure();
}
