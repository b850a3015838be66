// Stand-in backend for tests and local runs (not the company's server): log-in by SMS code (the
// SMS gateway is a stand-in that prints the code), the customer's profile, emergency contact and
// alarm, messages, app update, and the catalog reads (cities, service and car types, airports,
// goods types, surcharges, evaluation labels, adverts).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class AccountApi {
    private static final Random RANDOM = new Random();

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String phone(Req r, String name) throws Fail {
        String p = r.need(name);
        if (!p.matches("1\\d{10}")) throw new Fail("err01001", "手机号不合法,请修改");
        return p;
    }

    static void register(BackendServer s) {
        Store st = s.st;
        Catalog cat = st.cat;

        // ---- log-in ----
        s.on("/login/semiLogin/c_getSmsValidateCode.json", r -> {
            String phone = phone(r, "customerPhone");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            st.sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + cat.smsCodeMinutes * 60000L)});
            st.lastSms.put(phone, code);
            System.out.println("[sms] to " + phone + ": 您的验证码是" + code + "," + cat.smsCodeMinutes + "分钟内有效");
            return "验证码已发送";
        });
        s.on("/login/semiLogin/c_login.json", r -> {
            String phone = phone(r, "customerPhone");
            String code = r.need("smsValidateCode");
            String[] sent = st.sms.get(phone);
            if (sent == null || !sent[0].equals(code)) throw new Fail("err01002", "验证码错误");
            if (System.currentTimeMillis() > Long.parseLong(sent[1])) throw new Fail("err01003", "验证码已过期,请重新获取");
            st.sms.remove(phone);
            Model.Customer c = st.customerByPhone(phone);
            for (Model.Session old : st.sessions.values()) {
                if (c.customerId.equals(old.customerId) && old.revoked == null) old.revoked = "err01019";
            }
            Model.Session ses = new Model.Session();
            ses.id = UUID.randomUUID().toString().replace("-", "");
            ses.customerId = c.customerId;
            ses.deviceId = r.p("loginDeviceId");
            ses.lastSeen = System.currentTimeMillis();
            st.sessions.put(ses.id, ses);
            r.setCookie = Req.COOKIE + "=" + ses.id + "; Path=/";
            return st.view(c);
        });

        // ---- profile ----
        s.on("/customer/c_getCustomerInfo.json", r -> st.view(r.me()));
        s.on("/customer/c_updateCustomerInfo.json", r -> {
            Model.Customer c = r.me();
            c.customerName = r.p("customerName", c.customerName);
            c.customerSex = r.i("customerSex", c.customerSex);
            c.customerBirthday = r.p("customerBirthday", c.customerBirthday);
            String mail = r.p("customerEmail");
            if (mail != null && !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("err01004", "邮箱格式不正确");
            c.customerEmail = mail != null ? mail : c.customerEmail;
            c.inviter = r.p("inviter", c.inviter);
            return st.view(c);
        });
        s.on("/customer/c_uploadCustomerHeadPhoto.json", r -> {
            Model.Customer c = r.me();
            byte[] photo = r.files.get("customerHeadPhoto");
            if (photo == null || photo.length == 0) throw new Fail("err01005", "请选择头像图片");
            String path = "/upload/head/" + c.customerId + "_" + st.id("") + ".jpg";
            st.uploads.put(path, photo);
            c.customerHeadPhoto = path;
            return st.view(c);
        });
        s.on("/customer/c_addEmergencyContactPhone.json", r -> {
            Model.Customer c = r.me();
            c.emergencyContactName = r.need("emergencyContactName");
            c.emergencyContactPhone = phone(r, "emergencyContactPhone");
            return st.view(c);
        });
        s.on("/customer/c_oneAlarm.json", r -> {
            Model.Customer c = r.me();
            if (c.emergencyContactPhone == null) throw new Fail("err01006", "请先添加紧急联系人");
            String where = r.p("currentAddressName", "未知位置");
            double lat = r.d("currentAddressLatitude", 0) / 1e6, lng = r.d("currentAddressLongitude", 0) / 1e6;
            st.alarms.add(map("customerId", c.customerId, "time", Store.now(), "address", where, "latitude", lat, "longitude", lng));
            System.out.println("[sms] to " + c.emergencyContactPhone + ": " + c.emergencyContactName + ",您的紧急联系人" + c.customerName
                    + "(" + c.customerPhone + ")在" + where + "(" + lat + "," + lng + ")发出一键报警,请尽快联系");
            return true;
        });

        // ---- messages ----
        s.on("/notice/c_getNoticeList.json", r -> {
            Model.Customer c = r.me();
            List<Model.Notice> out = new ArrayList<>();
            for (Model.Notice n : st.notices.values()) if (c.customerId.equals(n.customerId)) out.add(0, n);
            return out;
        });
        s.on("/notice/c_deleteNotice.json", r -> {
            Model.Customer c = r.me();
            Model.Notice n = st.notices.get(r.need("noticeId"));
            if (n == null || !c.customerId.equals(n.customerId)) throw new Fail("err01007", "消息不存在");
            st.notices.remove(n.noticeId);
            return "删除成功";
        });

        // ---- app ----
        s.on("/appVersionInfo/checkUpdate.json", r -> {
            String type = r.p("deviceType", "APT0002");
            int mine = r.i("versionCode", 0);
            Map<String, Object> best = null;
            for (Map<String, Object> v : cat.appVersions) {
                int code = ((Number) v.get("appVersionCode")).intValue();
                if (type.equals(v.get("deviceType")) && code > mine && (best == null || code > ((Number) best.get("appVersionCode")).intValue())) best = v;
            }
            if (best == null) throw new Fail("err_app_latest", "当前已是最新版本");
            Map<String, Object> out = new LinkedHashMap<>(best);
            out.remove("deviceType");
            out.put("appVersionCode", ((Number) best.get("appVersionCode")).intValue());
            out.put("isForceUpdate", ((Number) best.get("isForceUpdate")).intValue());
            out.put("appUrl", r.base + best.get("appUrl"));
            return out;
        });
        s.on("/advertisement/c_advertisementList.json", r -> cat.advertisements);

        // ---- cities, service types, car types ----
        s.on("/city/c_getCityList.json", r -> {
            double lat = r.d("latitude", 0), lng = r.d("longitude", 0);
            Catalog.City here = cat.cityAt(lat, lng);
            Catalog.City near = here != null ? here : cat.nearestCity(lat, lng);
            List<Object> list = new ArrayList<>();
            for (Catalog.City c : cat.cities) list.add(city(c));
            return map("defaultCity", here == null ? null : city(here), "cityList", list,
                    "carServiceTypeList", near == null ? new ArrayList<>() : services(near));
        });
        s.on("/carType/c_getCityCarTypeList.json", r -> {
            Catalog.City c = cat.city(r.need("cityId"));
            if (c == null) throw new Fail("err02001", "该城市未开通服务");
            List<Object> types = new ArrayList<>();
            for (Catalog.ServiceType t : c.serviceTypes) for (String id : t.carTypeIds) types.add(carType(cat.carType(id)));
            return map("CarServiceTypeList", services(c), "carTypeList", types);
        });
        s.on("/carType/c_getServiceCarTypeList.json", r -> {
            Catalog.City c = cat.city(r.need("cityId"));
            if (c == null) throw new Fail("err02001", "该城市未开通服务");
            String service = r.p("carServiceTypeId");
            List<Object> out = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (Catalog.ServiceType t : c.serviceTypes) {
                if (service != null && !service.equals(t.carServiceTypeId)) continue;
                if (t.carServiceTypeState == 0) continue;
                for (String id : t.carTypeIds) if (!seen.contains(id)) { seen.add(id); out.add(carType(cat.carType(id))); }
            }
            if (out.isEmpty()) throw new Fail("err02002", "该服务暂无可用车型");
            return out;
        });
        s.on("/city/c_getAirportListByCityName.json", r -> {
            Catalog.City c = cat.cityByName(r.p("cityName"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : cat.airports) if (c != null && c.cityName.equals(a.get("cityName"))) out.add(a);
            if (out.isEmpty()) throw new Fail("err02003", "该城市暂无机场信息");
            return out;
        });
        s.on("/itemType/c_itemTypeList.json", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> g : cat.goodsTypes) {
                Map<String, Object> m = new LinkedHashMap<>(g);
                m.put("serialNumber", ((Number) g.get("serialNumber")).intValue());
                out.add(m);
            }
            return out;
        });
        s.on("/markupDispatchScope/c_markupDispatchScopeList.json", r -> cat.markupScopes);
        s.on("/orderComment/c_comment.json", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : cat.evaluationLabels) {
                Map<String, Object> m = new LinkedHashMap<>(e);
                m.put("starLevel", ((Number) e.get("starLevel")).intValue());
                out.add(m);
            }
            return out;
        });
    }

    static Map<String, Object> city(Catalog.City c) {
        return map("cityId", c.cityId, "provinceName", c.provinceName, "cityName", c.cityName, "cityCode", c.cityCode,
                "cityState", c.cityState, "countyName", c.countyName, "cityLatitude", c.cityLatitude, "cityLongitude", c.cityLongitude);
    }

    static List<Object> services(Catalog.City c) {
        List<Object> out = new ArrayList<>();
        for (Catalog.ServiceType t : c.serviceTypes) {
            out.add(map("carServiceTypeId", t.carServiceTypeId, "carServiceTypeName", t.carServiceTypeName,
                    "carServiceTypeSeq", t.carServiceTypeSeq, "carServiceTypeState", t.carServiceTypeState));
        }
        return out;
    }

    static Map<String, Object> carType(Catalog.CarType t) {
        Catalog.Pkg p = t.packages == null ? null : t.packages.get("OT00005");
        return map("carTypeId", t.carTypeId, "carTypeName", t.carTypeName, "carTypeDesc", t.carTypeDesc, "carTypeImage", t.carTypeImage,
                "packageMinute", p == null ? 0f : p.minutes, "packageKm", p == null ? 0f : p.km,
                "packageTotalPrice", p == null ? 0f : p.price, "packageOutKmPrice", p == null ? 0f : p.outKmPrice,
                "packageOutMinutePrice", p == null ? 0f : p.outMinutePrice, "longKm", t.longKm, "longPrice", t.longPrice);
    }

    /** A stand-in for the release package at a version's appUrl (the real APK is the company's): its name, version and size. */
    static byte[] apk(Catalog cat, String path) {
        for (Map<String, Object> v : cat.appVersions) {
            if (path.equals(v.get("appUrl"))) {
                String text = "stand-in package " + v.get("appName") + " " + v.get("appVersionName") + " (" + v.get("appSize") + " MB)\n";
                return text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
