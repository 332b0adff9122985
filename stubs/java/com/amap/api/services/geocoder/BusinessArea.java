// Stand-in for AMap search SDK's BusinessArea (a named business area of an address).
package com.amap.api.services.geocoder;

public class BusinessArea {
    private final String name;

    public BusinessArea(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
