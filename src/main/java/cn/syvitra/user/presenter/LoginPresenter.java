/*
 * Login callbacks: a cookie string, the logged-in CustomerInfo, and a failure message.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.CustomerInfo;

public interface LoginPresenter extends BasePresenter {
    void onCookieCallback(String cookie);

    void onLoginSuccess(CustomerInfo result);

    void onLoginFailure(String message);
}
