/*
 * Describes one airport in a city: its id, name, longitude, latitude and city name, all kept as
 * strings. The setters return the instance for chaining. The class implements Parcelable, writing
 * the five strings in field order and reading them back in the same order through the protected
 * Parcel constructor that CREATOR calls.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CityAirportInfo implements Parcelable {
    private String airportId; // 机场Id
    private String airportName; // 机场名
    /**
     * Longitude and latitude are held as text exactly as received. Any caller that needs numbers
     * must parse them itself and handle null or malformed values.
     */
    private String airportLng;
    private String airportLat;
    private String cityName;

    public String getAirportId() {
        return airportId;
    }

    /**
     * Returns this, so a full object can be built in one chained expression such as new
     * CityAirportInfo().setAirportId(id).setAirportName(name).
     */
    public CityAirportInfo setAirportId(String airportId) {
        this.airportId = airportId;
        return this;
    }

    public String getAirportName() {
        return airportName;
    }

    public CityAirportInfo setAirportName(String airportName) {
        this.airportName = airportName;
        return this;
    }

    public String getAirportLng() {
        return airportLng;
    }

    public CityAirportInfo setAirportLng(String airportLng) {
        this.airportLng = airportLng;
        return this;
    }

    public String getAirportLat() {
        return airportLat;
    }

    public CityAirportInfo setAirportLat(String airportLat) {
        this.airportLat = airportLat;
        return this;
    }

    public String getCityName() {
        return cityName;
    }

    public CityAirportInfo setCityName(String cityName) {
        this.cityName = cityName;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence is id, name, lng, lat, city. Because all five values are strings, reading
        // them in a different order would not fail; it would silently swap values such as
        // longitude and latitude.
        dest.writeString(this.airportId);
        dest.writeString(this.airportName);
        dest.writeString(this.airportLng);
        dest.writeString(this.airportLat);
        dest.writeString(this.cityName);
    }

    public CityAirportInfo() {
    }

    /**
     * Reads the five strings in the order writeToParcel wrote them. Null strings written as null
     * come back as null.
     */
    protected CityAirportInfo(Parcel in) {
        this.airportId = in.readString();
        this.airportName = in.readString();
        this.airportLng = in.readString();
        this.airportLat = in.readString();
        this.cityName = in.readString();
    }

    public static final Creator<CityAirportInfo> CREATOR = new Creator<CityAirportInfo>() {
        @Override
        public CityAirportInfo createFromParcel(Parcel source) {
            return new CityAirportInfo(source);
        }

        @Override
        public CityAirportInfo[] newArray(int size) {
            return new CityAirportInfo[size];
        }
    };

    @Override
    public String toString() {
        return "CityAirportInfo{" +
                "airportId='" + airportId + '\'' +
                ", airportName='" + airportName + '\'' +
                ", airportLng='" + airportLng + '\'' +
                ", airportLat='" + airportLat + '\'' +
                ", cityName='" + cityName + '\'' +
                '}';
    }
}
