/*
 * Callback delivering the banner advertisement list as an ArrayList of AdvertiseInfo, beside the
 * inherited request-lifecycle callbacks.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.AdvertiseInfo;

import java.util.ArrayList;

/**
 * 广告轮播图 presenter
 */

public interface AdvertisementPresenter extends BasePresenter {
    void onAdvertisementRequestSuccess(ArrayList<AdvertiseInfo> result);
}
