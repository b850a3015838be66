// Stand-in backend for tests and local runs (not the company's server): one request as the
// handlers see it - the parameters from the query string and the body (form-urlencoded with
// repeated fields, multipart with files, or a JSON object), the session cookie and the customer
// it belongs to.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Req {
    static final String COOKIE = "JSESSIONID";
    private static final Pattern SESSION = Pattern.compile(COOKIE + "=([^;,\\s\"]+)");
    private static final Pattern DEVICE = Pattern.compile("cookieDeviceId=([^;,\\s\"]*)");

    final Store st;
    final String path, base;
    final Map<String, List<String>> params = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final String cookies;
    /** Set by a handler that opens a session (the login): sent back as Set-Cookie. */
    String setCookie;

    Req(Store st, HttpExchange ex) throws IOException {
        this.st = st;
        this.path = ex.getRequestURI().getPath();
        String host = ex.getRequestHeaders().getFirst("Host");
        this.base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
        List<String> c = ex.getRequestHeaders().get("Cookie");
        this.cookies = c == null ? "" : String.join(";", c);
        form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length == 0) return;
        if (type.startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(ex.getRequestHeaders().getFirst("Content-Type"));
            if (m.find()) multipart(body, m.group(1));
        } else if (type.contains("json")) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) json(e.getAsJsonObject());
        } else {
            form(new String(body, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private void add(String k, String v) {
        List<String> l = params.get(k);
        if (l == null) params.put(k, l = new ArrayList<>());
        l.add(v);
    }

    private void form(String s) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            add(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private void json(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonElement x : e.getValue().getAsJsonArray()) add(e.getKey(), x.isJsonPrimitive() ? x.getAsString() : x.toString());
            } else if (!e.getValue().isJsonNull()) {
                add(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
    }

    /** multipart/form-data: text parts become parameters, file parts go to files. */
    private void multipart(byte[] body, String boundary) {
        // ISO-8859-1 maps bytes 1:1 onto chars, so the body can be split as text and cut back to bytes.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String data = part.substring(h + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) files.put(name.group(1), bytes);
            else add(name.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }

    // ---- parameters ----

    /** The first value of a parameter; absent, empty and the text "null" (sent by some screens) give null. */
    String p(String name) {
        List<String> l = params.get(name);
        if (l == null) return null;
        for (String v : l) if (v != null && !v.isEmpty() && !"null".equals(v)) return v.trim();
        return null;
    }

    String p(String name, String def) {
        String v = p(name);
        return v == null ? def : v;
    }

    String need(String name) throws Fail {
        String v = p(name);
        if (v == null) throw new Fail("err_param", "缺少参数" + name);
        return v;
    }

    List<String> all(String name) {
        List<String> out = new ArrayList<>();
        List<String> l = params.get(name);
        if (l != null) for (String v : l) if (v != null && !v.isEmpty() && !"null".equals(v)) out.add(v.trim());
        return out;
    }

    double d(String name, double def) throws Fail {
        String v = p(name);
        if (v == null) return def;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw new Fail("err_param", "参数" + name + "格式不正确");
        }
    }

    int i(String name, int def) throws Fail {
        return (int) d(name, def);
    }

    // ---- session ----

    String deviceId() {
        Matcher m = DEVICE.matcher(cookies);
        return m.find() ? m.group(1) : null;
    }

    /** The logged-in customer; a missing, replaced or expired session answers a re-login code. */
    Model.Customer me() throws Fail {
        Matcher m = SESSION.matcher(cookies);
        Model.Session found = null;
        while (m.find()) {
            Model.Session s = st.sessions.get(m.group(1));
            if (s != null && (found == null || found.revoked != null)) found = s;
        }
        if (found == null) throw new Fail("err01010", "登录已失效,请重新登录");
        if (found.revoked != null) throw new Fail(found.revoked, "您的账号已在其他设备登录,请重新登录");
        long now = System.currentTimeMillis();
        if (now - found.lastSeen > st.cat.sessionDays * 86400000L) {
            st.sessions.remove(found.id);
            throw new Fail("err01020", "登录已过期,请重新登录");
        }
        String dev = deviceId();
        if (dev != null && !"null".equals(dev) && found.deviceId != null && !found.deviceId.equals(dev)) {
            throw new Fail("err01021", "账号状态异常,请重新登录");
        }
        found.lastSeen = now;
        return st.customers.get(found.customerId);
    }
}
