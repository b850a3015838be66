package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stands in for AMap search's GeocodeSearch. There is no address data on this host, so a reverse
 * geocode describes the point by its coordinates: the address is "<city>(lat, lon)附近" with six
 * decimals, the city is the system property "amap.city" ("" when unset), and the one POI is titled
 * "(lat, lon)附近". The answer (code 1000) comes on the main thread on a later loop turn.
 */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        // nothing to set up: answers come from the query point alone
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        String city = System.getProperty("amap.city", "");
        String place = String.format(Locale.US, "(%.6f, %.6f)附近", point.getLatitude(), point.getLongitude());
        List<PoiItem> pois = new ArrayList<PoiItem>();
        pois.add(new PoiItem(point, place, city + place));
        final RegeocodeResult result = new RegeocodeResult(query, new RegeocodeAddress(city + place, city, pois));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, 1000);
                }
            }
        });
    }
}
