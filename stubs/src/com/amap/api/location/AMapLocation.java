package com.amap.api.location;

import android.location.Location;
import android.location.LocationManager;

/**
 * Stands in for AMap location SDK's AMapLocation: a system Location plus AMap's error code and
 * info (0 = a real fix) and the city. The city cannot be worked out from coordinates on this host,
 * so AMapLocationClient fills it from the system property "amap.city".
 */
public class AMapLocation extends Location {

    private int errorCode;
    private String errorInfo = "success";
    private String city = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }

    /** 1 for a fix from the GPS provider, 0 for any other source or no fix. */
    public int getLocationType() {
        // AMap's own SDK reports other sources with their own type codes, such as wifi or cell
        // positions; this stub folds all of them into 0.
        return errorCode == 0 && LocationManager.GPS_PROVIDER.equals(getProvider()) ? 1 : 0;
    }

    @Override
    public String toString() {
        return "latitude=" + getLatitude() + "#longitude=" + getLongitude() + "#city=" + city
                + "#provider=" + getProvider() + "#accuracy=" + getAccuracy()
                + "#errorCode=" + errorCode + "#errorInfo=" + errorInfo;
    }
}
