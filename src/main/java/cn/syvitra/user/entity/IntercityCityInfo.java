/*
 * Holds a city's ID and name as a Parcelable, written to and rebuilt from an Android Parcel
 * through writeToParcel, the Parcel constructor and CREATOR.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户端获取上下车点已开通的城市的实体类
 */
public class IntercityCityInfo implements Parcelable {

    /**
     * 城市ID
     */
    private String intercityCityId;
    /**
     * 城市名
     */
    private String intercityCityName;

    public IntercityCityInfo() {
    }

    public IntercityCityInfo(String intercityCityId, String intercityCityName) {
        this.intercityCityId = intercityCityId;
        this.intercityCityName = intercityCityName;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, so no special contents flag applies.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ID is written before the name, and the Parcel constructor reads in the same order
        // because Parcel strings carry no field labels. Swapping only one side would exchange ID
        // and name silently.
        dest.writeString(this.intercityCityId);
        dest.writeString(this.intercityCityName);
    }

    /**
     * Reached through CREATOR; a null string written above reads back as null.
     */
    protected IntercityCityInfo(Parcel in) {
        this.intercityCityId = in.readString();
        this.intercityCityName = in.readString();
    }

    public static final Parcelable.Creator<IntercityCityInfo> CREATOR =
            new Parcelable.Creator<IntercityCityInfo>() {
                @Override
                public IntercityCityInfo createFromParcel(Parcel source) {
                    return new IntercityCityInfo(source);
                }

                @Override
                public IntercityCityInfo[] newArray(int size) {
                    return new IntercityCityInfo[size];
                }
            };

    /**
     * Returns the same shared instance as the static CREATOR field.
     */
    public static Creator<IntercityCityInfo> getCREATOR() {
        return CREATOR;
    }

    public String getIntercityCityId() {
        return intercityCityId;
    }

    public void setIntercityCityId(String intercityCityId) {
        this.intercityCityId = intercityCityId;
    }

    public String getIntercityCityName() {
        return intercityCityName;
    }

    public void setIntercityCityName(String intercityCityName) {
        this.intercityCityName = intercityCityName;
    }

    @Override
    public String toString() {
        // Both fields appear in quotes, so a null value prints as 'null'.
        return "IntercityCityInfo{" +
                "intercityCityId='" + intercityCityId + '\'' +
                ", intercityCityName='" + intercityCityName + '\'' +
                '}';
    }
}
