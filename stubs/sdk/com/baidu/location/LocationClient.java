// Stand-in for the Baidu location client (com.baidu.location.LocationClient): hands on to
// android.location.LocationManager. start() answers the newest last known location of the network
// and (if GPS is on in the options) GPS providers, then, for a scan span of 1000 ms or more, every
// update they send; with no permission or no enabled provider it answers TypeCriteriaException.
// Coordinates are the device's own (WGS84), not converted. Listeners are called on the main thread.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (started && accepted(location)) {
                deliver(fix(location));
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

    public LocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        main.post(new Runnable() {
            @Override
            public void run() {
                locate();
            }
        });
    }

    public void stop() {
        started = false;
        manager.removeUpdates(updates);
    }

    private void locate() {
        if (!started) {
            return;
        }
        List<String> providers = new ArrayList<>();
        if (option.openGps && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        }
        Location newest = null;
        try {
            for (String provider : providers) {
                Location last = manager.getLastKnownLocation(provider);
                if (accepted(last) && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            }
            if (option.scanSpan >= 1000) {
                for (String provider : providers) {
                    manager.requestLocationUpdates(provider, option.scanSpan, 0f, updates, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            deliver(new BDLocation(BDLocation.TypeCriteriaException, 0, 0));
            return;
        }
        if (newest != null) {
            deliver(fix(newest));
        } else if (providers.isEmpty()) {
            deliver(new BDLocation(BDLocation.TypeCriteriaException, 0, 0));
        }
    }

    private boolean accepted(Location location) {
        return location != null && (option.enableSimulateGps || !location.isFromMockProvider());
    }

    private static BDLocation fix(Location location) {
        int type = LocationManager.GPS_PROVIDER.equals(location.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        // Coordinates are copied unchanged. The Baidu client returns them in the system asked for
        // by setCoorType, such as gcj02 or bd09ll.
        return new BDLocation(type, location.getLatitude(), location.getLongitude());
    }

    private void deliver(BDLocation location) {
        for (BDLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }
}
