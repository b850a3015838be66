/*
 * Parcelable pair of a reason id and its description, built with chained setters.
 * CancelOrderReasonInfo parcels lists of these through this class's CREATOR.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CancelOrderReason implements Parcelable {

    private String reasonId;
    private String reasonDesc;

    public String getReasonId() {
        return reasonId;
    }

    public CancelOrderReason setReasonId(String reasonId) {
        this.reasonId = reasonId;
        return this;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public CancelOrderReason setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.reasonId);
        parcel.writeString(this.reasonDesc);
    }

    /**
     * Needed for building an instance with the chained setters, since the Parcel constructor is
     * protected.
     */
    public CancelOrderReason() {
    }

    protected CancelOrderReason(Parcel in) {
        this.reasonId = in.readString();
        this.reasonDesc = in.readString();
    }

    public static final Parcelable.Creator<CancelOrderReason> CREATOR = new Parcelable.Creator<CancelOrderReason>() {
        @Override
        public CancelOrderReason createFromParcel(Parcel source) {
            return new CancelOrderReason(source);
        }

        @Override
        public CancelOrderReason[] newArray(int size) {
            return new CancelOrderReason[size];
        }
    };

    @Override
    public String toString() {
        return "CancelOrderReason{" +
                "reasonId='" + reasonId + '\'' +
                ", reasonDesc='" + reasonDesc + '\'' +
                '}';
    }
}
