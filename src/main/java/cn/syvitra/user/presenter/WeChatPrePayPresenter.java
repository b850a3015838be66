/*
 * Callbacks for creating a WeChat prepay order; the success argument holds the fields the WeChat
 * pay call needs, and a failure holds none.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.GetPreParIdInfo;

/**
 * 微信预付费订单接口
 */
public interface WeChatPrePayPresenter extends BasePresenter {
    /**
     * The WeChat prepay result arrives as a GetPreParIdInfo entity.
     */
    public void onWeChatPrePaySuccess(GetPreParIdInfo prepayID);
    public void onWeChatPrePayFailure();
}
