// Stand-in backend for tests and local runs (not the company's server): the read-only catalog,
// loaded once from data.json (cities, service and car types with their price rules, drivers,
// airports, goods types, cancel reasons, coupons and cards in stock, ads, app versions, the titles of
// the web pages...), and the fare rules computed from it; pictures/ beside it holds the placeholder
// pictures served for the picture paths it names.
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class Catalog {

    static class City {
        String cityId, provinceName, cityName, cityCode, cityState, countyName;
        int cityLatitude, cityLongitude;
        double radiusKm;
        List<ServiceType> serviceTypes = new ArrayList<>();
    }

    static class ServiceType {
        String carServiceTypeId, carServiceTypeName;
        Integer carServiceTypeSeq;
        int carServiceTypeState;
        List<String> carTypeIds = new ArrayList<>();
    }

    static class Pkg {
        float price, km, minutes, outKmPrice, outMinutePrice;
    }

    static class CarType {
        String carTypeId, carTypeName, carTypeDesc, carTypeImage;
        float startPrice, startKm, startMinutes, kmPrice, minutePrice, longKm, longPrice, serviceFee;
        Map<String, Pkg> packages;
    }

    /** A driver of the simulated fleet; latitude/longitude and busyWith change as it works. */
    static class Driver {
        String driverId, driverName, driverNo, driverPhone, driverHeaderImage, carNumber, carColor, carBrand, carTypeId,
                carryPassengerNumber, cityId;
        int quality;
        double latitude, longitude;
        transient String busyWith;
    }

    static class Dispatch {
        double radiusKm, speedKmh;
        double stepSeconds, leadMinutes, cancelFreeMinutes, cancelFee, freeWaitMinutes;
    }

    static class Markup {
        String markupDispatchScopeId;
        int serialNumber;
        float chargeUpFee;
        int extendedKilometers;
    }

    static class MemberType {
        int seq;
        String name;
        float minSpend, discountRate;
    }

    static class Company {
        String walletAccountId, walletAccountType, groupCustomerName, relationCustomerId, groupDepartmentName;
        float walletAccountBalance;
        List<String> orderTypes = new ArrayList<>(), memberPhones = new ArrayList<>();
    }

    static class CouponSpec {
        String couponName, couponUseRange, couponRemark;
        float couponDenomination, couponLimitValue;
        int validDays;
    }

    static class Grab {
        int stock, validDays;
        String couponName;
        float couponLimitValue;
        List<Integer> denominations = new ArrayList<>();
    }

    static class ExchangeCode {
        String code, couponTypeName;
        float couponTypeDenomination, couponTypeLimitValue;
        int couponTypeValidityPeriod;
    }

    static class Card {
        String code;
        float amount;
    }

    static class Site {
        String intercityCityId, intercityCityName;
        double latitude, longitude;
    }

    static class TripTemplate {
        String templateId, driverId, lineStartingPoint, lineEndpoint, departure, startLocation, toPlace, remark;
        int seats;
        float price;
        double startLatitude, startLongitude, toLatitude, toLongitude;
    }

    static class Offer {
        String hitchhikeOrderId, driverId, origin, destination;
        double originLatitude, originLongitude, destinationLatitude, destinationLongitude;
        int freeSeatNumber, departureOffsetMinutes;
    }

    static class Carpool {
        String carTypeId;
        float shareRate;
        List<Offer> offers = new ArrayList<>();
    }

    static class Recharge {
        float discountRate, maxAmount;
        String discountInfo;
    }

    static class InvoiceRule {
        float taxRate;
        String goodsName;
        int issueSeconds;
    }

    List<City> cities = new ArrayList<>();
    List<CarType> carTypes = new ArrayList<>();
    List<Driver> drivers = new ArrayList<>();
    Dispatch dispatch = new Dispatch();
    List<Markup> markupScopes = new ArrayList<>();
    List<Map<String, Object>> airports = new ArrayList<>(), goodsTypes = new ArrayList<>(), cancelReasons = new ArrayList<>(),
            evaluationLabels = new ArrayList<>(), advertisements = new ArrayList<>(), appVersions = new ArrayList<>();
    List<MemberType> memberTypes = new ArrayList<>();
    List<Model.PayType> orderPayTypes = new ArrayList<>(), rechargePayTypes = new ArrayList<>();
    Recharge recharge = new Recharge();
    List<Company> companyAccounts = new ArrayList<>();
    List<CouponSpec> newCustomerCoupons = new ArrayList<>();
    Grab grabCampaign = new Grab();
    List<ExchangeCode> exchangeCodes = new ArrayList<>();
    List<Card> faceValueCards = new ArrayList<>();
    List<Site> intercitySites = new ArrayList<>();
    List<TripTemplate> intercityTrips = new ArrayList<>();
    Carpool carpool = new Carpool();
    InvoiceRule invoice = new InvoiceRule();
    /** The title of each web page /mobile/<name>.jsp, by name. */
    Map<String, String> pages = new HashMap<>();
    /** The folder of data.json; its pictures/ holds one placeholder PNG per kind of picture. */
    transient Path dir;
    int sessionDays = 30, smsCodeMinutes = 5;

    static Catalog load(Path file) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            Catalog c = new Gson().fromJson(in, Catalog.class);
            c.dir = file.toAbsolutePath().getParent();
            return c;
        }
    }

    // ---- look-ups ----

    City city(String cityId) {
        for (City c : cities) if (c.cityId.equals(cityId)) return c;
        return null;
    }

    /** The open city whose area holds the point, nearest first; null when the point is in none. */
    City cityAt(double lat, double lng) {
        City best = null;
        double bestKm = Double.MAX_VALUE;
        for (City c : cities) {
            double km = km(lat, lng, c.cityLatitude / 1e6, c.cityLongitude / 1e6);
            if (km <= c.radiusKm && km < bestKm) { best = c; bestKm = km; }
        }
        return best;
    }

    City nearestCity(double lat, double lng) {
        City best = null;
        double bestKm = Double.MAX_VALUE;
        for (City c : cities) {
            double km = km(lat, lng, c.cityLatitude / 1e6, c.cityLongitude / 1e6);
            if (km < bestKm) { best = c; bestKm = km; }
        }
        return best;
    }

    City cityByName(String name) {
        if (name == null) return null;
        String n = name.trim();
        for (City c : cities) {
            if (n.equals(c.cityName) || n.equals(c.countyName) || n.equals(c.cityName.replace("市", ""))
                    || (n.endsWith("市") && n.substring(0, n.length() - 1).equals(c.countyName))) return c;
        }
        return null;
    }

    CarType carType(String id) {
        for (CarType t : carTypes) if (t.carTypeId.equals(id)) return t;
        return null;
    }

    Driver driver(String id) {
        for (Driver d : drivers) if (d.driverId.equals(id)) return d;
        return null;
    }

    /** The goods picture of a goods type (the driver's photo of an errand's goods); null when it has none. */
    String goodsImage(String goodsTypeId) {
        for (Map<String, Object> g : goodsTypes) if (g.get("goodsTypeId").equals(goodsTypeId)) return (String) g.get("goodsImage");
        return null;
    }

    /**
     * A picture the catalog names at this path (an advert, car type, driver or goods picture):
     * the placeholder of its kind, pictures/<kind>.png; null when the catalog names none there.
     */
    byte[] picture(String path) throws IOException {
        String kind = null;
        for (Map<String, Object> a : advertisements) if (path.equals(a.get("advertisementImage"))) kind = "advert";
        for (CarType t : carTypes) if (path.equals(t.carTypeImage)) kind = "carType";
        for (Driver d : drivers) if (path.equals(d.driverHeaderImage)) kind = "driver";
        for (Map<String, Object> g : goodsTypes) if (path.equals(g.get("goodsImage"))) kind = "goods";
        return kind == null ? null : Files.readAllBytes(dir.resolve("pictures").resolve(kind + ".png"));
    }

    Markup markup(String id) {
        for (Markup m : markupScopes) if (m.markupDispatchScopeId.equals(id)) return m;
        return null;
    }

    MemberType memberType(float spent) {
        MemberType best = memberTypes.get(0);
        for (MemberType m : memberTypes) if (spent >= m.minSpend && m.seq > best.seq) best = m;
        return best;
    }

    // ---- geography and fares ----

    /** Great-circle distance in km. */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0088, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Minutes the simulated car needs for a distance. */
    int minutes(double km) {
        return Math.max(1, (int) Math.ceil(km / dispatch.speedKmh * 60));
    }

    static float r2(double v) {
        return (float) (Math.round(v * 100) / 100.0);
    }

    /** One fare: the parts the app shows and their sum. */
    static class Fare {
        int chargeType;
        float total, start, kmFee, minuteFee, longFee, serviceFee, packageFixPrice, packageKm, packageOutKmPrice,
                packageOutMinutePrice;
        int packageMinute;
        String kmDesc = "", minuteDesc = "", longDesc = "", chargeDesc;
    }

    /**
     * The fare of a car type for a distance and a time: a day-rent order (OT00005/6) of a type
     * with a package pays the package plus what runs over it (chargeType 1); anything else pays
     * the start price, the km and minutes beyond the start's, the long-distance surcharge and the
     * call/service fee (chargeType 0).
     */
    static Fare fare(CarType t, String orderType, double km, int minutes) {
        Fare f = new Fare();
        Pkg p = t.packages == null ? null : t.packages.get(orderType);
        if (p != null) {
            f.chargeType = 1;
            double outKm = Math.max(0, km - p.km), outMin = Math.max(0, minutes - p.minutes);
            f.start = f.packageFixPrice = p.price;
            f.kmFee = r2(outKm * p.outKmPrice);
            f.minuteFee = r2(outMin * p.outMinutePrice);
            f.packageKm = p.km;
            f.packageMinute = (int) p.minutes;
            f.packageOutKmPrice = p.outKmPrice;
            f.packageOutMinutePrice = p.outMinutePrice;
            f.kmDesc = outKm > 0 ? String.format("超出套餐%.1f公里,%.2f元/公里", outKm, p.outKmPrice) : "";
            f.minuteDesc = outMin > 0 ? String.format("超出套餐%d分钟,%.2f元/分钟", (int) outMin, p.outMinutePrice) : "";
            f.chargeDesc = String.format("套餐价%.0f元(含%.0f公里,%.0f分钟)", p.price, p.km, p.minutes);
        } else {
            f.chargeType = 0;
            double overKm = Math.max(0, km - t.startKm), overMin = Math.max(0, minutes - t.startMinutes);
            double longKm = t.longKm > 0 ? Math.max(0, km - t.longKm) : 0;
            f.start = f.packageFixPrice = t.startPrice;
            f.kmFee = r2(overKm * t.kmPrice);
            f.minuteFee = r2(overMin * t.minutePrice);
            f.longFee = r2(longKm * t.longPrice);
            f.serviceFee = t.serviceFee;
            f.kmDesc = String.format("超出起步里程%.1f公里,%.2f元/公里", overKm, t.kmPrice);
            f.minuteDesc = String.format("超出起步时长%d分钟,%.2f元/分钟", (int) overMin, t.minutePrice);
            f.longDesc = longKm > 0 ? String.format("超出%.0f公里部分%.1f公里,%.2f元/公里", t.longKm, longKm, t.longPrice) : "";
            f.chargeDesc = String.format("起步价%.0f元(含%.0f公里,%.0f分钟)", t.startPrice, t.startKm, t.startMinutes);
        }
        f.total = r2(f.start + f.kmFee + f.minuteFee + f.longFee + f.serviceFee);
        return f;
    }
}
