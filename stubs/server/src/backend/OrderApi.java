// Stand-in backend for tests and local runs (not the company's server): ride and errand orders -
// estimate, submit (deduplicated, refused while an order is unpaid or the wallet cannot carry
// it), re-dispatch with a surcharge, detail, the five journey lists, pre-cancel terms and cancel,
// the driver's track and the cars nearby (both from the simulated driver), rating, and the
// history helpers (past passengers, flight numbers, drivers who served the customer).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.AccountApi.map;

class OrderApi {

    static void register(BackendServer s) {
        Store st = s.st;
        Catalog cat = st.cat;
        DriverSim sim = s.sim;

        s.on("/waitDispatchOrder/c_getExpectCost.json", r -> estimate(st, r));
        s.on("/waitDispatchOrder/c_saveOrder.json", r -> submit(st, sim, r, false));
        s.on("/helpOrder/c_saveHelpOrder.json", r -> submit(st, sim, r, true));
        s.on("/waitDispatchOrder/c_callCar.json", r -> {
            Model.Order o = st.order(r.me(), r.need("orderId"));
            if (!"OS00001".equals(o.orderState)) throw new Fail("err03005", "订单已有司机接单或已结束");
            Catalog.Markup m = cat.markup(r.p("markupDispatchScopeId", ""));
            o.markupDispatchScopeId = m == null ? null : m.markupDispatchScopeId;
            o.chargeUpFee = m == null ? 0 : m.chargeUpFee;
            o.extraKm = m == null ? 0 : m.extendedKilometers;
            o.nextStepAt = sim.next(System.currentTimeMillis());
            return true;
        });
        s.on("/orderService/c_orderDetail.json", r -> {
            Model.Customer me = r.me();
            String hitch = r.p("hitchhikeOrderId");
            if (hitch != null && r.p("orderId") == null) return MoreApi.hitchhike(st, me, hitch);
            return st.order(me, r.need("orderId"));
        });
        s.on("/orderService/c_getWaitServiceOrderList.json", r -> list(st, r, "OS00001", "OS00002"));
        s.on("/orderService/c_getServiceOrderList.json", r -> list(st, r, "OS00003", "OS00006"));
        s.on("/waitPayOrder/c_getWaitPayOrderList.json", r -> list(st, r, "OS00007", "OS00007"));
        s.on("/finishOrder/c_getHistoryOrderList.json", r -> list(st, r, "OS00008", "OS00008"));
        s.on("/cancelOrder/c_getCancelOrderList.json", r -> list(st, r, "OS00009", "OS00010"));
        s.on("/orderService/c_getServiceOrderCount.json", r -> {
            Model.Customer me = r.me();
            int n = 0;
            String top = null;
            for (Model.Order o : st.orders.values()) {
                if (me.customerId.equals(o.customerId) && o.orderState.compareTo("OS00007") <= 0) {
                    n++;
                    if (top == null || o.orderState.compareTo(top) > 0) top = o.orderState;
                }
            }
            if (n == 0) throw new Fail("err03006", "暂无未完成行程");
            return map("orderNumber", n, "orderState", top);
        });

        // ---- cancel ----
        s.on("/orderService/c_preCancelOrder.json", r -> terms(st, st.order(r.me(), r.need("orderId"))));
        s.on("/cancelOrder/c_cancelOrder.json", r -> {
            Model.Customer me = r.me();
            Model.Order o = st.order(me, r.need("orderId"));
            Map<String, Object> t = terms(st, o);
            float fee = Catalog.r2((Float) t.get("costTotal") + (Float) t.get("realPay"));
            Catalog.Driver d = o.driverId == null ? null : cat.driver(o.driverId);
            if (d != null && o.orderId.equals(d.busyWith)) d.busyWith = null;
            o.orderState = "OS00009";
            o.nextStepAt = 0;
            o.orderCancelTime = Store.now();
            o.orderCancelReason = r.p("orderReturnReson", "乘客取消");
            if (fee > 0) {
                Model.Wallet w = st.wallet(o.walletAccountId != null ? o.walletAccountId : me.walletAccountId);
                o.realCostTotal = o.realPayTotal = fee;
                o.orderPayType = "OPT0003";
                o.orderPayTime = o.orderCancelTime;
                st.deal(w, 1, fee, 0, "取消订单费用 " + o.orderNo, null);
                st.notify(me.customerId, "订单已取消", "订单" + o.orderNo + "已取消,收取取消费" + fee + "元");
            }
            return "取消成功";
        });

        // ---- driver positions ----
        s.on("/d_position/findPositionByOrderIdRange.json", r -> track(st, sim, r));
        s.on("/orderService/c_getDriverRangeForBeginAddressDistanceAndDuration.json", r -> {
            Model.Order o = st.order(r.me(), r.need("orderId"));
            if (o.driverId == null) throw new Fail("err04001", "暂无司机位置");
            double[] p = sim.position(o, System.currentTimeMillis());
            double km = Catalog.km(p[0], p[1], o.orderBeginAddressLatitude / 1e6, o.orderBeginAddressLongitude / 1e6);
            return map("driverId", o.driverId, "latitude", p[0], "longitude", p[1], "distance", Catalog.r2(km),
                    "duration", seconds(cat, km));
        });
        s.on("/redisDriverPosition/c_getNearDriverPositionList.json", r -> {
            double lat = r.d("latitude", 0), lng = r.d("longitude", 0);
            String cityId = r.p("cityId"), service = r.p("carServiceTypeId");
            List<String> types = null;
            Catalog.City city = cityId != null ? cat.city(cityId) : cat.cityAt(lat, lng);
            if (service != null && city != null) {
                for (Catalog.ServiceType t : city.serviceTypes) if (service.equals(t.carServiceTypeId)) types = t.carTypeIds;
            }
            List<Object[]> near = new ArrayList<>();
            for (Catalog.Driver d : cat.drivers) {
                if (d.cityId == null || d.cityId.isEmpty() || (city != null && !city.cityId.equals(d.cityId))) continue;
                if (types != null && !types.contains(d.carTypeId)) continue;
                double km = Catalog.km(lat, lng, d.latitude, d.longitude);
                if (km <= cat.dispatch.radiusKm) near.add(new Object[]{km, d});
            }
            if (near.isEmpty()) throw new Fail("err04002", "附近暂无车辆");
            near.sort((a, b) -> Double.compare((Double) a[0], (Double) b[0]));
            List<Object> out = new ArrayList<>();
            for (Object[] n : near) {
                Catalog.Driver d = (Catalog.Driver) n[1];
                out.add(map("driverId", d.driverId, "latitude", d.latitude, "longitude", d.longitude,
                        "driverState", d.busyWith == null ? "DS00002" : "DS00003", "duration", seconds(cat, (Double) n[0])));
            }
            return out;
        });

        // ---- rating and history helpers ----
        s.on("/orderComment/c_save.json", r -> {
            Model.Order o = st.order(r.me(), r.need("orderId"));
            if (!"OS00008".equals(o.orderState)) throw new Fail("err05001", "订单未完成,不能评价");
            if (o.commentQuality != 0) throw new Fail("err05002", "该订单已评价");
            int stars = r.i("commentQuality", 0);
            if (stars < 1 || stars > 5) throw new Fail("err05003", "请选择评价星级");
            o.commentQuality = stars;
            o.commentContent = r.p("commentContent", "");
            Catalog.Driver d = o.driverId == null ? null : cat.driver(o.driverId);
            if (d != null) {
                int n = 0, sum = 0;
                for (Model.Order x : st.orders.values()) if (d.driverId.equals(x.driverId) && "OS00008".equals(x.orderState) && x.commentQuality > 0) { n++; sum += x.commentQuality; }
                d.quality = Math.round((float) sum / n);
            }
            return "评价成功";
        });
        s.on("/finishOrder/c_getHistoryPassenger.json", r -> {
            Model.Customer me = r.me();
            Map<String, Object> seen = new LinkedHashMap<>();
            for (Model.Order o : mine(st, me)) {
                if (o.passengerPhone != null && !o.passengerPhone.equals(me.customerPhone) && !seen.containsKey(o.passengerPhone)) {
                    seen.put(o.passengerPhone, map("passengerName", o.passengerName, "passengerPhone", o.passengerPhone));
                }
            }
            return new ArrayList<>(seen.values());
        });
        s.on("/finishOrder/c_getHistoryFlightNumber.json", r -> {
            Map<String, Object> seen = new LinkedHashMap<>();
            for (Model.Order o : mine(st, r.me())) if (o.flightNumber != null) seen.put(o.flightNumber, map("flightNumber", o.flightNumber));
            return new ArrayList<>(seen.values());
        });
        s.on("/signNannyInfo/c_findServedDriver.json", r -> {
            Map<String, Object> seen = new LinkedHashMap<>();
            for (Model.Order o : mine(st, r.me())) {
                Catalog.Driver d = o.driverId == null || o.beginServiceTime == null ? null : cat.driver(o.driverId);
                if (d != null && !seen.containsKey(d.driverId)) {
                    seen.put(d.driverId, map("driverId", d.driverId, "filePath", d.driverHeaderImage, "driverName", d.driverName,
                            "driverNo", d.driverNo, "driverPhone", d.driverPhone, "carNumber", d.carNumber,
                            "carryPassengerNumber", d.carryPassengerNumber, "quality", d.quality));
                }
            }
            return new ArrayList<>(seen.values());
        });
    }

    /** The customer's orders, newest first. */
    static List<Model.Order> mine(Store st, Model.Customer me) {
        List<Model.Order> out = new ArrayList<>();
        for (Model.Order o : st.orders.values()) if (me.customerId.equals(o.customerId)) out.add(o);
        Collections.reverse(out);
        return out;
    }

    static Object list(Store st, Req r, String from, String to) throws Fail {
        List<Model.Order> all = new ArrayList<>();
        for (Model.Order o : mine(st, r.me())) if (o.orderState.compareTo(from) >= 0 && o.orderState.compareTo(to) <= 0) all.add(o);
        return page(r, all);
    }

    /** One page (pageIndex from 1, pageSize default 10); an empty page after the first is "no more". */
    static <T> List<T> page(Req r, List<T> all) throws Fail {
        int index = Math.max(1, r.i("pageIndex", 1)), size = Math.max(1, r.i("pageSize", 10));
        int from = (index - 1) * size;
        if (from >= all.size()) {
            if (index > 1) throw new Fail("err_no_more", "没有更多了");
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int seconds(Catalog cat, double km) {
        return (int) Math.max(60, Math.round(km / cat.dispatch.speedKmh * 3600));
    }

    /** Copies a fare's parts onto an order (estimate or actual). */
    static void fill(Model.Order o, Catalog.Fare f) {
        o.chargeType = f.chargeType;
        o.packageFixPrice = f.packageFixPrice;
        o.packageKm = f.packageKm;
        o.packageMinute = f.packageMinute;
        o.packageOutKmPrice = f.packageOutKmPrice;
        o.packageOutMinutePrice = f.packageOutMinutePrice;
        o.startPrice = String.valueOf(f.start);
        o.kmPrice = String.valueOf(f.kmFee);
        o.minutePrice = String.valueOf(f.minuteFee);
        o.longPrice = String.valueOf(f.longFee);
        o.kmPriceDesc = f.kmDesc;
        o.minutePriceDesc = f.minuteDesc;
        o.longPriceDesc = f.longDesc;
        o.chargeDesc = f.chargeDesc;
        o.serviceFee = f.serviceFee;
    }

    /** The estimate of a trip from its coordinates and car type (a round nanny trip counts twice). */
    static Model.Order estimate(Store st, Req r) throws Fail {
        Catalog.CarType t = st.cat.carType(r.need("orderCarTypeId"));
        if (t == null) throw new Fail("err03001", "车型不存在");
        String type = r.p("orderType", "OT00001");
        int bLat = r.i("orderBeginAddressLatitude", 0), bLng = r.i("orderBeginAddressLongitude", 0);
        int tLat = r.i("orderTargetAddressLatitude", 0), tLng = r.i("orderTargetAddressLongitude", 0);
        Catalog.Pkg p = t.packages == null ? null : t.packages.get(type);
        double km;
        int minutes;
        if (bLat != 0 && tLat != 0) {
            km = Catalog.km(bLat / 1e6, bLng / 1e6, tLat / 1e6, tLng / 1e6);
            minutes = st.cat.minutes(km);
        } else if (p != null) {
            km = p.km;
            minutes = (int) p.minutes;
        } else {
            throw new Fail("err03002", "请选择上车地点和下车地点");
        }
        Catalog.Fare f = Catalog.fare(t, type, km, minutes);
        int times = "OT00010".equals(type) && "1".equals(r.p("travelType")) ? 2 : 1;
        Model.Order e = new Model.Order();
        fill(e, f);
        e.orderType = type;
        e.orderCarTypeId = t.carTypeId;
        e.orderCarTypeName = t.carTypeName;
        e.expectCost = Catalog.r2(f.total * times);
        e.expectDistance = (float) (Math.round(km * times * 10) / 10.0);
        e.expectDurationTime = minutes * times;
        e.longKm = String.valueOf(t.longKm);
        return e;
    }

    /** A new ride (or errand) order, waiting for the simulated driver. */
    static Object submit(Store st, DriverSim sim, Req r, boolean help) throws Fail {
        Model.Customer me = r.me();
        long now = System.currentTimeMillis();
        Model.Order e = estimate(st, r);
        String type = e.orderType;
        String useText = r.p("useCarTime");
        long useAt = "OT00001".equals(type) || useText == null ? now : Store.parse(useText);
        if (useAt < 0) throw new Fail("err03003", "用车时间格式不正确");
        if (useAt < now - 10 * 60000L) throw new Fail("err03004", "用车时间不能早于当前时间");
        // the same order posted again within a minute (the booking screens post twice) is the one already made,
        // even if a driver has taken it meanwhile
        for (Model.Order o : st.orders.values()) {
            if (me.customerId.equals(o.customerId) && Store.active(o.orderState) && now - o.createdAt < 60000
                    && type.equals(o.orderType) && e.orderCarTypeId.equals(o.orderCarTypeId)
                    && o.orderBeginAddressLatitude == r.i("orderBeginAddressLatitude", 0)
                    && o.orderBeginAddressLongitude == r.i("orderBeginAddressLongitude", 0)
                    && o.orderTargetAddressLatitude == r.i("orderTargetAddressLatitude", 0)
                    && o.orderTargetAddressLongitude == r.i("orderTargetAddressLongitude", 0)
                    && Math.abs(o.useAt - useAt) < 60000) return o;
        }
        for (Model.Order o : st.orders.values()) {
            if (me.customerId.equals(o.customerId) && "OS00007".equals(o.orderState)) {
                throw new Fail("err60145", "您有未支付的订单,请先完成支付", map("orderId", o.orderId));
            }
        }
        Model.Wallet w = st.wallet(r.p("walletAccountId", me.walletAccountId));
        if (w == null || !st.walletsOf(me).contains(w)) throw new Fail("err_wallet_order_type", "该钱包账户不支持此类订单");
        if (w.orderTypes != null && !w.orderTypes.contains(type)) throw new Fail("err_wallet_order_type", "该钱包账户不支持此类订单");
        if (!"WAT0001".equals(w.walletAccountType) && w.walletAccountAvaliableBalance < e.expectCost) {
            throw new Fail("err_wallet_diff_amount", "企业账户余额不足,不能下单");
        }
        if (w.walletAccountAvaliableBalance < 0) throw new Fail("err60061", "钱包余额不足,请先充值");

        Model.Order o = e;
        o.orderId = st.id("O");
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + o.orderId.substring(1);
        o.customerId = me.customerId;
        o.orderState = "OS00001";
        o.createdAt = now;
        o.orderCreateTime = Store.fmt(now);
        o.useAt = useAt;
        o.useCarTime = Store.fmt(useAt);
        o.walletAccountId = w.walletAccountId;
        o.passengerName = r.p("passengerName", me.customerName);
        o.passengerPhone = r.p("passengerPhone", me.customerPhone);
        o.passengerMessage = r.p("passengerMessage");
        o.flightNumber = r.p("flightNumber");
        o.orderBeginAddress = r.need("orderBeginAddress");
        o.orderTargetAddress = r.p("orderTargetAddress");
        o.orderBeginAddressLatitude = r.i("orderBeginAddressLatitude", 0);
        o.orderBeginAddressLongitude = r.i("orderBeginAddressLongitude", 0);
        o.orderTargetAddressLatitude = r.i("orderTargetAddressLatitude", 0);
        o.orderTargetAddressLongitude = r.i("orderTargetAddressLongitude", 0);
        Catalog.City city = st.cat.city(r.p("cityId", ""));
        if (city == null) city = st.cat.cityAt(o.orderBeginAddressLatitude / 1e6, o.orderBeginAddressLongitude / 1e6);
        if (city == null) throw new Fail("err02001", "该城市未开通服务");
        o.cityId = city.cityId;
        o.carServiceTypeId = r.p("carServiceTypeId");
        Model.Coupon c = r.p("couponId") == null ? null : st.coupons.get(r.p("couponId"));
        if (c != null && me.customerId.equals(c.customerId)) {
            o.couponId = c.couponId;
            o.couponName = c.couponName;
        }
        Catalog.Markup m = st.cat.markup(r.p("markupDispatchScopeId", ""));
        if (m != null) {
            o.markupDispatchScopeId = m.markupDispatchScopeId;
            o.chargeUpFee = m.chargeUpFee;
            o.extraKm = m.extendedKilometers;
        }
        o.callCarType = r.i("callCarType", 0) == 1 ? 1 : 0;
        o.isFirstOrder = mine(st, me).isEmpty() ? 1 : 0;
        if (help) {
            o.goodsTypeId = r.p("goodsTypeId");
            for (Map<String, Object> g : st.cat.goodsTypes) if (g.get("goodsTypeId").equals(o.goodsTypeId)) o.goodsTypeName = (String) g.get("goodsTypeName");
            o.goodsRemark = r.p("goodsRemark");
            o.pickGoodsHouseNumber = r.p("pickGoodsHouseNumber");
            o.pickGoodsContactsName = r.p("pickGoodsContactsName");
            o.pickGoodsContactsPhone = r.p("pickGoodsContactsPhone");
            o.deliveryGoodsHouseNumber = r.p("deliveryGoodsHouseNumber");
            o.deliveryGoodsContactsName = r.p("deliveryGoodsContactsName");
            o.deliveryGoodsContactsPhone = r.p("deliveryGoodsContactsPhone");
        }
        o.concessionsList = st.cat.orderPayTypes;
        o.nextStepAt = sim.next(now);
        st.orders.put(o.orderId, o);
        return o;
    }

    /** What cancelling costs now: free while no driver, then per the free window, the arrival and the wait. */
    static Map<String, Object> terms(Store st, Model.Order o) throws Fail {
        String s = o.orderState;
        if (s.compareTo("OS00001") < 0 || s.compareTo("OS00004") > 0) throw new Fail("err03007", "当前订单状态不能取消");
        Catalog.Dispatch d = st.cat.dispatch;
        long now = System.currentTimeMillis();
        int exceed = 0, waited = 0;
        float cost = 0, pay = 0;
        if ("OS00002".equals(s) || "OS00003".equals(s)) {
            double over = (now - o.acceptedAt) / 60000.0 - d.cancelFreeMinutes;
            if (over > 0) {
                exceed = (int) Math.ceil(over);
                cost = (float) d.cancelFee;
            }
        } else if ("OS00004".equals(s)) {
            pay = o.packageFixPrice;
            double minutes = (now - o.arrivedAt) / 60000.0;
            if (minutes > d.freeWaitMinutes) {
                waited = (int) minutes;
                Catalog.CarType t = st.cat.carType(o.orderCarTypeId);
                // cancel fees are whole yuan (the cancelled-order screen prints them with BigDecimal.setScale(2))
                pay = Math.round(pay + (minutes - d.freeWaitMinutes) * (t == null ? 0 : t.minutePrice));
            }
        }
        return map("isFrame", cost > 0 || pay > 0, "exceedTime", exceed, "costTotal", cost, "realPay", pay, "realTime", waited,
                "resonList", st.cat.cancelReasons);
    }

    /** The driver's track of an order in the asked time window (newest first) and where the driver is now. */
    static Object track(Store st, DriverSim sim, Req r) throws Fail {
        Model.Order o = st.orders.get(r.need("orderId"));
        if (o == null) throw new Fail("err60002", "订单不存在");
        if (o.driverId == null || o.track.isEmpty()) throw new Fail("err04001", "暂无司机位置");
        long now = System.currentTimeMillis();
        long from = Store.parse(r.p("startDate")), to = Store.parse(r.p("endDate"));
        if (from < 0 || to < 0) { from = now - 10000; to = now; }
        double[] p = sim.position(o, now);
        List<Object> list = new ArrayList<>();
        for (Model.Track t : o.track) if (t.at >= from && t.at <= to + 999) list.add(0, point(o, t.lat, t.lon, t.at));
        boolean toPickup = o.orderState.compareTo("OS00004") < 0;
        double gLat = toPickup ? r.d("lat", o.orderBeginAddressLatitude / 1e6) : o.orderTargetAddressLatitude / 1e6;
        double gLng = toPickup ? r.d("lon", o.orderBeginAddressLongitude / 1e6) : o.orderTargetAddressLongitude / 1e6;
        double km = Catalog.km(p[0], p[1], gLat, gLng);
        int sec = seconds(st.cat, km);
        Model.Track first = o.track.get(0);
        return map("trackList", list, "currentMessage", point(o, p[0], p[1], now), "startMessage", point(o, first.lat, first.lon, first.at),
                "trackMessage", map("duration", sec, "durationText", (sec + 59) / 60 + "分钟", "distance", Catalog.r2(km),
                        "distanceText", km < 1 ? Math.round(km * 1000) + "米" : String.format("%.1f公里", km)));
    }

    private static Map<String, Object> point(Model.Order o, double lat, double lon, long at) {
        return map("type", 0, "distance", Math.round(o.realDistance * 10) / 10.0, "duration", o.realDurationTime * 60,
                "cost", Math.round(o.realCostTotal * 100) / 100.0,
                "driverId", o.driverId, "orderId", o.orderId, "createTime", Store.fmt(at), "lat", lat, "lon", lon);
    }
}
