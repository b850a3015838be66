package com.amap.api.maps.model;

/**
 * Stands in for AMap's MyLocationStyle: how often the map's location layer reports the device
 * position, and the keys of the extras Bundle each reported Location carries.
 */
public class MyLocationStyle {
    public static final String ERROR_CODE = "errorCode";
    public static final String ERROR_INFO = "errorInfo";
    public static final String LOCATION_TYPE = "locationType";

    private long interval = 2000L;
    private boolean showMyLocation = true;

    /** Milliseconds between location reports. */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    /** Whether the map draws the device position as a dot. */
    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }
}
