/*
 * Groups a driver's position data: a list of track points, a summary of travel duration and
 * distance, a start point and a current point. The outer class does not implement Parcelable. Its
 * Parcel constructor rebuilds it from parceled TrackInfo and TrackMessag objects, the two nested
 * types that do implement Parcelable. All four fields start as empty objects, so a fresh instance
 * returns a non-null value from every getter until a setter replaces one. Setters return this for
 * chaining.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Package cn.syvitra.user.entity
 * @描述 : 司机位置信息实体类
 */
public class DriverPositionInfo2 {

    /**
     * The list starts empty. setTrackList replaces the reference and does not copy into it, so the
     * caller's list is shared.
     */
    private List<TrackInfo> trackList = new ArrayList<TrackInfo>();//历史轨迹
    private TrackMessag trackMessage = new TrackMessag();
    private TrackInfo startMessage = new TrackInfo();//起点信息
    private TrackInfo currentMessage = new TrackInfo();//当前位置

    public List<TrackInfo> getTrackList() {
        return trackList;
    }

    public DriverPositionInfo2 setTrackList(List<TrackInfo> trackList) {
        this.trackList = trackList;
        return this;
    }

    public TrackInfo getStartMessage() {
        return startMessage;
    }

    public DriverPositionInfo2 setStartMessage(TrackInfo startMessage) {
        this.startMessage = startMessage;
        return this;
    }

    public TrackInfo getCurrentMessage() {
        return currentMessage;
    }

    public DriverPositionInfo2 setCurrentMessage(TrackInfo currentMessage) {
        this.currentMessage = currentMessage;
        return this;
    }

    public TrackMessag getTrackMessage() {
        return trackMessage;
    }

    public DriverPositionInfo2 setTrackMessage(TrackMessag trackMessage) {
        this.trackMessage = trackMessage;
        return this;
    }

    public DriverPositionInfo2() {
    }

    /**
     * Expects the parcel to hold a typed list of TrackInfo, followed by three single Parcelables
     * in this order: the summary, the start point and the current point. Each value read here
     * replaces the empty default set at the field.
     */
    protected DriverPositionInfo2(Parcel in) {
        // createTypedArrayList builds each element with TrackInfo.CREATOR, and a list written as
        // null comes back null.
        this.trackList = in.createTypedArrayList(TrackInfo.CREATOR);
        // readParcelable reads the class name stored with the object and then builds it with the
        // given class loader. A null written earlier comes back null.
        this.trackMessage = (TrackMessag) in.readParcelable(TrackMessag.class.getClassLoader());
        this.startMessage = (TrackInfo) in.readParcelable(TrackInfo.class.getClassLoader());
        this.currentMessage = (TrackInfo) in.readParcelable(TrackInfo.class.getClassLoader());
    }

    /**
     * Nested objects print through their own toString methods, so the list appears as each
     * TrackInfo's text inside brackets.
     */
    @Override
    public String toString() {
        return "DriverPositionInfo2{" +
                "trackList=" + trackList +
                ", trackMessage=" + trackMessage +
                ", startMessage=" + startMessage +
                ", currentMessage=" + currentMessage +
                '}';
    }

    /**
     * One recorded point of a trip: a type code, distance, duration and cost so far, the driver
     * and order ids, a creation time as text, and longitude and latitude. Numeric fields default
     * to 0 and strings to null.
     */
    public static class TrackInfo implements Parcelable {

        /**
         * This is a plain int code, and this class gives its values no meaning.
         */
        private int type;
        private double distance;
        private int duration;
        private double cost;
        private String driverId;
        private String orderId;
        private String createTime;
        private double lon;
        private double lat;

        public int getType() {
            return type;
        }

        public TrackInfo setType(int type) {
            this.type = type;
            return this;
        }

        public double getDistance() {
            return distance;
        }

        public TrackInfo setDistance(double distance) {
            this.distance = distance;
            return this;
        }

        public int getDuration() {
            return duration;
        }

        public TrackInfo setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public double getCost() {
            return cost;
        }

        public TrackInfo setCost(double cost) {
            this.cost = cost;
            return this;
        }

        public String getDriverId() {
            return driverId;
        }

        public TrackInfo setDriverId(String driverId) {
            this.driverId = driverId;
            return this;
        }

        public String getOrderId() {
            return orderId;
        }

        public TrackInfo setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public String getCreateTime() {
            return createTime;
        }

        public TrackInfo setCreateTime(String createTime) {
            this.createTime = createTime;
            return this;
        }

        public double getLon() {
            return lon;
        }

        public TrackInfo setLon(double lon) {
            this.lon = lon;
            return this;
        }

        public double getLat() {
            return lat;
        }

        public TrackInfo setLat(double lat) {
            this.lat = lat;
            return this;
        }

        @Override
        public String toString() {
            return "TrackInfo{" +
                    "type=" + type +
                    ", distance=" + distance +
                    ", duration=" + duration +
                    ", cost=" + cost +
                    ", driverId='" + driverId + '\'' +
                    ", orderId='" + orderId + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", lon=" + lon +
                    ", lat=" + lat +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes two ints, four doubles and three strings in a fixed order. A parcel holds no
            // field names, so the Parcel constructor below must read the same types in the same
            // order.
            dest.writeInt(this.type);
            dest.writeDouble(this.distance);
            dest.writeInt(this.duration);
            dest.writeDouble(this.cost);
            dest.writeString(this.driverId);
            dest.writeString(this.orderId);
            dest.writeString(this.createTime);
            // Longitude is written before latitude, and the reader restores them in that order.
            dest.writeDouble(this.lon);
            dest.writeDouble(this.lat);
        }

        public TrackInfo() {
        }

        /**
         * Mirrors writeToParcel; reading a double where an int was written would shift every later
         * field.
         */
        protected TrackInfo(Parcel in) {
            this.type = in.readInt();
            this.distance = in.readDouble();
            this.duration = in.readInt();
            this.cost = in.readDouble();
            this.driverId = in.readString();
            this.orderId = in.readString();
            this.createTime = in.readString();
            this.lon = in.readDouble();
            this.lat = in.readDouble();
        }

        /**
         * Builds TrackInfo from a parcel for createTypedArrayList and readParcelable in the outer
         * class constructor.
         */
        public static final Creator<TrackInfo> CREATOR = new Creator<TrackInfo>() {
            @Override
            public TrackInfo createFromParcel(Parcel source) {
                return new TrackInfo(source);
            }

            @Override
            public TrackInfo[] newArray(int size) {
                return new TrackInfo[size];
            }
        };

    }

    /**
     * Summary of a trip: duration and distance as numbers, each paired with a display text. The
     * text is stored, not derived, so each text and its number are set independently.
     */
    public static class TrackMessag implements Parcelable {

        private int duration;
        private String durationText;
        private double distance;
        private String distanceText;

        public int getDuration() {
            return duration;
        }

        public TrackMessag setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public String getDurationText() {
            return durationText;
        }

        public TrackMessag setDurationText(String durationText) {
            this.durationText = durationText;
            return this;
        }

        public double getDistance() {
            return distance;
        }

        public TrackMessag setDistance(double distance) {
            this.distance = distance;
            return this;
        }

        public String getDistanceText() {
            return distanceText;
        }

        public TrackMessag setDistanceText(String distanceText) {
            this.distanceText = distanceText;
            return this;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is int, string, double, string, and the Parcel constructor reads the same
            // sequence.
            dest.writeInt(this.duration);
            dest.writeString(this.durationText);
            dest.writeDouble(this.distance);
            dest.writeString(this.distanceText);

        }

        public TrackMessag() {
        }

        protected TrackMessag(Parcel in) {
            this.duration = in.readInt();
            this.durationText = in.readString();
            this.distance = in.readDouble();
            this.distanceText = in.readString();

        }

        /**
         * readParcelable in the outer class constructor finds this field when it reads a
         * TrackMessag from a parcel.
         */
        public static final Creator<TrackMessag> CREATOR = new Creator<TrackMessag>() {
            @Override
            public TrackMessag createFromParcel(Parcel source) {
                return new TrackMessag(source);
            }

            @Override
            public TrackMessag[] newArray(int size) {
                return new TrackMessag[size];
            }
        };

        @Override
        public String toString() {
            return "TrackMessag{" +
                    "duration=" + duration +
                    ", durationText='" + durationText + '\'' +
                    ", distance=" + distance +
                    ", distanceText='" + distanceText + '\'' +
                    '}';
        }
    }
}
