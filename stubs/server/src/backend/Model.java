// Stand-in backend for tests and local runs (not the company's server): the state it keeps in
// memory. Non-transient fields carry the app's JSON key names (the field names of
// cn.syvitra.user.entity.*) so an object is sent as it is; transient fields are bookkeeping.
package backend;

import java.util.ArrayList;
import java.util.List;

class Model {

    static class Customer {
        String customerId, loginAccount, customerName, customerBirthday, customerPhone, customerEmail,
                customerMemberTypeName, customerHeadPhoto, emergencyContactPhone, emergencyContactName, inviter;
        int customerSex, customerMemberTypeSeq;
        transient String walletAccountId;
        transient boolean grabbed;
    }

    static class Session {
        String id, customerId, deviceId;
        long lastSeen;
        /** null while valid, else the re-login code it now answers (err01019: logged in elsewhere). */
        String revoked;
    }

    static class PayType {
        String concessionsTypeName, concessionsPreferential;
        int state;
    }

    static class Wallet {
        String walletAccountId, walletAccountType, groupCustomerName, groupDepartmentName, groupDepartmentEmployeeName,
                relationCustomerId, discountInfo, rechargeDiscountType, walletRechargeDiscountRateRemark;
        float walletAccountBalance, walletAccountFreezingBalance, walletAccountAvaliableBalance, dealAmount,
                totalRechargeAmount, walletRechargeDiscountRate;
        List<PayType> concessionsList = new ArrayList<>();
        transient List<Deal> deals = new ArrayList<>();
        transient List<String> orderTypes, memberPhones;
    }

    static class Deal {
        float realRechargeAmount, presentRechargeAmount, dealAmount;
        String dealTime, walletAccountDealType, dealContent, rechargeType;
        transient int chargeOut;
    }

    static class Coupon {
        String couponId, couponName, couponExpiredTime, couponUseRange, couponLimitValue, couponDenomination,
                couponPurchaseTime, couponRemark, couponUseState, couponUseTime;
        int isFrozen;
        transient String customerId;
        transient long expiresAt;
    }

    static class Notice {
        String noticeId, noticeTitle, noticeContent, noticeTime;
        transient String customerId;
    }

    /** A ride order (also errands, nanny trips and paid intercity seats); keys as OrderDetailInfo. */
    static class Order {
        String orderId, orderNo, orderState, orderType, customerId, cityId, carServiceTypeId, orderCarTypeId,
                orderCarTypeName, acceptOrderCarTypeName, passengerName, passengerPhone, passengerMessage, flightNumber,
                useCarTime, orderBeginAddress, orderBeginAddressDetail, orderTargetAddress, orderTargetAddressDetail,
                startPrice, kmPrice, minutePrice, longPrice, longKm, kmPriceDesc, minutePriceDesc, longPriceDesc, chargeDesc,
                walletAccountId, couponId, couponName, markupDispatchScopeId, driverId, driverName, driverNo, driverPhone,
                driverHeaderImage, carNumber, carColor, carBrand, orderCreateTime, orderAcceptedTime,
                arriveBeginAddressTime, pickTime, beginServiceTime, endServiceTime, orderPayTime, orderPayType,
                orderCancelTime, orderCancelReason, commentContent, lineStartingPoint, lineEndpoint, goodsTypeId,
                goodsTypeName, goodsRemark, pickGoodsHouseNumber, pickGoodsContactsName, pickGoodsContactsPhone,
                deliveryGoodsHouseNumber, deliveryGoodsContactsName, deliveryGoodsContactsPhone, takeGoodsImages,
                deliverGoodsImages;
        int orderBeginAddressLatitude, orderBeginAddressLongitude, orderTargetAddressLatitude,
                orderTargetAddressLongitude, expectDurationTime, chargeType, realDurationTime, packageMinute,
                commentQuality, callCarType, isFirstOrder, isNetcomDiscount, reassignmentState, isReassignmentOrder;
        float expectCost, carpoolExpectCost, carpoolingExpectCost, expectDistance, packageFixPrice, packageKm, packageOutKmPrice, packageOutMinutePrice,
                realDistance, realCostTotal, realPayTotal, serviceFee, chargeUpFee, cleaningCost, hightBridgeCost,
                parkingCost, otherCost, orderSmallChange, couponDenomination, couponPrice, discountRate = 1f,
                discountAmount, discountPrice, firstOrderDecreaseAmount;
        List<PayType> concessionsList = new ArrayList<>();
        // simulation and bookkeeping
        transient long createdAt, acceptedAt, arrivedAt, phaseAt, nextStepAt, useAt;
        transient double fromLat, fromLng, tripKm;
        transient int tripMinutes;
        transient double extraKm;
        transient List<Track> track = new ArrayList<>();
        transient float invoiced;
        transient String contractId;
    }

    static class Track {
        double lat, lon;
        long at;
        Track(double lat, double lon, long at) { this.lat = lat; this.lon = lon; this.at = at; }
    }

    /** An e-invoice record, and also an invoice-title preset; keys as InvoiceInfo. */
    static class Invoice {
        String orderIdCommaLinks, invoiceBuyerName, invoiceTaxNum, invoiceBank, invoiceAccount, invoiceAddress,
                invoiceTelePhone, invoiceName, invoicePhone, invoiceEmail, invoiceMessage, isCompany, invoiceGoodsName,
                cUrl, cJpgUrl, invoiceInvoicedate, invoiceOrderNo;
        // the preset's own names, as saved by /billSetting/c_save.json
        String billSettingRise, billSettingContent, billSettingType, billSettingReceiveName, billSettingReceivePhone,
                billSettingReceiveAddress;
        float invoiceTaxamt, invoiceTaxrate, invoiceTax;
        int cStatus;
        transient String id, customerId;
        transient long issueAt;
    }

    /** A carpool order: a passenger's, or a driver's trip offer; keys as HitchhikeOrder. */
    static class Hitchhike {
        String hitchhikeOrderId, orderNo, customerId, customerPhone, orderType, orderState, origin, destination,
                earliestDepartureTime, latestDepartureTime, passengerMessage, walletAccountId, driverId, driverName,
                driverNo, driverPhone, carNumber, carBrand, carColor, boardingLocation, boardingTime, alightingLocation,
                alightingTime, orderCreateTime, orderAcceptedTime;
        int originLatitude, originLongitude, destinationLatitude, destinationLongitude, passengersNumber, canCarpool,
                freeSeatNumber, expectDurationTime, boardingLocationLatitude, boardingLocationLongitude,
                alightingLocationLatitude, alightingLocationLongitude;
        float expectCost, carpoolingExpectCost, expectDistance, gratitudeCost;
        transient String joined;
        transient long nextStepAt;
    }

    /** An intercity driver trip, sent with one customer's application merged in; keys as IntercityDriverOrderInfo. */
    static class Intercity {
        String driverId, driverOrderId, driverHeaderImage, driverNo, driverName, carNumber, carBrand, carColor,
                driverPhone, latestDepartureTime, lineStartingPoint, lineEndpoint, orderCarTypeName, orderCarTypeId,
                startLocation, toPlace, remark, distance, duration, driverOrderState, applicationState, orderState,
                customerOrderId, orderBeginAddress, orderTargetAddress, passengerMessage;
        float expectCost;
        int freeSeats, peopleNumber, startLocationLatitude, startLocationLongitude, toPlaceLatitude, toPlaceLongitude,
                orderBeginAddressLatitude, orderBeginAddressLongitude, orderTargetAddressLatitude,
                orderTargetAddressLongitude;
        transient long departAt;
    }

    /** One customer's application for seats on an intercity trip. */
    static class Seat {
        String customerOrderId, customerId, driverOrderId, orderBeginAddress, orderTargetAddress, passengerMessage,
                applicationState, orderState, paidOrderId;
        int peopleNumber, orderBeginAddressLatitude, orderBeginAddressLongitude, orderTargetAddressLatitude,
                orderTargetAddressLongitude;
        long nextStepAt;
        boolean cancelled;
    }

    /** A nanny-car contract; keys as NannyContactInfo. */
    static class Contract {
        String signNannyInfoId, passengerName, passengerPhone, customerId, orderBeginAddress, orderTargetAddress,
                departureTime, returnTime, carTypeId, driverHeaderImage, driverName, driverNo, driverPhone, carNumber,
                carBrand, carTypeName, driverId, signNannyInfoState, couponId, timeSelectType;
        int orderBeginAddressLongitude, orderBeginAddressLatitude, orderTargetAddressLongitude,
                orderTargetAddressLatitude, totalReceivableAmount, totalActualAmount, totalContractFee, totalOweAmount,
                totalCompensationAmount, totalBreakContract, travelType, travelNumber, surplusTravelNumber;
        long createTime;
        List<String> useCarDates = new ArrayList<>();
        transient List<String> orderIds = new ArrayList<>();
    }

    /** A third-party pre-payment handed to the app; only the billing hook completes it. */
    static class Payment {
        String tradeNo, kind, targetId, customerId, payType, couponId;
        float amount;
        boolean done;
    }
}
