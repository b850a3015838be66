/*
 * Like SubmitOrderPresenter, except failure receives a QueryResult wrapping OrderDetailInfo
 * instead of a message.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.OrderDetailInfo;
import cn.syvitra.user.entity.QueryResult;

public interface SubmitOrderPresenter2 extends BasePresenter {
    void onSubmitOrderSuccess(String orderId,OrderDetailInfo info);

    void onSubmitOrderFailure(QueryResult<OrderDetailInfo> info);
}
