// Stand-in for AMap search SDK's PoiItem (one place: title, address snippet, point and its areas).
// PoiSearch fills it from android.location.Geocoder's Address. The id is not kept: nothing reads it.
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * After the point, title and snippet, the six area names go through a Parcel as one string array,
 * and createFromParcel reads them back by position in the same order, so a new field must be added
 * on both sides.
 */
public class PoiItem implements Parcelable {
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private String adCode = "";
    private String adName = "";
    private String businessArea = "";
    private String cityCode = "";
    private String cityName = "";
    private String provinceName = "";

    public PoiItem(String id, LatLonPoint point, String title, String snippet) {
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public LatLonPoint getLatLonPoint() { return point; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getAdName() { return adName; }
    public void setAdName(String adName) { this.adName = adName; }
    public String getBusinessArea() { return businessArea; }
    public void setBusinessArea(String businessArea) { this.businessArea = businessArea; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getProvinceName() { return provinceName; }
    public void setProvinceName(String provinceName) { this.provinceName = provinceName; }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(point, flags);
        dest.writeString(title);
        dest.writeString(snippet);
        dest.writeStringArray(new String[]{adCode, adName, businessArea, cityCode, cityName, provinceName});
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        @Override
        public PoiItem createFromParcel(Parcel in) {
            PoiItem item = new PoiItem(null, in.readParcelable(LatLonPoint.class.getClassLoader()),
                    in.readString(), in.readString());
            String[] s = in.createStringArray();
            item.adCode = s[0];
            item.adName = s[1];
            item.businessArea = s[2];
            item.cityCode = s[3];
            item.cityName = s[4];
            item.provinceName = s[5];
            return item;
        }

        @Override
        public PoiItem[] newArray(int size) {
            return new PoiItem[size];
        }
    };
}
