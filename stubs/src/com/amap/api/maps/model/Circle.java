package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

/**
 * Stands in for AMap's Circle: a circle (radius in metres) on the stand-in map. setRadius may be
 * called from any thread, so it only stores the value; the map draws it on its next redraw.
 */
public class Circle {
    private final AMap map;
    private final int fillColor;
    private final int strokeColor;
    private final float strokeWidth;
    private volatile LatLng center;
    private volatile double radius;

    public Circle(AMap map, CircleOptions options) {
        this.map = map;
        this.center = options.getCenter();
        this.radius = options.getRadius();
        this.fillColor = options.getFillColor();
        this.strokeColor = options.getStrokeColor();
        this.strokeWidth = options.getStrokeWidth();
    }

    public LatLng getCenter() {
        return center;
    }

    public void setCenter(LatLng center) {
        this.center = center;
        map.redraw();
    }

    public double getRadius() {
        return radius;
    }

    public void setRadius(double radius) {
        this.radius = radius;
    }

    public int getFillColor() {
        return fillColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void remove() {
        map.removeOverlay(this);
    }
}
