/*
 * Update-check callbacks: one for no update, carrying a message, and one carrying AppVersionInfo
 * when an update exists.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.AppVersionInfo;

public interface CheckUpdatePresenter extends BasePresenter {
    void noAppUpdate(String message);

    void hasAppUpdate(AppVersionInfo info);
}
