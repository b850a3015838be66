/*
 * Parcelable bundle of numbers about an order being cancelled, plus the list of CancelOrderReason
 * choices, filled with chained setters or a three-argument constructor. writeToParcel and the
 * Parcel constructor use the same fixed order: float realPay, int realTime, byte isFrame, int
 * exceedTime, float costTotal, then the typed list. Any new field must go into both at the same
 * position, or every later value will be read from the wrong slot.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CancelOrderReasonInfo implements Parcelable {

    public CancelOrderReasonInfo() {
    }

    private float realPay;
    private int realTime;
    private boolean isFrame;
    private int exceedTime;
    private float costTotal;
    private List<CancelOrderReason> resonList;

    public boolean isFrame() {
        return isFrame;
    }

    public CancelOrderReasonInfo setFrame(boolean frame) {
        isFrame = frame;
        return this;
    }

    public int getExceedTime() {
        return exceedTime;
    }

    public CancelOrderReasonInfo setExceedTime(int exceedTime) {
        this.exceedTime = exceedTime;
        return this;
    }

    public float getCostTotal() {
        return costTotal;
    }

    public CancelOrderReasonInfo setCostTotal(float costTotal) {
        this.costTotal = costTotal;
        return this;
    }

    /**
     * Sets only realPay, realTime and the list. isFrame stays false, and exceedTime and costTotal
     * stay 0, until their setters are called.
     */
    public CancelOrderReasonInfo(float realPay, int realTime, List<CancelOrderReason> resonList) {
        this.realPay = realPay;
        this.realTime = realTime;
        this.resonList = resonList;
    }

    public float getRealPay() {
        return realPay;
    }

    public CancelOrderReasonInfo setRealPay(float realPay) {
        this.realPay = realPay;
        return this;
    }

    public int getRealTime() {
        return realTime;
    }

    public CancelOrderReasonInfo setRealTime(int realTime) {
        this.realTime = realTime;
        return this;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this object.
     */
    public List<CancelOrderReason> getResonList() {
        return resonList;
    }

    public CancelOrderReasonInfo setResonList(List<CancelOrderReason> resonList) {
        this.resonList = resonList;
        return this;
    }

    public static Creator<CancelOrderReasonInfo> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(this.realPay);
        parcel.writeInt(this.realTime);
        // A Parcel has no boolean write here, so true is stored as byte 1 and false as 0. The read
        // side turns any non-zero byte back into true.
        parcel.writeByte(this.isFrame ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.exceedTime);
        parcel.writeFloat(this.costTotal);
        // A null list is written as a -1 length, and createTypedArrayList then returns null, so
        // null survives the round trip.
        parcel.writeTypedList(this.resonList);
    }

    protected CancelOrderReasonInfo(Parcel in) {
        this.realPay = in.readFloat();
        this.realTime = in.readInt();
        this.isFrame = in.readByte() != 0;
        this.exceedTime = in.readInt();
        this.costTotal = in.readFloat();
        // Builds each element with CancelOrderReason.CREATOR, which reads the id and description
        // in their written order.
        this.resonList = in.createTypedArrayList(CancelOrderReason.CREATOR);
    }

    public static final Creator<CancelOrderReasonInfo> CREATOR = new Creator<CancelOrderReasonInfo>() {
        @Override
        public CancelOrderReasonInfo createFromParcel(Parcel source) {
            return new CancelOrderReasonInfo(source);
        }

        @Override
        public CancelOrderReasonInfo[] newArray(int size) {
            return new CancelOrderReasonInfo[size];
        }
    };

    @Override
    public String toString() {
        return "CancelOrderReasonInfo{" +
                "realPay=" + realPay +
                ", realTime=" + realTime +
                ", isFrame=" + isFrame +
                ", exceedTime=" + exceedTime +
                ", costTotal=" + costTotal +
                ", resonList=" + resonList +
                '}';
    }
}
