/*
 * Describes one car service type with an id, a name, a sequence number and an int state, and
 * parcels those four values. It also defines a natural order for sorting: compareTo sorts by
 * sequence ascending and, for equal sequences, by state descending.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.util.Log;

/**
 * 开通的ServiceType信息
 */

public class OpenServiceTypeInfo implements Parcelable, Comparable<OpenServiceTypeInfo> {

    /**
     * carServiceTypeId : string
     * carServiceTypeName : string
     * carServiceTypeSeq : 0
     */

    private String carServiceTypeId;
    private String carServiceTypeName;
    /**
     * This is a boxed Integer and may still be null, as after the no-argument constructor;
     * getCarServiceTypeSeq then returns 0, and writeToParcel and compareTo read it through the getter.
     */
    private Integer carServiceTypeSeq;
    /**
     * A primitive int, so it defaults to 0 and is compared directly as the tie-breaker.
     */
    private int carServiceTypeState;

    public int getCarServiceTypeState() {
        return carServiceTypeState;
    }

    /**
     * Returns this so calls can be chained.
     */
    public OpenServiceTypeInfo setCarServiceTypeState(int carServiceTypeState) {
        this.carServiceTypeState = carServiceTypeState;
        return this;
    }

    public static Creator<OpenServiceTypeInfo> getCREATOR() {
        return CREATOR;
    }

    public int getCarServiceTypeSeq() {
        return carServiceTypeSeq == null ? 0 : carServiceTypeSeq;
    }

    /**
     * The int is boxed on assignment, so after any call the field is no longer null.
     */
    public void setCarServiceTypeSeq(int carServiceTypeSeq) {
        this.carServiceTypeSeq = carServiceTypeSeq;
    }

    public String getCarServiceTypeId() {
        return carServiceTypeId;
    }

    public void setCarServiceTypeId(String carServiceTypeId) {
        this.carServiceTypeId = carServiceTypeId;
    }

    public String getCarServiceTypeName() {
        return carServiceTypeName;
    }

    public void setCarServiceTypeName(String carServiceTypeName) {
        this.carServiceTypeName = carServiceTypeName;
    }

    public OpenServiceTypeInfo() {
    }

    //----------[ Parcelable ]---------------------------------

    /**
     * Parcelable方法：将数据写入外部提供的Parcel中
     *
     * @param dest  用于接收的parcel实例
     * @param flags 该对象如何被写入的附加标识，值是 0, 或 PARCELABLE_WRITE_RETURN_VALUE
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.carServiceTypeId);
        dest.writeString(this.carServiceTypeName);
        // Reads carServiceTypeSeq through the getter, so an unset value is written as 0.
        dest.writeInt(getCarServiceTypeSeq());
        dest.writeInt(this.carServiceTypeState);
    }

    /**
     * Parcelable构造函数：通过读取Parcel中的数据構造新對象
     *
     * @param in
     */
    protected OpenServiceTypeInfo(Parcel in) {
        this.carServiceTypeId = in.readString();
        this.carServiceTypeName = in.readString();
        // readInt is boxed into the Integer field, so an object rebuilt from a Parcel never has a
        // null sequence.
        this.carServiceTypeSeq = in.readInt();
        this.carServiceTypeState = in.readInt();
    }

    /**
     * 一個實現 Parcelable.Creator 接口的類，必須具備一個名为 CREATOR 的静态成员变量。
     */
    public static final Parcelable.Creator<OpenServiceTypeInfo> CREATOR = new Parcelable.Creator<OpenServiceTypeInfo>() {
        @Override
        public OpenServiceTypeInfo createFromParcel(Parcel source) {
            return new OpenServiceTypeInfo(source);
        }

        @Override
        public OpenServiceTypeInfo[] newArray(int size) {
            return new OpenServiceTypeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public int compareTo(@NonNull OpenServiceTypeInfo o) {
        // Requires a non-null argument, since o's getters are called without a check; each
        // comparison also writes a verbose log line, which runs many times during a sort.
        Log.v("openCIty", "compareTo()");
        // Example: sequences 1 and 2 give -1, so the lower sequence sorts first.
        if (getCarServiceTypeSeq() > o.getCarServiceTypeSeq()) {
            return 1;
        } else if (getCarServiceTypeSeq() < o.getCarServiceTypeSeq()) {
            return -1;
        } else {
            // Equal sequences fall through to state with the signs reversed: states 1 and 0 give
            // -1, so the higher state sorts first; equal sequence and state give 0.
            if (carServiceTypeState > o.getCarServiceTypeState()) {
                return -1;
            } else if (carServiceTypeState < o.getCarServiceTypeState()) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
