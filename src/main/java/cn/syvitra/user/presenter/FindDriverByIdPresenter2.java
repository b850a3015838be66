/*
 * Same shape as FindDriverByIdPresenter, but success carries a DriverPositionInfo2.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.DriverPositionInfo2;

public interface FindDriverByIdPresenter2 extends BasePresenter{
    void onFindDriverSuccess(DriverPositionInfo2 info);
    void onFindDriverFailure(String msg);
}
