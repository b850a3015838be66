/*
 * Callbacks for looking up a driver by id: a DriverPositionInfo on success, a message on failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.DriverPositionInfo;

/**
 * 根据司机id查找司机 接口回调
 */

public interface FindDriverByIdPresenter extends BasePresenter {

    void onFindDriverSuccess(DriverPositionInfo info);

    void onFindDriverFailure(String msg);
}
