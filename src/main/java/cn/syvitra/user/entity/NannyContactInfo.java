/*
 * Carries one signed contract record as an Android Parcelable: the passenger, the start and
 * destination, the driver and car, money totals, trip counts and the chosen use dates. Its setters
 * return void, unlike the chained setters of InvoiceInfo, and store values without checks.
 * writeToParcel and the Parcel constructor handle the same 35 values in the same order, and
 * CREATOR connects them when the platform rebuilds an object. useCarDates is the only collection
 * and is parcelled as a list of strings.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Only useCarDates has an initial value. An object from the no-arg constructor therefore has null
 * strings, zero numbers and an empty date list.
 */
public class NannyContactInfo implements Parcelable {
    private String signNannyInfoId;
    private String passengerName;
    private String passengerPhone;
    private String customerId;
    /**
     * Coordinates are plain ints. The class applies no scaling or range check, so whatever integer
     * the caller or the Parcel supplies is kept.
     */
    private int orderBeginAddressLongitude;
    private int orderBeginAddressLatitude;
    private String orderBeginAddress;
    private int orderTargetAddressLongitude;
    private int orderTargetAddressLatitude;
    private String orderTargetAddress;
    /**
     * departureTime and returnTime are unparsed strings with no format enforced here, whereas
     * createTime is a long.
     */
    private String departureTime;
    private String returnTime;
    private String carTypeId;
    private String driverHeaderImage;
    private String driverName;
    private String driverNo;
    private String driverPhone;
    private String carNumber;
    private String carBrand;
    private String carTypeName;
    private String driverId;
    /**
     * The total amounts are independent ints. For example, totalOweAmount is stored as set and is
     * not computed from totalReceivableAmount minus totalActualAmount.
     */
    private int totalReceivableAmount;
    private int totalActualAmount;
    private int totalContractFee;
    private int totalOweAmount;
    private int totalCompensationAmount;
    private int totalBreakContract;

    /**
     * 合同状态
     */
    private String signNannyInfoState;

    /**
     * travelType, travelNumber and surplusTravelNumber are independent. Nothing here decrements
     * surplusTravelNumber or keeps it at or below travelNumber.
     */
    private int travelType;
    private int travelNumber;
    private int surplusTravelNumber;
    private String couponId;
    /**
     * Parcelled with writeLong and readLong, so the full 64-bit field survives a round trip
     * through a Parcel.
     */
    private long createTime;

    private String timeSelectType;
    /**
     * Starts as an empty ArrayList, so a newly built object returns a non-null list. The Parcel
     * constructor and setUseCarDates both replace this reference, so the list can become null
     * later.
     */
    private List<String> useCarDates = new ArrayList<>();

    /**
     * Leaves all fields at their defaults except useCarDates, which is already an empty list.
     */
    public NannyContactInfo() {}

    /**
     * Reads back the 35 values that writeToParcel wrote, in the same order and types. A mismatch
     * anywhere misaligns every later field, for example an int read where a String was written.
     */
    protected NannyContactInfo(Parcel in) {
        this.signNannyInfoId = in.readString();
        this.passengerName = in.readString();
        this.passengerPhone = in.readString();
        this.customerId = in.readString();
        this.orderBeginAddressLongitude = in.readInt();
        this.orderBeginAddressLatitude = in.readInt();
        this.orderBeginAddress = in.readString();
        this.orderTargetAddressLongitude = in.readInt();
        this.orderTargetAddressLatitude = in.readInt();
        this.orderTargetAddress = in.readString();
        this.departureTime = in.readString();
        this.returnTime = in.readString();
        this.carTypeId = in.readString();
        this.driverHeaderImage = in.readString();
        this.driverName = in.readString();
        this.driverNo = in.readString();
        this.driverPhone = in.readString();
        this.carNumber = in.readString();
        this.carBrand = in.readString();
        this.carTypeName = in.readString();
        this.driverId = in.readString();
        this.totalReceivableAmount = in.readInt();
        this.totalActualAmount = in.readInt();
        this.totalContractFee = in.readInt();
        this.totalOweAmount = in.readInt();
        this.totalCompensationAmount = in.readInt();
        this.totalBreakContract = in.readInt();
        this.signNannyInfoState = in.readString();
        this.travelType = in.readInt();
        this.travelNumber = in.readInt();
        this.surplusTravelNumber = in.readInt();
        this.couponId = in.readString();
        this.createTime = in.readLong();
        this.timeSelectType = in.readString();
        // Builds a new ArrayList from the parcelled strings in place of the default empty list. If
        // a null list was written, this yields null.
        this.useCarDates = in.createStringArrayList();
    }

    public String getSignNannyInfoId() {
        return signNannyInfoId;
    }

    /**
     * Stores the argument unchecked and returns nothing, so calls cannot be chained as they can on
     * InvoiceInfo.
     */
    public void setSignNannyInfoId(String signNannyInfoId) {
        this.signNannyInfoId = signNannyInfoId;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public void setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Returns 0 when never set, and the class does not distinguish that from a real coordinate of
     * 0.
     */
    public int getOrderBeginAddressLongitude() {
        return orderBeginAddressLongitude;
    }

    public void setOrderBeginAddressLongitude(int orderBeginAddressLongitude) {
        this.orderBeginAddressLongitude = orderBeginAddressLongitude;
    }

    public int getOrderBeginAddressLatitude() {
        return orderBeginAddressLatitude;
    }

    public void setOrderBeginAddressLatitude(int orderBeginAddressLatitude) {
        this.orderBeginAddressLatitude = orderBeginAddressLatitude;
    }

    public String getOrderBeginAddress() {
        return orderBeginAddress;
    }

    public void setOrderBeginAddress(String orderBeginAddress) {
        this.orderBeginAddress = orderBeginAddress;
    }

    public int getOrderTargetAddressLongitude() {
        return orderTargetAddressLongitude;
    }

    public void setOrderTargetAddressLongitude(int orderTargetAddressLongitude) {
        this.orderTargetAddressLongitude = orderTargetAddressLongitude;
    }

    public int getOrderTargetAddressLatitude() {
        return orderTargetAddressLatitude;
    }

    public void setOrderTargetAddressLatitude(int orderTargetAddressLatitude) {
        this.orderTargetAddressLatitude = orderTargetAddressLatitude;
    }

    public String getOrderTargetAddress() {
        return orderTargetAddress;
    }

    public void setOrderTargetAddress(String orderTargetAddress) {
        this.orderTargetAddress = orderTargetAddress;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public void setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public void setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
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

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    /**
     * Returned exactly as stored; the class does no arithmetic on any of the total amounts.
     */
    public int getTotalReceivableAmount() {
        return totalReceivableAmount;
    }

    public void setTotalReceivableAmount(int totalReceivableAmount) {
        this.totalReceivableAmount = totalReceivableAmount;
    }

    public int getTotalActualAmount() {
        return totalActualAmount;
    }

    public void setTotalActualAmount(int totalActualAmount) {
        this.totalActualAmount = totalActualAmount;
    }

    public int getTotalContractFee() {
        return totalContractFee;
    }

    public void setTotalContractFee(int totalContractFee) {
        this.totalContractFee = totalContractFee;
    }

    public int getTotalOweAmount() {
        return totalOweAmount;
    }

    public void setTotalOweAmount(int totalOweAmount) {
        this.totalOweAmount = totalOweAmount;
    }

    public int getTotalCompensationAmount() {
        return totalCompensationAmount;
    }

    public void setTotalCompensationAmount(int totalCompensationAmount) {
        this.totalCompensationAmount = totalCompensationAmount;
    }

    public int getTotalBreakContract() {
        return totalBreakContract;
    }

    public void setTotalBreakContract(int totalBreakContract) {
        this.totalBreakContract = totalBreakContract;
    }

    /**
     * The contract state is a String, and the class defines no allowed values, so callers compare
     * its text.
     */
    public String getSignNannyInfoState() {
        return signNannyInfoState;
    }

    public void setSignNannyInfoState(String signNannyInfoState) {
        this.signNannyInfoState = signNannyInfoState;
    }

    public int getTravelType() {
        return travelType;
    }

    public void setTravelType(int travelType) {
        this.travelType = travelType;
    }

    public int getTravelNumber() {
        return travelNumber;
    }

    public void setTravelNumber(int travelNumber) {
        this.travelNumber = travelNumber;
    }

    /**
     * Returns the stored count as set; the class never changes it as trips are used.
     */
    public int getSurplusTravelNumber() {
        return surplusTravelNumber;
    }

    public void setSurplusTravelNumber(int surplusTravelNumber) {
        this.surplusTravelNumber = surplusTravelNumber;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * Returns the long field directly; a value read from a Parcel keeps all 64 bits.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getTimeSelectType() {
        return timeSelectType;
    }

    public void setTimeSelectType(String timeSelectType) {
        this.timeSelectType = timeSelectType;
    }

    /**
     * Returns the field itself, not a copy, so adding or removing dates through the result changes
     * this object. It may be null after setUseCarDates(null) or after unparceling a null list.
     */
    public List<String> getUseCarDates() {
        return useCarDates;
    }

    /**
     * Keeps the caller's list reference without copying it. Later changes to that list show up
     * here and are written by writeToParcel.
     */
    public void setUseCarDates(List<String> useCarDates) {
        this.useCarDates = useCarDates;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are written; every value is a String, int, long or a list of
        // strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the 35 values in the order the Parcel constructor reads them. To add a field,
        // insert the matching write and read at the same position in both methods.
        dest.writeString(this.signNannyInfoId);
        dest.writeString(this.passengerName);
        dest.writeString(this.passengerPhone);
        dest.writeString(this.customerId);
        // Each coordinate pair is written longitude first, then latitude, and the constructor
        // reads them in that order.
        dest.writeInt(this.orderBeginAddressLongitude);
        dest.writeInt(this.orderBeginAddressLatitude);
        dest.writeString(this.orderBeginAddress);
        dest.writeInt(this.orderTargetAddressLongitude);
        dest.writeInt(this.orderTargetAddressLatitude);
        dest.writeString(this.orderTargetAddress);
        dest.writeString(this.departureTime);
        dest.writeString(this.returnTime);
        dest.writeString(this.carTypeId);
        dest.writeString(this.driverHeaderImage);
        dest.writeString(this.driverName);
        dest.writeString(this.driverNo);
        dest.writeString(this.driverPhone);
        dest.writeString(this.carNumber);
        dest.writeString(this.carBrand);
        dest.writeString(this.carTypeName);
        dest.writeString(this.driverId);
        dest.writeInt(this.totalReceivableAmount);
        dest.writeInt(this.totalActualAmount);
        dest.writeInt(this.totalContractFee);
        dest.writeInt(this.totalOweAmount);
        dest.writeInt(this.totalCompensationAmount);
        dest.writeInt(this.totalBreakContract);
        dest.writeString(this.signNannyInfoState);
        dest.writeInt(this.travelType);
        dest.writeInt(this.travelNumber);
        dest.writeInt(this.surplusTravelNumber);
        dest.writeString(this.couponId);
        // createTime is the only long and must meet readLong at the same position on the read
        // side.
        dest.writeLong(this.createTime);
        dest.writeString(this.timeSelectType);
        // A null list is written as a marker that createStringArrayList turns back into null. Null
        // entries are kept as null strings.
        dest.writeStringList(this.useCarDates);
    }

    /**
     * The platform finds this public static CREATOR field to rebuild instances; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<NannyContactInfo> CREATOR = new Creator<NannyContactInfo>() {
        @Override
        public NannyContactInfo createFromParcel(Parcel source) {
            return new NannyContactInfo(source);
        }

        @Override
        public NannyContactInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which the platform then
            // fills.
            return new NannyContactInfo[size];
        }
    };

    @Override
    public String toString() {
        // Joins every field into one debug string, quoting string fields and printing useCarDates
        // through the list's own toString, for example [a, b], or null if the list is null.
        return "NannyContactInfo{" +
                "signNannyInfoId='" + signNannyInfoId + '\'' +
                ", passengerName='" + passengerName + '\'' +
                ", passengerPhone='" + passengerPhone + '\'' +
                ", customerId='" + customerId + '\'' +
                ", orderBeginAddressLongitude=" + orderBeginAddressLongitude +
                ", orderBeginAddressLatitude=" + orderBeginAddressLatitude +
                ", orderBeginAddress='" + orderBeginAddress + '\'' +
                ", orderTargetAddressLongitude=" + orderTargetAddressLongitude +
                ", orderTargetAddressLatitude=" + orderTargetAddressLatitude +
                ", orderTargetAddress='" + orderTargetAddress + '\'' +
                ", departureTime='" + departureTime + '\'' +
                ", returnTime='" + returnTime + '\'' +
                ", carTypeId='" + carTypeId + '\'' +
                ", driverHeaderImage='" + driverHeaderImage + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverNo='" + driverNo + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", carNumber='" + carNumber + '\'' +
                ", carBrand='" + carBrand + '\'' +
                ", carTypeName='" + carTypeName + '\'' +
                ", driverId='" + driverId + '\'' +
                ", totalReceivableAmount=" + totalReceivableAmount +
                ", totalActualAmount=" + totalActualAmount +
                ", totalContractFee=" + totalContractFee +
                ", totalOweAmount=" + totalOweAmount +
                ", totalCompensationAmount=" + totalCompensationAmount +
                ", totalBreakContract=" + totalBreakContract +
                ", signNannyInfoState='" + signNannyInfoState + '\'' +
                ", travelType=" + travelType +
                ", travelNumber=" + travelNumber +
                ", surplusTravelNumber=" + surplusTravelNumber +
                ", couponId='" + couponId + '\'' +
                ", createTime=" + createTime +
                ", timeSelectType='" + timeSelectType + '\'' +
                ", useCarDates=" + useCarDates +
                '}';
    }
}
