// Stand-in for AMap search SDK's PoiSearch. It hands on to android.location.Geocoder: a keyword is
// looked up with getFromLocationName (inside the bound's box when one is set, else with the query's
// city), an empty keyword with a bound lists the addresses around its centre (getFromLocation).
// Results are paged by the query and answered on the main thread: 1000 found, 1804 no address
// service / network error, 1900 other failure.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    public static final int CODE_OK = 1000;
    public static final int CODE_NETWORK_ERROR = 1804;
    public static final int CODE_UNKNOWN_ERROR = 1900;

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyWord;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        /** The POI type filter has no Geocoder counterpart and is not kept. */
        public Query(String keyWord, String type, String city) {
            this.keyWord = keyWord == null ? "" : keyWord.trim();
            this.city = city == null ? "" : city.trim();
        }

        public void setPageSize(int pageSize) {
            this.pageSize = Math.max(1, pageSize);
        }

        public void setPageNum(int pageNum) {
            this.pageNum = Math.max(0, pageNum);
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    public PoiSearch(Context context, Query query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * The Geocoder lookup runs inside the posted task, so it runs on the main thread. AMap
     * searches in the background and only calls back on the main thread.
     */
    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(() -> {
            PoiResult result = null;
            int code = CODE_OK;
            try {
                result = search();
            } catch (IOException e) {
                code = CODE_NETWORK_ERROR;
            } catch (RuntimeException e) {
                code = CODE_UNKNOWN_ERROR;
            }
            if (listener != null) {
                listener.onPoiSearched(result, code);
            }
        });
    }

    private PoiResult search() throws IOException {
        if (!Geocoder.isPresent()) {
            throw new IOException("no geocoder on this device");
        }
        Geocoder geocoder = new Geocoder(context);
        // Fetch up to the end of the asked page; a full answer means there may be a next page.
        int max = (query.pageNum + 1) * query.pageSize;
        List<Address> found = null;
        if (bound != null) {
            double lat = bound.center.getLatitude(), lon = bound.center.getLongitude();
            if (query.keyWord.isEmpty()) {
                found = geocoder.getFromLocation(lat, lon, max);
            } else {
                // The circle of AMap's bound becomes a box around it. Corner results can lie up to
                // about 1.41 times the radius away. For example, 1000 m gives dLat ≈ 0.00898°, and
                // at latitude 60° it gives dLon ≈ 0.01796°.
                double dLat = bound.radius / 111320.0;
                double dLon = dLat / Math.max(Math.cos(Math.toRadians(lat)), 0.01);
                found = geocoder.getFromLocationName(query.keyWord, max, lat - dLat, lon - dLon, lat + dLat, lon + dLon);
            }
        } else if (!query.keyWord.isEmpty()) {
            found = geocoder.getFromLocationName(query.city + query.keyWord, max);
        }
        List<Address> all = found == null ? new ArrayList<>() : new ArrayList<>(found);
        if (bound != null && bound.distanceSort) {
            Collections.sort(all, (a, b) -> Float.compare(distance(a), distance(b)));
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = query.pageNum * query.pageSize; i < Math.min(all.size(), max); i++) {
            page.add(toPoiItem(all.get(i)));
        }
        int pageCount = (all.size() + query.pageSize - 1) / query.pageSize;
        // A full answer only guesses that one more page exists. For example, with pageSize 20 and
        // pageNum 0, exactly 20 results gives pageCount 2 even if nothing follows.
        if (all.size() >= max) {
            pageCount = query.pageNum + 2;
        }
        return new PoiResult(query, pageCount, page);
    }

    private float distance(Address a) {
        float[] out = new float[1];
        Location.distanceBetween(bound.center.getLatitude(), bound.center.getLongitude(),
                a.getLatitude(), a.getLongitude(), out);
        return out[0];
    }

    private static PoiItem toPoiItem(Address a) {
        String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
        String title = a.getFeatureName() != null ? a.getFeatureName() : line;
        PoiItem item = new PoiItem("", new LatLonPoint(a.getLatitude(), a.getLongitude()), title, line);
        item.setProvinceName(orEmpty(a.getAdminArea()));
        item.setCityName(orEmpty(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea()));
        item.setAdName(orEmpty(a.getSubLocality()));
        item.setBusinessArea(orEmpty(a.getThoroughfare()));
        return item;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
