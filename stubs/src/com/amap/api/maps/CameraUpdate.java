package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Stands in for AMap's CameraUpdate: a change to the camera (new centre, new zoom, or a box to
 * fit), applied by AMap.moveCamera/animateCamera. Zoom levels are clamped to 3..20.
 */
public final class CameraUpdate {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int[] padding;

    /** target null keeps the centre, zoom NaN keeps the zoom; bounds, if given, replaces both. */
    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int[] padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    CameraPosition apply(CameraPosition from, int width, int height) {
        if (bounds != null) {
            double x1 = AMap.worldX(bounds.southwest.longitude), x2 = AMap.worldX(bounds.northeast.longitude);
            double y1 = AMap.worldY(bounds.northeast.latitude), y2 = AMap.worldY(bounds.southwest.latitude);
            double freeWidth = Math.max(1, width - padding[0] - padding[1]);
            double freeHeight = Math.max(1, height - padding[2] - padding[3]);
            double scale = Math.min(freeWidth / Math.max(x2 - x1, 1e-12), freeHeight / Math.max(y2 - y1, 1e-12));
            float fit = (float) (Math.log(scale / AMap.TILE) / Math.log(2));
            LatLng centre = new LatLng(AMap.latitudeOf((y1 + y2) / 2), (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
            return new CameraPosition(centre, clamp(fit));
        }
        return new CameraPosition(target != null ? target : from.target, Float.isNaN(zoom) ? from.zoom : clamp(zoom));
    }

    static float clamp(float zoom) {
        if (Float.isNaN(zoom)) {
            return MIN_ZOOM;
        }
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
