// Stand-in for the AMap location result (com.amap.api.location.AMapLocation): a fix from
// android.location.LocationManager (error code 0), or an error (12: no location permission,
// 13: no enabled location provider).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final int errorCode;
    private final String errorInfo;

    AMapLocation(Location fix) {
        super(fix);
        errorCode = 0;
        errorInfo = "success";
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return errorInfo;
    }

    /** No address lookup is made here. */
    public String getAddress() {
        return "";
    }
}
