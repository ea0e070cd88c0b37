/*
 * Request body for a version check with the app's version code, version name and app name; it is
 * write-only, with setters and no getters.
 */
package com.lorrinex.staging.proto.entity;

/**
 * 版本检查
 */
public class CheckVersionRequest extends BaseRequest {

    /**
     * 当前版本号(versionCode)
     */
    private String version;
    private String versionName;
    private String appName;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
