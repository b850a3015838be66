/*
 * Holds one surcharge entry: a dispatch-scope id, a sequence number, a fee amount and a count of
 * extra kilometres. The setters return the same instance, so several fields can be set in one
 * chained expression. The class is Parcelable, with writeToParcel and the Parcel constructor
 * handling the four fields in the same order.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargeUpFeeInfo implements Parcelable {
    private String markupDispatchScopeId;
    /**
     * A plain int with no range check, so 0 or a duplicate sequence number is stored as given.
     */
    private int serialNumber; // 序号 1,2,3,4 。。。
    private float chargeUpFee;
    /**
     * A whole-kilometre count, unlike the fee, which is a float.
     */
    private int extendedKilometers;

    public ChargeUpFeeInfo() {
    }

    @Override
    public String toString() {
        return "ChargeUpFeeInfo{" +
                "markupDispatchScopeId='" + markupDispatchScopeId + '\'' +
                ", serialNumber=" + serialNumber +
                ", chargeUpFee=" + chargeUpFee +
                ", extendedKilometers=" + extendedKilometers +
                '}';
    }

    public String getMarkupDispatchScopeId() {
        return markupDispatchScopeId;
    }

    /**
     * Returns this so calls can be chained, for example new
     * ChargeUpFeeInfo().setSerialNumber(1).setChargeUpFee(5f).
     */
    public ChargeUpFeeInfo setMarkupDispatchScopeId(String markupDispatchScopeId) {
        this.markupDispatchScopeId = markupDispatchScopeId;
        return this;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public ChargeUpFeeInfo setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
        return this;
    }

    public float getChargeUpFee() {
        return chargeUpFee;
    }

    public ChargeUpFeeInfo setChargeUpFee(float chargeUpFee) {
        this.chargeUpFee = chargeUpFee;
        return this;
    }

    public int getExtendedKilometers() {
        return extendedKilometers;
    }

    public ChargeUpFeeInfo setExtendedKilometers(int extendedKilometers) {
        this.extendedKilometers = extendedKilometers;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, int, float, int, and the constructor below must read in that same
        // order. Otherwise the fee bytes would be read as an int, for instance.
        dest.writeString(this.markupDispatchScopeId);
        dest.writeInt(this.serialNumber);
        dest.writeFloat(this.chargeUpFee);
        dest.writeInt(this.extendedKilometers);
    }

    protected ChargeUpFeeInfo(Parcel in) {
        this.markupDispatchScopeId = in.readString();
        this.serialNumber = in.readInt();
        this.chargeUpFee = in.readFloat();
        this.extendedKilometers = in.readInt();
    }

    /**
     * Android looks this field up by name when unparcelling. newArray returns an array of nulls.
     */
    public static final Creator<ChargeUpFeeInfo> CREATOR = new Creator<ChargeUpFeeInfo>() {
        @Override
        public ChargeUpFeeInfo createFromParcel(Parcel source) {
            return new ChargeUpFeeInfo(source);
        }

        @Override
        public ChargeUpFeeInfo[] newArray(int size) {
            return new ChargeUpFeeInfo[size];
        }
    };
}
