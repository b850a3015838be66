/*
 * Bundles a default city, a list of opened cities and a list of car service types so they can pass
 * between Android components as one Parcelable. The nested DefaultCity holds one city's names,
 * codes, state and int coordinates and parcels itself field by field. The outer object writes the
 * default city with writeParcelable and both lists with writeTypedList. Its Parcel constructor
 * reads them back in that same order through DefaultCity's class loader and the element CREATORs.
 * setCarServiceTypeList, writeToParcel and the Parcel constructor also emit verbose log lines.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通城市信息
 */

public class OpenCityInfo implements Parcelable {
    //默认城市
    private DefaultCity defaultCity;

    //已开通城市
    private List<DefaultCity> cityList = new ArrayList<>();

    //车服务类型
    private List<OpenServiceTypeInfo> carServiceTypeList = new ArrayList<>();

    /**
     * The lists start as empty ArrayLists from their field initializers, while defaultCity stays
     * null until set.
     */
    public OpenCityInfo() {
    }

    //----------[ setter/getter ]-------------------------

    public DefaultCity getDefaultCity() {
        return defaultCity;
    }

    public void setDefaultCity(DefaultCity defaultCity) {
        this.defaultCity = defaultCity;
    }

    public List<DefaultCity> getCityList() {
        return cityList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show here; null is
     * accepted and is then written as a null list.
     */
    public void setCityList(List<DefaultCity> cityList) {
        this.cityList = cityList;
    }

    /**
     * Returns the same static CREATOR, for callers that reach it through a getter.
     */
    public static Creator<OpenCityInfo> getCREATOR() {
        return CREATOR;
    }

    public List<OpenServiceTypeInfo> getCarServiceTypeList() {
        return carServiceTypeList;
    }

    /**
     * Returns this so calls can be chained, unlike the other setters in this class.
     */
    public OpenCityInfo setCarServiceTypeList(List<OpenServiceTypeInfo> carServiceTypeList) {
        Log.v("OpenCIty", "setCarServiceTypeList)");
        this.carServiceTypeList = carServiceTypeList;
        return this;
    }
    //----------[ Parcelable ]---------------------------------

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Log.v("OpenCIty", "writeToParcel");
        // writeParcelable records the class name before the fields, which is why the read side
        // needs a class loader; a null defaultCity is written as a null marker and read back as
        // null.
        dest.writeParcelable(this.defaultCity, flags);
        // Each typed list is written as a count followed by the elements' own writeToParcel
        // output, so both element types must keep their field order stable.
        dest.writeTypedList(this.cityList);
        dest.writeTypedList(this.carServiceTypeList);
    }

    protected OpenCityInfo(Parcel in) {
        Log.v("OpenCIty", "OpenCityInfo(Parce)");
        // Reads must follow the write order: default city, then city list, then service types.
        this.defaultCity = in.readParcelable(DefaultCity.class.getClassLoader());
        // createTypedArrayList builds new ArrayLists, replacing the initializer lists; a list
        // written as null comes back as null.
        this.cityList = in.createTypedArrayList(DefaultCity.CREATOR);
        this.carServiceTypeList = in.createTypedArrayList(OpenServiceTypeInfo.CREATOR);
    }

    public static final Creator<OpenCityInfo> CREATOR = new Creator<OpenCityInfo>() {
        @Override
        public OpenCityInfo createFromParcel(Parcel source) {
            return new OpenCityInfo(source);
        }

        @Override
        public OpenCityInfo[] newArray(int size) {
            return new OpenCityInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // List contents are printed through each element's own toString.
        return "OpenCityInfo{" +
                "defaultCity=" + defaultCity +
                ", cityList=" + cityList +
                ", carServiceTypeList=" + carServiceTypeList +
                '}';
    }

    //----------[ DefaultCity ]---------------------------------
    public static class DefaultCity implements Parcelable {
        private String cityId;
        private String provinceName;
        private String cityName;
        private String cityCode;
        private String cityState;
        private String countyName;
        /**
         * Coordinates are ints, written after the six strings and read back at the same place.
         */
        private int cityLongitude;
        private int cityLatitude;

        public int getCityLongitude() {
            return cityLongitude;
        }

        public void setCityLongitude(int cityLongitude) {
            this.cityLongitude = cityLongitude;
        }

        public int getCityLatitude() {
            return cityLatitude;
        }

        public void setCityLatitude(int cityLatitude) {
            this.cityLatitude = cityLatitude;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getCityState() {
            return cityState;
        }

        public void setCityState(String cityState) {
            this.cityState = cityState;
        }

        public String getCountyName() {
            return countyName;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        /**
         * Leaves all strings null and both coordinates 0.
         */
        public DefaultCity() {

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
            // The write order here is the layout DefaultCity(Parcel) reads; both must change
            // together when a field is added.
            dest.writeString(this.cityId);
            dest.writeString(this.provinceName);
            dest.writeString(this.cityName);
            dest.writeString(this.cityCode);
            dest.writeString(this.cityState);
            dest.writeString(this.countyName);
            dest.writeInt(this.cityLongitude);
            dest.writeInt(this.cityLatitude);
        }

        /**
         * Parcelable构造函数：通过读取Parcel中的数据構造新對象
         *
         * @param in
         */
        protected DefaultCity(Parcel in) {
            // Six readString calls then two readInt calls, matching writeToParcel slot for slot.
            this.cityId = in.readString();
            this.provinceName = in.readString();
            this.cityName = in.readString();
            this.cityCode = in.readString();
            this.cityState = in.readString();
            this.countyName = in.readString();
            this.cityLongitude = in.readInt();
            this.cityLatitude = in.readInt();
        }

        /**
         * 一個實現 Parcelable.Creator 接口的類，必須具備一個名为 CREATOR 的静态成员变量。
         */
        public static final Parcelable.Creator<DefaultCity> CREATOR = new Parcelable.Creator<DefaultCity>() {
            @Override
            public DefaultCity createFromParcel(Parcel source) {
                // Called by createTypedArrayList in the outer class; readParcelable finds this
                // field through the class loader passed to it.
                return new DefaultCity(source);
            }

            @Override
            public DefaultCity[] newArray(int size) {
                // Returns a null-filled array of the given size.
                return new DefaultCity[size];
            }
        };

        @Override
        public int describeContents() {
            // 0: no file descriptors in the flattened contents.
            return 0;
        }

        @Override
        public String toString() {
            // Strings are quoted and the two coordinates are printed as plain ints.
            return "DefaultCity{" +
                    "cityId='" + cityId + '\'' +
                    ", provinceName='" + provinceName + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", cityCode='" + cityCode + '\'' +
                    ", cityState='" + cityState + '\'' +
                    ", countyName='" + countyName + '\'' +
                    ", cityLongitude=" + cityLongitude +
                    ", cityLatitude=" + cityLatitude +
                    '}';
        }
    }

}
