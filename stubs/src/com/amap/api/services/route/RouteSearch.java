package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for AMap search's RouteSearch (drive routes only). There is no road data on this host,
 * so a drive route is worked out from the points alone: from the start through each passed-by
 * point in order to the end, each leg goes first north/south along the meridian and then east/west
 * along the parallel. Step lengths are great-circle distances, times assume an average city speed
 * of 30 km/h. The result (code 1000) comes on the main thread on a later loop turn.
 */
public class RouteSearch {
    /** 平均城市车速，米/秒（30 km/h） */
    private static final double CITY_SPEED = 30 / 3.6;
    private static final double EARTH_RADIUS = 6371008.8;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;

        /** The stand-in plans no detours, so avoidAreas and avoidRoad are not kept. */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidAreas, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            // The mode is only kept for getMode, and calculateDriveRouteAsyn builds the same route
            // for every mode, unlike AMap, where the mode picks the driving strategy.
            this.mode = mode;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
        // nothing to set up: routes come from the query points alone
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(final RouteSearch.DriveRouteQuery query) {
        List<LatLonPoint> stops = new ArrayList<LatLonPoint>();
        stops.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) {
            stops.addAll(query.getPassedByPoints());
        }
        stops.add(query.getFromAndTo().getTo());
        List<DriveStep> steps = new ArrayList<DriveStep>();
        for (int i = 1; i < stops.size(); i++) {
            LatLonPoint a = stops.get(i - 1);
            LatLonPoint b = stops.get(i);
            LatLonPoint corner = new LatLonPoint(b.getLatitude(), a.getLongitude());
            addStep(steps, a, corner);
            addStep(steps, corner, b);
        }
        final List<DrivePath> paths = new ArrayList<DrivePath>();
        paths.add(new DrivePath(steps));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(new DriveRouteResult(query, paths), 1000);
                }
            }
        });
    }

    /** Adds the straight stretch a to b as a step, unless it has no length. */
    private static void addStep(List<DriveStep> steps, LatLonPoint a, LatLonPoint b) {
        double metres = distance(a, b);
        if (metres > 0) {
            steps.add(new DriveStep(Arrays.asList(a, b), (float) metres, (float) (metres / CITY_SPEED)));
        }
    }

    /** Great-circle (haversine) distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude());
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(Math.min(1, h)));
    }
}
