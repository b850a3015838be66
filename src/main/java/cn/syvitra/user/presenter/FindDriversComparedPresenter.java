/*
 * Nearby-driver callbacks: an AroundCarInfo list on success, and a separate no-result callback in
 * place of failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.AroundCarInfo;

import java.util.List;

/**
 * 附近司机列表 接口回调
 */

public interface FindDriversComparedPresenter extends BasePresenter {
    void onFindDriversComparedRequestSuccess(List<AroundCarInfo> result);

    void onFindDriversComparedRequestNoResult();
}
