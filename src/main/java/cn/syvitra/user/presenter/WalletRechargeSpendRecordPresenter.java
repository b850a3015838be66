/*
 * Callbacks for wallet recharge and spending records: a list on success and nothing on failure, so
 * the view decides what to show.
 */
package cn.syvitra.user.presenter;

import cn.syvitra.user.entity.WalletRecordInfo;

import java.util.List;

/**
 * 钱包充值/消费记录 接口回调
 */
public interface WalletRechargeSpendRecordPresenter extends BasePresenter {
    void onWalletRechargeSpendRecordRequestSuccess(List<WalletRecordInfo> result);

    void onWalletRechargeSpendRecordRequestFailure();
}
