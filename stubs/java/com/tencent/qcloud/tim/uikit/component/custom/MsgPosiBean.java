// Stands in for TUIKit (Tencent IM UI kit): payload of a location ("loc") custom message (JSON).
package com.tencent.qcloud.tim.uikit.component.custom;

public class MsgPosiBean {
    private String title;
    private String address;
    private String url;
    private double lat;
    private double lon;

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    /** The map picture's URL. */
    public String getUrl() {
        return url;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
