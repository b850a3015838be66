/*
 * Downloads one URL into dirPath/fileName on a new thread for each call and reports through a
 * DownloadCallback on the main looper. The response status is checked before the target directory
 * is created, so the directory is made only for a 200 response. The body is then streamed to the
 * file in 8 KB chunks with throttled progress reports, and a single success or failure is posted
 * at the end.
 */
package cn.syvitra.user.checkupdate.http;

import android.os.Handler;
import android.os.Looper;

import cn.syvitra.user.checkupdate.callback.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载。The file is fetched on a background thread; every callback is posted to the main
 * thread.
 */
public class HttpRequest {
    /**
     * Used for both the connect timeout and the read timeout, in milliseconds (20 s each).
     */
    private static final int TIMEOUT = 20000;
    /** 进度回调的最小间隔,毫秒 */
    private static final long PROGRESS_INTERVAL = 500;

    public static void download(final String url, final String dirPath, final String fileName,
                                final DownloadCallback callback) {
        // The handler is created on the caller's thread but bound to the main looper, so callbacks
        // run on the main thread whichever thread called download.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                // Created before the try so the catch block can delete it on any failure.
                File file = new File(dirPath, fileName);
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(TIMEOUT);
                    connection.setReadTimeout(TIMEOUT);
                    int code = connection.getResponseCode();
                    // Any status other than 200 is turned into an exception, so it takes the same
                    // failure path as a network error.
                    if (code != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + code);
                    }
                    // getContentLength returns -1 when the server sends no length, and total > 0
                    // below then turns off progress reports.
                    final long total = connection.getContentLength();
                    File dir = new File(dirPath);
                    // mkdirs is tried only when the directory is missing, so a false result here
                    // means creation failed.
                    if (!dir.exists() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dirPath);
                    }
                    InputStream in = connection.getInputStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        long lastReport = 0;
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            current += len;
                            long now = System.currentTimeMillis();
                            // Reports at most every 500 ms, and always on the last chunk once
                            // current reaches total. For example, with total 1000 and fast chunks
                            // the final 1000/1000 is still sent. Because lastReport starts at 0,
                            // the first chunk always reports.
                            if (total > 0 && (now - lastReport >= PROGRESS_INTERVAL || current == total)) {
                                lastReport = now;
                                // Copied into a final local because the posted Runnable runs
                                // later, while current keeps changing.
                                final long progress = current;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onProgress(progress, total);
                                    }
                                });
                            }
                        }
                        out.flush();
                    } finally {
                        // Closing in finally releases the file and the stream even when a read or
                        // write throws; the exception still reaches the outer catch.
                        out.close();
                        in.close();
                    }
                    // Posted only after the streams are closed, so the file is complete when the
                    // callback receives it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onDownloadSuccess(file);
                        }
                    });
                } catch (final Exception e) {
                    // A partly written file would pass for a finished one, so it is removed.
                    file.delete();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The message is the exception's toString, e.g. "java.io.IOException:
                            // HTTP 404" for a 404 response.
                            callback.onDownloadFailure(e.toString());
                        }
                    });
                } finally {
                    // connection stays null if building the URL or opening the connection threw,
                    // hence the check.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }
}
