package com.amap.api.maps.model;

/**
 * Stands in for AMap's BitmapDescriptor: here just the drawable resource a marker is drawn with.
 */
public final class BitmapDescriptor {
    private final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    /** The drawable resource id given to BitmapDescriptorFactory. */
    public int getResId() {
        return resId;
    }
}
