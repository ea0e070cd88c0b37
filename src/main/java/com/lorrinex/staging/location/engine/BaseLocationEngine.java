/*
 * Holds the listener registry shared by every engine and delivers results asynchronously.
 * Listeners are keyed by their toString, so adding the same listener twice keeps one entry, and
 * both add and remove throw on null. notifyListeners copies the map under its lock inside a task
 * run by AppBootstrap.execute, then calls each listener outside the lock, so listeners may add or
 * remove listeners during delivery.
 */
package com.lorrinex.staging.location.engine;

import com.lorrinex.staging.AppBootstrap;

import java.util.HashMap;

public abstract class BaseLocationEngine implements LocationEngine {

    protected volatile HashMap<String, LocationListener> listeners = new HashMap<>(3);

    protected void notifyListeners(final LocationEngine.LocationInfo locationInfo) {
        AppBootstrap.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HashMap<String, LocationListener> map;
                synchronized (listeners) {
                    map = new HashMap<>(listeners);
                }
                for (String key : map.keySet()) {
                    LocationListener listener = map.get(key);
                    if (listener != null) {
                        listener.onLocationChanged(locationInfo);
                    }
                }
            }
        });
    }

    @Override
    public void addListener(LocationListener listener) {
        if (listener == null) {
            throw new NullPointerException("LocationListener is null");
        }
        synchronized (listeners) {
            listeners.put(listener.toString(), listener);
        }
    }


    @Override
    public void removeListener(LocationListener listener) {
        if (listener == null) {
            throw new NullPointerException("LocationListener is null");
        }
        synchronized (listeners) {
            listeners.remove(listener.toString());
        }
    }
}
