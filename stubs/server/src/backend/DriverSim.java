// Stand-in backend for tests and local runs (not the company's server): the drivers' side,
// simulated. One step per interval: a dispatched order gets the nearest idle driver of its car
// type (OS00002), who sets off (OS00003), arrives (OS00004), starts (OS00005) and ends the trip
// (OS00006), then the fare is fixed (OS00007). Positions move along straight legs and are kept
// as a time-stamped track. Intercity seat applications and carpool join requests are answered
// the same way (accepted when seats are left, else declined).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

class DriverSim {
    private static final long NOMINAL = 10000;
    private final Store st;
    private final ScheduledExecutorService exec;
    private volatile long interval;

    DriverSim(Store st) {
        this.st = st;
        this.interval = (long) (st.cat.dispatch.stepSeconds * 1000);
        exec = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "backend-driver");
            t.setDaemon(true);
            return t;
        });
        exec.scheduleWithFixedDelay(this::tick, 200, 200, TimeUnit.MILLISECONDS);
    }

    void stop() {
        exec.shutdownNow();
    }

    /** How long a leg of the simulation lasts in real time. */
    private long pace() {
        return interval > 0 ? interval : NOMINAL;
    }

    long next(long now) {
        return now + pace();
    }

    void setInterval(long millis) {
        synchronized (st) {
            interval = millis;
            long now = System.currentTimeMillis(), at = now + Math.max(millis, 0);
            for (Model.Order o : st.orders.values()) if (o.nextStepAt > at && !waitsForUseTime(o, now)) o.nextStepAt = at;
            for (Model.Seat s : st.seats.values()) if (s.nextStepAt > at) s.nextStepAt = at;
            for (Model.Hitchhike h : st.hitchhikes.values()) if (h.nextStepAt > at) h.nextStepAt = at;
        }
    }

    private boolean waitsForUseTime(Model.Order o, long now) {
        return ("OS00002".equals(o.orderState) || "OS00001".equals(o.orderState)) && o.useAt - lead() > now;
    }

    private long lead() {
        return (long) (st.cat.dispatch.leadMinutes * 60000);
    }

    private void tick() {
        try {
            synchronized (st) {
                long now = System.currentTimeMillis();
                for (Model.Order o : new ArrayList<>(st.orders.values())) {
                    if (interval > 0 && o.nextStepAt > 0 && now >= o.nextStepAt) step(o, now);
                    if (Store.active(o.orderState) && !"OS00001".equals(o.orderState)) move(o, now);
                }
                if (interval > 0) {
                    for (Model.Seat s : st.seats.values()) if (s.nextStepAt > 0 && now >= s.nextStepAt) step(s);
                    for (Model.Hitchhike h : st.hitchhikes.values()) if (h.nextStepAt > 0 && now >= h.nextStepAt) step(h);
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    boolean stepNow(String id) {
        synchronized (st) {
            long now = System.currentTimeMillis();
            boolean any = false;
            for (Model.Order o : new ArrayList<>(st.orders.values())) {
                if (o.nextStepAt > 0 && (id == null || id.equals(o.orderId))) {
                    move(o, now);
                    any |= step(o, now);
                }
            }
            for (Model.Seat s : st.seats.values()) if (s.nextStepAt > 0 && (id == null || id.equals(s.customerOrderId))) any |= step(s);
            for (Model.Hitchhike h : st.hitchhikes.values()) if (h.nextStepAt > 0 && (id == null || id.equals(h.hitchhikeOrderId))) any |= step(h);
            return any;
        }
    }

    // ---- ride orders ----

    /** The idle driver for an order: its appointed driver, else the nearest of its car type within reach. */
    private Catalog.Driver pick(Model.Order o) {
        Model.Contract k = o.contractId == null ? null : st.contracts.get(o.contractId);
        if (k != null && k.driverId != null) {
            Catalog.Driver d = st.cat.driver(k.driverId);
            if (d != null && d.busyWith == null) return d;
        }
        double lat = o.orderBeginAddressLatitude / 1e6, lng = o.orderBeginAddressLongitude / 1e6;
        double reach = st.cat.dispatch.radiusKm + o.extraKm;
        Catalog.Driver best = null;
        double bestKm = Double.MAX_VALUE;
        for (Catalog.Driver d : st.cat.drivers) {
            if (d.busyWith != null || d.cityId == null || d.cityId.isEmpty()) continue;
            if (o.cityId != null && !o.cityId.equals(d.cityId)) continue;
            if (o.orderCarTypeId != null && !o.orderCarTypeId.equals(d.carTypeId)) continue;
            double km = Catalog.km(lat, lng, d.latitude, d.longitude);
            if (km <= reach && km < bestKm) { best = d; bestKm = km; }
        }
        return best;
    }

    /** One step of an order; false when nothing could happen (no driver free yet). */
    boolean step(Model.Order o, long now) {
        Catalog.Driver d = o.driverId == null ? null : st.cat.driver(o.driverId);
        switch (String.valueOf(o.orderState)) {
            case "OS00001":
                d = pick(o);
                if (d == null) {
                    o.nextStepAt = next(now);
                    return false;
                }
                d.busyWith = o.orderId;
                o.driverId = d.driverId;
                o.driverName = d.driverName;
                o.driverNo = d.driverNo;
                o.driverPhone = d.driverPhone;
                o.driverHeaderImage = d.driverHeaderImage;
                o.carNumber = d.carNumber;
                o.carColor = d.carColor;
                o.carBrand = d.carBrand;
                Catalog.CarType ct = st.cat.carType(d.carTypeId);
                o.acceptOrderCarTypeName = ct == null ? o.orderCarTypeName : ct.carTypeName;
                o.commentQuality = d.quality;
                o.fromLat = d.latitude;
                o.fromLng = d.longitude;
                o.orderState = "OS00002";
                o.acceptedAt = o.phaseAt = now;
                o.orderAcceptedTime = Store.fmt(now);
                o.track.add(new Model.Track(d.latitude, d.longitude, now));
                st.notify(o.customerId, "司机已接单", d.driverName.substring(0, 1) + "师傅(" + d.carNumber + ")已接单,订单" + o.orderNo);
                o.nextStepAt = o.useAt - lead() > now ? o.useAt - lead() : next(now);
                return true;
            case "OS00002":
                o.orderState = "OS00003";
                o.phaseAt = now;
                o.nextStepAt = next(now);
                return true;
            case "OS00003":
                o.orderState = "OS00004";
                o.arrivedAt = o.phaseAt = now;
                o.arriveBeginAddressTime = Store.fmt(now);
                place(o, d, o.orderBeginAddressLatitude / 1e6, o.orderBeginAddressLongitude / 1e6, now);
                o.nextStepAt = next(now);
                return true;
            case "OS00004":
                o.orderState = "OS00005";
                o.phaseAt = now;
                o.beginServiceTime = o.pickTime = Store.fmt(now);
                // an errand's goods are photographed at pickup and at delivery: the goods type's picture
                if (o.goodsTypeId != null) o.takeGoodsImages = st.cat.goodsImage(o.goodsTypeId);
                if (hasTarget(o)) {
                    o.tripKm = Catalog.km(o.orderBeginAddressLatitude / 1e6, o.orderBeginAddressLongitude / 1e6,
                            o.orderTargetAddressLatitude / 1e6, o.orderTargetAddressLongitude / 1e6);
                    o.tripMinutes = st.cat.minutes(o.tripKm);
                } else {
                    // a day rent has no destination: the car is used for the package's km and minutes
                    Catalog.CarType t = st.cat.carType(o.orderCarTypeId);
                    Catalog.Pkg p = t == null || t.packages == null ? null : t.packages.get(o.orderType);
                    o.tripKm = p == null ? 0 : p.km;
                    o.tripMinutes = p == null ? 0 : (int) p.minutes;
                }
                progress(o, 0);
                o.nextStepAt = next(now);
                return true;
            case "OS00005":
                o.orderState = "OS00006";
                o.endServiceTime = Store.fmt(now);
                o.deliverGoodsImages = o.takeGoodsImages;
                progress(o, 1);
                if (hasTarget(o)) place(o, d, o.orderTargetAddressLatitude / 1e6, o.orderTargetAddressLongitude / 1e6, now);
                o.nextStepAt = next(now);
                return true;
            case "OS00006":
                o.orderState = "OS00007";
                o.nextStepAt = 0;
                progress(o, 1);
                o.commentQuality = 0;
                o.discountRate = st.cat.memberType(st.spent(o.customerId)).discountRate;
                if (d != null) d.busyWith = null;
                Model.Contract k = o.contractId == null ? null : st.contracts.get(o.contractId);
                if (k != null) {
                    // a nanny trip is covered by its contract
                    k.surplusTravelNumber = Math.max(0, k.surplusTravelNumber - 1);
                    if (k.surplusTravelNumber == 0 && k.totalOweAmount == 0) k.signNannyInfoState = "1";
                    st.paid(o, null, null, o.realCostTotal);
                } else {
                    st.notify(o.customerId, "行程已结束", "订单" + o.orderNo + "费用" + o.realCostTotal + "元,请及时支付");
                }
                return true;
            default:
                o.nextStepAt = 0;
                return false;
        }
    }

    static boolean hasTarget(Model.Order o) {
        return o.orderTargetAddressLatitude != 0 || o.orderTargetAddressLongitude != 0;
    }

    private void place(Model.Order o, Catalog.Driver d, double lat, double lng, long now) {
        if (d != null) {
            d.latitude = lat;
            d.longitude = lng;
        }
        o.track.add(new Model.Track(lat, lng, now));
    }

    /** The trip so far (fraction f of it): distance, minutes and the fare they cost, with the surcharge. */
    void progress(Model.Order o, double f) {
        Catalog.CarType t = st.cat.carType(o.orderCarTypeId);
        o.realDistance = (float) (Math.round(o.tripKm * f * 10) / 10.0);
        o.realDurationTime = (int) Math.round(o.tripMinutes * f);
        if (t == null) return;
        Catalog.Fare fr = Catalog.fare(t, o.orderType, o.realDistance, o.realDurationTime);
        OrderApi.fill(o, fr);
        o.realCostTotal = Catalog.r2(fr.total + o.chargeUpFee);
    }

    /** Where the driver of an order is now. */
    double[] position(Model.Order o, long now) {
        double bLat = o.orderBeginAddressLatitude / 1e6, bLng = o.orderBeginAddressLongitude / 1e6;
        double tLat = hasTarget(o) ? o.orderTargetAddressLatitude / 1e6 : bLat, tLng = hasTarget(o) ? o.orderTargetAddressLongitude / 1e6 : bLng;
        double f = Math.min(0.95, (now - o.phaseAt) / (double) pace());
        switch (String.valueOf(o.orderState)) {
            case "OS00002": return new double[]{o.fromLat, o.fromLng};
            case "OS00003": return new double[]{o.fromLat + (bLat - o.fromLat) * f, o.fromLng + (bLng - o.fromLng) * f};
            case "OS00004": return new double[]{bLat, bLng};
            case "OS00005": return new double[]{bLat + (tLat - bLat) * f, bLng + (tLng - bLng) * f};
            default: return new double[]{tLat, tLng};
        }
    }

    /** Moves the driver of an order under way and records a track point at most once a second. */
    private void move(Model.Order o, long now) {
        if (o.driverId == null) return;
        double[] p = position(o, now);
        Catalog.Driver d = st.cat.driver(o.driverId);
        if (d != null && o.orderId.equals(d.busyWith)) {
            d.latitude = p[0];
            d.longitude = p[1];
        }
        if ("OS00005".equals(o.orderState)) progress(o, Math.min(0.95, (now - o.phaseAt) / (double) pace()));
        List<Model.Track> tr = o.track;
        if (tr.isEmpty() || now - tr.get(tr.size() - 1).at >= 1000) tr.add(new Model.Track(p[0], p[1], now));
    }

    // ---- intercity seats and carpool joins ----

    private boolean step(Model.Seat s) {
        s.nextStepAt = 0;
        Model.Intercity t = st.trips.get(s.driverOrderId);
        if (s.cancelled || !"AS00001".equals(s.applicationState) || t == null) return false;
        if (t.freeSeats >= s.peopleNumber) {
            t.freeSeats -= s.peopleNumber;
            s.applicationState = "AS00002";
            s.orderState = "COS0001";
            st.notify(s.customerId, "城际预约成功", t.driverName.substring(0, 1) + "师傅已确认您的" + s.peopleNumber + "个座位,出发时间" + t.latestDepartureTime);
        } else {
            s.applicationState = "AS00003";
            st.notify(s.customerId, "城际预约未成功", "该班次座位不足,请选择其他班次");
        }
        return true;
    }

    private boolean step(Model.Hitchhike h) {
        h.nextStepAt = 0;
        Model.Hitchhike offer = h.joined == null ? null : st.hitchhikes.get(h.joined);
        // a published trip nobody asked to join is taken by the first driver's offer near its start with the seats
        for (Model.Hitchhike x : st.hitchhikes.values()) {
            if (offer == null && "RCS0001".equals(h.orderState) && x.customerId == null && x.freeSeatNumber >= h.passengersNumber
                    && Catalog.km(h.originLatitude / 1e6, h.originLongitude / 1e6, x.originLatitude / 1e6, x.originLongitude / 1e6) <= 20) offer = x;
        }
        if (!h.orderState.matches("RCS000[19]") || offer == null) return false;
        h.joined = offer.hitchhikeOrderId;
        if (offer.freeSeatNumber >= h.passengersNumber) {
            offer.freeSeatNumber -= h.passengersNumber;
            h.orderState = "RCS0002";
            h.driverId = offer.driverId;
            h.driverName = offer.driverName;
            h.driverNo = offer.driverNo;
            h.driverPhone = offer.driverPhone;
            h.carNumber = offer.carNumber;
            h.carBrand = offer.carBrand;
            h.carColor = offer.carColor;
            h.orderAcceptedTime = Store.now();
            st.notify(h.customerId, "顺风车已同行", h.driverName.substring(0, 1) + "师傅同意与您同行");
        } else {
            h.orderState = "RCS0010";
            h.joined = null;
            st.notify(h.customerId, "顺风车未同行", "车主座位不足,请选择其他行程");
        }
        return true;
    }
}
