/*
 * Holds one intercity order record (driver, car, route, passenger and fee values) and moves it
 * between Android components as a Parcelable. Values go in through the no-arg constructor and the
 * fluent setters, which store each value as given and return the same object. writeToParcel
 * flattens every field into a Parcel in one fixed sequence. The CREATOR rebuilds an object by
 * calling the protected Parcel constructor, which reads that sequence back. The sequence is the
 * only contract between the two sides, so the write list and the read list must stay identical in
 * order and in type.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain data holder: no method validates, converts or derives a value, so whatever a caller sets,
 * including null strings and negative numbers, is exactly what toString prints and what
 * writeToParcel sends.
 */
public class IntercityDriverOrderInfo implements Parcelable {

    /**
     * 司机编号
     */
    private String driverId;

    /**
     * 司机订单编号
     */
    private String driverOrderId;

    /**
     * 司机头像
     */
    private String driverHeaderImage;

    /**
     * 司机编号
     */
    private String driverNo;

    /**
     * 司机姓名
     */
    private String driverName;

    /**
     * 车牌号
     */
    private String carNumber;

    /**
     * 车型品牌
     */
    private String carBrand;

    /**
     * 车身颜色
     */
    private String carColor;

    /**
     * 订单类型
     */
    private String orderTypeName;

    /**
     * 司机电话
     */
    private String driverPhone;

    /**
     * 最晚出发时间
     */
    private String latestDepartureTime;

    /**
     * 预估费用
     */
    private float expectCost;

    /**
     * 空座
     */
    private int freeSeats;

    /**
     * 报名状态
     */
    private String applicationState;

    /**
     * 订单状态
     */
    private String orderState;

    /**
     * 订单出发位置地址
     */
    private String orderBeginAddress;

    /**
     * 订单目的地址
     */
    private String orderTargetAddress;

    /**
     * 出发地址经度
     */
    private int orderBeginAddressLongitude;

    /**
     * 出发地址纬度
     */
    private int orderBeginAddressLatitude;

    /**
     * 目的地址经度
     */
    private int orderTargetAddressLongitude;

    /**
     * 目的地址纬度
     */
    private int orderTargetAddressLatitude;

    /**
     * 愿意拼车人数
     */
    private int peopleNumber;

    /**
     * 乘客留言
     */
    private String passengerMessage;

    /**
     * 线路起点
     */
    private String lineStartingPoint;

    /**
     * 线路终点
     */
    private String lineEndpoint;

    /**
     * 意向车型名称
     */
    private String orderCarTypeName;

    /**
     * 意向车型id
     */
    private String orderCarTypeId;

    /**
     * 车型服务类型id
     */
    private String carServiceTypeId;

    /**
     * 乘客订单编号
     */
    private String customerOrderId;

    /**
     * 司机订单状态
     */
    private String driverOrderState;

    /**
     * 订单备注
     */
    private String remark;

    /**
     * 出发地
     */
    private String startLocation;

    /**
     * 到达点
     */
    private String toPlace;

    /**
     * 出发点经度
     */
    private int startLocationLongitude;

    /**
     * 出发点纬度
     */
    private int startLocationLatitude;

    /**
     * 到达点经度
     */
    private int toPlaceLongitude;

    /**
     * 到达点纬度
     */
    private int toPlaceLatitude;

    /**
     * 是否是首单
     */
    private int isFirstOrder;

    /**
     * 减免金额
     */
    private float firstOrderDecreaseAmount;

    /**
     * Returns the stored amount unchanged; writeFloat and readFloat carry it exactly through a
     * parcel round trip, and nothing here rounds it to a fixed number of decimals.
     */
    public float getFirstOrderDecreaseAmount() {
        return firstOrderDecreaseAmount;
    }

    /**
     * Every setter in this class follows this shape: it stores the argument without checks and
     * returns this, so several values can be set in one expression, e.g. new
     * IntercityDriverOrderInfo().setIsFirstOrder(1).setFirstOrderDecreaseAmount(5.0f) yields one
     * object holding both.
     */
    public IntercityDriverOrderInfo setFirstOrderDecreaseAmount(float firstOrderDecreaseAmount) {
        this.firstOrderDecreaseAmount = firstOrderDecreaseAmount;
        return this;
    }

    /**
     * isFirstOrder is kept as an int rather than a boolean; nothing here restricts it to
     * particular values, and the parcel carries it with writeInt just before the decrease amount.
     */
    public int getIsFirstOrder() {
        return isFirstOrder;
    }

    public IntercityDriverOrderInfo setIsFirstOrder(int isFirstOrder) {
        this.isFirstOrder = isFirstOrder;
        return this;
    }

    /**
     * The start and destination coordinates are ints, not doubles, and pass through untouched;
     * this class applies no scaling or range check to them.
     */
    public int getStartLocationLongitude() {
        return startLocationLongitude;
    }

    public IntercityDriverOrderInfo setStartLocationLongitude(int startLocationLongitude) {
        this.startLocationLongitude = startLocationLongitude;
        return this;
    }

    public int getStartLocationLatitude() {
        return startLocationLatitude;
    }

    public IntercityDriverOrderInfo setStartLocationLatitude(int startLocationLatitude) {
        this.startLocationLatitude = startLocationLatitude;
        return this;
    }

    public int getToPlaceLongitude() {
        return toPlaceLongitude;
    }

    public IntercityDriverOrderInfo setToPlaceLongitude(int toPlaceLongitude) {
        this.toPlaceLongitude = toPlaceLongitude;
        return this;
    }

    public int getToPlaceLatitude() {
        return toPlaceLatitude;
    }

    public IntercityDriverOrderInfo setToPlaceLatitude(int toPlaceLatitude) {
        this.toPlaceLatitude = toPlaceLatitude;
        return this;
    }

    /**
     * Static accessor for the same CREATOR instance declared at the bottom of the class; it adds
     * no behaviour of its own.
     */
    public static Creator<IntercityDriverOrderInfo> getCREATOR() {
        return CREATOR;
    }

    public String getDriverId() {
        return driverId;
    }

    public IntercityDriverOrderInfo setDriverId(String driverId) {
        this.driverId = driverId;
        return this;
    }

    public String getDriverOrderId() {
        return driverOrderId;
    }

    public IntercityDriverOrderInfo setDriverOrderId(String driverOrderId) {
        this.driverOrderId = driverOrderId;
        return this;
    }

    public String getDriverHeaderImage() {
        return driverHeaderImage;
    }

    public IntercityDriverOrderInfo setDriverHeaderImage(String driverHeaderImage) {
        this.driverHeaderImage = driverHeaderImage;
        return this;
    }

    /**
     * driverNo is a field separate from driverId; the class keeps both and never checks that they
     * agree.
     */
    public String getDriverNo() {
        return driverNo;
    }

    public IntercityDriverOrderInfo setDriverNo(String driverNo) {
        this.driverNo = driverNo;
        return this;
    }

    public String getDriverName() {
        return driverName;
    }

    public IntercityDriverOrderInfo setDriverName(String driverName) {
        this.driverName = driverName;
        return this;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public IntercityDriverOrderInfo setCarNumber(String carNumber) {
        this.carNumber = carNumber;
        return this;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public IntercityDriverOrderInfo setCarBrand(String carBrand) {
        this.carBrand = carBrand;
        return this;
    }

    public String getCarColor() {
        return carColor;
    }

    public IntercityDriverOrderInfo setCarColor(String carColor) {
        this.carColor = carColor;
        return this;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public IntercityDriverOrderInfo setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
        return this;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public IntercityDriverOrderInfo setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
        return this;
    }

    /**
     * The latest departure time is held as a String, so no date parsing or format check happens
     * here.
     */
    public String getLatestDepartureTime() {
        return latestDepartureTime;
    }

    public IntercityDriverOrderInfo setLatestDepartureTime(String latestDepartureTime) {
        this.latestDepartureTime = latestDepartureTime;
        return this;
    }

    /**
     * expectCost is a plain float, and the first-order decrease amount has its own float field; no
     * net fare is computed from the two anywhere in this class.
     */
    public float getExpectCost() {
        return expectCost;
    }

    public IntercityDriverOrderInfo setExpectCost(float expectCost) {
        this.expectCost = expectCost;
        return this;
    }

    public int getFreeSeats() {
        return freeSeats;
    }

    /**
     * Stores the free seat count as given; zero or negative values are accepted unchanged.
     */
    public IntercityDriverOrderInfo setFreeSeats(int freeSeats) {
        this.freeSeats = freeSeats;
        return this;
    }

    public String getApplicationState() {
        return applicationState;
    }

    public IntercityDriverOrderInfo setApplicationState(String applicationState) {
        this.applicationState = applicationState;
        return this;
    }

    public String getOrderState() {
        return orderState;
    }

    public IntercityDriverOrderInfo setOrderState(String orderState) {
        this.orderState = orderState;
        return this;
    }

    public String getOrderBeginAddress() {
        return orderBeginAddress;
    }

    public IntercityDriverOrderInfo setOrderBeginAddress(String orderBeginAddress) {
        this.orderBeginAddress = orderBeginAddress;
        return this;
    }

    public String getOrderTargetAddress() {
        return orderTargetAddress;
    }

    public IntercityDriverOrderInfo setOrderTargetAddress(String orderTargetAddress) {
        this.orderTargetAddress = orderTargetAddress;
        return this;
    }

    /**
     * The begin and target address coordinates are a second pair of locations alongside
     * startLocation and toPlace; each pair is parcelled separately and nothing here ties them
     * together.
     */
    public int getOrderBeginAddressLongitude() {
        return orderBeginAddressLongitude;
    }

    public IntercityDriverOrderInfo setOrderBeginAddressLongitude(int orderBeginAddressLongitude) {
        this.orderBeginAddressLongitude = orderBeginAddressLongitude;
        return this;
    }

    public int getOrderBeginAddressLatitude() {
        return orderBeginAddressLatitude;
    }

    public IntercityDriverOrderInfo setOrderBeginAddressLatitude(int orderBeginAddressLatitude) {
        this.orderBeginAddressLatitude = orderBeginAddressLatitude;
        return this;
    }

    public int getOrderTargetAddressLongitude() {
        return orderTargetAddressLongitude;
    }

    public IntercityDriverOrderInfo setOrderTargetAddressLongitude(int orderTargetAddressLongitude) {
        this.orderTargetAddressLongitude = orderTargetAddressLongitude;
        return this;
    }

    public int getOrderTargetAddressLatitude() {
        return orderTargetAddressLatitude;
    }

    public IntercityDriverOrderInfo setOrderTargetAddressLatitude(int orderTargetAddressLatitude) {
        this.orderTargetAddressLatitude = orderTargetAddressLatitude;
        return this;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    /**
     * peopleNumber is stored independently of freeSeats; the class never compares the two.
     */
    public IntercityDriverOrderInfo setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
        return this;
    }

    public String getPassengerMessage() {
        return passengerMessage;
    }

    public IntercityDriverOrderInfo setPassengerMessage(String passengerMessage) {
        this.passengerMessage = passengerMessage;
        return this;
    }

    public String getLineStartingPoint() {
        return lineStartingPoint;
    }

    public IntercityDriverOrderInfo setLineStartingPoint(String lineStartingPoint) {
        this.lineStartingPoint = lineStartingPoint;
        return this;
    }

    public String getLineEndpoint() {
        return lineEndpoint;
    }

    public IntercityDriverOrderInfo setLineEndpoint(String lineEndpoint) {
        this.lineEndpoint = lineEndpoint;
        return this;
    }

    public String getOrderCarTypeName() {
        return orderCarTypeName;
    }

    public IntercityDriverOrderInfo setOrderCarTypeName(String orderCarTypeName) {
        this.orderCarTypeName = orderCarTypeName;
        return this;
    }

    public String getOrderCarTypeId() {
        return orderCarTypeId;
    }

    public IntercityDriverOrderInfo setOrderCarTypeId(String orderCarTypeId) {
        this.orderCarTypeId = orderCarTypeId;
        return this;
    }

    public String getCarServiceTypeId() {
        return carServiceTypeId;
    }

    public IntercityDriverOrderInfo setCarServiceTypeId(String carServiceTypeId) {
        this.carServiceTypeId = carServiceTypeId;
        return this;
    }

    public String getCustomerOrderId() {
        return customerOrderId;
    }

    public IntercityDriverOrderInfo setCustomerOrderId(String customerOrderId) {
        this.customerOrderId = customerOrderId;
        return this;
    }

    public String getDriverOrderState() {
        return driverOrderState;
    }

    public IntercityDriverOrderInfo setDriverOrderState(String driverOrderState) {
        this.driverOrderState = driverOrderState;
        return this;
    }

    public String getRemark() {
        return remark;
    }

    public IntercityDriverOrderInfo setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public IntercityDriverOrderInfo setStartLocation(String startLocation) {
        this.startLocation = startLocation;
        return this;
    }

    public String getToPlace() {
        return toPlace;
    }

    public IntercityDriverOrderInfo setToPlace(String toPlace) {
        this.toPlace = toPlace;
        return this;
    }

    /**
     * No-arg constructor for building an object with the setters: until a setter runs, every
     * String field is null and every int and float is zero, and those defaults are parcelled as
     * they are.
     */
    public IntercityDriverOrderInfo() {
    }


    /**
     * 订单距离
     */
    private String distance;

    /**
     * 订单耗时
     */
    private String duration;

    /**
     * distance and duration are Strings, so no unit conversion or numeric parsing happens here.
     */
    public String getDistance() {
        return distance;
    }

    public IntercityDriverOrderInfo setDistance(String distance) {
        this.distance = distance;
        return this;
    }

    public String getDuration() {
        return duration;
    }

    public IntercityDriverOrderInfo setDuration(String duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Builds a debug string from every field; floats use Java's default formatting, e.g. 12.5f
     * prints as 12.5, and a null String prints as 'null' inside the quotes. The listing ends with
     * toPlaceLatitude, roughly following the parcel order, though no code depends on the two
     * matching.
     */
    @Override
    public String toString() {
        return "IntercityDriverOrderInfo{" +
                "driverId='" + driverId + '\'' +
                ", driverOrderId='" + driverOrderId + '\'' +
                ", driverHeaderImage='" + driverHeaderImage + '\'' +
                ", driverNo='" + driverNo + '\'' +
                ", driverName='" + driverName + '\'' +
                ", carNumber='" + carNumber + '\'' +
                ", carBrand='" + carBrand + '\'' +
                ", carColor='" + carColor + '\'' +
                ", orderTypeName='" + orderTypeName + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", latestDepartureTime='" + latestDepartureTime + '\'' +
                ", expectCost=" + expectCost +
                ", freeSeats=" + freeSeats +
                ", applicationState='" + applicationState + '\'' +
                ", orderState='" + orderState + '\'' +
                ", orderBeginAddress='" + orderBeginAddress + '\'' +
                ", orderTargetAddress='" + orderTargetAddress + '\'' +
                ", orderBeginAddressLongitude=" + orderBeginAddressLongitude +
                ", orderBeginAddressLatitude=" + orderBeginAddressLatitude +
                ", orderTargetAddressLongitude=" + orderTargetAddressLongitude +
                ", orderTargetAddressLatitude=" + orderTargetAddressLatitude +
                ", peopleNumber=" + peopleNumber +
                ", passengerMessage='" + passengerMessage + '\'' +
                ", lineStartingPoint='" + lineStartingPoint + '\'' +
                ", lineEndpoint='" + lineEndpoint + '\'' +
                ", orderCarTypeName='" + orderCarTypeName + '\'' +
                ", orderCarTypeId='" + orderCarTypeId + '\'' +
                ", carServiceTypeId='" + carServiceTypeId + '\'' +
                ", customerOrderId='" + customerOrderId + '\'' +
                ", driverOrderState='" + driverOrderState + '\'' +
                ", remark='" + remark + '\'' +
                ", distance='" + distance + '\'' +
                ", duration='" + duration + '\'' +
                ", startLocation='" + startLocation + '\'' +
                ", toPlace='" + toPlace + '\'' +
                ", startLocationLongitude=" + startLocationLongitude +
                ", startLocationLatitude=" + startLocationLatitude +
                ", toPlaceLongitude=" + toPlaceLongitude +
                ", isFirstOrder=" + isFirstOrder +
                ", firstOrderDecreaseAmount=" + firstOrderDecreaseAmount +
                ", toPlaceLatitude=" + toPlaceLatitude +
                '}';
    }

    /**
     * Returns 0 because the parcel holds only strings, ints and floats and no file descriptors, so
     * the CONTENTS_FILE_DESCRIPTOR bit stays clear.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed sequence that the Parcel constructor reads back by position;
     * Parcel stores no field names, so inserting, removing or reordering a line here without the
     * same change there makes every later read pick up the wrong value, e.g. a string read where
     * an int was written. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, which also accepts null; readString then returns null
        // for that slot.
        dest.writeString(this.driverId);
        dest.writeString(this.driverOrderId);
        dest.writeString(this.driverHeaderImage);
        dest.writeString(this.driverNo);
        dest.writeString(this.driverName);
        dest.writeString(this.carNumber);
        dest.writeString(this.carBrand);
        dest.writeString(this.carColor);
        dest.writeString(this.orderTypeName);
        dest.writeString(this.driverPhone);
        dest.writeString(this.latestDepartureTime);
        // expectCost and freeSeats sit between string fields, so the reader must call readFloat
        // and then readInt at exactly this point.
        dest.writeFloat(this.expectCost);
        dest.writeInt(this.freeSeats);
        dest.writeString(this.applicationState);
        dest.writeString(this.orderState);
        dest.writeString(this.orderBeginAddress);
        dest.writeString(this.orderTargetAddress);
        // The four order address coordinates are written as ints, longitude before latitude, begin
        // pair first and then target pair.
        dest.writeInt(this.orderBeginAddressLongitude);
        dest.writeInt(this.orderBeginAddressLatitude);
        dest.writeInt(this.orderTargetAddressLongitude);
        dest.writeInt(this.orderTargetAddressLatitude);
        dest.writeInt(this.peopleNumber);
        dest.writeString(this.passengerMessage);
        dest.writeString(this.lineStartingPoint);
        dest.writeString(this.lineEndpoint);
        dest.writeString(this.orderCarTypeName);
        dest.writeString(this.orderCarTypeId);
        dest.writeString(this.carServiceTypeId);
        dest.writeString(this.customerOrderId);
        dest.writeString(this.driverOrderState);
        dest.writeString(this.remark);
        // distance and duration are declared after the constructor but are written here, right
        // after remark; where a field is declared has no effect on its place in the parcel.
        dest.writeString(this.distance);
        dest.writeString(this.duration);
        dest.writeString(this.startLocation);
        dest.writeString(this.toPlace);
        dest.writeInt(this.startLocationLongitude);
        dest.writeInt(this.startLocationLatitude);
        dest.writeInt(this.toPlaceLongitude);
        // isFirstOrder and firstOrderDecreaseAmount are written before toPlaceLatitude, which
        // closes the parcel; the constructor reads in the same sequence, so this placement must be
        // kept on both sides.
        dest.writeInt(this.isFirstOrder);
        dest.writeFloat(this.firstOrderDecreaseAmount);
        dest.writeInt(this.toPlaceLatitude);
    }

    /**
     * Rebuilds an object by reading fields in the exact order writeToParcel wrote them; it is
     * protected and reached through CREATOR.createFromParcel, and it expects a parcel written by
     * this class's writeToParcel and positioned at the start of that data.
     */
    protected IntercityDriverOrderInfo(Parcel in) {
        this.driverId = in.readString();
        this.driverOrderId = in.readString();
        this.driverHeaderImage = in.readString();
        this.driverNo = in.readString();
        this.driverName = in.readString();
        this.carNumber = in.readString();
        this.carBrand = in.readString();
        this.carColor = in.readString();
        this.orderTypeName = in.readString();
        this.driverPhone = in.readString();
        this.latestDepartureTime = in.readString();
        // readFloat and readInt here match the writeFloat and writeInt at the same positions on
        // the write side.
        this.expectCost = in.readFloat();
        this.freeSeats = in.readInt();
        this.applicationState = in.readString();
        this.orderState = in.readString();
        this.orderBeginAddress = in.readString();
        this.orderTargetAddress = in.readString();
        this.orderBeginAddressLongitude = in.readInt();
        this.orderBeginAddressLatitude = in.readInt();
        this.orderTargetAddressLongitude = in.readInt();
        this.orderTargetAddressLatitude = in.readInt();
        this.peopleNumber = in.readInt();
        this.passengerMessage = in.readString();
        this.lineStartingPoint = in.readString();
        this.lineEndpoint = in.readString();
        this.orderCarTypeName = in.readString();
        this.orderCarTypeId = in.readString();
        this.carServiceTypeId = in.readString();
        this.customerOrderId = in.readString();
        this.driverOrderState = in.readString();
        this.remark = in.readString();
        // distance and duration are read right after remark, which mirrors their write position
        // rather than their declaration position.
        this.distance = in.readString();
        this.duration = in.readString();
        this.startLocation = in.readString();
        this.toPlace = in.readString();
        this.startLocationLongitude = in.readInt();
        this.startLocationLatitude = in.readInt();
        this.toPlaceLongitude = in.readInt();
        // Mirrors the tail of the write side: isFirstOrder, then the decrease amount as a float,
        // then toPlaceLatitude last.
        this.isFirstOrder = in.readInt();
        this.firstOrderDecreaseAmount = in.readFloat();
        this.toPlaceLatitude = in.readInt();
    }

    /**
     * Parcelable factory that Android looks up by the field name CREATOR; createFromParcel hands
     * the parcel to the protected constructor, and newArray supplies typed arrays for lists of
     * these objects.
     */
    public static final Creator<IntercityDriverOrderInfo> CREATOR = new Creator<IntercityDriverOrderInfo>() {
        @Override
        public IntercityDriverOrderInfo createFromParcel(Parcel source) {
            return new IntercityDriverOrderInfo(source);
        }

        @Override
        public IntercityDriverOrderInfo[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; it does not create
            // any instances.
            return new IntercityDriverOrderInfo[size];
        }
    };
}
