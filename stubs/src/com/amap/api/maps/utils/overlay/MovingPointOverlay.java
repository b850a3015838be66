package com.amap.api.maps.utils.overlay;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for AMap's MovingPointOverlay: slides a marker along a line of points at an even speed
 * over the total duration, setting the marker's position on the main thread about every 16 ms.
 */
public class MovingPointOverlay {
    private static final long FRAME = 16L;

    private final Marker marker;
    private final List<LatLng> points = new ArrayList<LatLng>();
    private int totalDuration = 10;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable step;

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    /** Replaces the line (a copy is kept) and puts the marker on its first point. */
    public void setPoints(List<LatLng> points) {
        stopMove();
        this.points.clear();
        this.points.addAll(points);
        if (!this.points.isEmpty()) {
            marker.setPosition(this.points.get(0));
        }
    }

    /** Seconds the whole slide takes. */
    public void setTotalDuration(int seconds) {
        this.totalDuration = seconds;
    }

    public void startSmoothMove() {
        stopMove();
        if (points.size() < 2) {
            return;
        }
        final List<LatLng> line = new ArrayList<LatLng>(points);
        final double[] along = new double[line.size()];
        float[] result = new float[1];
        for (int i = 1; i < line.size(); i++) {
            Location.distanceBetween(line.get(i - 1).latitude, line.get(i - 1).longitude,
                    line.get(i).latitude, line.get(i).longitude, result);
            along[i] = along[i - 1] + result[0];
        }
        final long startTime = SystemClock.uptimeMillis();
        step = new Runnable() {
            @Override
            public void run() {
                long duration = Math.max(1, totalDuration * 1000L);
                double fraction = Math.min(1, (SystemClock.uptimeMillis() - startTime) / (double) duration);
                double distance = fraction * along[along.length - 1];
                int i = 1;
                while (i < along.length - 1 && along[i] < distance) {
                    i++;
                }
                double leg = along[i] - along[i - 1];
                double t = leg == 0 ? 1 : Math.min(1, (distance - along[i - 1]) / leg);
                LatLng a = line.get(i - 1);
                LatLng b = line.get(i);
                marker.setPosition(new LatLng(a.latitude + t * (b.latitude - a.latitude),
                        a.longitude + t * (b.longitude - a.longitude)));
                if (fraction < 1) {
                    handler.postDelayed(this, FRAME);
                } else {
                    step = null;
                }
            }
        };
        step.run();
    }

    public void stopMove() {
        if (step != null) {
            handler.removeCallbacks(step);
            step = null;
        }
    }
}
