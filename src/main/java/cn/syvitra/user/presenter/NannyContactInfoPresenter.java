/*
 * Callbacks for nanny pickup contacts; method names match NannyOrderPresenter, but success carries
 * NannyContactInfo entries.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.NannyContactInfo;

import java.util.List;

/**
 * 获取保姆接送机常用联系人信息
 */

public interface NannyContactInfoPresenter extends BasePresenter {
    void onGetNannyOrderSuccess(List<NannyContactInfo> result);
    void onGetNannyOrderFail(String msg);
}
