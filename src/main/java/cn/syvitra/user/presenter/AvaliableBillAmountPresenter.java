/*
 * Callbacks for fetching the invoiceable amount, which success delivers as a float.
 */
package cn.syvitra.user.presenter;

/**
 * 获取可开具发票金额 接口回调
 */

public interface AvaliableBillAmountPresenter extends BasePresenter {

    void onAvaliableBillSuccess(float money);

    void onAvaliableBillRequestFailure();
}
