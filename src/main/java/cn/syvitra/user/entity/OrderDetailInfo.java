/*
 * Holds the full detail record of one order as a mutable bean and lets Android pass it between
 * components as a Parcelable. Every field has a fluent setter that returns the same instance, so
 * an object can be filled in one chained expression. Parcelling works by position: writeToParcel
 * emits each field in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same sequence with matching read calls. The nested concessions list travels
 * inside the same parcel through its element type's own CREATOR. toString renders every field on
 * one line.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable carrier for one order's details. Its scalar fields are only Strings, floats and ints,
 * plus one typed list. Each scalar kind maps to one pair of calls: writeString/readString,
 * writeFloat/readFloat or writeInt/readInt. Adding a field therefore means touching the
 * declaration, the Parcel constructor, writeToParcel, toString and the accessors together.
 */
public class OrderDetailInfo implements Parcelable {
    /**
     * First entry of the parcel stream. Reads are positional rather than keyed. Moving this or any
     * later field in writeToParcel without the same move in the Parcel constructor shifts every
     * later value onto the wrong field.
     */
    private String orderId;
    private String orderNo;
    /**
     * Time values such as this one are Strings. No parsing or formatting happens in this class, so
     * the text is stored, parcelled and printed exactly as received, and an unset value stays
     * null.
     */
    private String arriveBeginAddressTime;
    private String beginServiceTime;
    private String carBrand;
    private String carColor;
    private String carNumber;
    private String carTypeChargeRuleId;
    private String orderCarTypeId;
    private String chargeDesc;
    /**
     * First float in the stream, after ten strings. The constructor reads by kind and position
     * only. If writeToParcel and the constructor disagreed about whether this slot holds a float
     * or a string, readFloat would reinterpret whatever bytes sit there, and every later field
     * would be misaligned.
     */
    private float cleaningCost;
    private String customerId;
    /**
     * Stored as a raw float. This class does not combine it with any cost and places no range on
     * it, so 0.8f and 80f are both kept unchanged.
     */
    private float discountRate;
    private String driverId;
    private String driverName;
    private String driverHeaderImage;
    private String driverNo;
    private String driverPhone;
    private String endServiceTime;
    /**
     * expectCost, carpoolingExpectCost and carpoolExpectCost are three separate floats, and
     * expectCostText is a separate String. Each is parcelled and printed on its own. Nothing in
     * this class derives one from another or keeps them in step.
     */
    private float expectCost;
    private float carpoolingExpectCost;
    private float expectDistance;
    private float carpoolExpectCost;
    /**
     * Duration kept as an int. The class neither converts nor checks its unit, so the value
     * round-trips through writeInt/readInt exactly as set.
     */
    private int expectDurationTime;
    /**
     * Plain text with no format check. An empty string and null are both kept as given.
     */
    private String flightNumber;
    private float hightBridgeCost;
    private String orderAcceptedTime;
    private String orderBeginAddress;
    /**
     * Coordinates throughout this class are ints carried by writeInt/readInt, so the parcel cannot
     * hold a fractional part. This class applies no scale factor in either direction and checks no
     * range.
     */
    private int orderBeginAddressLatitude;
    private int orderBeginAddressLongitude;
    private String orderCancelReason;
    private String orderCancelTime;
    private String orderCreateTime;
    private String orderPayTime;
    private String orderPayType;
    private float orderSmallChange;
    /**
     * The order state is a String, unlike the int codes such as chargeType. Any comparison against
     * it is a text comparison, and this class enforces no set of allowed values.
     */
    private String orderState;
    private String orderTargetAddress;
    private int orderTargetAddressLatitude;
    private int orderTargetAddressLongitude;
    private String orderType;
    private float otherCost;
    /**
     * packageKm, packageOutKmPrice and packageOutMinutePrice are floats, while packageMinute is an
     * int. They are stored side by side, but no pricing is computed from them here.
     */
    private float packageKm;
    private int packageMinute;
    private float packageOutKmPrice;
    private float packageOutMinutePrice;
    private float parkingCost;
    private String passengerMessage;
    private String passengerName;
    private String passengerPhone;
    private String pickTime;
    /**
     * The real* address and coordinate fields are kept apart from the order* ones. Nothing here
     * copies one set into the other, so both can be present and can differ.
     */
    private String realBeginAddress;
    private int realBeginAddressLatitude;
    private int realBeginAddressLongitude;
    /**
     * The real totals are stored independently of cleaningCost, parkingCost, hightBridgeCost and
     * otherCost. No code here sums those parts, so each total reflects only what its setter or the
     * parcel supplied.
     */
    private float realCostTotal;
    private float realDistance;
    private int realDurationTime;
    private String realEndAddress;
    private int realEndAddressLatitude;
    /**
     * The field is spelled realEndAddressLongtidute, and its getter, setter and toString label use
     * that same spelling. Renaming it changes the public accessor names. The parcel layout would
     * not change, because it is positional.
     */
    private int realEndAddressLongtidute;
    private float realPayTotal;
    private String useCarTime;
    private String walletAccountId;
    /**
     * Held as an int code. This class attaches no meaning to particular values and accepts any
     * int, including negatives.
     */
    private int chargeType;
    private String acceptOrderCarTypeName;
    private String orderCarTypeName;
    private String couponId;
    /**
     * couponDenomination and couponPrice are separate floats. This class does not relate them, and
     * neither is checked against couponId being set.
     */
    private float couponDenomination;
    private String couponName;
    /**
     * An int with no range check here, so zero, negative and large values all round-trip
     * unchanged.
     */
    private int commentQuality;
    private String commentContent;
    /**
     * longKm, longPrice and minutePrice are Strings rather than numbers. No parsing happens here,
     * so text that is not a valid number is stored, parcelled and printed unchanged.
     */
    private String longKm;
    private String longPrice;
    private String minutePrice;
    private String cityId;
    private String carServiceTypeId;
    private String lineStartingPoint;
    private String lineEndpoint;
    private String pickGoodsHouseNumber;
    /**
     * The pick-up and delivery contact fields are plain Strings with no format check. Phone values
     * are text, so leading zeros and symbols are preserved exactly.
     */
    private String pickGoodsContactsName;
    private String pickGoodsContactsPhone;
    private String deliveryGoodsHouseNumber;
    private String deliveryGoodsContactsName;
    private String deliveryGoodsContactsPhone;
    private String goodsTypeId;
    private String goodsTypeName;
    private String goodsRemark;
    /**
     * Each images field is a single String. This class does not split or validate it, so any list
     * encoding inside the text passes through untouched.
     */
    private String takeGoodsImages;
    private String deliverGoodsImages;
    private int callCarType;
    private float serviceFee;
    /**
     * startPrice and kmPrice are Strings, while packageFixPrice beside them is a float. Each
     * therefore uses its own Parcel call kind, and the constructor and writeToParcel must agree on
     * that kind slot by slot.
     */
    private String startPrice;
    private String kmPrice;
    private float packageFixPrice;
    private String packageOut;
    private String expectCostText;
    /**
     * The *Desc fields are free text, kept independently of the numeric or textual prices they sit
     * beside. No formatting links them.
     */
    private String kmPriceDesc;
    private String minutePriceDesc;
    private String longPriceDesc;
    private float couponPrice;
    /**
     * discountPrice, discountRate and discountAmount are three independent floats. Nothing here
     * computes one from the others.
     */
    private float discountPrice;
    private String orderBeginAddressDetail;
    private String orderTargetAddressDetail;
    /**
     * isFirstOrder and isNetcomDiscount are ints rather than booleans. They round-trip as ints,
     * and this class does not restrict them to any pair of values.
     */
    private int isFirstOrder;
    private float firstOrderDecreaseAmount;
    private int isNetcomDiscount;
    private float discountAmount;
    private String markupDispatchScopeId;
    private float chargeUpFee;
    /**
     * reassignmentState and isReassignmentOrder are declared before concessionsList but come after
     * it in the parcel and in toString. Declaration order is not a guide to stream order;
     * writeToParcel is.
     */
    private int reassignmentState;
    private int isReassignmentOrder;
    /**
     * Starts as an empty ArrayList, so an instance made with the no-argument constructor can be
     * read and appended to at once. The Parcel constructor overwrites this with the list it reads.
     * setConcessionsList replaces it with whatever reference it is given.
     */
    private List<PaymentTypeDiscountInfo> concessionsList = new ArrayList<>();

    /**
     * Leaves every String null, every float and int at zero, and concessionsList as the empty list
     * from its initializer. Values are then filled in through the chained setters.
     */
    public OrderDetailInfo() {
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. It must read exactly the same
     * sequence of kinds in exactly the same order. A mismatch does not fail fast; it silently
     * shifts values into the wrong fields. Being protected, it is reached from outside this
     * package and its subclasses only through CREATOR.createFromParcel.
     */
    protected OrderDetailInfo(Parcel in) {
        // Reads begin at the parcel's current data position, so the parcel must sit where
        // writeToParcel began writing this object.
        orderId = in.readString();
        orderNo = in.readString();
        arriveBeginAddressTime = in.readString();
        beginServiceTime = in.readString();
        carBrand = in.readString();
        carColor = in.readString();
        carNumber = in.readString();
        carTypeChargeRuleId = in.readString();
        orderCarTypeId = in.readString();
        chargeDesc = in.readString();
        cleaningCost = in.readFloat();
        customerId = in.readString();
        discountRate = in.readFloat();
        driverId = in.readString();
        driverName = in.readString();
        driverHeaderImage = in.readString();
        driverNo = in.readString();
        driverPhone = in.readString();
        endServiceTime = in.readString();
        expectCost = in.readFloat();
        carpoolingExpectCost = in.readFloat();
        expectDistance = in.readFloat();
        carpoolExpectCost = in.readFloat();
        // First int in the stream. From here on ints are interleaved with strings and floats, so
        // each read call must match the write call at the same position.
        expectDurationTime = in.readInt();
        flightNumber = in.readString();
        hightBridgeCost = in.readFloat();
        orderAcceptedTime = in.readString();
        orderBeginAddress = in.readString();
        // Latitude is read before longitude here and written in the same order in writeToParcel.
        // Swapping just one side would put each coordinate in the other's field without any error.
        orderBeginAddressLatitude = in.readInt();
        orderBeginAddressLongitude = in.readInt();
        orderCancelReason = in.readString();
        orderCancelTime = in.readString();
        orderCreateTime = in.readString();
        orderPayTime = in.readString();
        orderPayType = in.readString();
        orderSmallChange = in.readFloat();
        orderState = in.readString();
        orderTargetAddress = in.readString();
        orderTargetAddressLatitude = in.readInt();
        orderTargetAddressLongitude = in.readInt();
        orderType = in.readString();
        otherCost = in.readFloat();
        packageKm = in.readFloat();
        packageMinute = in.readInt();
        packageOutKmPrice = in.readFloat();
        packageOutMinutePrice = in.readFloat();
        parkingCost = in.readFloat();
        passengerMessage = in.readString();
        passengerName = in.readString();
        passengerPhone = in.readString();
        pickTime = in.readString();
        realBeginAddress = in.readString();
        realBeginAddressLatitude = in.readInt();
        realBeginAddressLongitude = in.readInt();
        realCostTotal = in.readFloat();
        realDistance = in.readFloat();
        realDurationTime = in.readInt();
        realEndAddress = in.readString();
        realEndAddressLatitude = in.readInt();
        realEndAddressLongtidute = in.readInt();
        realPayTotal = in.readFloat();
        useCarTime = in.readString();
        walletAccountId = in.readString();
        chargeType = in.readInt();
        acceptOrderCarTypeName = in.readString();
        orderCarTypeName = in.readString();
        couponId = in.readString();
        couponDenomination = in.readFloat();
        couponName = in.readString();
        commentQuality = in.readInt();
        commentContent = in.readString();
        longKm = in.readString();
        longPrice = in.readString();
        minutePrice = in.readString();
        cityId = in.readString();
        carServiceTypeId = in.readString();
        lineStartingPoint = in.readString();
        lineEndpoint = in.readString();
        pickGoodsHouseNumber = in.readString();
        pickGoodsContactsName = in.readString();
        pickGoodsContactsPhone = in.readString();
        deliveryGoodsHouseNumber = in.readString();
        deliveryGoodsContactsName = in.readString();
        deliveryGoodsContactsPhone = in.readString();
        goodsTypeId = in.readString();
        goodsTypeName = in.readString();
        goodsRemark = in.readString();
        takeGoodsImages = in.readString();
        deliverGoodsImages = in.readString();
        callCarType = in.readInt();
        serviceFee = in.readFloat();
        startPrice = in.readString();
        kmPrice = in.readString();
        packageFixPrice = in.readFloat();
        packageOut = in.readString();
        expectCostText = in.readString();
        kmPriceDesc = in.readString();
        minutePriceDesc = in.readString();
        longPriceDesc = in.readString();
        couponPrice = in.readFloat();
        discountPrice = in.readFloat();
        orderBeginAddressDetail = in.readString();
        orderTargetAddressDetail = in.readString();
        isFirstOrder = in.readInt();
        firstOrderDecreaseAmount = in.readFloat();
        isNetcomDiscount = in.readInt();
        discountAmount = in.readFloat();
        markupDispatchScopeId = in.readString();
        chargeUpFee = in.readFloat();
        // The list is nested in the stream: its element count and each element are read through
        // PaymentTypeDiscountInfo.CREATOR. That class must read exactly what it wrote, or the two
        // ints that follow are taken from the wrong place. The result replaces the empty list from
        // the field initializer.
        concessionsList = in.createTypedArrayList(PaymentTypeDiscountInfo.CREATOR);
        // These two ints come after the list, so their values are only correct once the list has
        // been consumed completely.
        reassignmentState = in.readInt();
        isReassignmentOrder = in.readInt();
    }

    public int getIsReassignmentOrder() {
        return isReassignmentOrder;
    }

    /**
     * Like every setter here, returns this so calls can be chained, as in new
     * OrderDetailInfo().setIsReassignmentOrder(1).setReassignmentState(0). No validation is done
     * on the value.
     */
    public OrderDetailInfo setIsReassignmentOrder(int isReassignmentOrder) {
        this.isReassignmentOrder = isReassignmentOrder;
        return this;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through the result
     * changes this object and what writeToParcel later emits.
     */
    public List<PaymentTypeDiscountInfo> getConcessionsList() {
        return concessionsList;
    }

    public int getReassignmentState() {
        return reassignmentState;
    }

    public OrderDetailInfo setReassignmentState(int reassignmentState) {
        this.reassignmentState = reassignmentState;
        return this;
    }

    /**
     * Stores the given reference as it is, so later changes the caller makes to that list show up
     * here. Passing null replaces the default empty list. After that, getConcessionsList returns
     * null and toString prints concessionsList=null.
     */
    public OrderDetailInfo setConcessionsList(List<PaymentTypeDiscountInfo> concessionsList) {
        this.concessionsList = concessionsList;
        return this;
    }

    public float getChargeUpFee() {
        return chargeUpFee;
    }

    public OrderDetailInfo setChargeUpFee(float chargeUpFee) {
        this.chargeUpFee = chargeUpFee;
        return this;
    }

    public String getMarkupDispatchScopeId() {
        return markupDispatchScopeId;
    }

    public OrderDetailInfo setMarkupDispatchScopeId(String markupDispatchScopeId) {
        this.markupDispatchScopeId = markupDispatchScopeId;
        return this;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Returns this for chaining. The id is kept as a String and is not checked for null or
     * emptiness.
     */
    public OrderDetailInfo setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public OrderDetailInfo setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public String getArriveBeginAddressTime() {
        return arriveBeginAddressTime;
    }

    public OrderDetailInfo setArriveBeginAddressTime(String arriveBeginAddressTime) {
        this.arriveBeginAddressTime = arriveBeginAddressTime;
        return this;
    }

    public String getBeginServiceTime() {
        return beginServiceTime;
    }

    public OrderDetailInfo setBeginServiceTime(String beginServiceTime) {
        this.beginServiceTime = beginServiceTime;
        return this;
    }

    public String getCarBrand() {
        return carBrand;
    }

    public OrderDetailInfo setCarBrand(String carBrand) {
        this.carBrand = carBrand;
        return this;
    }

    public String getCarColor() {
        return carColor;
    }

    public OrderDetailInfo setCarColor(String carColor) {
        this.carColor = carColor;
        return this;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public OrderDetailInfo setCarNumber(String carNumber) {
        this.carNumber = carNumber;
        return this;
    }

    public String getCarTypeChargeRuleId() {
        return carTypeChargeRuleId;
    }

    public OrderDetailInfo setCarTypeChargeRuleId(String carTypeChargeRuleId) {
        this.carTypeChargeRuleId = carTypeChargeRuleId;
        return this;
    }

    public String getOrderCarTypeId() {
        return orderCarTypeId;
    }

    public OrderDetailInfo setOrderCarTypeId(String orderCarTypeId) {
        this.orderCarTypeId = orderCarTypeId;
        return this;
    }

    public String getChargeDesc() {
        return chargeDesc;
    }

    public OrderDetailInfo setChargeDesc(String chargeDesc) {
        this.chargeDesc = chargeDesc;
        return this;
    }

    public float getCleaningCost() {
        return cleaningCost;
    }

    public OrderDetailInfo setCleaningCost(float cleaningCost) {
        this.cleaningCost = cleaningCost;
        return this;
    }

    public String getCustomerId() {
        return customerId;
    }

    public OrderDetailInfo setCustomerId(String customerId) {
        this.customerId = customerId;
        return this;
    }

    public float getDiscountRate() {
        return discountRate;
    }

    public OrderDetailInfo setDiscountRate(float discountRate) {
        this.discountRate = discountRate;
        return this;
    }

    public String getDriverId() {
        return driverId;
    }

    public OrderDetailInfo setDriverId(String driverId) {
        this.driverId = driverId;
        return this;
    }

    public String getDriverName() {
        return driverName;
    }

    public OrderDetailInfo setDriverName(String driverName) {
        this.driverName = driverName;
        return this;
    }

    public String getDriverHeaderImage() {
        return driverHeaderImage;
    }

    public OrderDetailInfo setDriverHeaderImage(String driverHeaderImage) {
        this.driverHeaderImage = driverHeaderImage;
        return this;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public OrderDetailInfo setDriverNo(String driverNo) {
        this.driverNo = driverNo;
        return this;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public OrderDetailInfo setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
        return this;
    }

    public String getEndServiceTime() {
        return endServiceTime;
    }

    public OrderDetailInfo setEndServiceTime(String endServiceTime) {
        this.endServiceTime = endServiceTime;
        return this;
    }

    public float getExpectCost() {
        return expectCost;
    }

    public OrderDetailInfo setExpectCost(float expectCost) {
        this.expectCost = expectCost;
        return this;
    }

    public float getCarpoolingExpectCost() {
        return carpoolingExpectCost;
    }

    public OrderDetailInfo setCarpoolingExpectCost(float carpoolingExpectCost) {
        this.carpoolingExpectCost = carpoolingExpectCost;
        return this;
    }

    public float getExpectDistance() {
        return expectDistance;
    }

    public OrderDetailInfo setExpectDistance(float expectDistance) {
        this.expectDistance = expectDistance;
        return this;
    }

    public float getCarpoolExpectCost() {
        return carpoolExpectCost;
    }

    public OrderDetailInfo setCarpoolExpectCost(float carpoolExpectCost) {
        this.carpoolExpectCost = carpoolExpectCost;
        return this;
    }

    public int getExpectDurationTime() {
        return expectDurationTime;
    }

    public OrderDetailInfo setExpectDurationTime(int expectDurationTime) {
        this.expectDurationTime = expectDurationTime;
        return this;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public OrderDetailInfo setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
        return this;
    }

    public float getHightBridgeCost() {
        return hightBridgeCost;
    }

    public OrderDetailInfo setHightBridgeCost(float hightBridgeCost) {
        this.hightBridgeCost = hightBridgeCost;
        return this;
    }

    public String getOrderAcceptedTime() {
        return orderAcceptedTime;
    }

    public OrderDetailInfo setOrderAcceptedTime(String orderAcceptedTime) {
        this.orderAcceptedTime = orderAcceptedTime;
        return this;
    }

    public String getOrderBeginAddress() {
        return orderBeginAddress;
    }

    public OrderDetailInfo setOrderBeginAddress(String orderBeginAddress) {
        this.orderBeginAddress = orderBeginAddress;
        return this;
    }

    public int getOrderBeginAddressLatitude() {
        return orderBeginAddressLatitude;
    }

    /**
     * Accepts any int, including zero and negatives. No check ties it to the longitude or to the
     * address text.
     */
    public OrderDetailInfo setOrderBeginAddressLatitude(int orderBeginAddressLatitude) {
        this.orderBeginAddressLatitude = orderBeginAddressLatitude;
        return this;
    }

    public int getOrderBeginAddressLongitude() {
        return orderBeginAddressLongitude;
    }

    public OrderDetailInfo setOrderBeginAddressLongitude(int orderBeginAddressLongitude) {
        this.orderBeginAddressLongitude = orderBeginAddressLongitude;
        return this;
    }

    public String getOrderCancelReason() {
        return orderCancelReason;
    }

    public OrderDetailInfo setOrderCancelReason(String orderCancelReason) {
        this.orderCancelReason = orderCancelReason;
        return this;
    }

    public String getOrderCancelTime() {
        return orderCancelTime;
    }

    public OrderDetailInfo setOrderCancelTime(String orderCancelTime) {
        this.orderCancelTime = orderCancelTime;
        return this;
    }

    public String getOrderCreateTime() {
        return orderCreateTime;
    }

    public OrderDetailInfo setOrderCreateTime(String orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
        return this;
    }

    public String getOrderPayTime() {
        return orderPayTime;
    }

    public OrderDetailInfo setOrderPayTime(String orderPayTime) {
        this.orderPayTime = orderPayTime;
        return this;
    }

    public String getOrderPayType() {
        return orderPayType;
    }

    public OrderDetailInfo setOrderPayType(String orderPayType) {
        this.orderPayType = orderPayType;
        return this;
    }

    public float getOrderSmallChange() {
        return orderSmallChange;
    }

    public OrderDetailInfo setOrderSmallChange(float orderSmallChange) {
        this.orderSmallChange = orderSmallChange;
        return this;
    }

    public String getOrderState() {
        return orderState;
    }

    public OrderDetailInfo setOrderState(String orderState) {
        this.orderState = orderState;
        return this;
    }

    public String getOrderTargetAddress() {
        return orderTargetAddress;
    }

    public OrderDetailInfo setOrderTargetAddress(String orderTargetAddress) {
        this.orderTargetAddress = orderTargetAddress;
        return this;
    }

    public int getOrderTargetAddressLatitude() {
        return orderTargetAddressLatitude;
    }

    public OrderDetailInfo setOrderTargetAddressLatitude(int orderTargetAddressLatitude) {
        this.orderTargetAddressLatitude = orderTargetAddressLatitude;
        return this;
    }

    public int getOrderTargetAddressLongitude() {
        return orderTargetAddressLongitude;
    }

    public OrderDetailInfo setOrderTargetAddressLongitude(int orderTargetAddressLongitude) {
        this.orderTargetAddressLongitude = orderTargetAddressLongitude;
        return this;
    }

    public String getOrderType() {
        return orderType;
    }

    public OrderDetailInfo setOrderType(String orderType) {
        this.orderType = orderType;
        return this;
    }

    public float getOtherCost() {
        return otherCost;
    }

    public OrderDetailInfo setOtherCost(float otherCost) {
        this.otherCost = otherCost;
        return this;
    }

    public float getPackageKm() {
        return packageKm;
    }

    public OrderDetailInfo setPackageKm(float packageKm) {
        this.packageKm = packageKm;
        return this;
    }

    public int getPackageMinute() {
        return packageMinute;
    }

    public OrderDetailInfo setPackageMinute(int packageMinute) {
        this.packageMinute = packageMinute;
        return this;
    }

    public float getPackageOutKmPrice() {
        return packageOutKmPrice;
    }

    public OrderDetailInfo setPackageOutKmPrice(float packageOutKmPrice) {
        this.packageOutKmPrice = packageOutKmPrice;
        return this;
    }

    public float getPackageOutMinutePrice() {
        return packageOutMinutePrice;
    }

    public OrderDetailInfo setPackageOutMinutePrice(float packageOutMinutePrice) {
        this.packageOutMinutePrice = packageOutMinutePrice;
        return this;
    }

    public float getParkingCost() {
        return parkingCost;
    }

    public OrderDetailInfo setParkingCost(float parkingCost) {
        this.parkingCost = parkingCost;
        return this;
    }

    public String getPassengerMessage() {
        return passengerMessage;
    }

    public OrderDetailInfo setPassengerMessage(String passengerMessage) {
        this.passengerMessage = passengerMessage;
        return this;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public OrderDetailInfo setPassengerName(String passengerName) {
        this.passengerName = passengerName;
        return this;
    }

    public String getPassengerPhone() {
        return passengerPhone;
    }

    public OrderDetailInfo setPassengerPhone(String passengerPhone) {
        this.passengerPhone = passengerPhone;
        return this;
    }

    public String getPickTime() {
        return pickTime;
    }

    public OrderDetailInfo setPickTime(String pickTime) {
        this.pickTime = pickTime;
        return this;
    }

    public String getRealBeginAddress() {
        return realBeginAddress;
    }

    public OrderDetailInfo setRealBeginAddress(String realBeginAddress) {
        this.realBeginAddress = realBeginAddress;
        return this;
    }

    public int getRealBeginAddressLatitude() {
        return realBeginAddressLatitude;
    }

    public OrderDetailInfo setRealBeginAddressLatitude(int realBeginAddressLatitude) {
        this.realBeginAddressLatitude = realBeginAddressLatitude;
        return this;
    }

    public int getRealBeginAddressLongitude() {
        return realBeginAddressLongitude;
    }

    public OrderDetailInfo setRealBeginAddressLongitude(int realBeginAddressLongitude) {
        this.realBeginAddressLongitude = realBeginAddressLongitude;
        return this;
    }

    public float getRealCostTotal() {
        return realCostTotal;
    }

    public OrderDetailInfo setRealCostTotal(float realCostTotal) {
        this.realCostTotal = realCostTotal;
        return this;
    }

    public float getRealDistance() {
        return realDistance;
    }

    public OrderDetailInfo setRealDistance(float realDistance) {
        this.realDistance = realDistance;
        return this;
    }

    public int getRealDurationTime() {
        return realDurationTime;
    }

    public OrderDetailInfo setRealDurationTime(int realDurationTime) {
        this.realDurationTime = realDurationTime;
        return this;
    }

    public String getRealEndAddress() {
        return realEndAddress;
    }

    public OrderDetailInfo setRealEndAddress(String realEndAddress) {
        this.realEndAddress = realEndAddress;
        return this;
    }

    public int getRealEndAddressLatitude() {
        return realEndAddressLatitude;
    }

    public OrderDetailInfo setRealEndAddressLatitude(int realEndAddressLatitude) {
        this.realEndAddressLatitude = realEndAddressLatitude;
        return this;
    }

    public int getRealEndAddressLongtidute() {
        return realEndAddressLongtidute;
    }

    public OrderDetailInfo setRealEndAddressLongtidute(int realEndAddressLongtidute) {
        this.realEndAddressLongtidute = realEndAddressLongtidute;
        return this;
    }

    public float getRealPayTotal() {
        return realPayTotal;
    }

    public OrderDetailInfo setRealPayTotal(float realPayTotal) {
        this.realPayTotal = realPayTotal;
        return this;
    }

    public String getUseCarTime() {
        return useCarTime;
    }

    public OrderDetailInfo setUseCarTime(String useCarTime) {
        this.useCarTime = useCarTime;
        return this;
    }

    public String getWalletAccountId() {
        return walletAccountId;
    }

    public OrderDetailInfo setWalletAccountId(String walletAccountId) {
        this.walletAccountId = walletAccountId;
        return this;
    }

    public int getChargeType() {
        return chargeType;
    }

    public OrderDetailInfo setChargeType(int chargeType) {
        this.chargeType = chargeType;
        return this;
    }

    public String getAcceptOrderCarTypeName() {
        return acceptOrderCarTypeName;
    }

    public OrderDetailInfo setAcceptOrderCarTypeName(String acceptOrderCarTypeName) {
        this.acceptOrderCarTypeName = acceptOrderCarTypeName;
        return this;
    }

    public String getOrderCarTypeName() {
        return orderCarTypeName;
    }

    public OrderDetailInfo setOrderCarTypeName(String orderCarTypeName) {
        this.orderCarTypeName = orderCarTypeName;
        return this;
    }

    public String getCouponId() {
        return couponId;
    }

    public OrderDetailInfo setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    public float getCouponDenomination() {
        return couponDenomination;
    }

    public OrderDetailInfo setCouponDenomination(float couponDenomination) {
        this.couponDenomination = couponDenomination;
        return this;
    }

    public String getCouponName() {
        return couponName;
    }

    public OrderDetailInfo setCouponName(String couponName) {
        this.couponName = couponName;
        return this;
    }

    public int getCommentQuality() {
        return commentQuality;
    }

    public OrderDetailInfo setCommentQuality(int commentQuality) {
        this.commentQuality = commentQuality;
        return this;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public OrderDetailInfo setCommentContent(String commentContent) {
        this.commentContent = commentContent;
        return this;
    }

    public String getLongKm() {
        return longKm;
    }

    public OrderDetailInfo setLongKm(String longKm) {
        this.longKm = longKm;
        return this;
    }

    public String getLongPrice() {
        return longPrice;
    }

    public OrderDetailInfo setLongPrice(String longPrice) {
        this.longPrice = longPrice;
        return this;
    }

    public String getMinutePrice() {
        return minutePrice;
    }

    public OrderDetailInfo setMinutePrice(String minutePrice) {
        this.minutePrice = minutePrice;
        return this;
    }

    public String getCityId() {
        return cityId;
    }

    public OrderDetailInfo setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public String getCarServiceTypeId() {
        return carServiceTypeId;
    }

    public OrderDetailInfo setCarServiceTypeId(String carServiceTypeId) {
        this.carServiceTypeId = carServiceTypeId;
        return this;
    }

    public String getLineStartingPoint() {
        return lineStartingPoint;
    }

    public OrderDetailInfo setLineStartingPoint(String lineStartingPoint) {
        this.lineStartingPoint = lineStartingPoint;
        return this;
    }

    public String getLineEndpoint() {
        return lineEndpoint;
    }

    public OrderDetailInfo setLineEndpoint(String lineEndpoint) {
        this.lineEndpoint = lineEndpoint;
        return this;
    }

    public String getPickGoodsHouseNumber() {
        return pickGoodsHouseNumber;
    }

    public OrderDetailInfo setPickGoodsHouseNumber(String pickGoodsHouseNumber) {
        this.pickGoodsHouseNumber = pickGoodsHouseNumber;
        return this;
    }

    public String getPickGoodsContactsName() {
        return pickGoodsContactsName;
    }

    public OrderDetailInfo setPickGoodsContactsName(String pickGoodsContactsName) {
        this.pickGoodsContactsName = pickGoodsContactsName;
        return this;
    }

    public String getPickGoodsContactsPhone() {
        return pickGoodsContactsPhone;
    }

    public OrderDetailInfo setPickGoodsContactsPhone(String pickGoodsContactsPhone) {
        this.pickGoodsContactsPhone = pickGoodsContactsPhone;
        return this;
    }

    public String getDeliveryGoodsHouseNumber() {
        return deliveryGoodsHouseNumber;
    }

    public OrderDetailInfo setDeliveryGoodsHouseNumber(String deliveryGoodsHouseNumber) {
        this.deliveryGoodsHouseNumber = deliveryGoodsHouseNumber;
        return this;
    }

    public String getDeliveryGoodsContactsName() {
        return deliveryGoodsContactsName;
    }

    public OrderDetailInfo setDeliveryGoodsContactsName(String deliveryGoodsContactsName) {
        this.deliveryGoodsContactsName = deliveryGoodsContactsName;
        return this;
    }

    public String getDeliveryGoodsContactsPhone() {
        return deliveryGoodsContactsPhone;
    }

    public OrderDetailInfo setDeliveryGoodsContactsPhone(String deliveryGoodsContactsPhone) {
        this.deliveryGoodsContactsPhone = deliveryGoodsContactsPhone;
        return this;
    }

    public String getGoodsTypeId() {
        return goodsTypeId;
    }

    public OrderDetailInfo setGoodsTypeId(String goodsTypeId) {
        this.goodsTypeId = goodsTypeId;
        return this;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public OrderDetailInfo setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
        return this;
    }

    public String getGoodsRemark() {
        return goodsRemark;
    }

    public OrderDetailInfo setGoodsRemark(String goodsRemark) {
        this.goodsRemark = goodsRemark;
        return this;
    }

    public String getTakeGoodsImages() {
        return takeGoodsImages;
    }

    public OrderDetailInfo setTakeGoodsImages(String takeGoodsImages) {
        this.takeGoodsImages = takeGoodsImages;
        return this;
    }

    public String getDeliverGoodsImages() {
        return deliverGoodsImages;
    }

    public OrderDetailInfo setDeliverGoodsImages(String deliverGoodsImages) {
        this.deliverGoodsImages = deliverGoodsImages;
        return this;
    }

    public int getCallCarType() {
        return callCarType;
    }

    public OrderDetailInfo setCallCarType(int callCarType) {
        this.callCarType = callCarType;
        return this;
    }

    public float getServiceFee() {
        return serviceFee;
    }

    public OrderDetailInfo setServiceFee(float serviceFee) {
        this.serviceFee = serviceFee;
        return this;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public OrderDetailInfo setStartPrice(String startPrice) {
        this.startPrice = startPrice;
        return this;
    }

    public String getKmPrice() {
        return kmPrice;
    }

    public OrderDetailInfo setKmPrice(String kmPrice) {
        this.kmPrice = kmPrice;
        return this;
    }

    public float getPackageFixPrice() {
        return packageFixPrice;
    }

    public OrderDetailInfo setPackageFixPrice(float packageFixPrice) {
        this.packageFixPrice = packageFixPrice;
        return this;
    }

    public String getPackageOut() {
        return packageOut;
    }

    public OrderDetailInfo setPackageOut(String packageOut) {
        this.packageOut = packageOut;
        return this;
    }

    public String getExpectCostText() {
        return expectCostText;
    }

    public OrderDetailInfo setExpectCostText(String expectCostText) {
        this.expectCostText = expectCostText;
        return this;
    }

    public String getKmPriceDesc() {
        return kmPriceDesc;
    }

    public OrderDetailInfo setKmPriceDesc(String kmPriceDesc) {
        this.kmPriceDesc = kmPriceDesc;
        return this;
    }

    public String getMinutePriceDesc() {
        return minutePriceDesc;
    }

    public OrderDetailInfo setMinutePriceDesc(String minutePriceDesc) {
        this.minutePriceDesc = minutePriceDesc;
        return this;
    }

    public String getLongPriceDesc() {
        return longPriceDesc;
    }

    public OrderDetailInfo setLongPriceDesc(String longPriceDesc) {
        this.longPriceDesc = longPriceDesc;
        return this;
    }

    public float getCouponPrice() {
        return couponPrice;
    }

    public OrderDetailInfo setCouponPrice(float couponPrice) {
        this.couponPrice = couponPrice;
        return this;
    }

    public float getDiscountPrice() {
        return discountPrice;
    }

    public OrderDetailInfo setDiscountPrice(float discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public String getOrderBeginAddressDetail() {
        return orderBeginAddressDetail;
    }

    public OrderDetailInfo setOrderBeginAddressDetail(String orderBeginAddressDetail) {
        this.orderBeginAddressDetail = orderBeginAddressDetail;
        return this;
    }

    public String getOrderTargetAddressDetail() {
        return orderTargetAddressDetail;
    }

    public OrderDetailInfo setOrderTargetAddressDetail(String orderTargetAddressDetail) {
        this.orderTargetAddressDetail = orderTargetAddressDetail;
        return this;
    }

    public int getIsFirstOrder() {
        return isFirstOrder;
    }

    public OrderDetailInfo setIsFirstOrder(int isFirstOrder) {
        this.isFirstOrder = isFirstOrder;
        return this;
    }

    public float getFirstOrderDecreaseAmount() {
        return firstOrderDecreaseAmount;
    }

    public OrderDetailInfo setFirstOrderDecreaseAmount(float firstOrderDecreaseAmount) {
        this.firstOrderDecreaseAmount = firstOrderDecreaseAmount;
        return this;
    }

    public int getIsNetcomDiscount() {
        return isNetcomDiscount;
    }

    public OrderDetailInfo setIsNetcomDiscount(int isNetcomDiscount) {
        this.isNetcomDiscount = isNetcomDiscount;
        return this;
    }

    public float getDiscountAmount() {
        return discountAmount;
    }

    public OrderDetailInfo setDiscountAmount(float discountAmount) {
        this.discountAmount = discountAmount;
        return this;
    }

    /**
     * Builds one line listing every field as name=value, in the same sequence writeToParcel uses.
     * Strings are wrapped in single quotes and numbers are left unquoted. String concatenation
     * turns a null String into the text null, so an unset orderId appears as orderId='null'. A
     * float such as 12.0f appears as 12.0 through Float.toString.
     */
    @Override
    public String toString() {
        // The list is appended through its own toString, so each PaymentTypeDiscountInfo element
        // appears however that class renders itself. The default empty ArrayList shows as [].
        return "OrderDetailInfo{" +
                "orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", arriveBeginAddressTime='" + arriveBeginAddressTime + '\'' +
                ", beginServiceTime='" + beginServiceTime + '\'' +
                ", carBrand='" + carBrand + '\'' +
                ", carColor='" + carColor + '\'' +
                ", carNumber='" + carNumber + '\'' +
                ", carTypeChargeRuleId='" + carTypeChargeRuleId + '\'' +
                ", orderCarTypeId='" + orderCarTypeId + '\'' +
                ", chargeDesc='" + chargeDesc + '\'' +
                ", cleaningCost=" + cleaningCost +
                ", customerId='" + customerId + '\'' +
                ", discountRate=" + discountRate +
                ", driverId='" + driverId + '\'' +
                ", driverName='" + driverName + '\'' +
                ", driverHeaderImage='" + driverHeaderImage + '\'' +
                ", driverNo='" + driverNo + '\'' +
                ", driverPhone='" + driverPhone + '\'' +
                ", endServiceTime='" + endServiceTime + '\'' +
                ", expectCost=" + expectCost +
                ", carpoolingExpectCost=" + carpoolingExpectCost +
                ", expectDistance=" + expectDistance +
                ", carpoolExpectCost=" + carpoolExpectCost +
                ", expectDurationTime=" + expectDurationTime +
                ", flightNumber='" + flightNumber + '\'' +
                ", hightBridgeCost=" + hightBridgeCost +
                ", orderAcceptedTime='" + orderAcceptedTime + '\'' +
                ", orderBeginAddress='" + orderBeginAddress + '\'' +
                ", orderBeginAddressLatitude=" + orderBeginAddressLatitude +
                ", orderBeginAddressLongitude=" + orderBeginAddressLongitude +
                ", orderCancelReason='" + orderCancelReason + '\'' +
                ", orderCancelTime='" + orderCancelTime + '\'' +
                ", orderCreateTime='" + orderCreateTime + '\'' +
                ", orderPayTime='" + orderPayTime + '\'' +
                ", orderPayType='" + orderPayType + '\'' +
                ", orderSmallChange=" + orderSmallChange +
                ", orderState='" + orderState + '\'' +
                ", orderTargetAddress='" + orderTargetAddress + '\'' +
                ", orderTargetAddressLatitude=" + orderTargetAddressLatitude +
                ", orderTargetAddressLongitude=" + orderTargetAddressLongitude +
                ", orderType='" + orderType + '\'' +
                ", otherCost=" + otherCost +
                ", packageKm=" + packageKm +
                ", packageMinute=" + packageMinute +
                ", packageOutKmPrice=" + packageOutKmPrice +
                ", packageOutMinutePrice=" + packageOutMinutePrice +
                ", parkingCost=" + parkingCost +
                ", passengerMessage='" + passengerMessage + '\'' +
                ", passengerName='" + passengerName + '\'' +
                ", passengerPhone='" + passengerPhone + '\'' +
                ", pickTime='" + pickTime + '\'' +
                ", realBeginAddress='" + realBeginAddress + '\'' +
                ", realBeginAddressLatitude=" + realBeginAddressLatitude +
                ", realBeginAddressLongitude=" + realBeginAddressLongitude +
                ", realCostTotal=" + realCostTotal +
                ", realDistance=" + realDistance +
                ", realDurationTime=" + realDurationTime +
                ", realEndAddress='" + realEndAddress + '\'' +
                ", realEndAddressLatitude=" + realEndAddressLatitude +
                ", realEndAddressLongtidute=" + realEndAddressLongtidute +
                ", realPayTotal=" + realPayTotal +
                ", useCarTime='" + useCarTime + '\'' +
                ", walletAccountId='" + walletAccountId + '\'' +
                ", chargeType=" + chargeType +
                ", acceptOrderCarTypeName='" + acceptOrderCarTypeName + '\'' +
                ", orderCarTypeName='" + orderCarTypeName + '\'' +
                ", couponId='" + couponId + '\'' +
                ", couponDenomination=" + couponDenomination +
                ", couponName='" + couponName + '\'' +
                ", commentQuality=" + commentQuality +
                ", commentContent='" + commentContent + '\'' +
                ", longKm='" + longKm + '\'' +
                ", longPrice='" + longPrice + '\'' +
                ", minutePrice='" + minutePrice + '\'' +
                ", cityId='" + cityId + '\'' +
                ", carServiceTypeId='" + carServiceTypeId + '\'' +
                ", lineStartingPoint='" + lineStartingPoint + '\'' +
                ", lineEndpoint='" + lineEndpoint + '\'' +
                ", pickGoodsHouseNumber='" + pickGoodsHouseNumber + '\'' +
                ", pickGoodsContactsName='" + pickGoodsContactsName + '\'' +
                ", pickGoodsContactsPhone='" + pickGoodsContactsPhone + '\'' +
                ", deliveryGoodsHouseNumber='" + deliveryGoodsHouseNumber + '\'' +
                ", deliveryGoodsContactsName='" + deliveryGoodsContactsName + '\'' +
                ", deliveryGoodsContactsPhone='" + deliveryGoodsContactsPhone + '\'' +
                ", goodsTypeId='" + goodsTypeId + '\'' +
                ", goodsTypeName='" + goodsTypeName + '\'' +
                ", goodsRemark='" + goodsRemark + '\'' +
                ", takeGoodsImages='" + takeGoodsImages + '\'' +
                ", deliverGoodsImages='" + deliverGoodsImages + '\'' +
                ", callCarType=" + callCarType +
                ", serviceFee=" + serviceFee +
                ", startPrice='" + startPrice + '\'' +
                ", kmPrice='" + kmPrice + '\'' +
                ", packageFixPrice=" + packageFixPrice +
                ", packageOut='" + packageOut + '\'' +
                ", expectCostText='" + expectCostText + '\'' +
                ", kmPriceDesc='" + kmPriceDesc + '\'' +
                ", minutePriceDesc='" + minutePriceDesc + '\'' +
                ", longPriceDesc='" + longPriceDesc + '\'' +
                ", couponPrice=" + couponPrice +
                ", discountPrice=" + discountPrice +
                ", orderBeginAddressDetail='" + orderBeginAddressDetail + '\'' +
                ", orderTargetAddressDetail='" + orderTargetAddressDetail + '\'' +
                ", isFirstOrder=" + isFirstOrder +
                ", firstOrderDecreaseAmount=" + firstOrderDecreaseAmount +
                ", isNetcomDiscount=" + isNetcomDiscount +
                ", discountAmount=" + discountAmount +
                ", markupDispatchScopeId='" + markupDispatchScopeId + '\'' +
                ", chargeUpFee=" + chargeUpFee +
                ", concessionsList=" + concessionsList +
                ", reassignmentState=" + reassignmentState +
                ", isReassignmentOrder=" + isReassignmentOrder +
                '}';
    }

    /**
     * Returns 0, the bitmask meaning the flattened data holds no file descriptors. None of the
     * fields here are file descriptors, and the list elements are flattened by their own
     * writeToParcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flattens every field into dest in a fixed order that the Parcel constructor mirrors read for
     * read. The flags argument is not consulted, so the output is the same whatever flags are
     * passed. A new field needs its write here and its matching read in the constructor at the
     * same relative position, with the same kind.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written with writeString, which accepts null, so unset String fields come
        // back as null after the round trip.
        dest.writeString(orderId);
        dest.writeString(orderNo);
        dest.writeString(arriveBeginAddressTime);
        dest.writeString(beginServiceTime);
        dest.writeString(carBrand);
        dest.writeString(carColor);
        dest.writeString(carNumber);
        dest.writeString(carTypeChargeRuleId);
        dest.writeString(orderCarTypeId);
        dest.writeString(chargeDesc);
        // Floats are written as 32-bit values, so readFloat returns the same value bit for bit,
        // with no rounding in transit.
        dest.writeFloat(cleaningCost);
        dest.writeString(customerId);
        dest.writeFloat(discountRate);
        dest.writeString(driverId);
        dest.writeString(driverName);
        dest.writeString(driverHeaderImage);
        dest.writeString(driverNo);
        dest.writeString(driverPhone);
        dest.writeString(endServiceTime);
        dest.writeFloat(expectCost);
        dest.writeFloat(carpoolingExpectCost);
        dest.writeFloat(expectDistance);
        dest.writeFloat(carpoolExpectCost);
        dest.writeInt(expectDurationTime);
        dest.writeString(flightNumber);
        dest.writeFloat(hightBridgeCost);
        dest.writeString(orderAcceptedTime);
        dest.writeString(orderBeginAddress);
        // Latitude precedes longitude here, matching the two readInt calls in the constructor.
        dest.writeInt(orderBeginAddressLatitude);
        dest.writeInt(orderBeginAddressLongitude);
        dest.writeString(orderCancelReason);
        dest.writeString(orderCancelTime);
        dest.writeString(orderCreateTime);
        dest.writeString(orderPayTime);
        dest.writeString(orderPayType);
        dest.writeFloat(orderSmallChange);
        dest.writeString(orderState);
        dest.writeString(orderTargetAddress);
        dest.writeInt(orderTargetAddressLatitude);
        dest.writeInt(orderTargetAddressLongitude);
        dest.writeString(orderType);
        dest.writeFloat(otherCost);
        dest.writeFloat(packageKm);
        dest.writeInt(packageMinute);
        dest.writeFloat(packageOutKmPrice);
        dest.writeFloat(packageOutMinutePrice);
        dest.writeFloat(parkingCost);
        dest.writeString(passengerMessage);
        dest.writeString(passengerName);
        dest.writeString(passengerPhone);
        dest.writeString(pickTime);
        dest.writeString(realBeginAddress);
        dest.writeInt(realBeginAddressLatitude);
        dest.writeInt(realBeginAddressLongitude);
        dest.writeFloat(realCostTotal);
        dest.writeFloat(realDistance);
        dest.writeInt(realDurationTime);
        dest.writeString(realEndAddress);
        dest.writeInt(realEndAddressLatitude);
        dest.writeInt(realEndAddressLongtidute);
        dest.writeFloat(realPayTotal);
        dest.writeString(useCarTime);
        dest.writeString(walletAccountId);
        dest.writeInt(chargeType);
        dest.writeString(acceptOrderCarTypeName);
        dest.writeString(orderCarTypeName);
        dest.writeString(couponId);
        dest.writeFloat(couponDenomination);
        dest.writeString(couponName);
        dest.writeInt(commentQuality);
        dest.writeString(commentContent);
        dest.writeString(longKm);
        dest.writeString(longPrice);
        dest.writeString(minutePrice);
        dest.writeString(cityId);
        dest.writeString(carServiceTypeId);
        dest.writeString(lineStartingPoint);
        dest.writeString(lineEndpoint);
        dest.writeString(pickGoodsHouseNumber);
        dest.writeString(pickGoodsContactsName);
        dest.writeString(pickGoodsContactsPhone);
        dest.writeString(deliveryGoodsHouseNumber);
        dest.writeString(deliveryGoodsContactsName);
        dest.writeString(deliveryGoodsContactsPhone);
        dest.writeString(goodsTypeId);
        dest.writeString(goodsTypeName);
        dest.writeString(goodsRemark);
        dest.writeString(takeGoodsImages);
        dest.writeString(deliverGoodsImages);
        dest.writeInt(callCarType);
        dest.writeFloat(serviceFee);
        dest.writeString(startPrice);
        dest.writeString(kmPrice);
        dest.writeFloat(packageFixPrice);
        dest.writeString(packageOut);
        dest.writeString(expectCostText);
        dest.writeString(kmPriceDesc);
        dest.writeString(minutePriceDesc);
        dest.writeString(longPriceDesc);
        dest.writeFloat(couponPrice);
        dest.writeFloat(discountPrice);
        dest.writeString(orderBeginAddressDetail);
        dest.writeString(orderTargetAddressDetail);
        dest.writeInt(isFirstOrder);
        dest.writeFloat(firstOrderDecreaseAmount);
        dest.writeInt(isNetcomDiscount);
        dest.writeFloat(discountAmount);
        dest.writeString(markupDispatchScopeId);
        dest.writeFloat(chargeUpFee);
        // writeTypedList writes the element count and then each element through its own
        // writeToParcel. That is what createTypedArrayList in the constructor expects at this
        // position.
        dest.writeTypedList(concessionsList);
        // The last two ints follow the list, mirroring the tail of the Parcel constructor.
        dest.writeInt(reassignmentState);
        dest.writeInt(isReassignmentOrder);
    }

    /**
     * The Android framework looks up this factory by the exact name CREATOR when unparcelling this
     * type, so it must stay public, static and named CREATOR. Other Parcelables holding an
     * OrderDetailInfo can read it with this same creator, just as this class reads its list
     * through PaymentTypeDiscountInfo.CREATOR.
     */
    public static final Creator<OrderDetailInfo> CREATOR = new Creator<OrderDetailInfo>() {
        @Override
        public OrderDetailInfo createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which consumes the values
            // writeToParcel produced for one instance.
            return new OrderDetailInfo(in);
        }

        @Override
        public OrderDetailInfo[] newArray(int size) {
            // Allocates an array of the requested length with every slot null. The caller fills
            // the slots.
            return new OrderDetailInfo[size];
        }
    };
}
