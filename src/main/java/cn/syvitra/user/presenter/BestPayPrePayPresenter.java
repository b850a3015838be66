/*
 * Callbacks for this pre-pay request; success supplies a GetPreWingInfo object and failure takes
 * no arguments.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.GetPreWingInfo;

/**
 * 翼支付预支付接口
 */
public interface BestPayPrePayPresenter extends BasePresenter {
    public void onBestPayPrePaySuccess(GetPreWingInfo info);
    public void onBestPayPrePayFailure();
}
