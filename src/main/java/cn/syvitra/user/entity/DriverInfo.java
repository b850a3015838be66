/*
 * Describes one driver and vehicle in a fleet list, with a selection flag, and carries it across
 * Android components as a Parcelable. writeToParcel writes nine fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. A new field
 * must therefore go at the same position in both methods.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @Package cn.syvitra.user.entity
 * @描述 : 车队中车辆的具体信息
 */
public class DriverInfo implements Parcelable {

    private String driverId;//司机id
    private String filePath;//司机头像地址
    private String driverName;//司机姓名
    private String driverNo;//司机证号
    private String driverPhone;//司机手机号
    private String carNumber;//车牌号
    /**
     * This is kept as a String, not a number, and passes through the parcel unchanged.
     */
    private String carryPassengerNumber;//允许载客人数
    private int quality;//司机质量
    /**
     * It starts false for a new instance, and a parceled copy keeps whatever value was set before
     * writing.
     */
    private boolean isSelected = false;//是否选中


    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarryPassengerNumber() {
        return carryPassengerNumber;
    }

    public void setCarryPassengerNumber(String carryPassengerNumber) {
        this.carryPassengerNumber = carryPassengerNumber;
    }


    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * Leaves every field at its default: null strings, quality 0 and isSelected false.
     */
    public DriverInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.driverId);
        dest.writeString(this.filePath);
        dest.writeString(this.driverName);
        dest.writeString(this.driverNo);
        dest.writeString(this.driverPhone);
        dest.writeString(this.carNumber);
        dest.writeString(this.carryPassengerNumber);
        dest.writeInt(this.quality);
        // The flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected DriverInfo(Parcel in) {
        this.driverId = in.readString();
        this.filePath = in.readString();
        this.driverName = in.readString();
        this.driverNo = in.readString();
        this.driverPhone = in.readString();
        this.carNumber = in.readString();
        this.carryPassengerNumber = in.readString();
        this.quality = in.readInt();
        // Any non-zero byte reads as true, so a byte written as 1 restores isSelected to true.
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild DriverInfo objects and arrays from a
     * parcel, for example from an Intent extra.
     */
    public static final Parcelable.Creator<DriverInfo> CREATOR = new Parcelable.Creator<DriverInfo>() {
        @Override
        public DriverInfo createFromParcel(Parcel source) {
            return new DriverInfo(source);
        }

        @Override
        public DriverInfo[] newArray(int size) {
            return new DriverInfo[size];
        }
    };
}
