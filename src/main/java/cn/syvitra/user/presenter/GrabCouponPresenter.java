/*
 * Two request pairs: grabbing, whose success gives a String-to-BigDecimal map, and a grab check,
 * whose success gives a boxed Boolean.
 */
package cn.syvitra.user.presenter;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * 抢红包接口
 */
public interface GrabCouponPresenter extends BasePresenter {
    void onGrabCouponSuccess(HashMap<String, BigDecimal> money);
    void onGrabCouponFailure();
    void onIsGrabSuccess(Boolean isOne);
    void onIsGrabFailure();
}
