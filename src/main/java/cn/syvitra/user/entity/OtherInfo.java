/*
 * The server answer on unfinished trips. orderNumber counts them and stays at the int default 0
 * when the field is absent; orderState is a string that picks the tab.
 */
package cn.syvitra.user.entity;

/**
 * 未完成行程数信息: how many trips are unfinished and the state that picks the journey-list tab.
 */
public class OtherInfo {
    /** 未完成行程数 */
    private int orderNumber;
    /** 订单状态 */
    private String orderState;

    public int getOrderNumber() {
        return orderNumber;
    }

    public OtherInfo setOrderNumber(int orderNumber) {
        this.orderNumber = orderNumber;
        return this;
    }

    public String getOrderState() {
        return orderState;
    }

    public OtherInfo setOrderState(String orderState) {
        this.orderState = orderState;
        return this;
    }

    @Override
    public String toString() {
        return "OtherInfo{" +
                "orderNumber=" + orderNumber +
                ", orderState='" + orderState + '\'' +
                '}';
    }
}
