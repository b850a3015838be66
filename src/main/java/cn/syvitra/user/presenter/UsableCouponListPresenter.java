/*
 * Callbacks for the coupons usable at an amount: the list on success, and no details on failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.CouponInfo;

import java.util.ArrayList;

/**
 * 根据金额获取可用优惠券列表 接口回调
 */
public interface UsableCouponListPresenter extends BasePresenter {
    void onUsableCouponRequestSuccess(ArrayList<CouponInfo> result);

    void onUsableCouponRequestFailure();
}
