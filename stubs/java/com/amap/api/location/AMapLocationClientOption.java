// Stand-in for AMap location SDK's AMapLocationClientOption. AMapLocationClient applies gpsFirst
// (provider order), interval and onceLocation (repeat or not) and needAddress (Geocoder lookup);
// the other settings have no counterpart in Android's LocationManager and are accepted only.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean gpsFirst;
    long interval = 2000;
    boolean needAddress = true;
    boolean onceLocation;

    public enum AMapLocationMode { Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP }

    public static void setLocationProtocol(AMapLocationProtocol protocol) {
    }

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { return this; }
    public AMapLocationClientOption setGpsFirst(boolean gpsFirst) { this.gpsFirst = gpsFirst; return this; }
    public AMapLocationClientOption setHttpTimeOut(long timeOut) { return this; }
    public AMapLocationClientOption setInterval(long interval) { this.interval = Math.max(interval, 1000); return this; }
    public AMapLocationClientOption setNeedAddress(boolean needAddress) { this.needAddress = needAddress; return this; }
    public AMapLocationClientOption setOnceLocation(boolean once) { this.onceLocation = once; return this; }
    public AMapLocationClientOption setOnceLocationLatest(boolean latest) { return this; }
    public AMapLocationClientOption setSensorEnable(boolean enable) { return this; }
    public AMapLocationClientOption setWifiScan(boolean scan) { return this; }
    public AMapLocationClientOption setMockEnable(boolean enable) { return this; }
}
