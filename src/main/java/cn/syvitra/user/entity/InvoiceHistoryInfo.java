/*
 * Holds one invoice request record (apply time, amount, type, recipient name, phone, address and
 * an int billed flag) and lets it travel between Android components as a Parcelable. Objects are
 * built either with the no-arg constructor plus setters or with the all-field constructor.
 * writeToParcel writes the six strings and then the int, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InvoiceHistoryInfo  implements Parcelable{

    /**
     * 申请时间
     */
    private String billApplyTime;

    /**
     * 发票总金额（金额）
     */
    private String billAmount;

    /**
     * 发票类型
     */
    private String billType;

    /**
     * 接收人名字
     */
    private String billSettingReceiveName;

    /**
     * 接收人电话
     */
    private String billSettingReceivePhone;

    /**
     * 接收地址
     */
    private String billSettingReceiveAddress;

    /**
     * 是否开票
     */
    private int isBilled;

    public InvoiceHistoryInfo() {
    }

    /**
     * Copies all seven values as given, with no checks; billAmount arrives as a String, so no
     * number parsing or rounding happens.
     */
    public InvoiceHistoryInfo(String billApplyTime, String billAmount, String billType, String billSettingReceiveName, String billSettingReceivePhone, String billSettingReceiveAddress, int isBilled) {
        this.billApplyTime = billApplyTime;
        this.billAmount = billAmount;
        this.billType = billType;
        this.billSettingReceiveName = billSettingReceiveName;
        this.billSettingReceivePhone = billSettingReceivePhone;
        this.billSettingReceiveAddress = billSettingReceiveAddress;
        this.isBilled = isBilled;
    }

    public String getBillApplyTime() {
        return billApplyTime;
    }

    /**
     * The setters here return void, so they cannot be chained; each stores its argument unchanged.
     */
    public void setBillApplyTime(String billApplyTime) {
        this.billApplyTime = billApplyTime;
    }

    public String getBillAmount() {
        return billAmount;
    }

    public void setBillAmount(String billAmount) {
        this.billAmount = billAmount;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillSettingReceiveName() {
        return billSettingReceiveName;
    }

    public void setBillSettingReceiveName(String billSettingReceiveName) {
        this.billSettingReceiveName = billSettingReceiveName;
    }

    public String getBillSettingReceivePhone() {
        return billSettingReceivePhone;
    }

    public void setBillSettingReceivePhone(String billSettingReceivePhone) {
        this.billSettingReceivePhone = billSettingReceivePhone;
    }

    /**
     * isBilled is an int flag, and no value range is enforced.
     */
    public int getIsBilled() {
        return isBilled;
    }

    public void setIsBilled(int isBilled) {
        this.isBilled = isBilled;
    }

    public String getBillSettingReceiveAddress() {
        return billSettingReceiveAddress;
    }

    public void setBillSettingReceiveAddress(String billSettingReceiveAddress) {
        this.billSettingReceiveAddress = billSettingReceiveAddress;
    }

    @Override
    public String toString() {
        return "InvoiceHistoryInfo{" +
                "billApplyTime='" + billApplyTime + '\'' +
                ", billAmount='" + billAmount + '\'' +
                ", billType='" + billType + '\'' +
                ", billSettingReceiveName='" + billSettingReceiveName + '\'' +
                ", billSettingReceivePhone='" + billSettingReceivePhone + '\'' +
                ", billSettingReceiveAddress='" + billSettingReceiveAddress + '\'' +
                ", isBilled=" + isBilled +
                '}';
    }

    /**
     * Returns 0 because only strings and an int are parcelled, so no file descriptors are
     * involved.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields by position: the Parcel constructor must take the six strings and then the
     * int in this order, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.billApplyTime);
        dest.writeString(this.billAmount);
        dest.writeString(this.billType);
        dest.writeString(this.billSettingReceiveName);
        dest.writeString(this.billSettingReceivePhone);
        dest.writeString(this.billSettingReceiveAddress);
        dest.writeInt(this.isBilled);
    }

    /**
     * Reads the fields back in write order; a null String written by writeString comes back as
     * null.
     */
    protected InvoiceHistoryInfo(Parcel in) {
        this.billApplyTime = in.readString();
        this.billAmount = in.readString();
        this.billType = in.readString();
        this.billSettingReceiveName = in.readString();
        this.billSettingReceivePhone = in.readString();
        this.billSettingReceiveAddress = in.readString();
        this.isBilled = in.readInt();
    }

    /**
     * Factory found by the name CREATOR; newArray returns a typed array whose slots are all null.
     */
    public static final Creator<InvoiceHistoryInfo> CREATOR = new Creator<InvoiceHistoryInfo>() {
        @Override
        public InvoiceHistoryInfo createFromParcel(Parcel source) {
            return new InvoiceHistoryInfo(source);
        }

        @Override
        public InvoiceHistoryInfo[] newArray(int size) {
            return new InvoiceHistoryInfo[size];
        }
    };
}
