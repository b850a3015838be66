/*
 * Holds one wallet transaction record as plain fields, with getters, setters and a toString that
 * prints them all. Unlike the other two entities here, it has no Parcel support, so it cannot
 * travel as a Parcelable.
 */
package cn.syvitra.user.entity;

public class WalletRecordInfo {
    /**
     * The paid and bonus amounts are kept separate from dealAmount. Nothing here sums them into
     * it.
     */
    private float realRechargeAmount;//用户所支付的金额
    private float presentRechargeAmount;//用户得到的赠送金额
    /**
     * Kept as text and never parsed, so its format is whatever the caller supplies.
     */
    private String dealTime;//交易时间
    private String walletAccountDealType;//交易类型
    private float dealAmount;//交易金额
    private String dealContent;//交易内容
    private String rechargeType;//充值类型

    public float getRealRechargeAmount() {
        return realRechargeAmount;
    }

    public void setRealRechargeAmount(float realRechargeAmount) {
        this.realRechargeAmount = realRechargeAmount;
    }

    public float getPresentRechargeAmount() {
        return presentRechargeAmount;
    }

    public void setPresentRechargeAmount(float presentRechargeAmount) {
        this.presentRechargeAmount = presentRechargeAmount;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getWalletAccountDealType() {
        return walletAccountDealType;
    }

    public void setWalletAccountDealType(String walletAccountDealType) {
        this.walletAccountDealType = walletAccountDealType;
    }

    public float getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(float dealAmount) {
        this.dealAmount = dealAmount;
    }

    public String getDealContent() {
        return dealContent;
    }

    public void setDealContent(String dealContent) {
        this.dealContent = dealContent;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    /**
     * String fields are wrapped in single quotes, so a null one prints as 'null'. Floats print in
     * Java's default float form.
     */
    @Override
    public String toString() {
        return "WalletRecordInfo{" +
                "realRechargeAmount=" + realRechargeAmount +
                ", presentRechargeAmount=" + presentRechargeAmount +
                ", dealTime='" + dealTime + '\'' +
                ", walletAccountDealType='" + walletAccountDealType + '\'' +
                ", dealAmount=" + dealAmount +
                ", dealContent='" + dealContent + '\'' +
                ", rechargeType='" + rechargeType + '\'' +
                '}';
    }
}
