/*
 * Callbacks for bookable drivers: DriverInfo entries on success, a message on failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.DriverInfo;

import java.util.List;

/**
 * 获取可预约司机信息 接口回调
 */

public interface ServiceDriverInfoPresenter extends BasePresenter {
    void onGetAppointDriverInfoSuc(List<DriverInfo> result);

    void onGetAppointDriverInfoFail(String msg);
}
