/*
 * Carpool callbacks spanning publishing an order, listing nearby and unfinished orders,
 * cancelling, boarding, arriving, and addThankFreeCost. The only dedicated failure callback is for
 * publishing, taking a message. The other status results also arrive as boxed Booleans, and the
 * two order lists are typed differently: a List for nearby orders, an ArrayList for unfinished
 * ones.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.HitchhikeOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布拼车订单
 */

public interface PublishCarPoolOrderPresenter extends BasePresenter {
    /**
     * isSuccess is a boxed Boolean, so implementations may receive null.
     */
    void onPublishCarPoolOrderSuccess(String orderId,Boolean isSuccess);

    void onPublishCarPoolOrderFailure(String msg);

    void getNearCarPoolOrderSuccess(List<HitchhikeOrder> result);

    void cancelCarPoolOrderSuc(Boolean isCancelSuc);

    void onSureEnterMyOrderActivity();

    void getUnCommeleteCarPoolOrderSuccess(ArrayList<HitchhikeOrder> result);

    void carPoolBoarded(Boolean isBoardedSuc);

    void carPoolArriveDestination(Boolean isArriveSuc);

    void addThankFreeCostSuc(Boolean isADDSuc);
}
