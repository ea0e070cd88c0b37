/*
 * Adapts the AMap location client to the LocationEngine contract as a single shared instance. init
 * builds and configures the client on the UI thread, then sets ready and wakes waiters on lock.
 * startLocation records a request and, on a background task, waits for ready before starting the
 * client. Each SDK callback becomes a LocationInfo tagged "AMap", with Integer.MIN_VALUE marking
 * success, and is sent through notifyListeners. stopLocation, the start task and the end of init
 * synchronize on the same lock, so a stop cancels a start still waiting for init. destroy resets
 * client and ready so that a later init builds a new client.
 */
package com.lorrinex.staging.location.engine;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.util.LogUtil2;
import com.growingio.android.sdk.agent.VdsAgent;

public class AMapLocationEngine extends BaseLocationEngine {

    /**
     * Monitor for ready, startRequested and the wait in startLocation's background task; init's
     * UI-thread task calls notifyAll on it once the client is configured.
     */
    private final Object lock = new Object();
    private volatile boolean ready;
    /**
     * Null before init's UI-thread task has run and again after destroy; init and stopLocation
     * both test it to decide whether there is a client to work on.
     */
    private volatile AMapLocationClient client;
    // Guarded by lock. Cleared by stopLocation so a start still waiting for init is dropped.
    private boolean startRequested;

    private static final AMapLocationEngine instance = new AMapLocationEngine();

    public static AMapLocationEngine getInstance() {
        return instance;
    }

    private AMapLocationEngine() {
    }

    /**
     * A null callback is ignored. Only SDK error code 0 counts as success, and only then are the
     * address and coordinates copied; every other code is passed through unchanged, with the SDK's
     * info and detail prefixed by "AMap : ".
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            VdsAgent.onLocationChanged(this, amapLocation);
            if (amapLocation != null) {
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setEngineType(AMapLocationEngine.this.getName());
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    locationInfo.setErrorCode(Integer.MIN_VALUE);
                    locationInfo.setErrorInfo("success");
                    locationInfo.setLocationDetail("AMap : success");
                    locationInfo.setAddress(amapLocation.getAddress());
                    locationInfo.setLongitude(amapLocation.getLongitude());
                    locationInfo.setLatitude(amapLocation.getLatitude());
                } else {
                    //定位失败,获取错误信息，errCode是错误码，errInfo是错误信息，详见错误码表。
                    locationInfo.setErrorCode(amapLocation.getErrorCode());
                    locationInfo.setErrorInfo("AMap : " + amapLocation.getErrorInfo());
                    locationInfo.setLocationDetail("AMap : " + amapLocation.getLocationDetail());
                    LogUtil2.error("location amap error : " + amapLocation.getErrorCode() + "," + amapLocation.getErrorInfo() + "," + amapLocation.getLocationDetail());
                }
                notifyListeners(locationInfo);
            }
        }
    };

    @Override
    public void init() {
        // Does nothing while a client exists. Because the build is posted to the UI thread, init
        // returns before ready becomes true, which is why startLocation has to wait.
        if (client == null) {
            AppBootstrap.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        //初始化定位
                        client = new AMapLocationClient(AppBootstrap.appContext);
                        client.setLocationListener(locationListener);
                        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
                        AMapLocationClientOption option = new AMapLocationClientOption();
                        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                        option.setOnceLocationLatest(false);
                        // Asks for a fix every 3000 ms, so listeners keep receiving results until
                        // stopLocation is called.
                        option.setInterval(3000);
                        option.setNeedAddress(true);
                        option.setMockEnable(false);
                        //设置定位参数
                        client.setLocationOption(option);
                        ready = true;
                        lock.notifyAll();
                    }
                }
            });
        }
    }


    @Override
    public void startLocation() {
        synchronized (lock) {
            startRequested = true;
        }
        AppBootstrap.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    // The loop re-checks ready because wait can return without init having
                    // finished. An interrupt is only printed, and waiting resumes.
                    while (!ready) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Called under the lock, after ready has been seen as true, unless stopped meanwhile.
                    if (startRequested) {
                        client.startLocation();
                    }
                }
            }
        });
    }

    @Override
    public void stopLocation() {
        synchronized (lock) {
            startRequested = false;
            // Before init has built the client and after destroy there is nothing to stop.
            if (client == null) {
                return;
            }
            if (client.isStarted()) {
                //停止定位后，本地定位服务并不会被销毁
                client.stopLocation();
            }
        }
    }

    @Override
    public void destroy() {
        // Stops the client first, then calls onDestroy outside the lock. client and ready are
        // cleared afterwards, so the next startLocation waits for a fresh init.
        if (client != null) {
            stopLocation();
            //销毁定位客户端，同时销毁本地定位服务。
            client.onDestroy();
            synchronized (lock) {
                client = null;
                ready = false;
            }
        }
    }

    @Override
    public String getName() {
        return "AMap";
    }
}
