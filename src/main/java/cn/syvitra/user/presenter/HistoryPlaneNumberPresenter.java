/*
 * Callbacks for previously used flight numbers, which arrive inside OrderDetailInfo records;
 * failure carries nothing.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.OrderDetailInfo;

import java.util.List;

/**
 * 获取历史航班号 接口回调
 */

public interface HistoryPlaneNumberPresenter extends BasePresenter {
    void onHistoryPlaneNumberRequestSuccess(List<OrderDetailInfo> result);

    void onHistoryPlaneNumberRequestFailure();
}
