package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.HitchhikeOrder;

public interface ApplyToTravelTogetherPresenter extends BasePresenter {
    /**
     * Hands over the order detail as a HitchhikeOrder once it has loaded.
     */
    void onLookOrderDetailSuccess(HitchhikeOrder carPollOrderInfoBean);
    void onLookOrderDetailFailure(String msg);
    /**
     * Confirmation success carries the new order's hitchhikeOrderId string rather than an order.
     */
    void confirmTravelTogetherSuccess(String hitchhikeOrderId);
}
