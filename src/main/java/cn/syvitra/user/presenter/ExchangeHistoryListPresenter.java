/*
 * Redemption-history callbacks; in place of a failure callback there is a no-result case, beside
 * success with ExchangeCodeInfo entries.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.ExchangeCodeInfo;

import java.util.List;

/**
 * 优惠码兑换历史 接口回调
 */

public interface ExchangeHistoryListPresenter extends BasePresenter {
    void onExchangeHistoryRequestSuccess(List<ExchangeCodeInfo> result);

    void onExchangeHistoryRequestNoResult();
}
