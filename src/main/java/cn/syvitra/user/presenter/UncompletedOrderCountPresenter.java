/*
 * Callbacks for the unfinished-order count, carried inside an OtherInfo on success; failure has no
 * arguments.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.OtherInfo;

/**
 * 获取未完成订单数 接口回调
 */

public interface UncompletedOrderCountPresenter extends BasePresenter {
    void onUncompletedOrderCountRequestSuccess(OtherInfo info);

    void onUncompletedOrderCountRequestFailure();
}
