/*
 * Callbacks for loading the customer profile: a CustomerInfo on success, a message on failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.CustomerInfo;

/**
 * 获取用户信息 接口回调
 */

public interface CustomerInfoPresenter extends BasePresenter {
    void onCustomerInfoRequestSuccess(CustomerInfo info);

    void onCustomerInfoRequestFailure(String message);
}
