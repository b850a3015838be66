/*
 * Holds one intercity passenger order and makes it Parcelable. The order has customer and driver
 * order IDs, planned and real addresses, a passenger count, a message, a customer ID and start and
 * target coordinates. writeToParcel and the Parcel constructor handle all thirteen fields in one
 * fixed sequence, with strings and ints interleaved, and the two must stay in step field for
 * field. Setters return this, so a caller can chain them when building an order.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class IntercityCustomerOrderInfo implements Parcelable {

    /**
     * 乘客端订单编号
     */
    private String customerOrderId;
    /**
     * 出发地址
     */
    private String orderBeginAddress;
    /**
     * 目的地址
     */
    private String orderTargetAddress;
    /**
     * 乘车人数
     */
    private int peopleNumber;
    /**
     * 实际出发地址
     */
    private String realBeginAddress;
    /**
     * 实际目的地址
     */
    private String realEndAddress;
    /**
     * 乘客留言
     */
    private String passengerMessage;
    /**
     * 乘客ID
     */
    private String customerId;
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
     * 司机端订单编号
     */
    private String driverOrderId;

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the format. The twelve writes after this one must match the reads in
        // the Parcel constructor exactly. Swapping two Strings exchanges their values silently,
        // while a String and int mismatch shifts every later read.
        dest.writeString(this.customerOrderId);
        dest.writeString(this.orderBeginAddress);
        dest.writeString(this.orderTargetAddress);
        // With no initializer, an unset count is written as 0.
        dest.writeInt(this.peopleNumber);
        dest.writeString(this.realBeginAddress);
        dest.writeString(this.realEndAddress);
        dest.writeString(this.passengerMessage);
        dest.writeString(this.customerId);
        // The four coordinates go out as start longitude, start latitude, target longitude, target
        // latitude. This class passes the ints through with no scaling or conversion.
        dest.writeInt(this.orderBeginAddressLongitude);
        dest.writeInt(this.orderBeginAddressLatitude);
        dest.writeInt(this.orderTargetAddressLongitude);
        dest.writeInt(this.orderTargetAddressLatitude);
        // driverOrderId is written last. Adding a field after it here and after its read in the
        // constructor keeps every earlier position unchanged.
        dest.writeString(this.driverOrderId);
    }

    /**
     * Leaves Strings null and ints 0; fill the fields with the chained setters.
     */
    public IntercityCustomerOrderInfo() {
    }

    /**
     * Reached through CREATOR.createFromParcel; each read takes the value written at the same
     * position in writeToParcel.
     */
    protected IntercityCustomerOrderInfo(Parcel in) {
        this.customerOrderId = in.readString();
        this.orderBeginAddress = in.readString();
        this.orderTargetAddress = in.readString();
        this.peopleNumber = in.readInt();
        this.realBeginAddress = in.readString();
        this.realEndAddress = in.readString();
        this.passengerMessage = in.readString();
        this.customerId = in.readString();
        // Reads the coordinates in the same start-then-target, longitude-then-latitude order they
        // were written.
        this.orderBeginAddressLongitude = in.readInt();
        this.orderBeginAddressLatitude = in.readInt();
        this.orderTargetAddressLongitude = in.readInt();
        this.orderTargetAddressLatitude = in.readInt();
        this.driverOrderId = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR when rebuilding the object from a
     * Parcel, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<IntercityCustomerOrderInfo> CREATOR =
            new Parcelable.Creator<IntercityCustomerOrderInfo>() {
        @Override
        public IntercityCustomerOrderInfo createFromParcel(Parcel source) {
            return new IntercityCustomerOrderInfo(source);
        }

        @Override
        public IntercityCustomerOrderInfo[] newArray(int size) {
            // Allocates an array of nulls of the requested size for Parcel to fill when reading
            // arrays of this type.
            return new IntercityCustomerOrderInfo[size];
        }
    };

    /**
     * Returns the same instance as the static CREATOR field.
     */
    public static Creator<IntercityCustomerOrderInfo> getCREATOR() {
        return CREATOR;
    }

    public String getCustomerOrderId() {
        return customerOrderId;
    }

    /**
     * Each setter stores the value as given, with no validation, and returns this, for example new
     * IntercityCustomerOrderInfo().setCustomerOrderId(id).setPeopleNumber(2).
     */
    public IntercityCustomerOrderInfo setCustomerOrderId(String customerOrderId) {
        this.customerOrderId = customerOrderId;
        return this;
    }

    public String getOrderBeginAddress() {
        return orderBeginAddress;
    }

    public IntercityCustomerOrderInfo setOrderBeginAddress(String orderBeginAddress) {
        this.orderBeginAddress = orderBeginAddress;
        return this;
    }

    public String getOrderTargetAddress() {
        return orderTargetAddress;
    }

    public IntercityCustomerOrderInfo setOrderTargetAddress(String orderTargetAddress) {
        this.orderTargetAddress = orderTargetAddress;
        return this;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    /**
     * Any int is accepted here, including 0 or negative counts.
     */
    public IntercityCustomerOrderInfo setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
        return this;
    }

    public String getRealBeginAddress() {
        return realBeginAddress;
    }

    public IntercityCustomerOrderInfo setRealBeginAddress(String realBeginAddress) {
        this.realBeginAddress = realBeginAddress;
        return this;
    }

    public String getRealEndAddress() {
        return realEndAddress;
    }

    public IntercityCustomerOrderInfo setRealEndAddress(String realEndAddress) {
        this.realEndAddress = realEndAddress;
        return this;
    }

    public String getPassengerMessage() {
        return passengerMessage;
    }

    public IntercityCustomerOrderInfo setPassengerMessage(String passengerMessage) {
        this.passengerMessage = passengerMessage;
        return this;
    }

    public String getCustomerId() {
        return customerId;
    }

    public IntercityCustomerOrderInfo setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }

    public int getOrderBeginAddressLongitude() {
        return orderBeginAddressLongitude;
    }

    public IntercityCustomerOrderInfo setOrderBeginAddressLongitude(int orderBeginAddressLongitude) {
        this.orderBeginAddressLongitude = orderBeginAddressLongitude;
        return this;
    }

    public int getOrderBeginAddressLatitude() {
        return orderBeginAddressLatitude;
    }

    public IntercityCustomerOrderInfo setOrderBeginAddressLatitude(int orderBeginAddressLatitude) {
        this.orderBeginAddressLatitude = orderBeginAddressLatitude;
        return this;
    }

    public int getOrderTargetAddressLongitude() {
        return orderTargetAddressLongitude;
    }

    public IntercityCustomerOrderInfo setOrderTargetAddressLongitude(int orderTargetAddressLongitude) {
        this.orderTargetAddressLongitude = orderTargetAddressLongitude;
        return this;
    }

    public int getOrderTargetAddressLatitude() {
        return orderTargetAddressLatitude;
    }

    public IntercityCustomerOrderInfo setOrderTargetAddressLatitude(int orderTargetAddressLatitude) {
        this.orderTargetAddressLatitude = orderTargetAddressLatitude;
        return this;
    }

    public String getDriverOrderId() {
        return driverOrderId;
    }

    public IntercityCustomerOrderInfo setDriverOrderId(String driverOrderId) {
        this.driverOrderId = driverOrderId;
        return this;
    }

    @Override
    public String toString() {
        // String fields appear quoted, except driverOrderId, which is unquoted like the ints; a
        // null String prints as null.
        return "IntercityCustomerOrderInfo{" +
                "customerOrderId='" + customerOrderId + '\'' +
                ", orderBeginAddress='" + orderBeginAddress + '\'' +
                ", orderTargetAddress='" + orderTargetAddress + '\'' +
                ", peopleNumber=" + peopleNumber +
                ", realBeginAddress='" + realBeginAddress + '\'' +
                ", realEndAddress='" + realEndAddress + '\'' +
                ", passengerMessage='" + passengerMessage + '\'' +
                ", customerId='" + customerId + '\'' +
                ", orderBeginAddressLongitude=" + orderBeginAddressLongitude +
                ", orderBeginAddressLatitude=" + orderBeginAddressLatitude +
                ", orderTargetAddressLongitude=" + orderTargetAddressLongitude +
                ", orderTargetAddressLatitude=" + orderTargetAddressLatitude +
                ", driverOrderId=" + driverOrderId +
                '}';
    }
}
