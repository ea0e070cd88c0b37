/*
 * Wraps an ordered fallback list of location engines behind the same LocationEngine interface,
 * running one engine at a time. init fills the queue with the Baidu engine and then the AMap
 * engine. startLocation takes the head of the queue when no engine is current, attaches the shared
 * engineListener and starts that engine. Results from the current engine are relabelled with the
 * proxy's name and forwarded. A failure tears that engine down and starts the next one, and once
 * the queue is empty the proxy's listeners receive null. init must run before startLocation, which
 * throws on an empty queue.
 */
package com.lorrinex.staging.location;

import com.lorrinex.staging.location.engine.AMapLocationEngine;
import com.lorrinex.staging.location.engine.BaiduLocationEngine;
import com.lorrinex.staging.location.engine.BaseLocationEngine;
import com.lorrinex.staging.location.engine.LocationEngine;

import java.util.LinkedList;
import java.util.Queue;

public class LocationProxy extends BaseLocationEngine {
    private final LocationEngine.LocationListener engineListener = new LocationListener() {
        @Override
        public void onLocationChanged(LocationEngine.LocationInfo locationInfo) {
            synchronized (this) {
                // Results whose engine type differs from the current engine's name are ignored, so
                // late deliveries from an engine already switched away from are dropped.
                if (locationInfo.getEngineType().equals(currentEngine.getName())) {
                    // The proxy name is read while currentEngine is still set, so a Baidu result
                    // is relabelled "proxy:Baidu".
                    locationInfo.setEngineType(LocationProxy.this.getName());
                    // Integer.MIN_VALUE 表示定位成功
                    if (locationInfo.getErrorCode() == Integer.MIN_VALUE) {
                        notifyListeners(locationInfo);
                    } else if (!switchEngine()) {
                        notifyListeners(null);
                    }
                }
            }
        }
    };
    private final Queue<LocationEngine> engineQueue = new LinkedList<>();
    private volatile LocationEngine currentEngine;

    /**
     * Clears currentEngine before tearing down the old engine, so the following startLocation
     * polls the next queued engine instead of restarting the failed one. Returns false, leaving no
     * current engine, when the queue is empty.
     */
    private boolean switchEngine() {
        LocationEngine oldEngine = currentEngine;
        currentEngine = null;
        oldEngine.stopLocation();
        oldEngine.removeListener(engineListener);
        oldEngine.destroy();
        if (engineQueue.size() > 0) {
            startLocation();
            return true;
        }
        return false;
    }

    @Override
    public void init() {
        engineQueue.clear();
        engineQueue.add(BaiduLocationEngine.getInstance());
        engineQueue.add(AMapLocationEngine.getInstance());
    }

    @Override
    public void startLocation() {
        if (engineQueue.size() <= 0) {
            throw new IllegalStateException("engine queue is empty");
        }
        // When an engine is already current, it is restarted rather than replaced. Re-adding
        // engineListener keeps a single entry, because listeners are keyed by toString.
        if (currentEngine == null) {
            currentEngine = engineQueue.poll();
        }
        currentEngine.addListener(engineListener);
        currentEngine.init();
        currentEngine.startLocation();
    }

    @Override
    public void stopLocation() {
        LocationEngine engine = currentEngine;
        // The running engine is only stopped once no listener remains registered on the proxy
        // itself.
        if (listeners.values().size() <= 0 && engine != null) {
            engine.stopLocation();
        }
    }

    @Override
    public void destroy() {
        LocationEngine engine = currentEngine;
        if (listeners.values().size() <= 0 && engine != null) {
            engine.destroy();
        }
    }

    @Override
    public String getName() {
        return currentEngine != null ? "proxy:" + currentEngine.getName() : "proxy:null";
    }
}
