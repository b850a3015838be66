/*
 * Single success callback delivering the service radius inside an OtherInfo.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.OtherInfo;

/**
 * 获取服务半径
 */

public interface ServiceAreaRadiusPresenter extends BasePresenter {
    void onServiceAreaRadiusRequestSuccess(OtherInfo info);
}
