/*
 * Request-lifecycle callbacks extended by most presenter interfaces here: start, finish, error
 * with a message, and re-login with a message.
 */
package cn.syvitra.user.presenter;

public interface BasePresenter {
    void onRequestStart();

    void onRequestError(String message);

    void onRequestFinish();

    void onReLogin(String message);

}
