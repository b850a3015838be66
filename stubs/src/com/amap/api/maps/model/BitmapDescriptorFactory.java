package com.amap.api.maps.model;

/**
 * Stands in for AMap's BitmapDescriptorFactory: a marker icon is kept as its drawable resource id.
 */
public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
