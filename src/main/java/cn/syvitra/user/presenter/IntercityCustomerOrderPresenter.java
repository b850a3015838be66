/*
 * Callbacks for the charter order about to be published: an IntercityCustomerOrderInfo on success,
 * a message on failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.IntercityCustomerOrderInfo;

/**
 * 获取要发布的包车订单信息 接口回调
 */

public interface IntercityCustomerOrderPresenter extends BasePresenter {
    void onIntercityCustomerOrderRequestSuccess(IntercityCustomerOrderInfo orderInfo);
    void onIntercityCustomerOrderRequestFailure(String msg);
}
