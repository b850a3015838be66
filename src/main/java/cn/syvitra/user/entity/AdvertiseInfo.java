/*
 * Parcelable holder for one advertisement image string, so the value can travel in a Bundle or
 * Intent. The only constructor reads from a Parcel, so outside code gets instances through CREATOR
 * or through subclasses.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertiseInfo implements Parcelable {

    private String advertisementImage;

    public String getAdvertisementImage() {
        return advertisementImage;
    }

    public AdvertiseInfo setAdvertisementImage(String advertisementImage) {
        this.advertisementImage = advertisementImage;
        return this;
    }

    /**
     * Returns the same CREATOR object used when unparcelling.
     */
    public static Creator<AdvertiseInfo> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.advertisementImage);
    }

    /**
     * Declaring this constructor removes the implicit no-argument one, so a new instance always
     * comes from parcel data.
     */
    protected AdvertiseInfo(Parcel in) {
        this.advertisementImage = in.readString();
    }

    public static final Creator<AdvertiseInfo> CREATOR = new Creator<AdvertiseInfo>() {
        @Override
        public AdvertiseInfo createFromParcel(Parcel source) {
            return new AdvertiseInfo(source);
        }

        @Override
        public AdvertiseInfo[] newArray(int size) {
            return new AdvertiseInfo[size];
        }
    };

    @Override
    public String toString() {
        return "AdvertiseInfo{" +
                "advertisementImage='" + advertisementImage + '\'' +
                '}';
    }
}
