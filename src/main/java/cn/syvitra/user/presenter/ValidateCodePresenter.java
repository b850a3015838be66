/*
 * Callbacks for sending an SMS code; only a failure carries a message.
 */
package cn.syvitra.user.presenter;

/**
 * 获取短信验证码 接口回调
 */
public interface ValidateCodePresenter extends BasePresenter {
    void onValidateCodeRequestSuccess();

    void onValidateCodeRequestFailure(String message);
}
