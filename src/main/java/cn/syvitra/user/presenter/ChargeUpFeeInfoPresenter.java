/*
 * Callbacks for loading surcharge options: success yields ChargeUpFeeInfo entries and failure a
 * message string.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.ChargeUpFeeInfo;

import java.util.List;

/**
 * 获取加价信息列表 接口回调
 */

public interface ChargeUpFeeInfoPresenter extends BasePresenter {
    void onChargeUpFeeInfoRequestSuccess(List<ChargeUpFeeInfo> result);

    void onChargeUpFeeInfoRequestFailure(String message);
}
