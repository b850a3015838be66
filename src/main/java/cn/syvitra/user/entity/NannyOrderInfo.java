/*
 * Holds one order record as flat fields: identifiers, driver and vehicle details, start and target
 * addresses, start and end times kept as strings, int money amounts and a state string, each with
 * a plain getter and setter. Instances cross Android component boundaries as Parcelables.
 * writeToParcel flattens every field into a Parcel, the protected Parcel constructor reads them
 * back, and CREATOR lets the framework call that constructor. A Parcel stores no field names, so
 * the write and read sequences must stay identical in order and type.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NannyOrderInfo implements Parcelable {
    //-------成员变量-----------------------------------
    /**
     * travelRecordId : string
     * signNannyInfoId : string
     * orderId : string
     * driverHeaderImage : string
     * driverName : string
     * driverNo : string
     * driverPhone : string
     * carNumber : string
     * carBrand : string
     * carTypeName : string
     * orderBeginAddress : string
     * orderTargetAddress : string
     * useCarTime : string
     * endCarTime : string
     * contractFee : int
     * receivableAmount : int
     * actualAmount : int
     * travelType : string
     * oweAmount : int
     * compensationAmount : int
     * travelState : string
     */

    private String travelRecordId;
    private String signNannyInfoId;
    private String orderId;
    private String driverHeaderImage;
    private String driverName;
    private String driverNo;
    private String driverPhone;
    private String carNumber;
    private String carBrand;
    private String carTypeName;
    private String orderBeginAddress;
    private String orderTargetAddress;
    /**
     * Times are plain strings; no format is checked or parsed anywhere in this class.
     */
    private String useCarTime;
    private String endCarTime;
    /**
     * Amounts are plain ints with no unit or sign checks; any int, negative included, is stored
     * and parcelled unchanged.
     */
    private int contractFee;
    private int receivableAmount;
    private int actualAmount;
    private String travelType;
    private int oweAmount;
    private int compensationAmount;
    private String travelState;

    //-------访问器-----------------------------------
    public String getTravelRecordId() {
        return travelRecordId;
    }

    /**
     * Stores the value as given, null included; no setter in this class validates its input.
     */
    public void setTravelRecordId(String travelRecordId) {
        this.travelRecordId = travelRecordId;
    }

    public String getSignNannyInfoId() {
        return signNannyInfoId;
    }

    public void setSignNannyInfoId(String signNannyInfoId) {
        this.signNannyInfoId = signNannyInfoId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDriverHeaderImage() {
        return driverHeaderImage;
    }

    public void setDriverHeaderImage(String driverHeaderImage) {
        this.driverHeaderImage = driverHeaderImage;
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

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarTypeName() {
        return carTypeName;
    }

    public void setCarTypeName(String carTypeName) {
        this.carTypeName = carTypeName;
    }

    public String getOrderBeginAddress() {
        return orderBeginAddress;
    }

    public void setOrderBeginAddress(String orderBeginAddress) {
        this.orderBeginAddress = orderBeginAddress;
    }

    public String getOrderTargetAddress() {
        return orderTargetAddress;
    }

    public void setOrderTargetAddress(String orderTargetAddress) {
        this.orderTargetAddress = orderTargetAddress;
    }

    public String getUseCarTime() {
        return useCarTime;
    }

    public void setUseCarTime(String useCarTime) {
        this.useCarTime = useCarTime;
    }

    public String getEndCarTime() {
        return endCarTime;
    }

    public void setEndCarTime(String endCarTime) {
        this.endCarTime = endCarTime;
    }

    public int getContractFee() {
        return contractFee;
    }

    public void setContractFee(int contractFee) {
        this.contractFee = contractFee;
    }

    public int getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(int receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public int getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(int actualAmount) {
        this.actualAmount = actualAmount;
    }

    public String getTravelType() {
        return travelType;
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

    public int getOweAmount() {
        return oweAmount;
    }

    public void setOweAmount(int oweAmount) {
        this.oweAmount = oweAmount;
    }

    public int getCompensationAmount() {
        return compensationAmount;
    }

    public void setCompensationAmount(int compensationAmount) {
        this.compensationAmount = compensationAmount;
    }

    public String getTravelState() {
        return travelState;
    }

    public void setTravelState(String travelState) {
        this.travelState = travelState;
    }
//-------Parcelable-----------------------------------

    /**
     * 写入Parcel
     *
     * @param dest
     * @param flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes below are the wire layout: the Parcel constructor reads the same 21 values in
        // the same order, so a new field must go at the matching position in both, or every later
        // value is read from the wrong slot.
        dest.writeString(this.travelRecordId);
        dest.writeString(this.signNannyInfoId);
        dest.writeString(this.orderId);
        dest.writeString(this.driverHeaderImage);
        dest.writeString(this.driverName);
        dest.writeString(this.driverNo);
        dest.writeString(this.driverPhone);
        dest.writeString(this.carNumber);
        dest.writeString(this.carBrand);
        dest.writeString(this.carTypeName);
        dest.writeString(this.orderBeginAddress);
        dest.writeString(this.orderTargetAddress);
        dest.writeString(this.useCarTime);
        dest.writeString(this.endCarTime);
        // The first int follows fourteen strings; if these writeInt calls and the readInt calls in
        // the constructor drift apart, string and int slots get mixed up when reading back.
        dest.writeInt(this.contractFee);
        dest.writeInt(this.receivableAmount);
        dest.writeInt(this.actualAmount);
        // travelType is a string placed between the int amounts, mirrored by readString at the
        // same position when reading back.
        dest.writeString(this.travelType);
        dest.writeInt(this.oweAmount);
        dest.writeInt(this.compensationAmount);
        // travelState is the final value; fields appended to the layout go after it here and after
        // its readString in the constructor.
        dest.writeString(this.travelState);
    }

    /**
     * Leaves every string null and every int 0 until the setters fill them; such an object still
     * parcels, since a null string is written with a null marker.
     */
    public NannyOrderInfo() {
    }

    /**
     * 从Parcel取出
     *
     * @param in
     */
    protected NannyOrderInfo(Parcel in) {
        // Reads in exactly the order writeToParcel wrote; a string written as null comes back as
        // null.
        this.travelRecordId = in.readString();
        this.signNannyInfoId = in.readString();
        this.orderId = in.readString();
        this.driverHeaderImage = in.readString();
        this.driverName = in.readString();
        this.driverNo = in.readString();
        this.driverPhone = in.readString();
        this.carNumber = in.readString();
        this.carBrand = in.readString();
        this.carTypeName = in.readString();
        this.orderBeginAddress = in.readString();
        this.orderTargetAddress = in.readString();
        this.useCarTime = in.readString();
        this.endCarTime = in.readString();
        this.contractFee = in.readInt();
        this.receivableAmount = in.readInt();
        this.actualAmount = in.readInt();
        this.travelType = in.readString();
        this.oweAmount = in.readInt();
        this.compensationAmount = in.readInt();
        this.travelState = in.readString();
    }

    /**
     * The framework looks up this static field by the name CREATOR to rebuild instances from a
     * Parcel.
     */
    public static final Parcelable.Creator<NannyOrderInfo> CREATOR = new Parcelable.Creator<NannyOrderInfo>() {
        @Override
        public NannyOrderInfo createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes the fields in write order.
            return new NannyOrderInfo(source);
        }

        @Override
        public NannyOrderInfo[] newArray(int size) {
            // Returns an array of the given size with all slots null, for the framework to fill.
            return new NannyOrderInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 marks that the flattened contents carry no special objects such as file descriptors.
        return 0;
    }
}
