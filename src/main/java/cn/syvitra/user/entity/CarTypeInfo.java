/*
 * Stores one vehicle type offered for booking: its id, image, name and description, its package
 * pricing (included minutes and kilometres, package total, and the per-kilometre and per-minute
 * rates beyond the package), and a kilometre threshold with its price. Callers fill it through
 * setters and read it through getters. It implements Android's Parcelable so a whole instance can
 * be passed between components: writeToParcel writes the fields and the Parcel constructor reads
 * them back in the same order. The isSelected flag travels with the pricing data, including
 * through the parcel, so the selection state survives being passed along.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CarTypeInfo implements Parcelable {
    /**
     * Selection state kept alongside the server data. It starts false from the no-arg constructor,
     * and it is the last value written to and read from a parcel.
     */
    private boolean isSelected;

    private String carTypeId;
    private String carTypeImage;
    private String carTypeName;
    private String carTypeDesc;// 车型描述
    private float packageMinute; // 套餐分钟
    private float packageKm; // 套餐公里（最大行驶里程）
    private float packageTotalPrice; // 套餐总价
    private float packageOutKmPrice; // 套餐外公里 每公里价格
    private float packageOutMinutePrice;// 套餐外分钟 每分钟价格

    // 里程：?公里以内按?元计算；超过?公里，按?元公里收费
    private float longKm;
    private float longPrice;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
    }

    public String getCarTypeImage() {
        return carTypeImage;
    }

    public void setCarTypeImage(String carTypeImage) {
        this.carTypeImage = carTypeImage;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getCarTypeDesc() {
        return carTypeDesc;
    }

    public void setCarTypeDesc(String carTypeDesc) {
        this.carTypeDesc = carTypeDesc;
    }

    public float getPackageMinute() {
        return packageMinute;
    }

    public void setPackageMinute(float packageMinute) {
        this.packageMinute = packageMinute;
    }

    public float getPackageKm() {
        return packageKm;
    }

    public void setPackageKm(float packageKm) {
        this.packageKm = packageKm;
    }

    public float getPackageTotalPrice() {
        return packageTotalPrice;
    }

    public void setPackageTotalPrice(float packageTotalPrice) {
        this.packageTotalPrice = packageTotalPrice;
    }

    public float getPackageOutKmPrice() {
        return packageOutKmPrice;
    }

    public void setPackageOutKmPrice(float packageOutKmPrice) {
        this.packageOutKmPrice = packageOutKmPrice;
    }

    public float getPackageOutMinutePrice() {
        return packageOutMinutePrice;
    }

    public void setPackageOutMinutePrice(float packageOutMinutePrice) {
        this.packageOutMinutePrice = packageOutMinutePrice;
    }

    public float getLongKm() {
        return longKm;
    }

    public void setLongKm(float longKm) {
        this.longKm = longKm;
    }

    public float getLongPrice() {
        return longPrice;
    }

    public void setLongPrice(float longPrice) {
        this.longPrice = longPrice;
    }

    /**
     * Sets isSelected to false explicitly, although a boolean field already defaults to false.
     * Every other field starts as null or 0.0f until a setter runs.
     */
    public CarTypeInfo() {
        isSelected = false;
    }

    @Override
    public String toString() {
        // Leaves out isSelected, so two objects that print the same can still differ in selection
        // state.
        return "CarTypeInfo{" +
                "carTypeId='" + carTypeId + '\'' +
                ", carTypeImage='" + carTypeImage + '\'' +
                ", carTypeName='" + carTypeName + '\'' +
                ", carTypeDesc='" + carTypeDesc + '\'' +
                ", packageMinute=" + packageMinute +
                ", packageKm=" + packageKm +
                ", packageTotalPrice=" + packageTotalPrice +
                ", packageOutKmPrice=" + packageOutKmPrice +
                ", packageOutMinutePrice=" + packageOutMinutePrice +
                ", longKm=" + longKm +
                ", longPrice=" + longPrice +
                '}';
    }

    @Override
    public int describeContents() {
        // Returning 0 means no file descriptors are held in the parcelled data.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in the Parcel constructor one for one.
        // Parcel values carry no names, so adding, removing or reordering a field on only one side
        // shifts every later value into the wrong field.
        dest.writeString(this.carTypeId);
        dest.writeString(this.carTypeImage);
        dest.writeString(this.carTypeName);
        dest.writeString(this.carTypeDesc);
        dest.writeFloat(this.packageMinute);
        dest.writeFloat(this.packageKm);
        dest.writeFloat(this.packageTotalPrice);
        dest.writeFloat(this.packageOutKmPrice);
        dest.writeFloat(this.packageOutMinutePrice);
        dest.writeFloat(this.longKm);
        dest.writeFloat(this.longPrice);
        // A Parcel has no plain boolean write here, so the flag goes out as one byte (1 or 0). On
        // reading, any non-zero byte becomes true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Rebuilds an instance from a parcel by reading strings, then floats, then the selection byte,
     * in exactly the order writeToParcel wrote them. It is protected so callers go through
     * CREATOR.
     */
    protected CarTypeInfo(Parcel in) {
        this.carTypeId = in.readString();
        this.carTypeImage = in.readString();
        this.carTypeName = in.readString();
        this.carTypeDesc = in.readString();
        this.packageMinute = in.readFloat();
        this.packageKm = in.readFloat();
        this.packageTotalPrice = in.readFloat();
        this.packageOutKmPrice = in.readFloat();
        this.packageOutMinutePrice = in.readFloat();
        this.longKm = in.readFloat();
        this.longPrice = in.readFloat();
        this.isSelected = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to unparcel the class. createFromParcel hands the
     * parcel to the protected constructor, and newArray only allocates an array of nulls of the
     * given size.
     */
    public static final Creator<CarTypeInfo> CREATOR = new Creator<CarTypeInfo>() {
        @Override
        public CarTypeInfo createFromParcel(Parcel source) {
            return new CarTypeInfo(source);
        }

        @Override
        public CarTypeInfo[] newArray(int size) {
            return new CarTypeInfo[size];
        }
    };
}
