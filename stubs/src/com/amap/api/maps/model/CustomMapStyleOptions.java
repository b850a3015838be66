package com.amap.api.maps.model;

/**
 * Stands in for AMap's CustomMapStyleOptions. The stand-in map draws no base map, so a style is
 * only kept with the map.
 */
public class CustomMapStyleOptions {
    private boolean enable;
    private byte[] styleData;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleData(byte[] styleData) {
        this.styleData = styleData;
        return this;
    }
}
