/*
 * Share outcome callbacks covering success, cancellation and failure, none taking arguments.
 */
package cn.syvitra.user.presenter;

/**
 * 分享 接口回调
 */

public interface SharePresenter extends BasePresenter {
    void onShareSuccess();

    void onShareCancel();

    void onShareFailure();
}
