package com.amap.api.services.route;

import java.util.List;

/**
 * Stands in for AMap search's DrivePath: the steps of one drive route with their total length and
 * time.
 */
public class DrivePath {
    private final List<DriveStep> steps;
    private final float distance;
    private final long duration;

    DrivePath(List<DriveStep> steps) {
        this.steps = steps;
        float metres = 0;
        float seconds = 0;
        for (DriveStep step : steps) {
            metres += step.getDistance();
            seconds += step.getDuration();
        }
        this.distance = metres;
        this.duration = Math.round(seconds);
    }

    public List<DriveStep> getSteps() {
        return steps;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    /** Seconds. */
    public long getDuration() {
        return duration;
    }
}
