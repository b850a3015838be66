/*
 * Three request pairs on intercity driver orders: a general order list, a list by customer id, and
 * a booking state change that closes or reopens; every failure callback carries a message string.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.IntercityDriverOrderInfo;

import java.util.List;

public interface IntercityDriverOrderPresenter extends BasePresenter {
    void onIntercityDriverOrderRequestSuccess(List<IntercityDriverOrderInfo> orderList);

    void onIntercityDriverOrderRequestFailure(String msg);

    void onIntercityOrderByCustIdRequestSuccess(List<IntercityDriverOrderInfo> orderList);

    void onIntercityOrderByCustIdRequestFailure(String msg);

    void onIntercityEditStateSuccess(boolean isClose);//关闭和重新开放预约
    void onIntercityEditStateFailure(String msg);
}
