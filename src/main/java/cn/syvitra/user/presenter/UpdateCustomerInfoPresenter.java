/*
 * Profile-update callbacks: the updated CustomerInfo on success, a message on failure.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.CustomerInfo;

/**
 * 修改用户信息 接口回调
 */

public interface UpdateCustomerInfoPresenter extends BasePresenter {
    void onUpdateCustomerInfoSuccess(CustomerInfo info);

    void onUpdateCustomerInfoFailure(String message);
}
