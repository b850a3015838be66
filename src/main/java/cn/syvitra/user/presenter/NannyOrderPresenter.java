/*
 * Callbacks for nanny pickup orders: OrderDetailInfo entries on success, a message on failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.OrderDetailInfo;

import java.util.List;

/**
 * 获取保姆接送机订单信息
 */

public interface NannyOrderPresenter extends BasePresenter {
    void onGetNannyOrderSuccess(List<OrderDetailInfo> result);
    void onGetNannyOrderFail(String msg);
}
