/*
 * Two success callbacks, open cities via OpenCityInfo and open service and car types via
 * IndexGetServiceTypeAndCarTypeInfo, share one failure callback taking a message.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.IndexGetServiceTypeAndCarTypeInfo;
import cn.syvitra.user.entity.OpenCityInfo;

/**
 * 已开通的服务以及车型信息
 */

public interface OpenCityPresenter extends BasePresenter {
    void onGetOpenCityResult(OpenCityInfo result);
    void onGetOpenServiceTypeResult(IndexGetServiceTypeAndCarTypeInfo result);
    void onGetMessageFail(String msg);
}
