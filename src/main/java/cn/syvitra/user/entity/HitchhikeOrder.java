/*
 * Carries one carpool order: route points, times, driver and vehicle data, fees, payment and
 * state. It is passed between Android components as a Parcelable. writeToParcel writes every
 * instance field in one fixed order and the protected Parcel constructor reads them back in that
 * same order, so the two lists must change together. Most float amounts travel through
 * Parcel.writeSerializable as boxed Float values, while carpoolingExpectCost uses writeFloat.
 * Neither side may switch a field's method alone. Counts, flags and coordinates travel as ints and
 * texts as strings.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * description: 拼车一口价订单
 */
public class HitchhikeOrder implements Parcelable {

    private static final long serialVersionUID = 1L;

    /**
     * The accessors for carpoolingExpectCost sit ahead of the field list, but the field itself is
     * declared with the other fees below; it is the one float that the parcel code carries with
     * writeFloat and readFloat instead of as a serialized Float.
     */
    public float getCarpoolingExpectCost() {
        return carpoolingExpectCost;
    }

    /**
     * Stores the value as given; nothing here links it to expectCost or the package prices.
     */
    public void setCarpoolingExpectCost(float carpoolingExpectCost) {
        this.carpoolingExpectCost = carpoolingExpectCost;
    }

    //拼车部分
    private String hitchhikeOrderId; //	拼车订单号	30	string
    private String alightingLocation; //	下车地点	50	string
    /**
     * Coordinates are held as int here and pass through the parcel with writeInt and readInt, so
     * no scaling or rounding happens in this class.
     */
    private int alightingLocationLatitude; //	下车地位置（纬度）	10	number(10,6)
    private int alightingLocationLongitude; //	下车地位置（经度）	10	number(10,6)
    private String alightingTime; //	预计下车时间	yyyy-MM-dd HH:mm:ss	string
    private String arriveBeginAddressTime; //	到达承运起点时间	yyyy-MM-dd HH:mm:ss	string
    private String boardingLocation; //	上车地点	50	string
    private int boardingLocationLatitude; //	上车地位置（纬度）	10	number(10,6)
    private int boardingLocationLongitude; //	上车地位置（经度）	10	number(10,6)
    private String boardingTime; //	上车时间	yyyy-MM-dd HH:mm:ss	string
    /**
     * Held as an int, not a boolean, and copied through the parcel unchanged, so any int value
     * survives a round trip.
     */
    private int canCarpool; //	是否顺路拼单（0-否，1-是）	1	number(2)
    private String carBrand; //	车辆品牌	20	string
    private String carColor; //	车身颜色	20	string
    private String chargeDesc; //	运费说明（最终运费说明）	128	string
    private int chargeType; //	运费类型	2	number(1) 拼车
    private String customerId; //	客户id	32	string
    private String earliestDepartureTime; //	最早承运时间	yyyy-MM-dd HH:mm:ss	string
    private String latestDepartureTime; //	最晚承运时间	yyyy-MM-dd HH:mm:ss	string
    private String destination; //	目的地	50	string
    private int destinationLatitude; //	目的地纬度	10	number(10,6)
    private int destinationLongitude; //	目的地经度	10	number(10,6)
    /**
     * Kept as a primitive float, but writeToParcel boxes it and writes it with writeSerializable,
     * and the reader casts it back to Float.
     */
    private float discountRate; //	折扣率	6	number(6,3)
    private String driverId; //	司机id	32	string
    private String driverName; //	司机姓名	20	string
    private String driverNo; //	司机工号	15	string
    private String driverPhone; //	司机电话	36	string
    private float expectCost; //预计运费	12	number(8,2)
    private float expectDistance; //	预计行程	10	number(8,2)
    private int expectDurationTime; //预计承运时间	12	number(8,2)
    /**
     * Copied as an int through the parcel; this class does not compare it with passengersNumber.
     */
    private int freeSeatNumber; //	空位数量	3	number(2)
    private float gratitudeCost; //	感谢费用	12	number(8,2)
    private float carpoolingExpectCost; //拼车预计费用	12	number(8,2)
    private int isWithoutDelay; //	司机是否不绕弯（0-否，1-是）	1	number(2)
    private String joinCompanyId; //	加盟商ID	32	string
    private float longOutKmPrice; //	公里单价	12	number(8,2)
    private String orderAcceptedTime; //	订单被应答时间	yyyy-MM-dd HH:mm:ss	String
    private String orderCreateTime; //	订单创建时间	yyyy-MM-dd HH:mm:ss	String
    private String orderOwnerId; //	订单中心ID	32	string
    /**
     * The type codes are stored and parcelled as plain ints; no constant or check here limits them
     * to the listed values.
     */
    private int orderOwnerType; //	订单应答司机类型（1-未分单，2-系统分单，3-点对点司机，4-手工调度司机）	1	number(2)
    private String orderPayTime; //	订单支付时间	yyyy-MM-dd HH:mm:ss	string
    private String orderPayType; //	支付方式	字典表：支付方式	string
    private float orderSmallChange; //	订单小计补贴（抵扣）	12	number(8,2)
    private String orderState; //	订单状态	32	string
    /**
     * Free text; a null value is written with writeString and read back as null.
     */
    private String orderType; //	订单类型	32	string  P拼车 K卡车 other小程序
    private String origin; //	始发地	50	string
    private int originLatitude; //	始发地纬度	10	number(10,6)
    private int originLongitude; //	始发地经度	10	number(10,6)
    private float packageFixPrice; //	套餐固定价格	12	number(8,2)
    private float packageKm; //	套餐公里数	12	number(8,2)
    private float packageOutKmPrice; //	套餐超出公里单价	12	number(8,2)
    private int passengersNumber; //	乘车人数	3	number(2)
    private float realPayTotal; //	实际支付费用	12	number(8,2)
    private String submitCostTime; //	客户提交费用时间	yyyy-MM-dd HH:mm:ss	string
    private String walletAccountId; //	付款钱包账户	32	string
    private String customerPhone; //	客户方联系电话	36	string
    /**
     * Declared near the end, but writeToParcel writes it second, right after hitchhikeOrderId;
     * parcel order follows writeToParcel, not declaration order.
     */
    private String orderNo;//订单流水号
    /**
     * Held as text, unlike the float realPayTotal, so code that needs to do arithmetic with it
     * must parse it first.
     */
    private String realCostTotal; //实付总额
    private String passengerMessage;// 乘客留言
    private String carNumber;// 车牌号
    private String realDistance;// 实际行程
    private String realDurationTime;// 实际时间
    /**
     * The last field both written and read; a new field is safest appended after it in
     * writeToParcel and in the Parcel constructor at the same time.
     */
    private String longKm;

    public String getHitchhikeOrderId() {
        return hitchhikeOrderId;
    }

    public void setHitchhikeOrderId(String hitchhikeOrderId) {
        this.hitchhikeOrderId = hitchhikeOrderId;
    }

    public String getAlightingLocation() {
        return alightingLocation;
    }

    public void setAlightingLocation(String alightingLocation) {
        this.alightingLocation = alightingLocation;
    }

    public int getAlightingLocationLatitude() {
        return alightingLocationLatitude;
    }

    public void setAlightingLocationLatitude(int alightingLocationLatitude) {
        this.alightingLocationLatitude = alightingLocationLatitude;
    }

    public int getAlightingLocationLongitude() {
        return alightingLocationLongitude;
    }

    public void setAlightingLocationLongitude(int alightingLocationLongitude) {
        this.alightingLocationLongitude = alightingLocationLongitude;
    }

    public String getAlightingTime() {
        return alightingTime;
    }

    public void setAlightingTime(String alightingTime) {
        this.alightingTime = alightingTime;
    }

    public String getArriveBeginAddressTime() {
        return arriveBeginAddressTime;
    }

    public void setArriveBeginAddressTime(String arriveBeginAddressTime) {
        this.arriveBeginAddressTime = arriveBeginAddressTime;
    }

    public String getBoardingLocation() {
        return boardingLocation;
    }

    public void setBoardingLocation(String boardingLocation) {
        this.boardingLocation = boardingLocation;
    }

    public int getBoardingLocationLatitude() {
        return boardingLocationLatitude;
    }

    public void setBoardingLocationLatitude(int boardingLocationLatitude) {
        this.boardingLocationLatitude = boardingLocationLatitude;
    }

    public int getBoardingLocationLongitude() {
        return boardingLocationLongitude;
    }

    public void setBoardingLocationLongitude(int boardingLocationLongitude) {
        this.boardingLocationLongitude = boardingLocationLongitude;
    }

    public String getBoardingTime() {
        return boardingTime;
    }

    public void setBoardingTime(String boardingTime) {
        this.boardingTime = boardingTime;
    }

    public int getCanCarpool() {
        return canCarpool;
    }

    /**
     * No range check: any int, not just 0 or 1, is kept and later parcelled as is.
     */
    public void setCanCarpool(int canCarpool) {
        this.canCarpool = canCarpool;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public void setCarBrand(String carBrand) {
        this.carBrand = carBrand;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getChargeDesc() {
        return chargeDesc;
    }

    public void setChargeDesc(String chargeDesc) {
        this.chargeDesc = chargeDesc;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getEarliestDepartureTime() {
        return earliestDepartureTime;
    }

    public void setEarliestDepartureTime(String earliestDepartureTime) {
        this.earliestDepartureTime = earliestDepartureTime;
    }

    public String getLatestDepartureTime() {
        return latestDepartureTime;
    }

    public void setLatestDepartureTime(String latestDepartureTime) {
        this.latestDepartureTime = latestDepartureTime;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public int getDestinationLatitude() {
        return destinationLatitude;
    }

    public void setDestinationLatitude(int destinationLatitude) {
        this.destinationLatitude = destinationLatitude;
    }

    public int getDestinationLongitude() {
        return destinationLongitude;
    }

    public void setDestinationLongitude(int destinationLongitude) {
        this.destinationLongitude = destinationLongitude;
    }

    public float getDiscountRate() {
        return discountRate;
    }

    /**
     * Only stores the rate; nothing in this class applies it to expectCost or realPayTotal.
     */
    public void setDiscountRate(float discountRate) {
        this.discountRate = discountRate;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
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

    public float getExpectCost() {
        return expectCost;
    }

    /**
     * Stores the value unchanged; the parcel code sends it as a boxed Float, so 12.5f arrives as
     * 12.5f.
     */
    public void setExpectCost(float expectCost) {
        this.expectCost = expectCost;
    }

    public float getExpectDistance() {
        return expectDistance;
    }

    public void setExpectDistance(float expectDistance) {
        this.expectDistance = expectDistance;
    }

    public int getExpectDurationTime() {
        return expectDurationTime;
    }

    public void setExpectDurationTime(int expectDurationTime) {
        this.expectDurationTime = expectDurationTime;
    }

    public int getFreeSeatNumber() {
        return freeSeatNumber;
    }

    /**
     * No lower bound is enforced, so a negative count is stored and parcelled as given.
     */
    public void setFreeSeatNumber(int freeSeatNumber) {
        this.freeSeatNumber = freeSeatNumber;
    }

    public float getGratitudeCost() {
        return gratitudeCost;
    }

    public void setGratitudeCost(float gratitudeCost) {
        this.gratitudeCost = gratitudeCost;
    }

    public int getIsWithoutDelay() {
        return isWithoutDelay;
    }

    /**
     * Same 0/1 convention as canCarpool, kept as a raw int with no validation.
     */
    public void setIsWithoutDelay(int isWithoutDelay) {
        this.isWithoutDelay = isWithoutDelay;
    }

    public String getJoinCompanyId() {
        return joinCompanyId;
    }

    public void setJoinCompanyId(String joinCompanyId) {
        this.joinCompanyId = joinCompanyId;
    }

    public float getLongOutKmPrice() {
        return longOutKmPrice;
    }

    public void setLongOutKmPrice(float longOutKmPrice) {
        this.longOutKmPrice = longOutKmPrice;
    }

    public String getOrderAcceptedTime() {
        return orderAcceptedTime;
    }

    public void setOrderAcceptedTime(String orderAcceptedTime) {
        this.orderAcceptedTime = orderAcceptedTime;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderOwnerId() {
        return orderOwnerId;
    }

    public void setOrderOwnerId(String orderOwnerId) {
        this.orderOwnerId = orderOwnerId;
    }

    public int getOrderOwnerType() {
        return orderOwnerType;
    }

    /**
     * Accepts any int; values outside the documented set pass through the parcel unchanged.
     */
    public void setOrderOwnerType(int orderOwnerType) {
        this.orderOwnerType = orderOwnerType;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public void setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public void setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
    }

    public float getOrderSmallChange() {
        return orderSmallChange;
    }

    public void setOrderSmallChange(float orderSmallChange) {
        this.orderSmallChange = orderSmallChange;
    }

    public String getOrderState() {
        return orderState;
    }

    /**
     * Null is allowed; writeString and readString carry it through a parcel as null.
     */
    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public int getOriginLatitude() {
        return originLatitude;
    }

    public void setOriginLatitude(int originLatitude) {
        this.originLatitude = originLatitude;
    }

    public int getOriginLongitude() {
        return originLongitude;
    }

    public void setOriginLongitude(int originLongitude) {
        this.originLongitude = originLongitude;
    }

    public float getPackageFixPrice() {
        return packageFixPrice;
    }

    public void setPackageFixPrice(float packageFixPrice) {
        this.packageFixPrice = packageFixPrice;
    }

    public float getPackageKm() {
        return packageKm;
    }

    public void setPackageKm(float packageKm) {
        this.packageKm = packageKm;
    }

    public float getPackageOutKmPrice() {
        return packageOutKmPrice;
    }

    public void setPackageOutKmPrice(float packageOutKmPrice) {
        this.packageOutKmPrice = packageOutKmPrice;
    }

    public int getPassengersNumber() {
        return passengersNumber;
    }

    /**
     * Not checked against freeSeatNumber or any limit here.
     */
    public void setPassengersNumber(int passengersNumber) {
        this.passengersNumber = passengersNumber;
    }

    public float getRealPayTotal() {
        return realPayTotal;
    }

    /**
     * Float amount; realCostTotal is a separate string field and is not kept in sync with this
     * one.
     */
    public void setRealPayTotal(float realPayTotal) {
        this.realPayTotal = realPayTotal;
    }

    public String getSubmitCostTime() {
        return submitCostTime;
    }

    public void setSubmitCostTime(String submitCostTime) {
        this.submitCostTime = submitCostTime;
    }

    public String getWalletAccountId() {
        return walletAccountId;
    }

    public void setWalletAccountId(String walletAccountId) {
        this.walletAccountId = walletAccountId;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRealCostTotal() {
        return realCostTotal;
    }

    public void setRealCostTotal(String realCostTotal) {
        this.realCostTotal = realCostTotal;
    }

    public String getPassengerMessage() {
        return passengerMessage;
    }

    public void setPassengerMessage(String passengerMessage) {
        this.passengerMessage = passengerMessage;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    /**
     * Returned as the raw string that was set or unparcelled; no unit conversion is applied here.
     */
    public String getRealDistance() {
        return realDistance;
    }

    public void setRealDistance(String realDistance) {
        this.realDistance = realDistance;
    }

    public String getRealDurationTime() {
        return realDurationTime;
    }

    public void setRealDurationTime(String realDurationTime) {
        this.realDurationTime = realDurationTime;
    }

    public String getLongKm() {
        return longKm;
    }

    /**
     * Plain string setter; the value is parcelled last by writeString.
     */
    public void setLongKm(String longKm) {
        this.longKm = longKm;
    }

    /**
     * Leaves every field at its Java default: strings null, ints 0 and floats 0f. Such an object
     * still parcels, because writeString accepts null and the float fields box to Float values of
     * 0.0.
     */
    public HitchhikeOrder() {

    }
    @Override
    public int describeContents() {
        // Zero because only strings, ints and serialized Float values are written, never a file
        // descriptor.
        return 0;
    }

    /**
     * The write order here is the wire format for this object. For example, orderNo goes second,
     * so the constructor must read orderNo second; inserting or moving one write without the
     * matching read shifts every value after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.hitchhikeOrderId);
        dest.writeString(this.orderNo);
        dest.writeString(this.alightingLocation);
        dest.writeInt(this.alightingLocationLatitude);
        dest.writeInt(this.alightingLocationLongitude);
        dest.writeString(this.alightingTime);
        dest.writeString(this.arriveBeginAddressTime);
        dest.writeString(this.boardingLocation);
        dest.writeInt(this.boardingLocationLatitude);
        dest.writeInt(this.boardingLocationLongitude);
        dest.writeString(this.boardingTime);
        dest.writeInt(this.canCarpool);
        dest.writeString(this.carBrand);
        dest.writeString(this.carColor);
        dest.writeString(this.chargeDesc);
        dest.writeInt(this.chargeType);
        dest.writeString(this.customerId);
        dest.writeString(this.earliestDepartureTime);
        dest.writeString(this.latestDepartureTime);
        dest.writeString(this.destination);
        dest.writeInt(this.destinationLatitude);
        dest.writeInt(this.destinationLongitude);
        // writeSerializable boxes the primitive into a Float and writes it with Java
        // serialization, which takes more bytes than writeFloat; the reader must use
        // readSerializable at the same position.
        dest.writeSerializable(this.discountRate);
        dest.writeString(this.driverId);
        dest.writeString(this.driverName);
        dest.writeString(this.driverNo);
        dest.writeString(this.driverPhone);
        dest.writeSerializable(this.expectCost);
        dest.writeSerializable(this.expectDistance);
        dest.writeInt(this.expectDurationTime);
        dest.writeInt(this.freeSeatNumber);
        dest.writeSerializable(this.gratitudeCost);
        // The only float written with writeFloat; the matching read must be readFloat, because
        // reading this slot with readSerializable would misread the stream.
        dest.writeFloat(this.carpoolingExpectCost);
        dest.writeInt(this.isWithoutDelay);
        dest.writeString(this.joinCompanyId);
        dest.writeSerializable(this.longOutKmPrice);
        dest.writeString(this.orderAcceptedTime);
        dest.writeString(this.orderCreateTime);
        dest.writeString(this.orderOwnerId);
        dest.writeInt(this.orderOwnerType);
        dest.writeString(this.orderPayTime);
        dest.writeString(this.orderPayType);
        dest.writeSerializable(this.orderSmallChange);
        dest.writeString(this.orderState);
        dest.writeString(this.orderType);
        dest.writeString(this.origin);
        dest.writeInt(this.originLatitude);
        dest.writeInt(this.originLongitude);
        dest.writeSerializable(this.packageFixPrice);
        dest.writeSerializable(this.packageKm);
        dest.writeSerializable(this.packageOutKmPrice);
        dest.writeInt(this.passengersNumber);
        dest.writeSerializable(this.realPayTotal);
        dest.writeString(this.submitCostTime);
        dest.writeString(this.walletAccountId);
        dest.writeString(this.customerPhone);
        dest.writeString(this.realCostTotal);
        dest.writeString(this.passengerMessage);
        dest.writeString(this.carNumber);
        dest.writeString(this.realDistance);
        dest.writeString(this.realDurationTime);
        // Final write; the Parcel constructor ends with the matching readString for longKm.
        dest.writeString(this.longKm);
    }

    /**
     * Reached through CREATOR. It mirrors writeToParcel read for read; swapping the first two
     * reads, for instance, would put the sender's orderNo into hitchhikeOrderId and its order id
     * into orderNo.
     */
    protected HitchhikeOrder(Parcel in) {
        this.hitchhikeOrderId = in.readString();
        this.orderNo = in.readString();
        this.alightingLocation = in.readString();
        this.alightingLocationLatitude = in.readInt();
        this.alightingLocationLongitude = in.readInt();
        this.alightingTime = in.readString();
        this.arriveBeginAddressTime = in.readString();
        this.boardingLocation = in.readString();
        this.boardingLocationLatitude = in.readInt();
        this.boardingLocationLongitude = in.readInt();
        this.boardingTime = in.readString();
        this.canCarpool = in.readInt();
        this.carBrand = in.readString();
        this.carColor = in.readString();
        this.chargeDesc = in.readString();
        this.chargeType = in.readInt();
        this.customerId = in.readString();
        this.earliestDepartureTime = in.readString();
        this.latestDepartureTime = in.readString();
        this.destination = in.readString();
        this.destinationLatitude = in.readInt();
        this.destinationLongitude = in.readInt();
        // readSerializable returns a Serializable; the cast to Float matches the Float written at
        // this position, and assignment unboxes it into the primitive field.
        this.discountRate = (Float) in.readSerializable();
        this.driverId = in.readString();
        this.driverName = in.readString();
        this.driverNo = in.readString();
        this.driverPhone = in.readString();
        this.expectCost = (Float) in.readSerializable();
        this.expectDistance = (Float) in.readSerializable();
        this.expectDurationTime = in.readInt();
        this.freeSeatNumber = in.readInt();
        this.gratitudeCost = (Float) in.readSerializable();
        // Matches the writeFloat used for this field on the writing side.
        this.carpoolingExpectCost = in.readFloat();
        this.isWithoutDelay = in.readInt();
        this.joinCompanyId = in.readString();
        this.longOutKmPrice = (Float) in.readSerializable();
        this.orderAcceptedTime = in.readString();
        this.orderCreateTime = in.readString();
        this.orderOwnerId = in.readString();
        this.orderOwnerType = in.readInt();
        this.orderPayTime = in.readString();
        this.orderPayType = in.readString();
        // Same boxed Float pattern as the other serialized amounts; the read type must match the
        // writer's at this slot.
        this.orderSmallChange = (Float) in.readSerializable();
        this.orderState = in.readString();
        this.orderType = in.readString();
        this.origin = in.readString();
        this.originLatitude = in.readInt();
        this.originLongitude = in.readInt();
        this.packageFixPrice = (Float) in.readSerializable();
        this.packageKm = (Float) in.readSerializable();
        this.packageOutKmPrice = (Float) in.readSerializable();
        this.passengersNumber = in.readInt();
        this.realPayTotal = (Float) in.readSerializable();
        this.submitCostTime = in.readString();
        this.walletAccountId = in.readString();
        this.customerPhone = in.readString();
        this.realCostTotal = in.readString();
        this.passengerMessage = in.readString();
        this.carNumber = in.readString();
        this.realDistance = in.readString();
        this.realDurationTime = in.readString();
        // Last read; it must stay paired with the last write in writeToParcel.
        this.longKm = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild orders from a parcel; newArray lets
     * the framework build typed HitchhikeOrder arrays.
     */
    public static final Creator<HitchhikeOrder> CREATOR = new Creator<HitchhikeOrder>() {
        @Override
        public HitchhikeOrder createFromParcel(Parcel source) {
            return new HitchhikeOrder(source);
        }

        @Override
        public HitchhikeOrder[] newArray(int size) {
            return new HitchhikeOrder[size];
        }
    };

}
