/*
 * Carries the distance in metres and the time in seconds from the driver to the pickup point. Both
 * default to 0 until set, and the chained setters return this.
 */
package cn.syvitra.user.entity;

/**
 * @Package cn.syvitra.user.entity
 * @描述 : 司机到上车点的距离与时间 (the single-answer form of DriverPositionInfo2's trackMessage)
 */
public class DriverPositionInfo {
    /** 距离,单位米 */
    private double distance;
    /** 时间,单位秒 */
    private int duration;

    public double getDistance() {
        return distance;
    }

    public DriverPositionInfo setDistance(double distance) {
        this.distance = distance;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * In seconds, e.g. 90 means one and a half minutes.
     */
    public DriverPositionInfo setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public String toString() {
        return "DriverPositionInfo{" +
                "distance=" + distance +
                ", duration=" + duration +
                '}';
    }
}
