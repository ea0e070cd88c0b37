// Stand-in for the AMap location client (com.amap.api.location.AMapLocationClient): hands on to
// android.location.LocationManager. startLocation() answers the newest last known location of the
// GPS and network providers, then (unless single-shot) every update they send at the interval;
// with no permission or no enabled provider it answers an error. Coordinates are the device's own
// (WGS84). The listener is called on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {

    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile AMapLocationListener listener;
    private volatile AMapLocationClientOption option = new AMapLocationClientOption();
    private volatile boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (started && accepted(location)) {
                deliver(new AMapLocation(location));
                if (option.onceLocationLatest) {
                    stopLocation();
                }
            }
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

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        started = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                locate();
            }
        });
    }

    public void stopLocation() {
        started = false;
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void locate() {
        if (!started) {
            return;
        }
        List<String> providers = new ArrayList<>();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (manager.isProviderEnabled(provider)) {
                providers.add(provider);
            }
        }
        if (providers.isEmpty()) {
            deliver(new AMapLocation(13, "no enabled location provider"));
            return;
        }
        Location newest = null;
        try {
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (accepted(last) && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
            if (newest == null || !option.onceLocationLatest) {
                for (String provider : providers) {
                    manager.requestLocationUpdates(provider, option.interval, 0f, updates, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            deliver(new AMapLocation(12, "no location permission"));
            return;
        }
        if (newest != null) {
            // Latitude and longitude pass through as LocationManager gives them, in WGS84. The
            // AMap SDK returns GCJ-02 coordinates within mainland China, so positions here can sit
            // offset from AMap-based maps.
            deliver(new AMapLocation(newest));
            if (option.onceLocationLatest) {
                stopLocation();
            }
        }
    }

    private boolean accepted(Location location) {
        return location != null && (option.mockEnable || !location.isFromMockProvider());
    }

    private void deliver(AMapLocation location) {
        AMapLocationListener target = listener;
        if (target != null) {
            target.onLocationChanged(location);
        }
    }
}
