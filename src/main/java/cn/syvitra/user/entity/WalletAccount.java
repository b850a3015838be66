/*
 * Holds a wallet account snapshot: balances, recharge totals, discount settings, group and
 * employee labels, and a list of payment-type discounts. It moves between Android components as a
 * Parcel. writeToParcel and the protected Parcel constructor share one positional layout: the
 * fifteen scalar fields in declaration order, followed by the discount list. The list is written
 * with writeTypedList and rebuilt with PaymentTypeDiscountInfo.CREATOR, so that type's own parcel
 * layout becomes part of this one. The three balance fields are stored separately, and nothing
 * here derives one from another. toString prints every field.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WalletAccount implements Parcelable{
    /**
     * The three balances are independent floats. Available is not recomputed here as balance minus
     * frozen, so any relation between them is left to the caller.
     */
    private float walletAccountBalance; //钱包余额
    private float walletAccountFreezingBalance; //冻结余额
    private float walletAccountAvaliableBalance; //可用余额
    private String walletAccountId; //钱包账号编号（钱包账号主键）
    private float dealAmount;//交易金额
    private float totalRechargeAmount;//充值累积金额
    /**
     * Stored as given and never applied to an amount in this class.
     */
    private float walletRechargeDiscountRate;//钱包充值折扣率
    private String walletRechargeDiscountRateRemark;//充值额外惊喜
    private String groupCustomerName;//所属集团
    private String groupDepartmentName;//所在部门
    private String groupDepartmentEmployeeName;//部门员工姓名
    private String relationCustomerId;//关联客户ID
    private String walletAccountType;//钱包账号类型
    private String discountInfo;//优惠信息
    private String rechargeDiscountType;//用户充值时支付类型折扣的类型
    /**
     * May be null. writeTypedList writes a null list as a -1 count, and createTypedArrayList then
     * returns null. An empty list comes back as an empty ArrayList.
     */
    private List<PaymentTypeDiscountInfo> concessionsList;

    /**
     * Returns the stored list itself, so adding or removing elements through it changes this
     * account.
     */
    public List<PaymentTypeDiscountInfo> getConcessionsList() {
        return concessionsList;
    }

    /**
     * Returns this for chaining. It is the only setter in this class that does; every other setter
     * returns void.
     */
    public WalletAccount setConcessionsList(List<PaymentTypeDiscountInfo> concessionsList) {
        this.concessionsList = concessionsList;
        return this;
    }

    public String getDiscountInfo() {
        return discountInfo;
    }

    public void setDiscountInfo(String discountInfo) {
        this.discountInfo = discountInfo;
    }

    public String getRechargeDiscountType() {
        return rechargeDiscountType;
    }

    public void setRechargeDiscountType(String rechargeDiscountType) {
        this.rechargeDiscountType = rechargeDiscountType;
    }

    /**
     * Leaves every field at its Java default, with a null list and zero balances. Used when the
     * account is filled through setters.
     */
    public WalletAccount() {
        super();
    }

    public float getWalletAccountBalance() {
        return walletAccountBalance;
    }

    public void setWalletAccountBalance(float walletAccountBalance) {
        this.walletAccountBalance = walletAccountBalance;
    }

    public float getWalletAccountFreezingBalance() {
        return walletAccountFreezingBalance;
    }

    public void setWalletAccountFreezingBalance(float walletAccountFreezingBalance) {
        this.walletAccountFreezingBalance = walletAccountFreezingBalance;
    }

    public float getWalletAccountAvaliableBalance() {
        return walletAccountAvaliableBalance;
    }

    public void setWalletAccountAvaliableBalance(float walletAccountAvaliableBalance) {
        this.walletAccountAvaliableBalance = walletAccountAvaliableBalance;
    }

    public String getWalletAccountId() {
        return walletAccountId;
    }

    public void setWalletAccountId(String walletAccountId) {
        this.walletAccountId = walletAccountId;
    }

    public float getDealAmount() {
        return dealAmount;
    }

    public void setDealAmount(float dealAmount) {
        this.dealAmount = dealAmount;
    }

    public float getTotalRechargeAmount() {
        return totalRechargeAmount;
    }

    public void setTotalRechargeAmount(float totalRechargeAmount) {
        this.totalRechargeAmount = totalRechargeAmount;
    }

    public float getWalletRechargeDiscountRate() {
        return walletRechargeDiscountRate;
    }

    public void setWalletRechargeDiscountRate(float walletRechargeDiscountRate) {
        this.walletRechargeDiscountRate = walletRechargeDiscountRate;
    }

    public String getWalletRechargeDiscountRateRemark() {
        return walletRechargeDiscountRateRemark;
    }

    public void setWalletRechargeDiscountRateRemark(String walletRechargeDiscountRateRemark) {
        this.walletRechargeDiscountRateRemark = walletRechargeDiscountRateRemark;
    }

    public String getGroupCustomerName() {
        return groupCustomerName;
    }

    public void setGroupCustomerName(String groupCustomerName) {
        this.groupCustomerName = groupCustomerName;
    }

    public String getGroupDepartmentName() {
        return groupDepartmentName;
    }

    public void setGroupDepartmentName(String groupDepartmentName) {
        this.groupDepartmentName = groupDepartmentName;
    }

    public String getGroupDepartmentEmployeeName() {
        return groupDepartmentEmployeeName;
    }

    public void setGroupDepartmentEmployeeName(String groupDepartmentEmployeeName) {
        this.groupDepartmentEmployeeName = groupDepartmentEmployeeName;
    }

    public String getRelationCustomerId() {
        return relationCustomerId;
    }

    public void setRelationCustomerId(String relationCustomerId) {
        this.relationCustomerId = relationCustomerId;
    }

    public String getWalletAccountType() {
        return walletAccountType;
    }

    public void setWalletAccountType(String walletAccountType) {
        this.walletAccountType = walletAccountType;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes by position only. The Parcel constructor must read the same types in the same order.
     * Swapping the first two writeFloat calls, for example, would silently exchange the balance
     * and the frozen balance on the receiving side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.walletAccountBalance);
        dest.writeFloat(this.walletAccountFreezingBalance);
        dest.writeFloat(this.walletAccountAvaliableBalance);
        dest.writeString(this.walletAccountId);
        dest.writeFloat(this.dealAmount);
        dest.writeFloat(this.totalRechargeAmount);
        dest.writeFloat(this.walletRechargeDiscountRate);
        dest.writeString(this.walletRechargeDiscountRateRemark);
        dest.writeString(this.groupCustomerName);
        dest.writeString(this.groupDepartmentName);
        dest.writeString(this.groupDepartmentEmployeeName);
        dest.writeString(this.relationCustomerId);
        dest.writeString(this.walletAccountType);
        dest.writeString(this.discountInfo);
        dest.writeString(this.rechargeDiscountType);
        // Writes the element count, then each element through its own writeToParcel, so it must
        // stay the last write to match the last read.
        dest.writeTypedList(this.concessionsList);
    }

    /**
     * String fields are wrapped in single quotes, so a null field prints as 'null'. The list
     * prints through its own toString, which calls each element's toString.
     */
    @Override
    public String toString() {
        return "WalletAccount{" +
                "walletAccountBalance=" + walletAccountBalance +
                ", walletAccountFreezingBalance=" + walletAccountFreezingBalance +
                ", walletAccountAvaliableBalance=" + walletAccountAvaliableBalance +
                ", walletAccountId='" + walletAccountId + '\'' +
                ", dealAmount=" + dealAmount +
                ", totalRechargeAmount=" + totalRechargeAmount +
                ", walletRechargeDiscountRate=" + walletRechargeDiscountRate +
                ", walletRechargeDiscountRateRemark='" + walletRechargeDiscountRateRemark + '\'' +
                ", groupCustomerName='" + groupCustomerName + '\'' +
                ", groupDepartmentName='" + groupDepartmentName + '\'' +
                ", groupDepartmentEmployeeName='" + groupDepartmentEmployeeName + '\'' +
                ", relationCustomerId='" + relationCustomerId + '\'' +
                ", walletAccountType='" + walletAccountType + '\'' +
                ", discountInfo='" + discountInfo + '\'' +
                ", rechargeDiscountType='" + rechargeDiscountType + '\'' +
                ", concessionsList=" + concessionsList +
                '}';
    }

    /**
     * Rebuilds an account from a Parcel produced by writeToParcel and is reached through CREATOR.
     * Every read mirrors the write at the same position.
     */
    protected WalletAccount(Parcel in) {
        this.walletAccountBalance = in.readFloat();
        this.walletAccountFreezingBalance = in.readFloat();
        this.walletAccountAvaliableBalance = in.readFloat();
        this.walletAccountId = in.readString();
        this.dealAmount = in.readFloat();
        this.totalRechargeAmount = in.readFloat();
        this.walletRechargeDiscountRate = in.readFloat();
        this.walletRechargeDiscountRateRemark = in.readString();
        this.groupCustomerName = in.readString();
        this.groupDepartmentName = in.readString();
        this.groupDepartmentEmployeeName = in.readString();
        this.relationCustomerId = in.readString();
        this.walletAccountType = in.readString();
        this.discountInfo = in.readString();
        this.rechargeDiscountType = in.readString();
        // Builds an ArrayList element by element through PaymentTypeDiscountInfo.CREATOR, or
        // returns null when the count was -1.
        this.concessionsList = in.createTypedArrayList(PaymentTypeDiscountInfo.CREATOR);
    }

    /**
     * Android looks up this public static field by name to unparcel a WalletAccount, including
     * from inside other parcels.
     */
    public static final Creator<WalletAccount> CREATOR = new Creator<WalletAccount>() {
        @Override
        public WalletAccount createFromParcel(Parcel source) {
            return new WalletAccount(source);
        }

        // Supplies a typed array of the requested size with all slots null, for unparcelling
        // arrays of accounts.
        @Override
        public WalletAccount[] newArray(int size) {
            return new WalletAccount[size];
        }
    };
}
