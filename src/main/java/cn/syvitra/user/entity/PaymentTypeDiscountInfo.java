/*
 * Carries a discount's type name, preferential text and int state, with chaining setters and a
 * toString, and parcels the three values. writeToParcel writes two strings then one int, and the
 * Parcel constructor that CREATOR calls reads them back in that order.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentTypeDiscountInfo implements Parcelable {

    /**
     * concessionsTypeName : string
     * concessionsPreferential : string
     * state : 0
     */

    private String concessionsTypeName;
    private String concessionsPreferential;
    private int state;

    public String getConcessionsTypeName() {
        return concessionsTypeName;
    }

    public int getState() {
        return state;
    }

    /**
     * Each setter returns this, so several can be chained on one instance.
     */
    public PaymentTypeDiscountInfo setState(int state) {
        this.state = state;
        return this;
    }

    public PaymentTypeDiscountInfo setConcessionsTypeName(String concessionsTypeName) {
        this.concessionsTypeName = concessionsTypeName;
        return this;
    }

    public String getConcessionsPreferential() {
        return concessionsPreferential;
    }

    public PaymentTypeDiscountInfo setConcessionsPreferential(String concessionsPreferential) {
        this.concessionsPreferential = concessionsPreferential;
        return this;
    }

    public static Creator<PaymentTypeDiscountInfo> getCREATOR() {
        return CREATOR;
    }

    /**
     * Leaves both strings null and state 0.
     */
    public PaymentTypeDiscountInfo() {
    }

    @Override
    public String toString() {
        return "PaymentTypeDiscountInfo{" +
                "concessionsTypeName='" + concessionsTypeName + '\'' +
                ", concessionsPreferential='" + concessionsPreferential + '\'' +
                ", state=" + state +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor: type name, preferential text, then
        // state.
        dest.writeString(this.concessionsTypeName);
        dest.writeString(this.concessionsPreferential);
        dest.writeInt(this.state);
    }

    protected PaymentTypeDiscountInfo(Parcel in) {
        this.concessionsTypeName = in.readString();
        this.concessionsPreferential = in.readString();
        // state is read last, after both strings, as it was written.
        this.state = in.readInt();
    }

    public static final Creator<PaymentTypeDiscountInfo> CREATOR = new Creator<PaymentTypeDiscountInfo>() {
        @Override
        public PaymentTypeDiscountInfo createFromParcel(Parcel source) {
            // Delegates to the protected constructor to consume the three values.
            return new PaymentTypeDiscountInfo(source);
        }

        @Override
        public PaymentTypeDiscountInfo[] newArray(int size) {
            // Returns a null-filled array of the requested size.
            return new PaymentTypeDiscountInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: no file descriptors among the contents.
        return 0;
    }
}
