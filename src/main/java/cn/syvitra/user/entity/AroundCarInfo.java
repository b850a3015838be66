/*
 * Holds one nearby vehicle: its driver id, position, state and time to the pickup point. The
 * setters return this, so a record can be built in one chained expression, and toString prints
 * every field.
 */
package cn.syvitra.user.entity;

/**
 * 周边车辆信息。Coordinates are plain degrees (double), not the int micro-degrees of the order
 * entities.
 */
public class AroundCarInfo {
    private String driverId;
    private double latitude;
    private double longitude;
    /** 司机状态,DS00002 = 空闲 */
    private String driverState;
    /** 到达上车点所需时间,单位秒 */
    private int duration;

    public String getDriverId() {
        return driverId;
    }

    public AroundCarInfo setDriverId(String driverId) {
        this.driverId = driverId;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public AroundCarInfo setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    public AroundCarInfo setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public String getDriverState() {
        return driverState;
    }

    public AroundCarInfo setDriverState(String driverState) {
        this.driverState = driverState;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    /**
     * In seconds, so 300 means the car arrives in five minutes.
     */
    public AroundCarInfo setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Strings are quoted and numbers are not, so a null driverId prints as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "AroundCarInfo{" +
                "driverId='" + driverId + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", driverState='" + driverState + '\'' +
                ", duration=" + duration +
                '}';
    }
}
