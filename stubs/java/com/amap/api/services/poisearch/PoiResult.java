// Stand-in for AMap search SDK's PoiResult (one page of a POI search).
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiResult {
    private final PoiSearch.Query query;
    private final int pageCount;
    private final ArrayList<PoiItem> pois;

    PoiResult(PoiSearch.Query query, int pageCount, ArrayList<PoiItem> pois) {
        this.query = query;
        this.pageCount = pageCount;
        this.pois = pois;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    /**
     * This is PoiSearch's estimate from Geocoder results, not AMap's server total.
     */
    public int getPageCount() {
        return pageCount;
    }

    public ArrayList<PoiItem> getPois() {
        return pois;
    }
}
