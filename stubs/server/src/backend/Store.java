// Stand-in backend for tests and local runs (not the company's server): all state, kept in
// memory only (customers, sessions, SMS codes, wallets, coupons, orders, invoices, notices,
// carpool, intercity and nanny data, pending third-party payments), and the rules shared by
// several endpoints (wallet deals, coupons, order payment).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps every record in insertion-ordered or hashed maps keyed by ids from id(), which joins a
 * prefix to a shared counter, so the first customer is "C1001" and the wallet made with it
 * "WA1002". Wallet figures are not stored but recomputed on each wallet() call: orders in states
 * OS00001 to OS00006 freeze their estimate, and the available balance is what remains. An order is
 * paid in a fixed order of calls: order() checks ownership, payable() requires OS00007, coupon()
 * checks the coupon, due() prices it, and paid() marks the coupon used, sets OS00008 and posts a
 * notice. complete() applies a pending third-party payment once, per its kind: order, seat,
 * recharge or nanny contract. The member level in view() follows spent(), the sum paid on OS00008
 * orders.
 */
class Store {
    final Catalog cat;
    final Map<String, Model.Customer> customers = new LinkedHashMap<>();
    final Map<String, String> byPhone = new HashMap<>();
    final Map<String, Model.Session> sessions = new HashMap<>();
    /** phone -> {code, expiry millis}; lastSms keeps the last code sent, for the test hook. */
    final Map<String, String[]> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<String, Model.Wallet> wallets = new LinkedHashMap<>();
    final Map<String, Model.Coupon> coupons = new LinkedHashMap<>();
    final Map<String, Model.Order> orders = new LinkedHashMap<>();
    final Map<String, Model.Notice> notices = new LinkedHashMap<>();
    final Map<String, Model.Invoice> invoices = new LinkedHashMap<>(), presets = new LinkedHashMap<>();
    final Map<String, Model.Hitchhike> hitchhikes = new LinkedHashMap<>();
    final Map<String, Model.Intercity> trips = new LinkedHashMap<>();
    final Map<String, Model.Seat> seats = new LinkedHashMap<>();
    final Map<String, Model.Contract> contracts = new LinkedHashMap<>();
    final Map<String, Model.Payment> payments = new LinkedHashMap<>();
    final Map<String, List<Map<String, Object>>> exchanged = new HashMap<>();
    final Set<String> usedCodes = new HashSet<>();
    final List<Map<String, Object>> alarms = new ArrayList<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    int grabStock;
    private long seq = 1000;

    Store(Catalog cat) {
        this.cat = cat;
        grabStock = cat.grabCampaign.stock;
        for (Catalog.Company c : cat.companyAccounts) {
            Model.Wallet w = new Model.Wallet();
            w.walletAccountId = c.walletAccountId;
            w.walletAccountType = c.walletAccountType;
            w.groupCustomerName = c.groupCustomerName;
            w.groupDepartmentName = c.groupDepartmentName;
            w.relationCustomerId = c.relationCustomerId;
            w.walletAccountBalance = c.walletAccountBalance;
            w.orderTypes = c.orderTypes;
            w.memberPhones = c.memberPhones;
            wallets.put(w.walletAccountId, w);
        }
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    static String fmt(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String now() {
        return fmt(System.currentTimeMillis());
    }

    /** Millis of a "yyyy-MM-dd HH:mm[:ss]" text, or -1. */
    static long parse(String s) {
        if (s == null) return -1;
        for (String f : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat p = new SimpleDateFormat(f);
                p.setLenient(false);
                return p.parse(s.trim()).getTime();
            } catch (Exception ignored) {
                // next format
            }
        }
        return -1;
    }

    // ---- customers ----

    /** The semi-login: an unknown phone becomes a customer with a wallet and the welcome coupons. */
    Model.Customer customerByPhone(String phone) {
        String id = byPhone.get(phone);
        if (id != null) return customers.get(id);
        Model.Customer c = new Model.Customer();
        c.customerId = id("C");
        c.customerPhone = c.loginAccount = phone;
        c.customerName = "用户" + phone.substring(phone.length() - 4);
        customers.put(c.customerId, c);
        byPhone.put(phone, c.customerId);
        Model.Wallet w = new Model.Wallet();
        w.walletAccountId = id("WA");
        w.walletAccountType = "WAT0001";
        w.relationCustomerId = c.customerId;
        wallets.put(w.walletAccountId, w);
        c.walletAccountId = w.walletAccountId;
        for (Catalog.CouponSpec s : cat.newCustomerCoupons) {
            addCoupon(c.customerId, s.couponName, s.couponDenomination, s.couponLimitValue, s.validDays, s.couponUseRange, s.couponRemark);
        }
        notify(c.customerId, "欢迎注册", "欢迎使用,新用户代金券已放入您的账户");
        return c;
    }

    /** The customer as sent: the member level follows what the customer has paid so far. */
    Model.Customer view(Model.Customer c) {
        Catalog.MemberType m = cat.memberType(spent(c.customerId));
        c.customerMemberTypeSeq = m.seq;
        c.customerMemberTypeName = m.name;
        return c;
    }

    float spent(String customerId) {
        float sum = 0;
        for (Model.Order o : orders.values()) if (customerId.equals(o.customerId) && "OS00008".equals(o.orderState)) sum += o.realPayTotal;
        return sum;
    }

    void notify(String customerId, String title, String content) {
        Model.Notice n = new Model.Notice();
        n.noticeId = id("N");
        n.customerId = customerId;
        n.noticeTitle = title;
        n.noticeContent = content;
        n.noticeTime = now();
        notices.put(n.noticeId, n);
    }

    // ---- wallets ----

    /** The customer's accounts: the personal wallet first, then company accounts listing the phone. */
    List<Model.Wallet> walletsOf(Model.Customer c) {
        List<Model.Wallet> out = new ArrayList<>();
        out.add(wallet(c.walletAccountId));
        for (Model.Wallet w : wallets.values()) {
            if (w.memberPhones != null && w.memberPhones.contains(c.customerPhone)) {
                w.groupDepartmentEmployeeName = c.customerName;
                out.add(wallet(w.walletAccountId));
            }
        }
        return out;
    }

    /** The account with its frozen part (estimates of its orders under way) and what is left available. */
    Model.Wallet wallet(String id) {
        Model.Wallet w = wallets.get(id);
        if (w == null) return null;
        float frozen = 0;
        for (Model.Order o : orders.values()) {
            if (id.equals(o.walletAccountId) && active(o.orderState)) frozen += o.expectCost;
        }
        w.walletAccountFreezingBalance = Catalog.r2(frozen);
        w.walletAccountAvaliableBalance = Catalog.r2(w.walletAccountBalance - frozen);
        w.walletRechargeDiscountRate = cat.recharge.discountRate;
        w.discountInfo = cat.recharge.discountInfo;
        w.walletRechargeDiscountRateRemark = cat.recharge.discountInfo;
        w.concessionsList = cat.rechargePayTypes;
        return w;
    }

    static boolean active(String state) {
        return state != null && state.compareTo("OS00001") >= 0 && state.compareTo("OS00006") <= 0;
    }

    /** Books a deal: chargeOut 0 = a recharge (amount + bonus credited), 1 = spending (amount debited). */
    void deal(Model.Wallet w, int chargeOut, float amount, float bonus, String content, String rechargeType) {
        Model.Deal d = new Model.Deal();
        d.chargeOut = chargeOut;
        d.dealTime = now();
        d.dealContent = content;
        d.rechargeType = rechargeType;
        d.walletAccountDealType = chargeOut == 0 ? "WAD0001" : "WAD0002";
        if (chargeOut == 0) {
            d.realRechargeAmount = amount;
            d.presentRechargeAmount = bonus;
            d.dealAmount = Catalog.r2(amount + bonus);
            w.walletAccountBalance = Catalog.r2(w.walletAccountBalance + amount + bonus);
            w.totalRechargeAmount = Catalog.r2(w.totalRechargeAmount + amount);
        } else {
            d.dealAmount = amount;
            w.walletAccountBalance = Catalog.r2(w.walletAccountBalance - amount);
            w.dealAmount = Catalog.r2(w.dealAmount + amount);
        }
        w.deals.add(0, d);
    }

    /** A recharge paid through a payment provider: the amount plus the recharge bonus. */
    void recharge(Model.Wallet w, float amount, String rechargeType, String how) {
        float bonus = Catalog.r2(amount * cat.recharge.discountRate);
        deal(w, 0, amount, bonus, how + "充值", rechargeType);
    }

    // ---- coupons ----

    Model.Coupon addCoupon(String customerId, String name, float denomination, float limit, int validDays, String range, String remark) {
        Model.Coupon c = new Model.Coupon();
        c.couponId = id("CP");
        c.customerId = customerId;
        c.couponName = name;
        c.couponDenomination = money(denomination);
        c.couponLimitValue = money(limit);
        c.couponPurchaseTime = now();
        c.expiresAt = System.currentTimeMillis() + validDays * 86400000L;
        c.couponExpiredTime = fmt(c.expiresAt);
        c.couponUseRange = range == null ? "全部车型" : range;
        c.couponRemark = remark == null ? (limit > 0 ? "满" + money(limit) + "元可用" : "无门槛") : remark;
        c.couponUseState = "0";
        coupons.put(c.couponId, c);
        return c;
    }

    static String money(float v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Catalog.r2(v));
    }

    /** The coupon's use state now: "1" used, "2" expired, "3" frozen, "0" usable. */
    String state(Model.Coupon c) {
        if ("0".equals(c.couponUseState) && System.currentTimeMillis() > c.expiresAt) c.couponUseState = "2";
        return c.couponUseState;
    }

    /** The customer's usable coupons for an amount (limit reached), best first. */
    List<Model.Coupon> usable(String customerId, float amount) {
        List<Model.Coupon> out = new ArrayList<>();
        for (Model.Coupon c : coupons.values()) {
            if (customerId.equals(c.customerId) && "0".equals(state(c)) && Float.parseFloat(c.couponLimitValue) <= amount) out.add(c);
        }
        out.sort((a, b) -> Float.compare(Float.parseFloat(b.couponDenomination), Float.parseFloat(a.couponDenomination)));
        return out;
    }

    /** The coupon the payment names, checked: err60010 when it is not the customer's or not usable for the amount. */
    Model.Coupon coupon(String customerId, String couponId, float amount) throws Fail {
        if (couponId == null) return null;
        Model.Coupon c = coupons.get(couponId);
        if (c == null || !customerId.equals(c.customerId) || !"0".equals(state(c))
                || Float.parseFloat(c.couponLimitValue) > amount) {
            throw new Fail("err60010", "支付失败,所选优惠券不可用");
        }
        return c;
    }

    // ---- orders and their payment ----

    Model.Order order(Model.Customer me, String orderId) throws Fail {
        Model.Order o = orders.get(orderId);
        if (o == null || !me.customerId.equals(o.customerId)) throw new Fail("err60002", "订单不存在");
        return o;
    }

    /** What is due for an order waiting for payment: (fare - coupon) x the member discount, never below 0. */
    float due(Model.Order o, Model.Coupon c) {
        float total = o.realCostTotal - (c == null ? 0 : Float.parseFloat(c.couponDenomination));
        if (o.discountRate > 0 && o.discountRate < 1) total *= o.discountRate;
        return Math.max(0, Catalog.r2(total));
    }

    /** Checks an order can be paid now; err60001 when it already is. */
    void payable(Model.Order o) throws Fail {
        if ("OS00008".equals(o.orderState)) throw new Fail("err60001", "当前订单已支付");
        if (!"OS00007".equals(o.orderState)) throw new Fail("err60003", "订单当前不能支付");
    }

    void paid(Model.Order o, String payType, Model.Coupon c, float amount) {
        long now = System.currentTimeMillis();
        if (c != null) {
            c.couponUseState = "1";
            c.couponUseTime = fmt(now);
            o.couponId = c.couponId;
            o.couponName = c.couponName;
            o.couponDenomination = o.couponPrice = Float.parseFloat(c.couponDenomination);
        }
        o.discountAmount = o.discountPrice = Catalog.r2(o.realCostTotal - o.couponDenomination - amount);
        o.realPayTotal = amount;
        o.orderPayType = payType;
        o.orderPayTime = fmt(now);
        o.orderState = "OS00008";
        notify(o.customerId, "支付成功", "订单" + o.orderNo + "已支付" + amount + "元,感谢您的使用");
    }

    /** Completes a pending third-party payment (the billing stand-in's only way to "pay"). */
    boolean complete(Model.Payment p) {
        if (p.done) return false;
        Model.Customer who = customers.get(p.customerId);
        if ("order".equals(p.kind)) {
            Model.Order o = orders.get(p.targetId);
            if (o == null || !"OS00007".equals(o.orderState)) return false;
            Model.Coupon c = p.couponId == null ? null : coupons.get(p.couponId);
            if (c != null && !"0".equals(state(c))) c = null;
            paid(o, p.payType, c, due(o, c));
        } else if ("seat".equals(p.kind)) {
            Model.Seat s = seats.get(p.targetId);
            if (s == null || !"COS0002".equals(s.orderState)) return false;
            seatPaid(s, p.payType);
        } else if ("recharge".equals(p.kind)) {
            // the codes the records screen (RechargeAndSpendAdapter) names: 支付宝充值, 微信充值, 一网通充值
            String type = "OPT0001".equals(p.payType) ? "WRT0001" : "OPT0002".equals(p.payType) ? "WRT0002"
                    : "OPT0004".equals(p.payType) ? "WRT0008" : "WRT0009";
            recharge(wallet(who.walletAccountId), p.amount, type, payName(p.payType));
            notify(who.customerId, "充值成功", "您已成功充值" + p.amount + "元");
        } else if ("nanny".equals(p.kind)) {
            Model.Contract k = contracts.get(p.targetId);
            if (k == null) return false;
            k.totalActualAmount += (int) p.amount;
            k.totalOweAmount = Math.max(0, k.totalReceivableAmount - k.totalActualAmount);
            if (k.totalOweAmount == 0 && k.surplusTravelNumber == 0) k.signNannyInfoState = "1";
        }
        p.done = true;
        return true;
    }

    /** A paid intercity seat: the application is done and the trip joins the customer's finished orders. */
    void seatPaid(Model.Seat s, String payType) {
        Model.Intercity t = trips.get(s.driverOrderId);
        Model.Order o = new Model.Order();
        o.orderId = id("O");
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + o.orderId.substring(1);
        o.orderType = "OT00011";
        o.customerId = s.customerId;
        o.orderCreateTime = o.useCarTime = t.latestDepartureTime;
        o.orderBeginAddress = s.orderBeginAddress != null ? s.orderBeginAddress : t.startLocation;
        o.orderTargetAddress = s.orderTargetAddress != null ? s.orderTargetAddress : t.toPlace;
        o.orderBeginAddressLatitude = s.orderBeginAddressLatitude;
        o.orderBeginAddressLongitude = s.orderBeginAddressLongitude;
        o.orderTargetAddressLatitude = s.orderTargetAddressLatitude;
        o.orderTargetAddressLongitude = s.orderTargetAddressLongitude;
        o.lineStartingPoint = t.lineStartingPoint;
        o.lineEndpoint = t.lineEndpoint;
        o.driverId = t.driverId;
        o.driverName = t.driverName;
        o.driverNo = t.driverNo;
        o.driverPhone = t.driverPhone;
        o.driverHeaderImage = t.driverHeaderImage;
        o.carNumber = t.carNumber;
        o.carColor = t.carColor;
        o.carBrand = t.carBrand;
        o.orderCarTypeName = t.orderCarTypeName;
        o.passengerMessage = s.passengerMessage;
        o.realDistance = Float.parseFloat(t.distance);
        o.realDurationTime = Integer.parseInt(t.duration.replace("分钟", ""));
        o.beginServiceTime = o.pickTime = o.orderAcceptedTime = o.orderCreateTime;
        o.endServiceTime = now();
        o.realCostTotal = o.packageFixPrice = Catalog.r2(t.expectCost * s.peopleNumber);
        o.chargeDesc = "城际专线 " + t.expectCost + "元/座 x " + s.peopleNumber + "座";
        o.createdAt = System.currentTimeMillis();
        o.orderState = "OS00007";
        orders.put(o.orderId, o);
        paid(o, payType, null, o.realCostTotal);
        s.orderState = "COS0003";
        s.paidOrderId = o.orderId;
    }

    static String payName(String payType) {
        switch (String.valueOf(payType)) {
            case "OPT0001": return "支付宝";
            case "OPT0002": return "微信";
            case "OPT0003": return "钱包";
            case "OPT0004": return "一网通";
            case "OPT0006": return "翼支付";
            default: return "";
        }
    }
}
