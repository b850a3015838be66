/* Stand-in for xUtils3's HTTP manager (the unnamed return type of x.http()): posts a RequestParams over
 * HttpURLConnection on a background thread and hands the response body to the callback on the main thread. */
package org.xutils.http;

import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.Task;
import org.xutils.http.cookie.DbCookieStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

/**
 * xUtils3 declares this as the interface org.xutils.HttpManager, with get, request and sync
 * methods too; here only post exists.
 */
public class HttpManager {

    private static final int CONNECT_TIMEOUT = 15000;
    private static final int READ_TIMEOUT = 30000;

    /**
     * Never calls back during post. An empty or invalid URL, an I/O error or a non-2xx status ends in
     * onError; an exception thrown by onSuccess ends in onError(ex, true). Response cookies are stored in
     * DbCookieStore.INSTANCE before any callback runs.
     */
    public Callback.Cancelable post(final RequestParams params, Callback.CommonCallback<String> callback) {
        return new Task<String>(callback) {
            private volatile HttpURLConnection connection;

            @Override
            protected String doInBackground() throws Throwable {
                connection = (HttpURLConnection) new URL(params.uri).openConnection();
                if (isCancelled()) {
                    return null;
                }
                try {
                    return send(connection, params);
                } finally {
                    connection.disconnect();
                }
            }

            @Override
            protected void onCancel() {
                HttpURLConnection c = connection;
                if (c != null) {
                    c.disconnect();
                }
            }
        }.start();
    }

    private static String send(HttpURLConnection conn, RequestParams params) throws Exception {
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        for (String[] header : params.headers) {
            conn.addRequestProperty(header[0], header[1]);
        }
        byte[] body;
        if (params.multipart) {
            String boundary = "----xutils" + System.nanoTime();
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            body = multipartBody(params.bodyParams, boundary);
        } else if (params.bodyContent != null) {
            conn.setRequestProperty("Content-Type", "text/plain;charset=UTF-8");
            body = params.bodyContent.getBytes("UTF-8");
        } else if (params.asJsonContent) {
            JSONObject json = new JSONObject();
            for (Object[] param : params.bodyParams) {
                json.put((String) param[0], String.valueOf(param[1]));
            }
            conn.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            body = json.toString().getBytes("UTF-8");
        } else {
            StringBuilder form = new StringBuilder();
            for (Object[] param : params.bodyParams) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode((String) param[0], "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param[1]), "UTF-8"));
            }
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
            body = form.toString().getBytes("UTF-8");
        }
        conn.setFixedLengthStreamingMode(body.length);
        OutputStream out = conn.getOutputStream();
        try {
            out.write(body);
        } finally {
            out.close();
        }

        int code = conn.getResponseCode();
        storeCookies(conn);
        if (code < 200 || code > 299) {
            // xUtils3 reports an error status as org.xutils.ex.HttpException, whose getCode()
            // returns it; here the code is only in this IOException's message.
            throw new IOException("response status error, code = " + code + " " + conn.getResponseMessage()
                    + " url = " + params.uri);
        }
        InputStream in = conn.getInputStream();
        try {
            return new String(readAll(in), charsetOf(conn.getContentType()));
        } finally {
            in.close();
        }
    }

    private static void storeCookies(HttpURLConnection conn) throws Exception {
        URI uri = conn.getURL().toURI();
        for (Map.Entry<String, List<String>> header : conn.getHeaderFields().entrySet()) {
            if (header.getKey() == null || !header.getKey().toLowerCase().startsWith("set-cookie")) {
                continue;
            }
            for (String value : header.getValue()) {
                try {
                    for (HttpCookie cookie : HttpCookie.parse(value)) {
                        DbCookieStore.INSTANCE.add(uri, cookie);
                    }
                } catch (IllegalArgumentException ignored) {
                    // a malformed Set-Cookie header is skipped
                }
            }
        }
    }

    private static byte[] multipartBody(List<Object[]> fields, String boundary) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object[] field : fields) {
            String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field[0] + "\"";
            if (field[1] instanceof File) {
                File file = (File) field[1];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                head += "; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                        + (type != null ? type : "application/octet-stream");
            } else {
                head += "\r\nContent-Type: text/plain; charset=UTF-8";
            }
            out.write((head + "\r\n\r\n").getBytes("UTF-8"));
            if (field[1] instanceof File) {
                InputStream in = new FileInputStream((File) field[1]);
                try {
                    out.write(readAll(in));
                } finally {
                    in.close();
                }
            } else {
                out.write(((String) field[1]).getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        return out.toByteArray();
    }

    /** Shared with the image loader. */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.toLowerCase().startsWith("charset=")) {
                    return part.substring(8).replace("\"", "");
                }
            }
        }
        return "UTF-8";
    }
}
