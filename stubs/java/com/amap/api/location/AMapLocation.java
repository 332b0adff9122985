// Stand-in for AMap location SDK's AMapLocation: one fix with its address, filled by
// AMapLocationClient from Android's LocationManager and Geocoder. Plain fields, so Gson can store it.
package com.amap.api.location;

import android.location.Address;

/**
 * Android's Geocoder Address is copied into these plain fields by fillAddress, which takes the
 * city from the locality or else the sub-admin area; cityCode, adCode, description and buildingId
 * are never filled there and stay empty unless a setter is called.
 */
public class AMapLocation {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;

    int errorCode = LOCATION_SUCCESS;
    String errorInfo = "success";
    private double latitude;
    private double longitude;
    private String address = "";
    private String province = "";
    private String city = "";
    private String district = "";
    private String street = "";
    private String cityCode = "";
    private String adCode = "";
    private String poiName = "";
    private String description = "";
    private String buildingId = "";

    /** The provider name is not kept: nothing reads it. */
    public AMapLocation(String provider) {
    }

    void fillAddress(Address a) {
        address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
        province = orEmpty(a.getAdminArea());
        city = orEmpty(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
        district = orEmpty(a.getSubLocality());
        street = orEmpty(a.getThoroughfare());
        poiName = orEmpty(a.getFeatureName());
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = adCode; }
    public String getPoiName() { return poiName; }
    public void setPoiName(String poiName) { this.poiName = poiName; }
    public String getDescription() { return description; }
    public String getBuildingId() { return buildingId; }
}
