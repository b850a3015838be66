package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

/**
 * Stands in for AMap search's PoiSearch. There is no place data on this host, so a keyword search
 * answers with one place named by the keyword (snippet: city + keyword), put at a bearing and
 * distance taken from the keyword's hash, inside the search bound around its centre; without a
 * bound, within 3 km of the device's last known position. An empty keyword, or no bound and no
 * device position, gives an empty list. The answer (code 1000) comes on the main thread on a later
 * loop turn.
 */
public class PoiSearch {
    private static final int DEFAULT_RADIUS = 3000;
    private static final double EARTH_RADIUS = 6371008.8;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyWord;
        private final String city;

        /** The stand-in has no place categories, so type is not kept. */
        public Query(String keyWord, String type, String city) {
            this.keyWord = keyWord;
            this.city = city;
        }

        public String getQueryString() {
            return keyWord;
        }

        public String getCity() {
            return city;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        /** A circle of radiusInMeters around center. */
        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.range = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
        String keyWord = query.getQueryString() == null ? "" : query.getQueryString().trim();
        LatLonPoint center = bound != null ? bound.getCenter() : null;
        int radius = bound != null ? bound.getRange() : DEFAULT_RADIUS;
        // Without a bound, this stub centres the result on the device's last known position and
        // uses the query city only in the snippet, unlike AMap, where the city limits the search
        // area.
        if (center == null && !keyWord.isEmpty()) {
            AMapLocation device = new AMapLocationClient(context).getLastKnownLocation();
            if (device.getErrorCode() == 0) {
                center = new LatLonPoint(device.getLatitude(), device.getLongitude());
            }
        }
        if (center != null && !keyWord.isEmpty()) {
            // spread the hash so short keywords land anywhere in the circle, not near its centre
            int hash = keyWord.hashCode() * 0x9E3779B9;
            hash ^= hash >>> 15;
            double bearing = Math.toRadians((hash & 0xffff) % 360);
            double angle = radius * (((hash >>> 16) & 0xffff) / 65536.0) / EARTH_RADIUS;
            double lat1 = Math.toRadians(center.getLatitude());
            double lon1 = Math.toRadians(center.getLongitude());
            double lat2 = Math.asin(Math.sin(lat1) * Math.cos(angle) + Math.cos(lat1) * Math.sin(angle) * Math.cos(bearing));
            double lon2 = lon1 + Math.atan2(Math.sin(bearing) * Math.sin(angle) * Math.cos(lat1),
                    Math.cos(angle) - Math.sin(lat1) * Math.sin(lat2));
            LatLonPoint point = new LatLonPoint(Math.toDegrees(lat2), Math.toDegrees(lon2));
            String city = query.getCity() == null || query.getCity().isEmpty()
                    ? System.getProperty("amap.city", "") : query.getCity();
            pois.add(new PoiItem(point, keyWord, city + keyWord));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(pois), 1000);
                }
            }
        });
    }
}
