// Stand-in for AMap location SDK's AMapLocationClient. It hands on to Android's LocationManager: the
// newest last-known fix of the network/GPS providers, else one requested update from an enabled
// provider; the address comes from android.location.Geocoder. Answers go to the listener on the
// main thread, again every interval until stopLocation unless the option asks for one fix.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.List;

/**
 * startLocation posts locate to the main handler; locate delivers the newest cached fix, or else
 * registers pending for one update, or else an error, and deliver reposts locate after
 * option.interval unless onceLocation is set. stopLocation clears started, the queued reposts and
 * pending, so a late answer is dropped.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private LocationListener pending;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            main.post(this::locate);
        }
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacksAndMessages(null);
        if (pending != null) {
            manager().removeUpdates(pending);
            pending = null;
        }
    }

    /** Stops locating and drops the listener; the client is not used again. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void locate() {
        LocationManager lm = manager();
        String[] providers = option.gpsFirst
                ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        try {
            if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                throw new SecurityException("no location permission");
            }
            List<String> known = lm.getAllProviders();
            Location best = null;
            for (String p : providers) {
                Location l = known.contains(p) ? lm.getLastKnownLocation(p) : null;
                // The newest cached fix wins by time however old it is, e.g. a network fix at 5000
                // ms beats a GPS fix at 3000 ms.
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            if (best != null) {
                deliver(toAMapLocation(best));
                return;
            }
            for (String p : providers) {
                if (known.contains(p) && lm.isProviderEnabled(p)) {
                    pending = new LocationListener() {
                        @Override
                        public void onLocationChanged(Location location) {
                            pending = null;
                            deliver(toAMapLocation(location));
                        }

                        @Override
                        public void onStatusChanged(String provider, int status, Bundle extras) {
                        }

                        @Override
                        public void onProviderEnabled(String provider) {
                        }

                        @Override
                        public void onProviderDisabled(String provider) {
                        }
                    };
                    lm.requestSingleUpdate(p, pending, Looper.getMainLooper());
                    return;
                }
            }
            deliver(error(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "定位失败，没有可用的定位方式"));
        } catch (SecurityException e) {
            deliver(error(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
        }
    }

    private boolean granted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    private AMapLocation toAMapLocation(Location l) {
        AMapLocation result = new AMapLocation(l.getProvider());
        result.setLatitude(l.getLatitude());
        result.setLongitude(l.getLongitude());
        if (option.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(l.getLatitude(), l.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    result.fillAddress(found.get(0));
                }
            } catch (Exception e) {
                // no address service: the fix is still answered, with empty address fields
            }
        }
        return result;
    }

    private static AMapLocation error(int code, String info) {
        AMapLocation result = new AMapLocation("lbs");
        result.errorCode = code;
        result.errorInfo = info;
        return result;
    }

    private void deliver(AMapLocation location) {
        if (!started) {
            return;
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
        if (started && !option.onceLocation) {
            main.postDelayed(this::locate, option.interval);
        }
    }
}
