// Stand-in backend for tests and local runs (not the company's server): carpool (estimate,
// publish, drivers' offers nearby, join, board, arrive, cancel, thank-you fee), intercity lines
// (sites, the trips of a line from data.json's timetable, seat applications answered by the
// simulated driver, boarding) and nanny-car contracts (signing generates the trips as orders,
// lists, backing off).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static backend.AccountApi.map;

class MoreApi {

    static void register(BackendServer s) {
        Store st = s.st;
        Catalog cat = st.cat;
        DriverSim sim = s.sim;
        long start = System.currentTimeMillis();
        for (Catalog.Offer f : cat.carpool.offers) {
            Catalog.Driver d = cat.driver(f.driverId);
            Model.Hitchhike h = new Model.Hitchhike();
            h.hitchhikeOrderId = f.hitchhikeOrderId;
            h.orderState = "RCS0001";
            h.origin = f.origin;
            h.destination = f.destination;
            h.originLatitude = (int) (f.originLatitude * 1e6);
            h.originLongitude = (int) (f.originLongitude * 1e6);
            h.destinationLatitude = (int) (f.destinationLatitude * 1e6);
            h.destinationLongitude = (int) (f.destinationLongitude * 1e6);
            h.freeSeatNumber = f.freeSeatNumber;
            h.earliestDepartureTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(start + f.departureOffsetMinutes * 60000L));
            h.latestDepartureTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(start + (f.departureOffsetMinutes + 30) * 60000L));
            h.driverId = d.driverId;
            h.driverName = d.driverName;
            h.driverNo = d.driverNo;
            h.driverPhone = d.driverPhone;
            h.carNumber = d.carNumber;
            h.carBrand = d.carBrand;
            h.carColor = d.carColor;
            st.hitchhikes.put(h.hitchhikeOrderId, h);
        }

        // ---- carpool ----
        s.on("/rideCar/c_getExpectCost.json", r -> {
            Model.Hitchhike h = carpoolPrice(st, r.i("originLatitude", 0), r.i("originLongitude", 0), r.i("destinationLatitude", 0),
                    r.i("destinationLongitude", 0), passengers(r));
            Model.Order e = new Model.Order();
            e.orderType = r.p("orderType");
            e.expectCost = h.expectCost;
            e.carpoolExpectCost = e.carpoolingExpectCost = h.carpoolingExpectCost;
            e.expectDistance = h.expectDistance;
            e.expectDurationTime = h.expectDurationTime;
            return e;
        });
        s.on("/rideCar/c_saveOrder.json", r -> {
            Model.Customer me = r.me();
            for (Model.Hitchhike x : st.hitchhikes.values()) {
                if (me.customerId.equals(x.customerId) && open(x)) throw new Fail("err09001", "您还有未完成的顺风车订单");
            }
            int n = passengers(r);
            Model.Hitchhike h = carpoolPrice(st, r.i("originLatitude", 0), r.i("originLongitude", 0), r.i("destinationLatitude", 0),
                    r.i("destinationLongitude", 0), n);
            h.hitchhikeOrderId = st.id("H");
            h.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + h.hitchhikeOrderId.substring(1);
            h.customerId = me.customerId;
            h.customerPhone = r.p("passengerPhone", me.customerPhone);
            h.orderType = "HOT000" + n;
            h.orderState = "RCS0001";
            h.origin = r.need("origin");
            h.destination = r.need("destination");
            h.canCarpool = "1".equals(r.p("canCarpool")) ? 1 : 0;
            h.earliestDepartureTime = r.p("earliestDepartureTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            h.latestDepartureTime = r.p("latestDepartureTime", h.earliestDepartureTime);
            List<String> msgs = r.all("passengerMessage");
            h.passengerMessage = msgs.isEmpty() ? null : msgs.get(msgs.size() - 1);
            h.walletAccountId = r.p("walletAccountId", me.walletAccountId);
            h.gratitudeCost = (float) r.d("gratitudeCost", 0);
            h.orderCreateTime = Store.now();
            // a driver nearby may take the published trip (the simulated driver's next step)
            h.nextStepAt = sim.next(System.currentTimeMillis());
            st.hitchhikes.put(h.hitchhikeOrderId, h);
            return h.hitchhikeOrderId;
        });
        s.on("/rideCar/c_findOrderByCustomerId.json", r -> {
            Model.Customer me = r.me();
            List<Model.Hitchhike> out = new ArrayList<>();
            for (Model.Hitchhike x : st.hitchhikes.values()) if (me.customerId.equals(x.customerId) && open(x)) out.add(x);
            return out;
        });
        s.on("/rideCar/c_customerGetNearOrderList.json", r -> {
            Model.Customer me = r.me();
            double lat = r.d("latitude", 0) / 1e6, lng = r.d("longitude", 0) / 1e6;
            int need = 1;
            for (Model.Hitchhike x : st.hitchhikes.values()) if (me.customerId.equals(x.customerId) && open(x)) need = x.passengersNumber;
            List<Model.Hitchhike> out = new ArrayList<>();
            for (Model.Hitchhike x : st.hitchhikes.values()) {
                if (x.customerId == null && x.freeSeatNumber >= need
                        && Catalog.km(lat, lng, x.originLatitude / 1e6, x.originLongitude / 1e6) <= 20) out.add(x);
            }
            return out;
        });
        s.on("/rideCar/c_passengerAddOrder.json", r -> {
            Model.Hitchhike h = hitchhike(st, r.me(), r.need("customerHitchhikeOrderId"));
            Model.Hitchhike offer = st.hitchhikes.get(r.need("driverHitchhikeOrderId"));
            if (offer == null || offer.customerId != null) throw new Fail("err09002", "车主行程不存在");
            if (!"RCS0001".equals(h.orderState) && !"RCS0010".equals(h.orderState)) throw new Fail("err09003", "当前订单不能再申请同行");
            h.joined = offer.hitchhikeOrderId;
            h.orderState = "RCS0009";
            h.gratitudeCost = (float) r.d("gratitudeCost", h.gratitudeCost);
            h.nextStepAt = sim.next(System.currentTimeMillis());
            return h;
        });
        s.on("/rideCar/c_passengersConfirmOnCar.json", r -> {
            Model.Hitchhike h = hitchhike(st, r.me(), r.need("hitchhikeOrderId"));
            if (!h.orderState.matches("RCS000[245]")) throw new Fail("err09004", "车主尚未同意同行");
            h.orderState = "RCS0006";
            h.boardingLocation = r.p("boardingLocation", h.origin);
            h.boardingLocationLatitude = r.i("boardingLocationLatitude", h.originLatitude);
            h.boardingLocationLongitude = r.i("boardingLocationLongitude", h.originLongitude);
            h.boardingTime = Store.now();
            return "确认上车成功";
        });
        s.on("/rideCar/c_passengersConfirmArrival.json", r -> {
            Model.Hitchhike h = hitchhike(st, r.me(), r.need("hitchhikeOrderId"));
            if (!"RCS0006".equals(h.orderState)) throw new Fail("err09005", "您还未上车");
            h.orderState = "RCS0007";
            h.alightingLocation = r.p("alightingLocation", h.destination);
            h.alightingLocationLatitude = r.i("alightingLocationLatitude", h.destinationLatitude);
            h.alightingLocationLongitude = r.i("alightingLocationLongitude", h.destinationLongitude);
            h.alightingTime = Store.now();
            release(st, h);
            return true;
        });
        s.on("/rideCar/c_passengersCancelOrder.json", r -> {
            Model.Hitchhike h = hitchhike(st, r.me(), r.need("hitchhikeOrderId"));
            if (!open(h)) throw new Fail("err09006", "订单已结束");
            if ("RCS0006".equals(h.orderState)) throw new Fail("err09007", "已上车,不能取消");
            if (h.orderState.matches("RCS000[245]")) release(st, h);
            h.orderState = "RCS0008";
            h.passengerMessage = r.p("cancelReason", h.passengerMessage);
            return true;
        });
        s.on("/rideCar/c_addGratitudeCost.json", r -> {
            Model.Hitchhike h = hitchhike(st, r.me(), r.need("hitchhikeOrderId"));
            if (!open(h)) throw new Fail("err09006", "订单已结束");
            float tip = (float) r.d("gratitudeCost", 0);
            if (tip <= 0) throw new Fail("err09008", "请选择感谢费");
            h.gratitudeCost = Catalog.r2(h.gratitudeCost + tip);
            return true;
        });

        // ---- intercity ----
        s.on("/intercityCar/c_intercityCityList.json", r -> {
            double lat = r.d("latitude", 0), lng = r.d("longitude", 0);
            List<Object> sites = new ArrayList<>();
            Catalog.Site near = null;
            for (Catalog.Site x : cat.intercitySites) {
                sites.add(map("intercityCityId", x.intercityCityId, "intercityCityName", x.intercityCityName));
                if (near == null || Catalog.km(lat, lng, x.latitude, x.longitude) < Catalog.km(lat, lng, near.latitude, near.longitude)) near = x;
            }
            Object line = null;
            for (Catalog.TripTemplate t : cat.intercityTrips) {
                if (line == null && near != null && near.intercityCityName.equals(t.lineStartingPoint)) {
                    line = map("beginAdd", t.lineStartingPoint, "endAdd", t.lineEndpoint, "cost", (double) t.price);
                }
            }
            return map("siteList", sites, "siteLine", line);
        });
        s.on("/intercityCar/c_findDriverOrderByLine.json", r -> {
            Model.Customer me = r.me();
            String from = r.p("lineStartingPoint"), to = r.p("lineEndpoint");
            long now = System.currentTimeMillis();
            List<Model.Intercity> out = new ArrayList<>();
            for (Model.Intercity t : trips(st)) {
                Model.Seat seat = seat(st, me, t.driverOrderId);
                if (t.lineStartingPoint.equals(from) && t.lineEndpoint.equals(to) && (t.departAt > now || seat != null)) out.add(row(st, t, seat));
            }
            return out;
        });
        s.on("/intercityCar/c_findDriverOrderByLinetwo.json", r -> {
            Model.Customer me = r.me();
            List<Model.Intercity> out = new ArrayList<>();
            for (Model.Intercity t : trips(st)) {
                Model.Seat seat = seat(st, me, t.driverOrderId);
                if (seat != null) out.add(row(st, t, seat));
            }
            if (out.isEmpty()) throw new Fail("err10001", "暂无城际行程");
            return out;
        });
        s.on("/intercityCar/c_applyJoin.json", r -> {
            Model.Customer me = r.me();
            trips(st);
            Model.Intercity t = st.trips.get(r.need("driverOrderId"));
            if (t == null || t.departAt <= System.currentTimeMillis()) throw new Fail("err10004", "该班次已发车或不存在");
            int people = r.i("peopleNumber", 0);
            if (people < 1) throw new Fail("err10005", "请选择乘车人数");
            if (people > t.freeSeats) throw new Fail("err10002", "可预订座位不足");
            Model.Seat seat = seat(st, me, t.driverOrderId);
            if (seat != null && !"AS00001".equals(seat.applicationState)) throw new Fail("err10003", "已确认的预约不能修改");
            if (seat == null) {
                seat = new Model.Seat();
                seat.customerOrderId = st.id("IO");
                seat.customerId = me.customerId;
                seat.driverOrderId = t.driverOrderId;
                st.seats.put(seat.customerOrderId, seat);
            }
            seat.peopleNumber = people;
            seat.orderBeginAddress = r.p("orderBeginAddress", t.startLocation);
            seat.orderTargetAddress = r.p("orderTargetAddress", t.toPlace);
            seat.orderBeginAddressLatitude = r.i("orderBeginAddressLatitude", t.startLocationLatitude);
            seat.orderBeginAddressLongitude = r.i("orderBeginAddressLongitude", t.startLocationLongitude);
            seat.orderTargetAddressLatitude = r.i("orderTargetAddressLatitude", t.toPlaceLatitude);
            seat.orderTargetAddressLongitude = r.i("orderTargetAddressLongitude", t.toPlaceLongitude);
            seat.passengerMessage = r.p("passengerMessage");
            seat.applicationState = "AS00001";
            seat.orderState = null;
            seat.nextStepAt = sim.next(System.currentTimeMillis());
            return true;
        });
        s.on("/intercityCar/c_cancelJoin.json", r -> {
            Model.Seat seat = mySeat(st, r);
            Model.Intercity t = st.trips.get(seat.driverOrderId);
            boolean joined = "AS00002".equals(seat.applicationState) && "COS0001".equals(seat.orderState);
            if (!"AS00001".equals(seat.applicationState) && !(joined && !"OS00005".equals(driverState(st, t)))) {
                throw new Fail("err10006", "当前行程不能取消");
            }
            if (joined) t.freeSeats += seat.peopleNumber;
            seat.cancelled = true;
            seat.applicationState = "AS00004";
            seat.orderState = null;
            seat.nextStepAt = 0;
            return true;
        });
        s.on("/intercityCar/c_confirmsUpCar.json", r -> {
            Model.Seat seat = mySeat(st, r);
            if (!"AS00002".equals(seat.applicationState) || !"COS0001".equals(seat.orderState)) throw new Fail("err10007", "司机尚未确认您的预约");
            seat.orderState = "COS0002";
            return true;
        });
        s.on("/intercityCar/c_confirmsDownCar.json", r -> {
            Model.Seat seat = mySeat(st, r);
            if (!"COS0002".equals(seat.orderState)) throw new Fail("err10008", "您还未上车");
            return true;
        });

        // ---- nanny car ----
        s.on("/signNannyInfo/c_saveSignNannyInfo.json", r -> sign(st, sim, r));
        s.on("/signNannyInfo/c_findNotFinishSignNannyInfo.json", r -> contracts(st, r.me(), true));
        s.on("/signNannyInfo/c_findFinishSignNannyInfo.json", r -> contracts(st, r.me(), false));
        s.on("/signNannyInfo/c_findNotFinishTravelRecord.json", r -> nannyTrips(st, r.me(), false));
        s.on("/signNannyInfo/c_findFinishTravelRecord.json", r -> nannyTrips(st, r.me(), true));
        s.on("/signNannyInfo/c_backOffSignNannyInfo.json", r -> {
            Model.Customer me = r.me();
            Model.Contract k = contract(st, me, r.need("signNannyInfoId"));
            if (!"0".equals(k.signNannyInfoState)) throw new Fail("err07002", "该合同已结束");
            int done = 0;
            for (String id : k.orderIds) {
                Model.Order o = st.orders.get(id);
                if ("OS00001".equals(o.orderState) || "OS00002".equals(o.orderState)) {
                    Catalog.Driver d = o.driverId == null ? null : cat.driver(o.driverId);
                    if (d != null && o.orderId.equals(d.busyWith)) d.busyWith = null;
                    o.orderState = "OS00009";
                    o.nextStepAt = 0;
                    o.orderCancelTime = Store.now();
                    o.orderCancelReason = "合同解约";
                } else if (!"OS00009".equals(o.orderState)) {
                    done++;
                }
            }
            k.signNannyInfoState = "2";
            k.surplusTravelNumber = 0;
            k.totalReceivableAmount = k.travelNumber == 0 ? 0 : Math.round((float) k.totalContractFee * done / k.travelNumber);
            if (k.totalActualAmount > k.totalReceivableAmount) {
                st.deal(st.wallet(me.walletAccountId), 0, k.totalActualAmount - k.totalReceivableAmount, 0, "保姆车合同解约退款", null);
                k.totalActualAmount = k.totalReceivableAmount;
            }
            k.totalOweAmount = k.totalReceivableAmount - k.totalActualAmount;
            return "解约成功";
        });
    }

    // ---- carpool helpers ----

    static boolean open(Model.Hitchhike h) {
        return !"RCS0007".equals(h.orderState) && !"RCS0008".equals(h.orderState);
    }

    static int passengers(Req r) throws Fail {
        int n = r.i("passengersNumber", 0);
        String type = r.p("orderType", "");
        if (n == 0 && type.matches("HOT000[1-4]")) n = type.charAt(6) - '0';
        if (n < 1 || n > 4) throw new Fail("err09009", "乘车人数为1-4人");
        return n;
    }

    /** Carpool prices: the private price is the metered fare, sharing costs shareRate of it per passenger (at most the private price). */
    static Model.Hitchhike carpoolPrice(Store st, int oLat, int oLng, int dLat, int dLng, int n) throws Fail {
        if (oLat == 0 || dLat == 0) throw new Fail("err03002", "请选择上车地点和下车地点");
        Catalog.CarType t = st.cat.carType(st.cat.carpool.carTypeId);
        double km = Catalog.km(oLat / 1e6, oLng / 1e6, dLat / 1e6, dLng / 1e6);
        int minutes = st.cat.minutes(km);
        Model.Hitchhike h = new Model.Hitchhike();
        h.expectCost = Catalog.fare(t, "HOT", km, minutes).total;
        h.carpoolingExpectCost = Catalog.r2(Math.min(h.expectCost, h.expectCost * st.cat.carpool.shareRate * n));
        h.expectDistance = (float) (Math.round(km * 10) / 10.0);
        h.expectDurationTime = minutes;
        h.originLatitude = oLat;
        h.originLongitude = oLng;
        h.destinationLatitude = dLat;
        h.destinationLongitude = dLng;
        h.passengersNumber = n;
        return h;
    }

    static Model.Hitchhike hitchhike(Store st, Model.Customer me, String id) throws Fail {
        Model.Hitchhike h = st.hitchhikes.get(id);
        if (h == null || (h.customerId != null && !me.customerId.equals(h.customerId))) throw new Fail("err09002", "顺风车订单不存在");
        return h;
    }

    private static void release(Store st, Model.Hitchhike h) {
        Model.Hitchhike offer = h.joined == null ? null : st.hitchhikes.get(h.joined);
        if (offer != null) offer.freeSeatNumber += h.passengersNumber;
    }

    // ---- intercity helpers ----

    /** The intercity trips: each timetable entry departs today and tomorrow. */
    static List<Model.Intercity> trips(Store st) {
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 2; i++) {
            String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
            for (Catalog.TripTemplate x : st.cat.intercityTrips) {
                String id = x.templateId + "-" + date.replace("-", "");
                if (st.trips.containsKey(id)) continue;
                Catalog.Driver d = st.cat.driver(x.driverId);
                Catalog.CarType ct = st.cat.carType(d.carTypeId);
                Model.Intercity t = new Model.Intercity();
                t.driverOrderId = id;
                t.driverId = d.driverId;
                t.driverName = d.driverName;
                t.driverNo = d.driverNo;
                t.driverPhone = d.driverPhone;
                t.driverHeaderImage = d.driverHeaderImage;
                t.carNumber = d.carNumber;
                t.carBrand = d.carBrand;
                t.carColor = d.carColor;
                t.orderCarTypeId = d.carTypeId;
                t.orderCarTypeName = ct == null ? "" : ct.carTypeName;
                // with seconds: the list reads "yyyy-MM-dd HH:mm", the booking screen "yyyy-MM-dd HH:mm:ss"
                t.latestDepartureTime = date + " " + x.departure + ":00";
                t.departAt = Store.parse(t.latestDepartureTime);
                t.lineStartingPoint = x.lineStartingPoint;
                t.lineEndpoint = x.lineEndpoint;
                t.startLocation = x.startLocation;
                t.toPlace = x.toPlace;
                t.startLocationLatitude = (int) (x.startLatitude * 1e6);
                t.startLocationLongitude = (int) (x.startLongitude * 1e6);
                t.toPlaceLatitude = (int) (x.toLatitude * 1e6);
                t.toPlaceLongitude = (int) (x.toLongitude * 1e6);
                double km = Catalog.km(x.startLatitude, x.startLongitude, x.toLatitude, x.toLongitude);
                t.distance = String.format("%.1f", km);
                t.duration = st.cat.minutes(km) + "分钟";
                t.expectCost = x.price;
                t.freeSeats = x.seats;
                t.remark = x.remark;
                st.trips.put(id, t);
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        List<Model.Intercity> out = new ArrayList<>(st.trips.values());
        out.sort((a, b) -> Long.compare(a.departAt, b.departAt));
        return out;
    }

    /** OS00005 (served) once the trip has left or a passenger is on board. */
    static String driverState(Store st, Model.Intercity t) {
        if (t.departAt <= System.currentTimeMillis()) return "OS00005";
        for (Model.Seat s : st.seats.values()) {
            if (t.driverOrderId.equals(s.driverOrderId) && !s.cancelled && s.orderState != null && s.orderState.compareTo("COS0002") >= 0) return "OS00005";
        }
        return "OS00002";
    }

    /** The customer's live application on a trip (not cancelled, not yet paid), or null. */
    static Model.Seat seat(Store st, Model.Customer me, String driverOrderId) {
        for (Model.Seat s : st.seats.values()) {
            if (me.customerId.equals(s.customerId) && driverOrderId.equals(s.driverOrderId) && !s.cancelled
                    && !"COS0003".equals(s.orderState)) return s;
        }
        return null;
    }

    static Model.Seat mySeat(Store st, Req r) throws Fail {
        Model.Customer me = r.me();
        Model.Seat s = st.seats.get(r.need("customerOrderId"));
        if (s == null || !me.customerId.equals(s.customerId) || s.cancelled) throw new Fail("err10009", "城际订单不存在");
        return s;
    }

    /** A trip as one customer sees it: with that customer's application merged in. */
    static Model.Intercity row(Store st, Model.Intercity t, Model.Seat s) {
        Model.Intercity v = BackendServer.GSON.fromJson(BackendServer.GSON.toJson(t), Model.Intercity.class);
        v.driverOrderState = driverState(st, t);
        if (s != null) {
            v.customerOrderId = s.customerOrderId;
            v.applicationState = s.applicationState;
            v.orderState = s.orderState;
            v.peopleNumber = s.peopleNumber;
            v.orderBeginAddress = s.orderBeginAddress;
            v.orderTargetAddress = s.orderTargetAddress;
            v.orderBeginAddressLatitude = s.orderBeginAddressLatitude;
            v.orderBeginAddressLongitude = s.orderBeginAddressLongitude;
            v.orderTargetAddressLatitude = s.orderTargetAddressLatitude;
            v.orderTargetAddressLongitude = s.orderTargetAddressLongitude;
            v.passengerMessage = s.passengerMessage;
        } else {
            v.applicationState = "AS00003";
        }
        return v;
    }

    // ---- nanny helpers ----

    static Model.Contract contract(Store st, Model.Customer me, String id) throws Fail {
        Model.Contract k = st.contracts.get(id);
        if (k == null || !me.customerId.equals(k.customerId)) throw new Fail("err07004", "合同不存在");
        return k;
    }

    static List<Model.Contract> contracts(Store st, Model.Customer me, boolean open) {
        List<Model.Contract> out = new ArrayList<>();
        for (Model.Contract k : st.contracts.values()) {
            if (me.customerId.equals(k.customerId) && "0".equals(k.signNannyInfoState) == open) out.add(0, k);
        }
        return out;
    }

    static List<Model.Order> nannyTrips(Store st, Model.Customer me, boolean finished) {
        List<Model.Order> out = new ArrayList<>();
        for (Model.Order o : OrderApi.mine(st, me)) {
            if (o.contractId != null && ("OS00008".equals(o.orderState) == finished) && !"OS00009".equals(o.orderState)) out.add(o);
        }
        return out;
    }

    /** A nanny contract: one trip (two for a round trip) per chosen date, priced by the fare rules; the wallet pays what it can. */
    static Object sign(Store st, DriverSim sim, Req r) throws Fail {
        Model.Customer me = r.me();
        Catalog.CarType t = st.cat.carType(r.need("carTypeId"));
        if (t == null) throw new Fail("err03001", "车型不存在");
        List<String> dates = r.all("useCarDates");
        if (dates.isEmpty()) dates = r.all("useCarDate");
        if (dates.isEmpty()) throw new Fail("err07005", "请选择用车日期");
        int bLat = r.i("orderBeginAddressLatitude", 0), bLng = r.i("orderBeginAddressLongitude", 0);
        int tLat = r.i("orderTargetAddressLatitude", 0), tLng = r.i("orderTargetAddressLongitude", 0);
        if (bLat == 0 || tLat == 0) throw new Fail("err03002", "请选择上车地点和下车地点");
        int travelType = "1".equals(r.p("travelType")) ? 1 : 0;
        String go = clock(r.need("departureTime")), back = travelType == 1 ? clock(r.need("returnTime")) : null;
        Catalog.City city = st.cat.cityAt(bLat / 1e6, bLng / 1e6);
        Catalog.Driver d = r.p("driverId") == null ? null : st.cat.driver(r.p("driverId"));
        if (d == null) {
            for (Catalog.Driver x : st.cat.drivers) {
                if (t.carTypeId.equals(x.carTypeId) && city != null && city.cityId.equals(x.cityId)
                        && (d == null || Catalog.km(bLat / 1e6, bLng / 1e6, x.latitude, x.longitude) < Catalog.km(bLat / 1e6, bLng / 1e6, d.latitude, d.longitude))) d = x;
            }
        }
        if (d == null) throw new Fail("err07001", "暂无可服务的司机");
        double km = Catalog.km(bLat / 1e6, bLng / 1e6, tLat / 1e6, tLng / 1e6);
        float perTrip = Catalog.fare(t, "OT00010", km, st.cat.minutes(km)).total;

        Model.Contract k = new Model.Contract();
        k.signNannyInfoId = st.id("SN");
        k.customerId = me.customerId;
        k.passengerName = r.p("passengerName", me.customerName);
        k.passengerPhone = r.p("passengerPhone", me.customerPhone);
        k.orderBeginAddress = r.need("orderBeginAddress");
        k.orderTargetAddress = r.need("orderTargetAddress");
        k.orderBeginAddressLatitude = bLat;
        k.orderBeginAddressLongitude = bLng;
        k.orderTargetAddressLatitude = tLat;
        k.orderTargetAddressLongitude = tLng;
        k.departureTime = go;
        k.returnTime = back;
        k.travelType = travelType;
        k.timeSelectType = r.p("timeSelectType", "1");
        k.carTypeId = t.carTypeId;
        k.carTypeName = t.carTypeName;
        k.driverId = d.driverId;
        k.driverName = d.driverName;
        k.driverNo = d.driverNo;
        k.driverPhone = d.driverPhone;
        k.driverHeaderImage = d.driverHeaderImage;
        k.carNumber = d.carNumber;
        k.carBrand = d.carBrand;
        k.useCarDates = new ArrayList<>(dates);
        k.useCarDates.sort(null);
        k.travelNumber = k.surplusTravelNumber = dates.size() * (travelType + 1);
        k.totalContractFee = Math.round(perTrip * k.travelNumber);
        Model.Coupon c = r.p("couponId") == null ? null : st.coupon(me.customerId, r.p("couponId"), k.totalContractFee);
        k.couponId = c == null ? null : c.couponId;
        k.totalReceivableAmount = Math.max(0, k.totalContractFee - (c == null ? 0 : Math.round(Float.parseFloat(c.couponDenomination))));
        if (c != null) {
            c.couponUseState = "1";
            c.couponUseTime = Store.now();
        }
        Model.Wallet w = st.wallet(me.walletAccountId);
        int pay = (int) Math.max(0, Math.min(k.totalReceivableAmount, Math.floor(w.walletAccountAvaliableBalance)));
        if (pay > 0) st.deal(w, 1, pay, 0, "保姆车合同 " + k.signNannyInfoId, null);
        k.totalActualAmount = pay;
        k.totalOweAmount = k.totalReceivableAmount - pay;
        k.signNannyInfoState = "0";
        k.createTime = System.currentTimeMillis();
        st.contracts.put(k.signNannyInfoId, k);
        long now = System.currentTimeMillis();
        for (String date : k.useCarDates) {
            trip(st, sim, k, me, date, go, false, perTrip, now);
            if (travelType == 1) trip(st, sim, k, me, date, back, true, perTrip, now);
        }
        return true;
    }

    /** "HH:mm" of a time or date-time text. */
    private static String clock(String s) throws Fail {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(s);
        if (!m.find()) throw new Fail("err07006", "用车时间格式不正确");
        return String.format("%02d:%s", Integer.parseInt(m.group(1)), m.group(2));
    }

    private static void trip(Store st, DriverSim sim, Model.Contract k, Model.Customer me, String date, String time, boolean back,
                             float perTrip, long now) throws Fail {
        long at = Store.parse(date.trim().substring(0, Math.min(10, date.trim().length())) + " " + time);
        if (at < 0) throw new Fail("err07006", "用车日期格式不正确");
        Catalog.CarType t = st.cat.carType(k.carTypeId);
        Model.Order o = new Model.Order();
        o.orderId = st.id("O");
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + o.orderId.substring(1);
        o.orderType = "OT00010";
        o.customerId = me.customerId;
        o.contractId = k.signNannyInfoId;
        o.orderState = "OS00001";
        o.createdAt = now;
        o.orderCreateTime = Store.fmt(now);
        o.useAt = at;
        o.useCarTime = Store.fmt(at);
        o.passengerName = k.passengerName;
        o.passengerPhone = k.passengerPhone;
        o.orderCarTypeId = t.carTypeId;
        o.orderCarTypeName = t.carTypeName;
        o.orderBeginAddress = back ? k.orderTargetAddress : k.orderBeginAddress;
        o.orderTargetAddress = back ? k.orderBeginAddress : k.orderTargetAddress;
        o.orderBeginAddressLatitude = back ? k.orderTargetAddressLatitude : k.orderBeginAddressLatitude;
        o.orderBeginAddressLongitude = back ? k.orderTargetAddressLongitude : k.orderBeginAddressLongitude;
        o.orderTargetAddressLatitude = back ? k.orderBeginAddressLatitude : k.orderTargetAddressLatitude;
        o.orderTargetAddressLongitude = back ? k.orderBeginAddressLongitude : k.orderTargetAddressLongitude;
        Catalog.City city = st.cat.cityAt(o.orderBeginAddressLatitude / 1e6, o.orderBeginAddressLongitude / 1e6);
        o.cityId = city == null ? null : city.cityId;
        o.expectCost = perTrip;
        o.concessionsList = st.cat.orderPayTypes;
        // the driver is sought once the trip is near (dispatch.leadMinutes before it)
        o.nextStepAt = Math.max(sim.next(now), at - (long) (st.cat.dispatch.leadMinutes * 60000));
        st.orders.put(o.orderId, o);
        k.orderIds.add(o.orderId);
    }
}
