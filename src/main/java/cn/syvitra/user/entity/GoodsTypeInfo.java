/*
 * Holds one goods type (id, name, sort number, remark) in a form Android can pass between
 * components as a Parcelable. writeToParcel writes the four fields in a fixed order, the Parcel
 * constructor reads them back in that same order, and CREATOR is what the framework calls to run
 * that constructor.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsTypeInfo implements Parcelable {
    private String goodsTypeId;//商品类型ID
    private String goodsTypeName;//商品类型名称
    /**
     * Sort position as an int; it stays 0 when the object is built with the constructor that takes
     * a remark.
     */
    private int serialNumber;//排列序号
    private String goodsRemark;// 备注

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
    }

    public GoodsTypeInfo() {
        super();
    }

    /**
     * Builds a type with a sort number; goodsRemark is left null, and writeString and readString
     * carry that null through a parcel.
     */
    public GoodsTypeInfo(String goodsTypeId, String goodsTypeName,
                         int serialNumber) {
        super();
        this.goodsTypeId = goodsTypeId;
        this.goodsTypeName = goodsTypeName;
        this.serialNumber = serialNumber;
    }
    /**
     * Builds a type with a remark; serialNumber keeps its default of 0, so lists ordered by it
     * will put such items first.
     */
    public GoodsTypeInfo(String goodsTypeId, String goodsTypeName,
                         String goodsRemark) {
        super();
        this.goodsTypeId = goodsTypeId;
        this.goodsTypeName = goodsTypeName;
        this.goodsRemark = goodsRemark;
    }
    /**
     * Android locates this object by the exact public static name CREATOR when unparcelling, so
     * the field must keep that name and modifier.
     */
    public static final Creator<GoodsTypeInfo> CREATOR = new Creator<GoodsTypeInfo>() {
        public GoodsTypeInfo createFromParcel(Parcel source) {
            return new GoodsTypeInfo(source);
        }

        public GoodsTypeInfo[] newArray(int size) {
            return new GoodsTypeInfo[size];
        }
    };

    /**
     * Returns the same shared CREATOR instance, not a new one.
     */
    public static Creator<GoodsTypeInfo> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        // Zero because none of the four fields is a file descriptor.
        return 0;
    }

    /**
     * Write order is id, name, serialNumber, remark; the Parcel constructor must read in exactly
     * this order, and any field added here must be added at the same position there.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsTypeId);
        dest.writeString(goodsTypeName);
        dest.writeInt(serialNumber);
        dest.writeString(goodsRemark);
    }

    /**
     * Reads in writer order; if the first two reads were swapped, the name written by the sender
     * would land in goodsTypeId and the id in goodsTypeName.
     */
    public GoodsTypeInfo(Parcel in) {
        this.goodsTypeId = in.readString();
        this.goodsTypeName = in.readString();
        this.serialNumber = in.readInt();
        this.goodsRemark = in.readString();
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public void setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(int serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public String toString() {
        return "GoodsTypeInfo{" +
                "goodsTypeId='" + goodsTypeId + '\'' +
                ", goodsTypeName='" + goodsTypeName + '\'' +
                ", serialNumber=" + serialNumber +
                ", goodsRemark='" + goodsRemark + '\'' +
                '}';
    }
}
