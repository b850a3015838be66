package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for AMap location SDK's AMapLocationClient, as a device stand-in: after startLocation()
 * it reports, at once and then every interval until stopLocation()/onDestroy(), the newest position
 * the system LocationManager holds (getLastKnownLocation over all its providers). With no position
 * it reports error 13 (no fix), without permission error 12; it never makes a position up. The city
 * comes from the system property "amap.city" ("" when unset). Listener calls run on the main thread.
 */
public class AMapLocationClient {

    /** 错误码：缺少定位权限 */
    private static final int ERROR_NO_PERMISSION = 12;
    /** 错误码：没有可用的位置 */
    private static final int ERROR_NO_FIX = 13;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private long interval = new AMapLocationClientOption().getInterval();
    private boolean started;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = getLastKnownLocation();
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (started) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.interval = option.getInterval();
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(tick);
        }
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * Reads the device position now: the newest fix of all LocationManager providers, or an
     * AMapLocation whose errorCode says why there is none.
     */
    public AMapLocation getLastKnownLocation() {
        Location best = null;
        boolean denied = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : manager.getAllProviders()) {
                try {
                    Location location = manager.getLastKnownLocation(provider);
                    if (location != null && (best == null || location.getTime() > best.getTime())) {
                        best = location;
                    }
                } catch (SecurityException e) {
                    denied = true;
                }
            }
        }
        if (best == null) {
            AMapLocation failure = new AMapLocation("lbs");
            if (denied) {
                failure.setErrorCode(ERROR_NO_PERMISSION);
                failure.setErrorInfo("缺少定位权限");
            } else {
                failure.setErrorCode(ERROR_NO_FIX);
                failure.setErrorInfo("定位失败，设备当前没有可用的位置");
            }
            return failure;
        }
        AMapLocation fix = new AMapLocation(best);
        fix.setCity(System.getProperty("amap.city", ""));
        return fix;
    }
}
