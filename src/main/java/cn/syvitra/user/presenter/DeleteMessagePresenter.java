/*
 * Message-deletion callbacks; success passes an int position and failure passes nothing.
 */
package cn.syvitra.user.presenter;

/**
 * 删除消息 接口回调
 */

public interface DeleteMessagePresenter extends BasePresenter {
    void onDeleteMessageSuccess(int position);

    void onDeleteMessageFailure();
}
