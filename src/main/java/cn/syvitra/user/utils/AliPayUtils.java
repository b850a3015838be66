/*
 * Runs an Alipay payment for a server-built order string and reports one of three outcomes to an
 * AliPayStatePresenter. pay starts a new thread for the Alipay call, then posts the result to a
 * main-looper Handler. So the presenter callbacks always run on the main thread, whatever thread
 * called pay.
 */
package cn.syvitra.user.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.syvitra.user.presenter.AliPayStatePresenter;

import payapps.AlipayApp;

/**
 * 支付宝支付: hands the server's order string to Alipay off the main thread and reports the
 * answer to the presenter on the main thread.
 */
public class AliPayUtils {
    private static final String TAG = AliPayUtils.class.getSimpleName();

    private AliPayStatePresenter mPresenter;

    private AliPayUtils(AliPayStatePresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Each call builds a new instance with nothing cached, so it reports only to the presenter
     * passed here.
     */
    public static AliPayUtils getDefault(AliPayStatePresenter presenter) {
        return new AliPayUtils(presenter);
    }

    public void pay(final Activity activity, final String orderInfo) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String resultStatus = AlipayApp.pay(activity, orderInfo);
                Log.v(TAG, "resultStatus=" + resultStatus);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any status other than paid or processing, including null, goes to
                        // failure; equals is called on the constant, so a null status cannot
                        // throw.
                        if (AlipayApp.RESULT_PAID.equals(resultStatus)) {
                            mPresenter.onAliPaySuccess();
                        } else if (AlipayApp.RESULT_PROCESSING.equals(resultStatus)) {
                            mPresenter.onAliPaying();
                        } else {
                            mPresenter.onAliPayFailure();
                        }
                    }
                });
            }
        }).start();
    }
}
