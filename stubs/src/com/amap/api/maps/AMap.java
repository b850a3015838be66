package com.amap.api.maps;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.AMapGestureListener;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for AMap's map controller: keeps the markers, circles, polylines, camera, listeners and
 * UiSettings of one stand-in MapView. The location layer (setMyLocationEnabled) reports the device
 * position from the system LocationManager through an AMapLocationClient, every
 * MyLocationStyle.interval while the MapView is resumed, with the extras errorCode/errorInfo/
 * locationType. A camera move that changes the camera is followed, on a later main-loop turn, by
 * onCameraChange and onCameraChangeFinish. Positions are projected as in web maps (Mercator,
 * 256 pixels for the world at zoom 0).
 */
public class AMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    static final double TILE = 256;

    private final MapView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<Marker>();
    final List<Circle> circles = new ArrayList<Circle>();
    final List<Polyline> polylines = new ArrayList<Polyline>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f);
    private OnMyLocationChangeListener myLocationListener;
    private OnCameraChangeListener cameraListener;
    AMapGestureListener gestureListener;
    private InfoWindowAdapter infoWindowAdapter;
    private Marker infoWindowMarker;
    private CustomMapStyleOptions customMapStyle;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private AMapLocationClient locationClient;
    AMapLocation myLocation;
    private boolean resumed;
    private boolean destroyed;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        moveTo(update.apply(camera, view.getWidth(), view.getHeight()));
    }

    /** The stand-in does not animate: the camera jumps, as with moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraListener = listener;
    }

    public void setAMapGestureListener(AMapGestureListener listener) {
        this.gestureListener = listener;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        this.customMapStyle = options;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        updateLocationLayer();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        if (locationClient != null) {
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(style.getInterval());
            locationClient.setLocationOption(option);
        }
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        redraw();
        return marker;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(this, options);
        circles.add(circle);
        redraw();
        return circle;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        redraw();
        return polyline;
    }

    /** All markers on the map that were not removed, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        // AMap returns only the markers inside the current screen, while this stub returns every
        // marker still on the map, including any off screen.
        return new ArrayList<Marker>(markers);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    /** Stand-in plumbing for the model classes: a marker shows or hides its info window. */
    public void showInfoWindow(Marker marker, boolean show) {
        if (show) {
            infoWindowMarker = marker;
        } else if (infoWindowMarker == marker) {
            infoWindowMarker = null;
        } else {
            return;
        }
        View window = null;
        if (infoWindowMarker != null && infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(infoWindowMarker);
            if (window == null) {
                window = infoWindowAdapter.getInfoContents(infoWindowMarker);
            }
        }
        if (!destroyed) {
            view.showInfoView(window);
        }
    }

    /** Stand-in plumbing for the model classes: a marker, circle or polyline leaves the map. */
    public void removeOverlay(Object overlay) {
        markers.remove(overlay);
        circles.remove(overlay);
        polylines.remove(overlay);
        redraw();
    }

    /** Stand-in plumbing for the model classes: redraws the map soon; safe from any thread. */
    public void redraw() {
        if (!destroyed) {
            view.postInvalidate();
        }
    }

    void setResumed(boolean resumed) {
        this.resumed = resumed;
        updateLocationLayer();
    }

    void destroy() {
        destroyed = true;
        updateLocationLayer();
        handler.removeCallbacksAndMessages(null);
    }

    /** Sets the camera without callbacks, as restored from saved state. */
    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    /** A drag moved the map content by distanceX/Y pixels; the centre moves the opposite way. */
    void scrollBy(float distanceX, float distanceY) {
        double scale = TILE * Math.pow(2, camera.zoom);
        double x = worldX(camera.target.longitude) + distanceX / scale;
        double y = Math.max(0, Math.min(1, worldY(camera.target.latitude) + distanceY / scale));
        x = x - Math.floor(x);
        camera = new CameraPosition(new LatLng(latitudeOf(y), x * 360 - 180), camera.zoom);
        view.invalidate();
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
        }
    }

    void gestureFinished() {
        postCameraFinished(camera);
    }

    private void moveTo(CameraPosition position) {
        if (position.equals(camera)) {
            return;
        }
        camera = position;
        redraw();
        postCameraFinished(position);
    }

    private void postCameraFinished(final CameraPosition position) {
        if (destroyed) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cameraListener != null) {
                    cameraListener.onCameraChange(position);
                    cameraListener.onCameraChangeFinish(position);
                }
            }
        });
    }

    /** The location layer runs while it is enabled and the MapView is resumed and not destroyed. */
    private void updateLocationLayer() {
        boolean run = myLocationEnabled && resumed && !destroyed;
        if (run && locationClient == null) {
            locationClient = new AMapLocationClient(view.getContext());
            locationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    Bundle extras = new Bundle();
                    extras.putInt(MyLocationStyle.ERROR_CODE, location.getErrorCode());
                    extras.putString(MyLocationStyle.ERROR_INFO, location.getErrorInfo());
                    extras.putInt(MyLocationStyle.LOCATION_TYPE, location.getLocationType());
                    location.setExtras(extras);
                    if (location.getErrorCode() == 0) {
                        myLocation = location;
                        redraw();
                    }
                    if (myLocationListener != null) {
                        myLocationListener.onMyLocationChange(location);
                    }
                }
            });
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setInterval(myLocationStyle.getInterval());
            locationClient.setLocationOption(option);
            locationClient.startLocation();
        } else if (!run && locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    boolean isMyLocationShowing() {
        return myLocationEnabled && myLocationStyle.isMyLocationShowing();
    }

    static double worldX(double longitude) {
        return (longitude + 180) / 360;
    }

    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double latitudeOf(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }
}
