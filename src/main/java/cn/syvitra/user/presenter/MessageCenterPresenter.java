/*
 * Message-center callbacks: MessageCenterInfo entries on success, or a no-result callback with no
 * arguments.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.MessageCenterInfo;

import java.util.List;

/**
 * 获取消息列表 接口回调
 */

public interface MessageCenterPresenter extends BasePresenter {
    void onMessageCenterRequestSuccess(List<MessageCenterInfo> result);

    void onMessageCenterRequestNoResult();
}
