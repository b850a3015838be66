package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stands in for AMap's TextureMapView. The stand-in renderer draws the same way in either view, so
 * this is the stand-in MapView under the name the layouts use.
 */
public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
