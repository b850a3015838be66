/*
 * Holds a start address, an end address and a cost for one intercity route, and passes it between
 * Android components as a Parcelable. Setters return the same instance, so calls can be chained.
 * CREATOR rebuilds an instance by reading the fields in the order writeToParcel wrote them.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Package cn.syvitra.user.entity
 * @描述 : 默认城市际运行的bean类
 */
public class DefaultIntercityCity implements Parcelable{

    private String beginAdd;//开始地址
    private String endAdd;//终点地址
    /**
     * This is a boxed Double, so a cost can be absent, and it stays null until setCost is called.
     */
    private Double cost;//费用

    public Double getCost() {
        return cost;
    }

    public DefaultIntercityCity setCost(Double cost) {
        this.cost = cost;
        return this;
    }

    public String getBeginAdd() {
        return beginAdd;
    }

    public DefaultIntercityCity setBeginAdd(String beginAdd) {
        this.beginAdd = beginAdd;
        return this;
    }

    public String getEndAdd() {
        return endAdd;
    }

    public DefaultIntercityCity setEndAdd(String endAdd) {
        this.endAdd = endAdd;
        return this;
    }

    public DefaultIntercityCity() {
    }

    @Override
    public String toString() {
        return "DefaultIntercityCity{" +
                "beginAdd='" + beginAdd + '\'' +
                ", endAdd='" + endAdd + '\'' +
                ", cost=" + cost +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.beginAdd);
        dest.writeString(this.endAdd);
        // writeValue stores a type tag before the number, so a null cost is written and read back
        // as null instead of failing.
        dest.writeValue(this.cost);
    }

    protected DefaultIntercityCity(Parcel in) {
        this.beginAdd = in.readString();
        this.endAdd = in.readString();
        // These reads must follow the write order exactly: begin address, end address, then cost.
        this.cost = (Double) in.readValue(Double.class.getClassLoader());
    }

    public static final Creator<DefaultIntercityCity> CREATOR = new Creator<DefaultIntercityCity>() {
        @Override
        public DefaultIntercityCity createFromParcel(Parcel source) {
            return new DefaultIntercityCity(source);
        }

        @Override
        public DefaultIntercityCity[] newArray(int size) {
            return new DefaultIntercityCity[size];
        }
    };
}
