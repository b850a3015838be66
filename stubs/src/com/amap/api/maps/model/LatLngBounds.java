package com.amap.api.maps.model;

/**
 * Stands in for AMap's LatLngBounds: the box between two corners. The corners may be given in any
 * order; they are sorted into southwest and northeast.
 */
public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = new LatLng(Math.min(southwest.latitude, northeast.latitude),
                Math.min(southwest.longitude, northeast.longitude));
        this.northeast = new LatLng(Math.max(southwest.latitude, northeast.latitude),
                Math.max(southwest.longitude, northeast.longitude));
    }

    public boolean contains(LatLng point) {
        return point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
                && point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Collects points and builds the smallest box that holds them all. */
    public static final class Builder {
        private LatLngBounds bounds;

        public Builder include(LatLng point) {
            bounds = bounds == null ? new LatLngBounds(point, point)
                    : new LatLngBounds(new LatLng(Math.min(bounds.southwest.latitude, point.latitude),
                    Math.min(bounds.southwest.longitude, point.longitude)),
                    new LatLng(Math.max(bounds.northeast.latitude, point.latitude),
                            Math.max(bounds.northeast.longitude, point.longitude)));
            return this;
        }

        public LatLngBounds build() {
            if (bounds == null) {
                throw new IllegalStateException("no included points");
            }
            return bounds;
        }
    }
}
