package com.amap.api.maps.model;

/**
 * Stands in for AMap's AMapGestureListener: the stand-in MapView reports its touch gestures here
 * (screen pixels; onScroll gets the distance moved since the last call).
 */
public interface AMapGestureListener {
    /**
     * Unlike AMap's MapView, the stub never calls this, onFling or onLongPress.
     */
    void onDoubleTap(float x, float y);

    void onSingleTap(float x, float y);

    void onFling(float velocityX, float velocityY);

    void onScroll(float distanceX, float distanceY);

    void onLongPress(float x, float y);

    void onDown(float x, float y);

    void onUp(float x, float y);

    void onMapStable();
}
