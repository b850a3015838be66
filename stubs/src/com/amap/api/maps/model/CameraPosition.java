package com.amap.api.maps.model;

/**
 * Stands in for AMap's CameraPosition: the map centre and zoom level the camera shows.
 */
public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    /**
     * Unlike AMap's CameraPosition, which also carries tilt and bearing, this stub keeps only
     * centre and zoom.
     */
    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CameraPosition)) {
            return false;
        }
        CameraPosition other = (CameraPosition) o;
        return target.equals(other.target) && Float.compare(zoom, other.zoom) == 0;
    }

    @Override
    public int hashCode() {
        return target.hashCode() * 31 + Float.floatToIntBits(zoom);
    }

    @Override
    public String toString() {
        return "target=" + target + ",zoom=" + zoom;
    }
}
