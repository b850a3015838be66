/* Stand-in for xUtils3's org.xutils.common.Callback: the callback types the app's requests and image loads
 * use. Every callback is called on the main thread, never during the call that starts the work. */
package org.xutils.common;

public interface Callback {

    /** Exactly one of onSuccess / onError / onCancelled, then always onFinished. */
    interface CommonCallback<ResultType> extends Callback {
        void onSuccess(ResultType result);

        /** isOnCallback is true when the exception was thrown by onSuccess itself. */
        void onError(Throwable ex, boolean isOnCallback);

        void onCancelled(CancelledException cex);

        void onFinished();
    }

    /** Handle of a started request; after cancel() only onCancelled and onFinished may follow. */
    interface Cancelable {
        /**
         * xUtils3's Cancelable also declares isCancelled(); this stub has cancel() only.
         */
        void cancel();
    }

    class CancelledException extends RuntimeException {
        public CancelledException(String detailMessage) {
            super(detailMessage);
        }
    }
}
