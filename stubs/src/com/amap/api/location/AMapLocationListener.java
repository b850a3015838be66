package com.amap.api.location;

/**
 * Stands in for AMap location SDK's AMapLocationListener: AMapLocationClient hands it each fix,
 * or each failure (errorCode != 0), on the main thread.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
