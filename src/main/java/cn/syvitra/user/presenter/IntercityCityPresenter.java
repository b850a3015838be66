/*
 * Callbacks for intercity cities: a single IntercityCityTotal on success, a message on failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.IntercityCityTotal;

/**
 * 获取城际所在城市 接口回调
 */

public interface IntercityCityPresenter extends BasePresenter {
    void onIntercityCityRequestSuccess(IntercityCityTotal cityTotal);
    void onIntercityCityRequestFailure(String msg);
}
