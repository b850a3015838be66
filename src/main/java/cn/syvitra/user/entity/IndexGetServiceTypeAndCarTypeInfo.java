/*
 * Carries two lists, car types and opened service types, and lets them cross Android component
 * boundaries as a Parcelable. writeToParcel writes the car type list first and the service type
 * list second. The Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two orders must change together.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取车型/服务列表返回信息的实体类
 */
public class IndexGetServiceTypeAndCarTypeInfo implements Parcelable {

    /**
     * Starts as an empty list, so an instance built with the no-argument constructor returns a
     * non-null list until a setter replaces it.
     */
    private List<CarTypeInfo> carTypeList = new ArrayList<>();  // Parcelable
    private List<OpenServiceTypeInfo> CarServiceTypeList = new ArrayList<>();   // Parcelable

    public IndexGetServiceTypeAndCarTypeInfo() {}

    protected IndexGetServiceTypeAndCarTypeInfo(Parcel in) {
        // Replaces the default empty lists; a list that was null when written comes back as null,
        // not empty.
        carTypeList = in.createTypedArrayList(CarTypeInfo.CREATOR);
        CarServiceTypeList = in.createTypedArrayList(OpenServiceTypeInfo.CREATOR);
    }

    public static final Creator<IndexGetServiceTypeAndCarTypeInfo> CREATOR =
            new Creator<IndexGetServiceTypeAndCarTypeInfo>() {
        @Override
        public IndexGetServiceTypeAndCarTypeInfo createFromParcel(Parcel in) {
            return new IndexGetServiceTypeAndCarTypeInfo(in);
        }

        @Override
        public IndexGetServiceTypeAndCarTypeInfo[] newArray(int size) {
            return new IndexGetServiceTypeAndCarTypeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each element through its own writeToParcel, so CarTypeInfo and
        // OpenServiceTypeInfo must keep their write and read orders in step.
        dest.writeTypedList(carTypeList);
        dest.writeTypedList(CarServiceTypeList);
    }

    public List<CarTypeInfo> getCarTypeList() {
        return carTypeList;
    }

    public void setCarTypeList(List<CarTypeInfo> carTypeList) {
        this.carTypeList = carTypeList;
    }

    public List<OpenServiceTypeInfo> getCarServiceTypeList() {
        return CarServiceTypeList;
    }

    public void setCarServiceTypeList(List<OpenServiceTypeInfo> carServiceTypeList) {
        CarServiceTypeList = carServiceTypeList;
    }
}
