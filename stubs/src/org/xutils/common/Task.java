/* Stand-in for xUtils3's task runner (not named by the app): runs one job on a background thread and hands
 * its outcome to a Callback.CommonCallback on the main looper. */
package org.xutils.common;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public abstract class Task<T> implements Callback.Cancelable, Runnable {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "xutils-task");
            thread.setDaemon(true);
            return thread;
        }
    });

    private final Callback.CommonCallback<T> callback;
    private volatile boolean cancelled;
    /** Read and written on the main thread only: the outcome is handed over once. */
    private boolean delivered;

    protected Task(Callback.CommonCallback<T> callback) {
        this.callback = callback;
    }

    /** Runs on the background thread; a thrown exception ends in onError(ex, false). */
    protected abstract T doInBackground() throws Throwable;

    /** Called once by cancel(), on the caller's thread (e.g. to abort a blocking connection). */
    protected void onCancel() {
    }

    protected boolean isCancelled() {
        return cancelled;
    }

    public Task<T> start() {
        EXECUTOR.execute(this);
        return this;
    }

    @Override
    public void run() {
        T result = null;
        Throwable error = null;
        try {
            if (!cancelled) {
                result = doInBackground();
            }
        } catch (Throwable t) {
            error = t;
        }
        deliver(result, error);
    }

    @Override
    public void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        onCancel();
        deliver(null, null);
    }

    private void deliver(final T result, final Throwable error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (delivered) {
                    return;
                }
                delivered = true;
                try {
                    if (cancelled) {
                        callback.onCancelled(new Callback.CancelledException("cancelled by user"));
                    } else if (error != null) {
                        callback.onError(error, false);
                    } else {
                        try {
                            callback.onSuccess(result);
                        } catch (Throwable t) {
                            callback.onError(t, true);
                        }
                    }
                } finally {
                    callback.onFinished();
                }
            }
        });
    }
}
