/*
 * Bundles a list of cities with one DefaultIntercityCity entry and makes the pair Parcelable.
 * writeToParcel writes the typed city list and then the nested Parcelable, and the Parcel
 * constructor reads them back in the same order. Setters return this, so calls can be chained.
 */
package cn.syvitra.user.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IntercityCityTotal implements Parcelable {

    /**
     * Has no initializer, so the getter returns null until setSiteList or unparcelling assigns it.
     */
    private List<IntercityCityInfo> siteList;   // Parcelable
    private DefaultIntercityCity siteLine;  // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.siteList);
        // writeParcelable also records the class name so readParcelable can find the matching
        // CREATOR; flags are passed through unchanged.
        dest.writeParcelable(this.siteLine, flags);
    }

    public List<IntercityCityInfo> getSiteList() {
        return siteList;
    }

    /**
     * Stores the given list reference as is and returns this for chaining, for example new
     * IntercityCityTotal().setSiteList(list).setSiteLine(line).
     */
    public IntercityCityTotal setSiteList(List<IntercityCityInfo> siteList) {
        this.siteList = siteList;
        return this;
    }

    public DefaultIntercityCity getSiteLine() {
        return siteLine;
    }

    public IntercityCityTotal setSiteLine(DefaultIntercityCity siteLine) {
        this.siteLine = siteLine;
        return this;
    }

    public IntercityCityTotal() {
    }

    protected IntercityCityTotal(Parcel in) {
        this.siteList = in.createTypedArrayList(IntercityCityInfo.CREATOR);
        // Uses DefaultIntercityCity's class loader to resolve the class name written by
        // writeParcelable; a null siteLine reads back as null.
        this.siteLine = in.readParcelable(DefaultIntercityCity.class.getClassLoader());
    }

    public static final Parcelable.Creator<IntercityCityTotal> CREATOR =
            new Parcelable.Creator<IntercityCityTotal>() {
                @Override
                public IntercityCityTotal createFromParcel(Parcel source) {
                    return new IntercityCityTotal(source);
                }

                @Override
                public IntercityCityTotal[] newArray(int size) {
                    return new IntercityCityTotal[size];
                }
            };

    @Override
    public String toString() {
        return "IntercityCityTotal{" +
                "siteList=" + siteList +
                ", siteLine=" + siteLine +
                '}';
    }
}
