/*
 * Callbacks for coupons usable on an order: an ArrayList of CouponInfo on success, nothing on
 * failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.CouponInfo;

import java.util.ArrayList;

/**
 * 根据订单id获取可用优惠券列表 接口回调
 */

public interface UsableCouponListByOrderIdPresenter extends BasePresenter {
    void onUsableCouponByOrderIdRequestSuccess(ArrayList<CouponInfo> result);

    void onUsableCouponByOrderIdRequestFailure();
}
