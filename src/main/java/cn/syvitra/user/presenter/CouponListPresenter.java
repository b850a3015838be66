/*
 * Callbacks for the user's coupon list; success delivers CouponInfo entries and failure carries
 * nothing.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.CouponInfo;

import java.util.List;

/**
 * 我的优惠券相关接口回调
 */

public interface CouponListPresenter extends BasePresenter {
    void onCouponListRequestSuccess(List<CouponInfo> result);

    void onCouponListRequestFailure();
}
