/*
 * Charter car-type callbacks: CarTypeInfo entries on success, a message on failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.CarTypeInfo;

import java.util.List;

/**
 * 包车 获取车型和车型服务信息列表 接口回调
 */

public interface ServiceCarInfoPresenter extends BasePresenter {
    void onServiceCarInfoRequestSuccess(List<CarTypeInfo> result);

    void onServiceCarInfoRequestFailure(String message);
}
