/*
 * Callbacks for saved past passengers; success yields ContactsInfo entries, otherwise there is a
 * no-result callback without arguments.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.ContactsInfo;

import java.util.List;

/**
 * 历史乘车人库相关接口回调
 */

public interface HistoryPassengerPresenter extends BasePresenter {
    void onHistoryPassengerRequestSuccess(List<ContactsInfo> result);

    void onHistoryPassengerRequestNoResult();
}
