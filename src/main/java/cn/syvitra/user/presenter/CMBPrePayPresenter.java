/*
 * Callbacks for this pre-pay request; success passes a GetCMBInfo object and failure passes
 * nothing.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.GetCMBInfo;

/**
 * 招行预付费接口
 */
public interface CMBPrePayPresenter extends BasePresenter {
    public void onCMBPrePaySuccess(GetCMBInfo ecoreps);
    public void onCMBPrePayFailure();
}
