package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * Stands in for AMap's Marker: a point on the stand-in map. Changes are passed to its AMap, which
 * redraws and shows the info window; after remove() (also after the MapView is destroyed) every
 * call is harmless.
 */
public class Marker {
    private final AMap map;
    private final BitmapDescriptor icon;
    private final String title;
    private LatLng position;
    private boolean visible;
    private Object object;
    private boolean removed;

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.icon = options.getIcon();
        this.title = options.getTitle();
        this.position = options.getPosition();
        this.visible = options.isVisible();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        map.redraw();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.redraw();
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /** Shows the view of the map's InfoWindowAdapter for this marker (one info window at a time). */
    public void showInfoWindow() {
        if (!removed) {
            map.showInfoWindow(this, true);
        }
    }

    public void hideInfoWindow() {
        map.showInfoWindow(this, false);
    }

    public boolean isRemoved() {
        return removed;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            map.showInfoWindow(this, false);
            map.removeOverlay(this);
        }
    }

    public void destroy() {
        remove();
        object = null;
    }
}
