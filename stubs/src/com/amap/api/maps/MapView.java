package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polyline;

/**
 * Stands in for AMap's MapView, as a plain renderer: a FrameLayout that draws no base map, only
 * its polylines, circles and markers (each marker as its icon drawable) over a flat background.
 * A one-finger drag moves the camera and is reported to the AMapGestureListener (onDown, onScroll,
 * onUp, onMapStable; a touch without a drag is onSingleTap); the info window is shown as a child
 * view at the top centre.
 */
public class MapView extends FrameLayout {
    private static final String STATE_CAMERA = "amap.camera";

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private View infoView;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFEDEAE2);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /** Restores the camera saved by onSaveInstanceState. */
    public void onCreate(Bundle savedInstanceState) {
        double[] saved = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(STATE_CAMERA);
        if (saved != null) {
            map.restoreCamera(new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2]));
        }
    }

    public void onResume() {
        map.setResumed(true);
    }

    public void onPause() {
        map.setResumed(false);
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDoubleArray(STATE_CAMERA, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
    }

    /** Stops the location layer and pending callbacks; later calls on the map stay harmless. */
    public void onDestroy() {
        map.destroy();
    }

    /**
     * AMap shows the info window above its marker and keeps it there as the map moves; this stub
     * puts it at the top centre of the view, where it stays wherever the marker goes.
     */
    void showInfoView(View window) {
        if (infoView != null && infoView != window) {
            removeView(infoView);
        }
        infoView = window;
        if (window != null && window.getParent() != this) {
            if (window.getParent() instanceof ViewGroup) {
                ((ViewGroup) window.getParent()).removeView(window);
            }
            addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
    }

    /**
     * Only a one-finger drag is handled: pinching and double-tapping, which zoom AMap's own
     * MapView, do nothing in this stub.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!map.getUiSettings().gesturesEnabled) {
            return false;
        }
        AMapGestureListener listener = map.gestureListener;
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
            dragging = false;
            if (listener != null) {
                listener.onDown(x, y);
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (dragging || Math.hypot(x - lastX, y - lastY) >= touchSlop) {
                dragging = true;
                map.scrollBy(lastX - x, lastY - y);
                if (listener != null) {
                    listener.onScroll(lastX - x, lastY - y);
                }
                lastX = x;
                lastY = y;
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean tap = !dragging && action == MotionEvent.ACTION_UP;
            if (listener != null) {
                listener.onUp(x, y);
                if (tap) {
                    listener.onSingleTap(x, y);
                }
            }
            if (dragging) {
                map.gestureFinished();
            } else if (tap) {
                performClick();
            }
            if (listener != null) {
                listener.onMapStable();
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Polyline polyline : map.polylines) {
            Path path = new Path();
            for (LatLng point : polyline.getPoints()) {
                float[] p = toScreen(point);
                if (path.isEmpty()) {
                    path.moveTo(p[0], p[1]);
                } else {
                    path.lineTo(p[0], p[1]);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(polyline.getWidth());
            paint.setColor(polyline.getColor());
            canvas.drawPath(path, paint);
        }
        CameraPosition camera = map.getCameraPosition();
        for (Circle circle : map.circles) {
            float[] p = toScreen(circle.getCenter());
            double metresPerPixel = 40075016.686 * Math.cos(Math.toRadians(circle.getCenter().latitude))
                    / (AMap.TILE * Math.pow(2, camera.zoom));
            float radius = (float) (circle.getRadius() / metresPerPixel);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(p[0], p[1], radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(p[0], p[1], radius, paint);
        }
        for (Marker marker : map.markers) {
            if (marker.isVisible() && marker.getPosition() != null) {
                drawMarker(canvas, marker, toScreen(marker.getPosition()));
            }
        }
        if (map.isMyLocationShowing() && map.myLocation != null) {
            float[] p = toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLUE);
            canvas.drawCircle(p[0], p[1], 8 * getResources().getDisplayMetrics().density, paint);
        }
    }

    /** The icon stands on the point (bottom centre); a marker without icon is a red dot. */
    private void drawMarker(Canvas canvas, Marker marker, float[] p) {
        Drawable icon = null;
        if (marker.getIcon() != null && marker.getIcon().getResId() != 0) {
            icon = getResources().getDrawable(marker.getIcon().getResId());
        }
        if (icon != null && icon.getIntrinsicWidth() > 0 && icon.getIntrinsicHeight() > 0) {
            int w = icon.getIntrinsicWidth();
            int h = icon.getIntrinsicHeight();
            icon.setBounds((int) p[0] - w / 2, (int) p[1] - h, (int) p[0] + w / 2, (int) p[1]);
            icon.draw(canvas);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(p[0], p[1], 6 * getResources().getDisplayMetrics().density, paint);
        }
    }

    private float[] toScreen(LatLng point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = AMap.TILE * Math.pow(2, camera.zoom);
        double x = (AMap.worldX(point.longitude) - AMap.worldX(camera.target.longitude)) * scale;
        double y = (AMap.worldY(point.latitude) - AMap.worldY(camera.target.latitude)) * scale;
        return new float[]{(float) x + getWidth() / 2f, (float) y + getHeight() / 2f};
    }
}
