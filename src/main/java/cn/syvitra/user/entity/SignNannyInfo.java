/*
 * Holds one signed booking contract as plain fields: passenger, pickup and destination, times, car
 * type and driver, money totals, state and trip counts. It lets Android pass the contract between
 * components by flattening it into a Parcel. writeToParcel emits every field in a fixed sequence,
 * and the protected Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. The two lists therefore form one wire layout that must change together. Most setters
 * return this so calls can be chained, while a few return void. No field is validated or derived
 * from another.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class SignNannyInfo implements Parcelable {
    private static final long serialVersionUID = 1L;
    private String signNannyInfoId; //订阅ID
    private String passengerName; //乘客姓名
    private String passengerPhone; //乘客电话
    private String customerId; //客户帐号
    /**
     * Coordinates are stored as int, so they hold no fractional part. Whatever unit callers use is
     * kept exactly as given and parcelled with writeInt.
     */
    private int orderBeginAddressLongitude; //预约上车地点经度
    private int orderBeginAddressLatitude; //预约上车地点纬度
    private String orderBeginAddress; //预约上车地点
    private String orderBeginAddressDetail; //预约上车地点详细地址
    private int orderTargetAddressLongitude; //预约目的地经度
    private int orderTargetAddressLatitude; //预约目的地纬度
    private String orderTargetAddress; //预约目的地
    private String orderTargetAddressDetail; //预约目的地详细地址
    /**
     * Departure and return times are kept as text and never parsed here, so their format is
     * whatever the caller supplies.
     */
    private String departureTime; //出发时间
    private String returnTime; //返回时间
    private String carTypeId; //车型号码
    private String driverId; //司机编号
    /**
     * The five totals below are independent floats. None is computed from the others here; for
     * example, the owed amount is not kept equal to receivable minus actual.
     */
    private float totalReceivableAmount; //总应收金额
    private float totalActualAmount; //总实收金额
    private float totalOweAmount; //总欠款金额
    private float totalCompensationAmount; //总赔偿金额
    private float totalBreakContract; //总违约金额
    private String signNannyInfoState; //订单状态
    private String travelType; //行程类型
    private int travelNumber; //行程条数
    private String couponId; //优惠券ID
    /**
     * May be null. writeToParcel encodes null as the long -1, and the Parcel constructor turns -1
     * back into null.
     */
    private Date createTime;//签约创建时间
    private String timeSelectType;//出发时间类型
    private String isAppointDriver; //是否指定司机
    /**
     * May be null. A null array survives the parcel round trip as null, and an empty array comes
     * back empty.
     */
    private String[] useCarDate; //用车日期数组
    private float totalContractFee;//总成交价
    /**
     * Nothing in this class decrements this count or ties it to travelNumber, so keeping them
     * consistent is up to the caller.
     */
    private int surplusTravelNumber;//剩余行程次数
    public String getOrderBeginAddressDetail() {
        return orderBeginAddressDetail;
    }

    /**
     * Returns void, so it cannot sit in the middle of a setter chain.
     */
    public void setOrderBeginAddressDetail(String orderBeginAddressDetail) {
        this.orderBeginAddressDetail = orderBeginAddressDetail;
    }

    public String getOrderTargetAddressDetail() {
        return orderTargetAddressDetail;
    }

    public void setOrderTargetAddressDetail(String orderTargetAddressDetail) {
        this.orderTargetAddressDetail = orderTargetAddressDetail;
    }

    public String getSignNannyInfoId() {
        return signNannyInfoId;
    }

    /**
     * Returns this so setters can be chained, e.g. new
     * SignNannyInfo().setPassengerName(n).setPassengerPhone(p).
     */
    public SignNannyInfo setSignNannyInfoId(String signNannyInfoId) {
        this.signNannyInfoId = signNannyInfoId;
        return this;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public SignNannyInfo setPassengerName(String passengerName) {
        this.passengerName = passengerName;
        return this;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public SignNannyInfo setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
        return this;
    }

    public String getCustomerId() {
        return customerId;
    }

    public SignNannyInfo setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }

    public int getOrderBeginAddressLongitude() {
        return orderBeginAddressLongitude;
    }

    public SignNannyInfo setOrderBeginAddressLongitude(int orderBeginAddressLongitude) {
        this.orderBeginAddressLongitude = orderBeginAddressLongitude;
        return this;
    }

    public int getOrderBeginAddressLatitude() {
        return orderBeginAddressLatitude;
    }

    public SignNannyInfo setOrderBeginAddressLatitude(int orderBeginAddressLatitude) {
        this.orderBeginAddressLatitude = orderBeginAddressLatitude;
        return this;
    }

    public String getOrderBeginAddress() {
        return orderBeginAddress;
    }

    public SignNannyInfo setOrderBeginAddress(String orderBeginAddress) {
        this.orderBeginAddress = orderBeginAddress;
        return this;
    }

    public int getOrderTargetAddressLongitude() {
        return orderTargetAddressLongitude;
    }

    public SignNannyInfo setOrderTargetAddressLongitude(int orderTargetAddressLongitude) {
        this.orderTargetAddressLongitude = orderTargetAddressLongitude;
        return this;
    }

    public int getOrderTargetAddressLatitude() {
        return orderTargetAddressLatitude;
    }

    public SignNannyInfo setOrderTargetAddressLatitude(int orderTargetAddressLatitude) {
        this.orderTargetAddressLatitude = orderTargetAddressLatitude;
        return this;
    }

    public String getOrderTargetAddress() {
        return orderTargetAddress;
    }

    public SignNannyInfo setOrderTargetAddress(String orderTargetAddress) {
        this.orderTargetAddress = orderTargetAddress;
        return this;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public SignNannyInfo setDepartureTime(String departureTime) {
        this.departureTime = departureTime;
        return this;
    }

    public String getReturnTime() {
        return returnTime;
    }

    public SignNannyInfo setReturnTime(String returnTime) {
        this.returnTime = returnTime;
        return this;
    }

    public String getCarTypeId() {
        return carTypeId;
    }

    public SignNannyInfo setCarTypeId(String carTypeId) {
        this.carTypeId = carTypeId;
        return this;
    }

    public String getDriverId() {
        return driverId;
    }

    public SignNannyInfo setDriverId(String driverId) {
        this.driverId = driverId;
        return this;
    }

    public float getTotalReceivableAmount() {
        return totalReceivableAmount;
    }

    public SignNannyInfo setTotalReceivableAmount(float totalReceivableAmount) {
        this.totalReceivableAmount = totalReceivableAmount;
        return this;
    }

    public float getTotalActualAmount() {
        return totalActualAmount;
    }

    public SignNannyInfo setTotalActualAmount(float totalActualAmount) {
        this.totalActualAmount = totalActualAmount;
        return this;
    }

    public float getTotalOweAmount() {
        return totalOweAmount;
    }

    public SignNannyInfo setTotalOweAmount(float totalOweAmount) {
        this.totalOweAmount = totalOweAmount;
        return this;
    }

    public float getTotalCompensationAmount() {
        return totalCompensationAmount;
    }

    public SignNannyInfo setTotalCompensationAmount(float totalCompensationAmount) {
        this.totalCompensationAmount = totalCompensationAmount;
        return this;
    }

    public float getTotalBreakContract() {
        return totalBreakContract;
    }

    public SignNannyInfo setTotalBreakContract(float totalBreakContract) {
        this.totalBreakContract = totalBreakContract;
        return this;
    }

    public String getSignNannyInfoState() {
        return signNannyInfoState;
    }

    public SignNannyInfo setSignNannyInfoState(String signNannyInfoState) {
        this.signNannyInfoState = signNannyInfoState;
        return this;
    }

    public String getTravelType() {
        return travelType;
    }

    public SignNannyInfo setTravelType(String travelType) {
        this.travelType = travelType;
        return this;
    }

    public int getTravelNumber() {
        return travelNumber;
    }

    /**
     * Returns void, unlike most setters here, so a chain must end before this call.
     */
    public void setTravelNumber(int travelNumber) {
        this.travelNumber = travelNumber;
    }

    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Stores the given Date reference as is, so later changes to that Date object show up in this
     * instance.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getTimeSelectType() {
        return timeSelectType;
    }

    public SignNannyInfo setTimeSelectType(String timeSelectType) {
        this.timeSelectType = timeSelectType;
        return this;
    }

    /**
     * A flag held as a String rather than a boolean. This class never interprets its value.
     */
    public String getIsAppointDriver() {
        return isAppointDriver;
    }

    public void setIsAppointDriver(String isAppointDriver) {
        this.isAppointDriver = isAppointDriver;
    }

    /**
     * Returns the stored array itself, so changes to its elements show up in this object.
     */
    public String[] getUseCarDate() {
        return useCarDate;
    }

    /**
     * Keeps the caller's array reference rather than a separate array. Returns this for chaining.
     */
    public SignNannyInfo setUseCarDate(String[] useCarDate) {
        this.useCarDate = useCarDate;
        return this;
    }

    public float getTotalContractFee() {
        return totalContractFee;
    }

    public void setTotalContractFee(float totalContractFee) {
        this.totalContractFee = totalContractFee;
    }

    public int getSurplusTravelNumber() {
        return surplusTravelNumber;
    }

    public void setSurplusTravelNumber(int surplusTravelNumber) {
        this.surplusTravelNumber = surplusTravelNumber;
    }

    /**
     * Leaves every field at its Java default, null for references and 0 for numbers. It is used
     * when building an instance with setters rather than from a Parcel.
     */
    public SignNannyInfo() {
        super();
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content flag Parcelable
     * defines.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields by position with no names or tags, and the flags argument is not used.
     * Inserting one writeString before the first writeInt, for example, would make the reader take
     * that string as the pickup longitude and shift every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.signNannyInfoId);
        dest.writeString(this.passengerName);
        dest.writeString(this.passengerPhone);
        dest.writeString(this.customerId);
        dest.writeInt(this.orderBeginAddressLongitude);
        dest.writeInt(this.orderBeginAddressLatitude);
        dest.writeString(this.orderBeginAddress);
        dest.writeString(this.orderBeginAddressDetail);
        dest.writeInt(this.orderTargetAddressLongitude);
        dest.writeInt(this.orderTargetAddressLatitude);
        dest.writeString(this.orderTargetAddress);
        dest.writeString(this.orderTargetAddressDetail);
        dest.writeString(this.departureTime);
        dest.writeString(this.returnTime);
        dest.writeString(this.carTypeId);
        dest.writeString(this.driverId);
        dest.writeFloat(this.totalReceivableAmount);
        dest.writeFloat(this.totalActualAmount);
        dest.writeFloat(this.totalOweAmount);
        dest.writeFloat(this.totalCompensationAmount);
        dest.writeFloat(this.totalBreakContract);
        dest.writeString(this.signNannyInfoState);
        dest.writeString(this.travelType);
        dest.writeInt(this.travelNumber);
        dest.writeString(this.couponId);
        // A null Date has no long form, so it is written as -1. Any other Date travels as its
        // epoch milliseconds.
        dest.writeLong(this.createTime != null ? this.createTime.getTime() : -1);
        dest.writeString(this.timeSelectType);
        dest.writeString(this.isAppointDriver);
        // writeStringArray writes the length (or -1 for null) and then each element, and
        // createStringArray on the read side mirrors that.
        dest.writeStringArray(this.useCarDate);
        dest.writeFloat(this.totalContractFee);
        dest.writeInt(this.surplusTravelNumber);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel and is reached only through
     * CREATOR. Each read must match the type and position of the corresponding write.
     */
    protected SignNannyInfo(Parcel in) {
        this.signNannyInfoId = in.readString();
        this.passengerName = in.readString();
        this.passengerPhone = in.readString();
        this.customerId = in.readString();
        this.orderBeginAddressLongitude = in.readInt();
        this.orderBeginAddressLatitude = in.readInt();
        this.orderBeginAddress = in.readString();
        this.orderBeginAddressDetail = in.readString();
        this.orderTargetAddressLongitude = in.readInt();
        this.orderTargetAddressLatitude = in.readInt();
        this.orderTargetAddress = in.readString();
        this.orderTargetAddressDetail = in.readString();
        this.departureTime = in.readString();
        this.returnTime = in.readString();
        this.carTypeId = in.readString();
        this.driverId = in.readString();
        this.totalReceivableAmount = in.readFloat();
        this.totalActualAmount = in.readFloat();
        this.totalOweAmount = in.readFloat();
        this.totalCompensationAmount = in.readFloat();
        this.totalBreakContract = in.readFloat();
        this.signNannyInfoState = in.readString();
        this.travelType = in.readString();
        this.travelNumber = in.readInt();
        this.couponId = in.readString();
        // Read into a local first so the -1 marker can be checked before a Date is built.
        long tmpCreateTime = in.readLong();
        this.createTime = tmpCreateTime == -1 ? null : new Date(tmpCreateTime);
        this.timeSelectType = in.readString();
        this.isAppointDriver = in.readString();
        this.useCarDate = in.createStringArray();
        this.totalContractFee = in.readFloat();
        this.surplusTravelNumber = in.readInt();
    }

    /**
     * Android finds this public static field by name when unparcelling a SignNannyInfo, such as
     * from an Intent extra. Renaming it or making it non-public breaks that lookup.
     */
    public static final Creator<SignNannyInfo> CREATOR = new Creator<SignNannyInfo>() {
        @Override
        public SignNannyInfo createFromParcel(Parcel source) {
            return new SignNannyInfo(source);
        }

        // Gives the framework a correctly typed array of the requested size for unparcelling
        // arrays of this type. Every slot starts null.
        @Override
        public SignNannyInfo[] newArray(int size) {
            return new SignNannyInfo[size];
        }
    };
}
