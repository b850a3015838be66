/*
 * Joins the start point, every step's polyline points and the end point into one point list, adds
 * it to the AMap as a polyline and adds the markers. The returned handles are kept so that
 * removeFromMap can take them off again. Titles and width are read only inside addToMap; the two
 * visibility setters also update markers that are already drawn. zoomToSpan rebuilds the same list
 * plus the passed-by points and animates the camera to their bounds. A second addToMap overwrites
 * the polyline and start/end handles, so only the newest of those can be removed afterwards.
 */
package cn.syvitra.user.utils.gaodeUtils;

import android.content.Context;
import android.graphics.Color;

import cn.syvitra.user.R;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层: draws one drive route on the map as a single line from the start through every
 * step's points to the end, with a start marker, an end marker and a node marker on each passed-by
 * point (the through list may be null). Titles, width and visibilities are set before addToMap;
 * removeFromMap takes everything it drew off the map again, and zoomToSpan fits the camera to
 * the route.
 */
public class DrivingRouteOverlay {

    private static final int ROUTE_COLOR = Color.parseColor("#1976D2");
    /**
     * Padding in pixels kept around the route's bounds, so the end markers stay off the screen
     * edge.
     */
    private static final int SPAN_PADDING = 100;

    private AMap mAMap;
    private DrivePath mDrivePath;
    private LatLng mStartPoint;
    private LatLng mEndPoint;
    /**
     * Kept as given, possibly null, and converted to LatLng only when markers are added or bounds
     * are computed.
     */
    private List<LatLonPoint> mThroughPoints;

    private Polyline mPolyline;
    private Marker mStartMarker;
    private Marker mEndMarker;
    /**
     * Holds every node marker added since the last removeFromMap, so they can be shown, hidden or
     * removed together.
     */
    private List<Marker> mNodeMarkers = new ArrayList<>();

    /**
     * These fields are read only in addToMap, so changing width or titles afterwards does not
     * restyle what is already drawn.
     */
    private float mRouteWidth = 18f;
    private boolean mNodeIconVisible = true;
    private boolean mStartIconVisible = true;
    private String mStartTitle = "起点";
    private String mEndTitle = "终点";

    public DrivingRouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPointList) {
        mAMap = amap;
        mDrivePath = path;
        // Start and end are converted once here. A null point stays null, and its marker and its
        // place in the line are skipped.
        mStartPoint = toLatLng(start);
        mEndPoint = toLatLng(end);
        mThroughPoints = throughPointList;
    }

    private static LatLng toLatLng(LatLonPoint point) {
        // Null in, null out, which is why the start and end fields are checked before every use.
        return point == null ? null : new LatLng(point.getLatitude(), point.getLongitude());
    }

    /** The route's points in order: start, every step's line, end. */
    private List<LatLng> routePoints() {
        List<LatLng> points = new ArrayList<>();
        if (mStartPoint != null) {
            points.add(mStartPoint);
        }
        // Steps with a null polyline are skipped. A path with no usable steps yields only start
        // and end, a straight line between them. Two steps of three points each give 1 + 6 + 1 = 8
        // points.
        if (mDrivePath != null && mDrivePath.getSteps() != null) {
            for (DriveStep step : mDrivePath.getSteps()) {
                if (step.getPolyline() == null) {
                    continue;
                }
                for (LatLonPoint point : step.getPolyline()) {
                    points.add(toLatLng(point));
                }
            }
        }
        if (mEndPoint != null) {
            points.add(mEndPoint);
        }
        return points;
    }

    public void addToMap() {
        mPolyline = mAMap.addPolyline(new PolylineOptions().addAll(routePoints()).width(mRouteWidth).color(ROUTE_COLOR));
        if (mStartPoint != null) {
            // The start marker takes the title and visibility current at this call. The end marker
            // has no visibility option and is always created visible.
            mStartMarker = mAMap.addMarker(new MarkerOptions().position(mStartPoint).title(mStartTitle)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.start_position)).visible(mStartIconVisible));
        }
        if (mEndPoint != null) {
            mEndMarker = mAMap.addMarker(new MarkerOptions().position(mEndPoint).title(mEndTitle)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.end_position)));
        }
        if (mThroughPoints != null) {
            for (LatLonPoint point : mThroughPoints) {
                // Each passed-by point gets a marker titled "途经点" with the current node
                // visibility, and its handle is appended to mNodeMarkers.
                mNodeMarkers.add(mAMap.addMarker(new MarkerOptions().position(toLatLng(point)).title("途经点")
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding)).visible(mNodeIconVisible)));
            }
        }
    }

    public void removeFromMap() {
        if (mPolyline != null) {
            // Each handle is set to null after removal, so a second removeFromMap does nothing and
            // setStartIconVisible no longer reaches a removed marker.
            mPolyline.remove();
            mPolyline = null;
        }
        if (mStartMarker != null) {
            mStartMarker.remove();
            mStartMarker = null;
        }
        if (mEndMarker != null) {
            mEndMarker.remove();
            mEndMarker = null;
        }
        for (Marker marker : mNodeMarkers) {
            marker.remove();
        }
        // Clearing the list keeps setNodeIconVisibility and a later removeFromMap from reaching
        // markers that were already taken off.
        mNodeMarkers.clear();
    }

    /**
     * Moves the camera so that the whole route (and the passed-by points) is in view.
     */
    public void zoomToSpan() {
        // routePoints builds a fresh list, so adding the passed-by points here does not change
        // what addToMap draws.
        List<LatLng> points = routePoints();
        if (mThroughPoints != null) {
            for (LatLonPoint point : mThroughPoints) {
                points.add(toLatLng(point));
            }
        }
        // With no start, no end, no step points and no passed-by points there are no bounds to
        // build, so the camera stays where it is.
        if (points.isEmpty()) {
            return;
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        // The camera animates rather than jumps, with SPAN_PADDING pixels kept clear around the
        // bounds.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
    }

    /** 设置节点marker是否显示 */
    public void setNodeIconVisibility(boolean visible) {
        // The value is stored as well as applied, so node markers created by a later addToMap get
        // the same visibility.
        mNodeIconVisible = visible;
        for (Marker marker : mNodeMarkers) {
            marker.setVisible(visible);
        }
    }

    public void setRouteWidth(float width) {
        mRouteWidth = width;
    }

    public void setStartMarkerTitle(String title) {
        mStartTitle = title;
    }

    public void setEndMarkerTitle(String title) {
        mEndTitle = title;
    }

    public void setStartIconVisible(boolean visible) {
        // Stored for the next addToMap, and applied at once to a start marker that already exists.
        mStartIconVisible = visible;
        if (mStartMarker != null) {
            mStartMarker.setVisible(visible);
        }
    }
}
