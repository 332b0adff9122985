// Stand-in for AMap search SDK's RegeocodeAddress, read from an android.location.Geocoder Address.
// Geocoder has no building, neighbourhood, township or area codes: those stay empty.
package com.amap.api.services.geocoder;

import android.location.Address;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    private final Address address;
    private final List<BusinessArea> businessAreas = new ArrayList<>();

    public RegeocodeAddress(Address address) {
        this.address = address;
        // Business areas here hold only the street name, when there is one, instead of AMap's list
        // of named commercial districts.
        if (address.getThoroughfare() != null) {
            businessAreas.add(new BusinessArea(address.getThoroughfare()));
        }
    }

    public String getFormatAddress() {
        return address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
    }

    public String getProvince() { return orEmpty(address.getAdminArea()); }
    public String getCity() { return orEmpty(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea()); }
    public String getDistrict() { return orEmpty(address.getSubLocality()); }
    public String getBuilding() { return ""; }
    public String getNeighborhood() { return ""; }
    public String getTownship() { return ""; }
    public String getAdCode() { return ""; }
    public String getCityCode() { return ""; }
    public List<BusinessArea> getBusinessAreas() { return businessAreas; }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
