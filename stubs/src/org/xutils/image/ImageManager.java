/* Stand-in for xUtils3's image manager (the unnamed return type of x.image()): fetches an image from its URL
 * on a background thread, decodes it with BitmapFactory and hands it over on the main thread, with a small
 * in-memory cache. There is no disk cache. */
package org.xutils.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.widget.ImageView;

import org.xutils.common.Callback;
import org.xutils.common.Task;
import org.xutils.http.HttpManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * xUtils3 declares this as the interface org.xutils.ImageManager, with more bind and load
 * overloads; this class has only these.
 */
public class ImageManager {

    private final LruCache<String, Bitmap> memCache =
            new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 16, 16 << 20)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    /** The latest bind per view (main thread only); an older one is cancelled so the newest wins. */
    private final Map<ImageView, Callback.Cancelable> binds = new WeakHashMap<>();

    /** Call on the main thread: shows the loading drawable, then the image or the failure drawable. */
    public void bind(final ImageView view, String url, final ImageOptions options) {
        Callback.Cancelable previous = binds.remove(view);
        if (previous != null) {
            previous.cancel();
        }
        if (options.loadingDrawableId != 0) {
            view.setImageResource(options.loadingDrawableId);
        } else {
            view.setImageDrawable(null);
        }
        final Callback.Cancelable[] self = new Callback.Cancelable[1];
        self[0] = loadDrawable(url, options, new Callback.CommonCallback<Drawable>() {
            @Override
            public void onSuccess(Drawable result) {
                view.setImageDrawable(result);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                if (options.failureDrawableId != 0) {
                    view.setImageResource(options.failureDrawableId);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                if (binds.get(view) == self[0]) {
                    binds.remove(view);
                }
            }
        });
        binds.put(view, self[0]);
    }

    /** Hands a BitmapDrawable to onSuccess; a null or bad URL or an undecodable body ends in onError. */
    public Callback.Cancelable loadDrawable(final String url, final ImageOptions options,
                                            Callback.CommonCallback<Drawable> callback) {
        return new Task<Drawable>(callback) {
            @Override
            protected Drawable doInBackground() throws Throwable {
                String key = url + "#" + options.width + "x" + options.height;
                Bitmap bitmap = options.useMemCache ? memCache.get(key) : null;
                if (bitmap == null) {
                    bitmap = decode(fetch(url), options.width, options.height);
                    if (options.useMemCache) {
                        memCache.put(key, bitmap);
                    }
                }
                return new BitmapDrawable(Resources.getSystem(), bitmap);
            }
        }.start();
    }

    public void clearMemCache() {
        memCache.evictAll();
    }

    /** Nothing is written to disk, so there are no cache files to delete. */
    public void clearCacheFiles() {
    }

    private static byte[] fetch(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("response status error, code = " + code + " url = " + url);
            }
            InputStream in = conn.getInputStream();
            try {
                return HttpManager.readAll(in);
            } finally {
                in.close();
            }
        } finally {
            conn.disconnect();
        }
    }

    private static Bitmap decode(byte[] data, int width, int height) throws IOException {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            int sample = 1;
            while (opts.outWidth / (sample * 2) >= width && opts.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        if (bitmap == null) {
            throw new IOException("not an image");
        }
        return bitmap;
    }
}
