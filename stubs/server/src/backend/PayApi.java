// Stand-in backend for tests and local runs (not the company's server): the company's own
// wallet (accounts, balance, deals, paying an order from it, face-value cards), the third-party
// pre-payments (Alipay, WeChat, CMB, BestPay: an order string / sign data built from the order,
// which stays unpaid - only the markPaid test hook completes one), coupons (usable, by order,
// lists, grab campaign, exchange codes) and invoices (title presets, by trip, by amount,
// history, the PDF of an issued one).
package backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static backend.AccountApi.map;

class PayApi {
    /** The merchant identity the pre-payment stand-ins sign as. */
    private static final String MERCHANT = "STANDIN-MERCHANT", APP = "standin-app";
    private static final Random RANDOM = new Random();

    static void register(BackendServer s) {
        Store st = s.st;
        Catalog cat = st.cat;

        // ---- wallet ----
        s.on("/walletAccount/c_getWalletList.json", r -> st.walletsOf(r.me()));
        s.on("/walletAccount/c_getWalletInfo.json", r -> {
            Model.Customer me = r.me();
            Model.Wallet w = st.wallet(r.p("walletAccountId", me.walletAccountId));
            if (w == null || !st.walletsOf(me).contains(w)) throw new Fail("err06006", "钱包账户不存在");
            return w;
        });
        s.on("/walletAccountDeal/c_getWalletDealList.json", r -> {
            Model.Customer me = r.me();
            Model.Wallet w = st.wallet(r.p("walletAccountId", me.walletAccountId));
            if (w == null || !st.walletsOf(me).contains(w)) throw new Fail("err06006", "钱包账户不存在");
            int out = r.i("chargeOut", 0);
            List<Model.Deal> deals = new ArrayList<>();
            for (Model.Deal d : w.deals) if (d.chargeOut == out) deals.add(d);
            return OrderApi.page(r, deals);
        });
        s.on("/orderPay/c_orderWalletPay.json", r -> {
            Model.Customer me = r.me();
            String id = r.need("orderId");
            Model.Seat seat = st.seats.get(id);
            if (seat != null && me.customerId.equals(seat.customerId)) {
                float due = seatDue(st, seat);
                Model.Wallet w = st.wallet(me.walletAccountId);
                if (w.walletAccountAvaliableBalance < due) throw new Fail("err60011", "支付失败,余额不足");
                st.deal(w, 1, due, 0, "城际专线 " + seat.customerOrderId, null);
                st.seatPaid(seat, "OPT0003");
                return "支付成功";
            }
            Model.Order o = st.order(me, id);
            st.payable(o);
            Model.Coupon c = st.coupon(me.customerId, r.p("couponId"), o.realCostTotal);
            float due = st.due(o, c);
            Model.Wallet w = st.wallet(o.walletAccountId != null ? o.walletAccountId : me.walletAccountId);
            if (w.walletAccountAvaliableBalance < due) throw new Fail("err60011", "支付失败,余额不足");
            st.deal(w, 1, due, 0, "订单支付 " + o.orderNo, null);
            st.paid(o, "OPT0003", c, due);
            return "支付成功";
        });
        s.on("/faceValueCard/c_faceValueCardRecharge.json", r -> {
            Model.Customer me = r.me();
            String code = r.need("faceValueCardRechargeCode");
            for (Catalog.Card card : cat.faceValueCards) {
                if (card.code.equalsIgnoreCase(code)) {
                    if (!st.usedCodes.add("card:" + card.code)) throw new Fail("err06003", "该卡已使用");
                    st.deal(st.wallet(me.walletAccountId), 0, card.amount, 0, "面值卡充值", "WRT0005");
                    st.notify(me.customerId, "充值成功", "面值卡已充值" + card.amount + "元");
                    return "充值成功";
                }
            }
            throw new Fail("err06002", "卡号无效");
        });

        // ---- third-party pre-payments (billing stand-ins: the order stays unpaid) ----
        for (String[] m : new String[][]{{"/pay/c_aliPayOrder.json", "OPT0001"}, {"/pay/c_wechatPayOrder.json", "OPT0002"},
                {"/pay/c_netcomPayOrder.json", "OPT0004"}, {"/pay/c_wingPayOrder.json", "OPT0006"}}) {
            s.on(m[0], r -> {
                Model.Customer me = r.me();
                String id = r.need("orderId");
                Model.Seat seat = st.seats.get(id);
                Model.Payment p;
                if (seat != null && me.customerId.equals(seat.customerId)) {
                    p = payment(st, me, "seat", id, m[1], null, seatDue(st, seat));
                } else {
                    Model.Order o = st.order(me, id);
                    st.payable(o);
                    Model.Coupon c = st.coupon(me.customerId, r.p("couponId"), o.realCostTotal);
                    p = payment(st, me, "order", id, m[1], c == null ? null : c.couponId, st.due(o, c));
                }
                return answer(p, r);
            });
        }
        for (String[] m : new String[][]{{"/pay/c_aliPay.json", "OPT0001"}, {"/pay/c_wechatPay.json", "OPT0002"},
                {"/pay/c_netcomPay.json", "OPT0004"}, {"/pay/c_wingPay.json", "OPT0006"}}) {
            s.on(m[0], r -> {
                Model.Customer me = r.me();
                float amount = (float) r.d("networkPaymentAmount", 0);
                if (amount <= 0) throw new Fail("err06001", "充值金额不能为0");
                if (amount > cat.recharge.maxAmount) throw new Fail("err06001", "充值金额不能大于" + (int) cat.recharge.maxAmount + "元");
                return answer(payment(st, me, "recharge", me.walletAccountId, m[1], null, Catalog.r2(amount)), r);
            });
        }
        for (String[] m : new String[][]{{"/pay/c_aliPaySignNannyInfo.json", "OPT0001"}, {"/pay/c_wechatPaySignNannyInfo.json", "OPT0002"}}) {
            s.on(m[0], r -> {
                Model.Customer me = r.me();
                Model.Contract k = MoreApi.contract(st, me, r.need("signNannyInfoId"));
                if (k.totalOweAmount <= 0) throw new Fail("err07003", "该合同暂无欠款");
                return answer(payment(st, me, "nanny", k.signNannyInfoId, m[1], null, k.totalOweAmount), r);
            });
        }

        // ---- coupons ----
        s.on("/coupon/c_usableCouponList.json", r -> {
            Model.Customer me = r.me();
            String owner = r.p("customerId", me.customerId);
            // a company account's relationCustomerId names the company, which holds no coupons
            return owner.equals(me.customerId) ? st.usable(me.customerId, (float) r.d("realCost", 0)) : new ArrayList<>();
        });
        s.on("/coupon/c_usableCouponListByOrderId.json", r -> {
            Model.Customer me = r.me();
            Model.Order o = st.order(me, r.need("orderId"));
            return "OS00007".equals(o.orderState) ? st.usable(me.customerId, o.realCostTotal) : new ArrayList<>();
        });
        s.on("/coupon/c_useableCouponList.json", r -> OrderApi.page(r, coupons(st, r.me(), true)));
        s.on("/coupon/c_unuseableCouponList.json", r -> OrderApi.page(r, coupons(st, r.me(), false)));
        s.on("/coupon/c_findCouponCount.json", r -> !r.me().grabbed && st.grabStock > 0);
        s.on("/coupon/c_grabCoupon.json", r -> {
            Model.Customer me = r.me();
            if (me.grabbed) throw new Fail("err06004", "您已领取过该优惠券");
            Catalog.Grab g = cat.grabCampaign;
            if (st.grabStock <= 0 || g.denominations.isEmpty()) throw new Fail("err06005", "优惠券已被抢完");
            int value = g.denominations.get(RANDOM.nextInt(g.denominations.size()));
            st.addCoupon(me.customerId, g.couponName, value, g.couponLimitValue, g.validDays, null, null);
            me.grabbed = true;
            st.grabStock--;
            return map("couponTypeDenomination", new BigDecimal(value));
        });
        s.on("/exchangeCode/c_exchange.json", r -> {
            Model.Customer me = r.me();
            String code = r.need("exchangeCode");
            for (Catalog.ExchangeCode x : cat.exchangeCodes) {
                if (x.code.equalsIgnoreCase(code)) {
                    if (!st.usedCodes.add("code:" + x.code)) throw new Fail("err06007", "该兑换码已使用");
                    Model.Coupon c = st.addCoupon(me.customerId, x.couponTypeName, x.couponTypeDenomination, x.couponTypeLimitValue,
                            x.couponTypeValidityPeriod, null, null);
                    List<Map<String, Object>> h = st.exchanged.get(me.customerId);
                    if (h == null) st.exchanged.put(me.customerId, h = new ArrayList<>());
                    h.add(0, map("exchangeCodeId", x.code, "exchangeCodePwd", x.code, "exchangeType", 1, "couponTypeName", x.couponTypeName,
                            "couponTypeValidityPeriod", x.couponTypeValidityPeriod, "couponTypeDenomination", x.couponTypeDenomination,
                            "couponTypeLimitValue", x.couponTypeLimitValue, "exchangeCodeDenomination", x.couponTypeDenomination,
                            "exchangeCodeUseState", "1", "exchangeCodeUseTime", Store.now(), "exchangeCodeGetTime", c.couponPurchaseTime,
                            "exchangeCodeExpiredTime", c.couponExpiredTime));
                    return "兑换成功";
                }
            }
            throw new Fail("err06008", "兑换码无效");
        });
        s.on("/exchangeCode/c_exchangeList.json", r -> {
            List<Map<String, Object>> h = st.exchanged.get(r.me().customerId);
            return OrderApi.page(r, h == null ? new ArrayList<Map<String, Object>>() : h);
        });

        // ---- invoices ----
        s.on("/billSetting/c_save.json", r -> {
            Model.Customer me = r.me();
            Model.Invoice v = new Model.Invoice();
            v.id = st.id("BS");
            v.customerId = me.customerId;
            v.billSettingRise = v.invoiceBuyerName = r.need("billSettingRise");
            v.billSettingContent = v.invoiceGoodsName = r.p("billSettingContent", cat.invoice.goodsName);
            v.billSettingType = r.p("billSettingType", "0");
            v.billSettingReceiveName = v.invoiceName = r.need("billSettingReceiveName");
            v.billSettingReceivePhone = v.invoicePhone = AccountApi.phone(r, "billSettingReceivePhone");
            v.billSettingReceiveAddress = v.invoiceAddress = r.need("billSettingReceiveAddress");
            v.isCompany = "0";
            st.presets.put(v.id, v);
            return "保存成功";
        });
        s.on("/billSetting/c_list.json", r -> {
            Model.Customer me = r.me();
            List<Model.Invoice> out = new ArrayList<>();
            for (Model.Invoice v : st.presets.values()) if (me.customerId.equals(v.customerId)) out.add(0, v);
            if (out.isEmpty()) throw new Fail("err08001", "暂无预设信息");
            return out;
        });
        s.on("/einvoiceTripAndRecord/c_getHistoryTripList.json", r -> {
            String month = r.p("yearMonth");
            List<Model.Order> out = new ArrayList<>();
            for (Model.Order o : OrderApi.mine(st, r.me())) {
                if (invoiceable(o) && o.invoiced == 0 && (month == null || o.useCarTime.startsWith(month))) out.add(o);
            }
            return OrderApi.page(r, out);
        });
        s.on("/einvoiceTripAndRecord/c_getHistoryInvoiceList.json", r -> {
            Model.Customer me = r.me();
            String month = r.p("yearMonth");
            List<Model.Invoice> out = new ArrayList<>();
            for (Model.Invoice v : st.invoices.values()) {
                if (me.customerId.equals(v.customerId) && (month == null || v.invoiceInvoicedate.startsWith(month))) out.add(0, issue(v, r));
            }
            // the app reads "no records" from a refusal: a month with none is refused as a page past the last is
            if (out.isEmpty()) throw new Fail("err_no_more", "没有更多了");
            return OrderApi.page(r, out);
        });
        s.on("/einvoiceTripAndRecord/c_saveTripAndRecord.json", r -> {
            Model.Customer me = r.me();
            List<Model.Order> picked = new ArrayList<>();
            float sum = 0;
            for (String id : r.need("orderIdCommaLinks").split(",")) {
                if (id.trim().isEmpty()) continue;
                Model.Order o = st.order(me, id.trim());
                if (!invoiceable(o) || o.invoiced != 0) throw new Fail("err08002", "订单" + o.orderNo + "不可开票");
                picked.add(o);
                sum += o.realPayTotal;
            }
            if (picked.isEmpty()) throw new Fail("err08003", "开票金额为0");
            Model.Invoice v = invoice(st, r, me, Catalog.r2(sum));
            v.orderIdCommaLinks = r.p("orderIdCommaLinks");
            for (Model.Order o : picked) o.invoiced = o.realPayTotal;
            List<Model.Invoice> out = new ArrayList<>();
            out.add(v);
            return out;
        });
        s.on("/bill/c_avaliableBillAmount.json", r -> available(st, r.me()));
        s.on("/bill/c_billByMoney.json", r -> {
            Model.Customer me = r.me();
            float amount = (float) r.d("invoiceTaxamt", r.d("billAmount", r.d("invoiceTotalMoney", 0)));
            if (amount <= 0) throw new Fail("err08003", "开票金额为0");
            if (amount > available(st, me) + 0.001f) throw new Fail("err08004", "实际开票金额大于最大开票金额");
            // one invoice per piece asked for (invoiceNumber × invoicePerMoney), or one for the total
            int count = Math.max(1, r.i("invoiceNumber", 1));
            List<Model.Invoice> out = new ArrayList<>();
            for (int n = 0; n < count; n++) out.add(invoice(st, r, me, Catalog.r2(amount / count)));
            float left = amount;
            StringBuilder ids = new StringBuilder();
            List<Model.Order> oldest = OrderApi.mine(st, me);
            java.util.Collections.reverse(oldest);
            for (Model.Order o : oldest) {
                if (left <= 0 || !invoiceable(o) || o.invoiced >= o.realPayTotal) continue;
                float take = Math.min(left, o.realPayTotal - o.invoiced);
                o.invoiced = Catalog.r2(o.invoiced + take);
                left = Catalog.r2(left - take);
                ids.append(ids.length() == 0 ? "" : ",").append(o.orderId);
            }
            for (Model.Invoice v : out) v.orderIdCommaLinks = ids.toString();
            return out;
        });
    }

    static boolean invoiceable(Model.Order o) {
        return "OS00008".equals(o.orderState) && o.realPayTotal > 0;
    }

    static float available(Store st, Model.Customer me) {
        float sum = 0;
        for (Model.Order o : OrderApi.mine(st, me)) if (invoiceable(o)) sum += o.realPayTotal - o.invoiced;
        return Catalog.r2(sum);
    }

    /** A new e-invoice application from the buyer fields of the request; it is issued after invoice.issueSeconds. */
    static Model.Invoice invoice(Store st, Req r, Model.Customer me, float amount) throws Fail {
        Model.Invoice v = new Model.Invoice();
        v.id = st.id("EI");
        v.customerId = me.customerId;
        v.invoiceBuyerName = r.need("invoiceBuyerName");
        v.isCompany = r.p("isCompany", "0");
        v.invoiceTaxNum = r.p("invoiceTaxNum");
        if ("1".equals(v.isCompany) && v.invoiceTaxNum == null) throw new Fail("err08005", "纳税人识别号不可为空");
        v.invoiceBank = r.p("invoiceBank");
        v.invoiceAccount = r.p("invoiceAccount");
        v.invoiceAddress = r.p("invoiceAddress");
        v.invoiceTelePhone = r.p("invoiceTelePhone");
        v.invoiceName = r.p("invoiceName");
        v.invoicePhone = r.p("invoicePhone");
        v.invoiceEmail = r.need("invoiceEmail");
        v.invoiceMessage = r.p("invoiceMessage");
        v.invoiceGoodsName = st.cat.invoice.goodsName;
        v.invoiceTaxamt = amount;
        v.invoiceTaxrate = st.cat.invoice.taxRate;
        v.invoiceTax = Catalog.r2(amount * v.invoiceTaxrate / (1 + v.invoiceTaxrate));
        v.invoiceInvoicedate = Store.now();
        v.cStatus = 1;
        v.issueAt = System.currentTimeMillis() + st.cat.invoice.issueSeconds * 1000L;
        st.invoices.put(v.id, v);
        return v;
    }

    /** An application whose time has come is issued: number, status 2 and the PDF address. */
    static Model.Invoice issue(Model.Invoice v, Req r) {
        if (v.cStatus != 2 && System.currentTimeMillis() >= v.issueAt) {
            v.cStatus = 2;
            v.invoiceOrderNo = "FP" + v.id.substring(2);
        }
        if (v.cStatus == 2) v.cUrl = r.base + "/einvoice/" + v.id + ".pdf";
        return v;
    }

    /** The PDF of an issued invoice at /einvoice/<id>.pdf (amounts and numbers; the standard font has no CJK). */
    static byte[] pdf(Store st, String path) {
        String id = path.substring("/einvoice/".length()).replace(".pdf", "");
        Model.Invoice v = st.invoices.get(id);
        if (v == null || v.cStatus != 2) return null;
        String text = "BT /F1 14 Tf 50 780 Td (E-INVOICE " + v.invoiceOrderNo + ") Tj 0 -24 Td (Date: " + v.invoiceInvoicedate
                + ") Tj 0 -24 Td (Amount: " + v.invoiceTaxamt + " CNY  Tax rate: " + v.invoiceTaxrate + "  Tax: " + v.invoiceTax
                + ") Tj 0 -24 Td (Tax number: " + (v.invoiceTaxNum == null ? "-" : v.invoiceTaxNum.replaceAll("[^\\x20-\\x7e]", "?"))
                + ") Tj 0 -24 Td (Orders: " + v.orderIdCommaLinks + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] at = new int[objs.length];
        for (int i = 0; i < objs.length; i++) {
            at[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int a : at) b.append(String.format("%010d 00000 n \n", a));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    static List<Model.Coupon> coupons(Store st, Model.Customer me, boolean usable) {
        List<Model.Coupon> out = new ArrayList<>();
        for (Model.Coupon c : st.coupons.values()) {
            if (me.customerId.equals(c.customerId) && "0".equals(st.state(c)) == usable) out.add(0, c);
        }
        return out;
    }

    static float seatDue(Store st, Model.Seat s) throws Fail {
        if ("COS0003".equals(s.orderState)) throw new Fail("err60001", "当前订单已支付");
        if (!"COS0002".equals(s.orderState)) throw new Fail("err60003", "订单当前不能支付");
        return Catalog.r2(st.trips.get(s.driverOrderId).expectCost * s.peopleNumber);
    }

    static Model.Payment payment(Store st, Model.Customer me, String kind, String target, String payType, String couponId, float amount) {
        Model.Payment p = new Model.Payment();
        p.tradeNo = st.id("T" + System.currentTimeMillis());
        p.kind = kind;
        p.targetId = target;
        p.customerId = me.customerId;
        p.payType = payType;
        p.couponId = couponId;
        p.amount = amount;
        st.payments.put(p.tradeNo, p);
        return p;
    }

    /** What the app hands to the payment app: an order string with a signature over it, per provider. */
    static Object answer(Model.Payment p, Req r) {
        String amount = String.format("%.2f", p.amount), stamp = String.valueOf(System.currentTimeMillis() / 1000);
        String subject = "recharge".equals(p.kind) ? "钱包充值" : "nanny".equals(p.kind) ? "保姆车合同" : "出行订单";
        String body = "app_id=" + APP + "&out_trade_no=" + p.tradeNo + "&total_amount=" + amount + "&subject=" + subject
                + "&timestamp=" + stamp + "&notify_url=" + r.base + "/pay/notify";
        String sign = sha256(body + "&key=" + MERCHANT);
        switch (p.payType) {
            case "OPT0001":
                return map("payInfo", body + "&sign_type=SHA256&sign=" + sign);
            case "OPT0002":
                String nonce = Long.toHexString(RANDOM.nextLong());
                // WeChat Pay's own APP-payment sign is keyed with the merchant's API key: in its
                // v2 API, an MD5 or HMAC-SHA256 digest over the sorted fields with "&key=" and the
                // key appended, in upper-case hex; in its v3 API, an RSA signature. The "sign"
                // here is a lowercase SHA-256 of the sorted fields alone, with no key.
                return map("payInfo", body + "&sign=" + sign, "appId", APP, "partnerId", MERCHANT, "prepayId", "wx" + p.tradeNo,
                        "nonceStr", nonce, "timeStamp", stamp, "packageValue", "Sign=WXPay",
                        "sign", sha256("appid=" + APP + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + MERCHANT
                                + "&prepayid=wx" + p.tradeNo + "&timestamp=" + stamp));
            case "OPT0004":
                return map("requestData", BackendServer.GSON.toJson(map("version", "1.0", "charset", "UTF-8", "signType", "SHA-256",
                        "reqData", map("merchantNo", MERCHANT, "orderNo", p.tradeNo, "amount", amount, "dateTime", stamp,
                                "payNoticeUrl", r.base + "/pay/notify", "goodsName", subject), "sign", sign)));
            default:
                return map("merchantNo", MERCHANT, "institutionCode", APP, "institutionType", "MERCHANT", "signType", "SHA256",
                        "sign", sign, "platform", r.p("platform", "android_4.0"), "tradeType", "acquiring",
                        "outTradeNo", p.tradeNo, "tradeNo", p.tradeNo, "tradeAmt", amount, "tradeDesc", subject);
        }
    }

    static String sha256(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
