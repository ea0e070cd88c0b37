/*
 * Adapts the Baidu location client to LocationEngine as a single shared instance. Its locking
 * matches the AMap engine: init posts client creation to the UI thread and then sets ready and
 * notifies lock. startLocation records startPending and waits for ready on a background task, and
 * stopLocation clears startPending under the same lock. Callbacks are classified by location type.
 * GPS, network and offline fixes count as success and carry the address and coordinates, and any
 * other type is passed on as the error code. destroy stops the client, drops the reference and
 * resets ready for the next init.
 */
package com.lorrinex.staging.location.engine;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lorrinex.staging.AppBootstrap;
import com.growingio.android.sdk.agent.VdsAgent;

public class BaiduLocationEngine extends BaseLocationEngine {

    /**
     * Guards ready, startPending and the wait in startLocation's task. Because stopLocation takes
     * the same monitor, a stop can never run between the start task's check of startPending and
     * client.start.
     */
    private final Object lock = new Object();
    private volatile boolean ready;
    /**
     * Null until init's UI-thread task runs and again after destroy; init builds a client only
     * when it finds null here.
     */
    private volatile LocationClient client;
    // Set by startLocation and cleared by stopLocation, guarded by lock.
    private boolean startPending;

    private static final BaiduLocationEngine instance = new BaiduLocationEngine();

    public static BaiduLocationEngine getInstance() {
        return instance;
    }

    private BaiduLocationEngine() {

    }

    /**
     * Results are tagged "Baidu". On failure both errorInfo and locationDetail hold the prefix
     * plus the numeric type, so a type of 7 gives "Baidu location : 7", and the coordinates stay
     * null.
     */
    private BDLocationListener locationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            VdsAgent.onReceiveLocation(this, location);
            if (location != null) {
                LocationInfo locationInfo = new LocationInfo();
                locationInfo.setEngineType(BaiduLocationEngine.this.getName());
                switch (location.getLocType()) {
                    case BDLocation.TypeGpsLocation:
                    case BDLocation.TypeNetWorkLocation:
                    case BDLocation.TypeOffLineLocation:
                        locationInfo.setErrorCode(Integer.MIN_VALUE);
                        locationInfo.setErrorInfo("success");
                        locationInfo.setLocationDetail("Baidu location : success");
                        locationInfo.setAddress(location.getAddrStr());
                        locationInfo.setLongitude(location.getLongitude());
                        locationInfo.setLatitude(location.getLatitude());
                        break;
                    default:
                        locationInfo.setErrorCode(location.getLocType());
                        String errInfo = "Baidu location : " + location.getLocType();
                        locationInfo.setErrorInfo(errInfo);
                        locationInfo.setLocationDetail(errInfo);
                        break;
                }
                notifyListeners(locationInfo);
            }
        }
    };


    @Override
    public void init() {
        // Skipped while a client exists. The client itself is built on the UI thread, so ready is
        // still false when init returns.
        if (client == null) {
            AppBootstrap.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        //初始化定位
                        client = new LocationClient(AppBootstrap.appContext);
                        client.registerLocationListener(locationListener);
                        LocationClientOption option = new LocationClientOption();
                        //可选，设置定位模式
                        //LocationMode.Hight_Accuracy：高精度；
                        //LocationMode. Battery_Saving：低功耗；
                        //LocationMode. Device_Sensors：仅使用设备；
                        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式
                        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型
                        //gcj02：国测局坐标；
                        //bd09ll：百度经纬度坐标；
                        //bd09：百度墨卡托坐标；
                        option.setScanSpan(3000);//可选，设置发起定位请求的间隔，int类型，单位ms
                        option.setIsNeedAddress(true);//可选，设置是否需要地址信息
                        option.setOpenGps(true);//可选，设置是否使用gps

                        option.setLocationNotify(false);//可选，设置是否当gps有效时按照1S1次频率输出GPS结果
                        option.setIsNeedLocationDescribe(false);//可选，设置是否需要位置语义化结果

                        option.setIsNeedLocationPoiList(false);//可选，设置是否需要POI结果
                        option.setIgnoreKillProcess(false);//可选，设置是否在stop的时候不杀死定位SDK的进程
                        option.SetIgnoreCacheException(true);//可选，设置是否不收集CRASH信息
                        option.setEnableSimulateGps(false);//可选，设置是否需要GPS仿真结果，false即过滤
                        client.setLocOption(option);
                        // Set inside lock together with notifyAll, so a start task waiting in
                        // lock.wait re-checks ready only after the client and its options are
                        // fully set.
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
            startPending = true;
        }
        AppBootstrap.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                synchronized (lock) {
                    // wait releases lock so that init's task can enter. The loop repeats the check
                    // after spurious wakeups, and an interrupt is printed and ignored.
                    while (!ready) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    // Called inside the lock, and skipped when stopLocation ran after this start.
                    if (startPending) {
                        // Consuming the flag means that, when several start tasks are queued, only
                        // the first to get the lock starts the client and the others skip.
                        startPending = false;
                        client.start();
                    }
                }
            }
        });
    }

    @Override
    public void stopLocation() {
        // Before init has built the client and after destroy, this only cancels a pending start.
        synchronized (lock) {
            startPending = false;
            if (client == null) {
                return;
            }
            // Only a started client is stopped; with no client, the method has already returned
            // after clearing the pending start.
            if (client.isStarted()) {
                //停止定位后，本地定位服务并不会被销毁
                client.stop();
            }
        }
    }

    @Override
    public void destroy() {
        // Only the client's stop is called here. ready is reset under lock so that any later start
        // task blocks until a new init completes.
        if (client != null) {
            stopLocation();
            synchronized (lock) {
                client = null;
                ready = false;
            }
        }
    }

    @Override
    public String getName() {
        return "Baidu";
    }

}
