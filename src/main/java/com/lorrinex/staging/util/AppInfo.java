/*
 * Supplies request fields: a channel string from the installed version name, an MD5 signature of
 * body plus time, a fixed entrance id and the local time as text. The channel string is computed
 * once into a static field, so all instances share it for the life of the process. Package lookups
 * use AppBootstrap.appContext, not the given context.
 */
package com.lorrinex.staging.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.lorrinex.staging.AppBootstrap;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AppInfo {
    private Context context;
    private static String cachedVersionName = null;

    public AppInfo(Context context) {
        this.context = context;
    }

    public String getChanType() {
        if (cachedVersionName == null) {
            try {
                String versionName;
                PackageManager manager = AppBootstrap.appContext.getPackageManager();
                PackageInfo info = manager.getPackageInfo(AppBootstrap.appContext.getPackageName(), 0);
                // skips the first character and keeps the next five
                versionName = info.versionName.substring(1, 6);
                cachedVersionName = "APP" + versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                cachedVersionName = "App4.0";
            }
        }
        return cachedVersionName;
    }

    public String getSign(String signBody, String currentTime) {
        String toSign = signBody + currentTime;
        return Md5Utils.md5(toSign);
    }

    public String getEntranceId() {
        return "41";
    }

    public String getReqTime() {
        long currentTime = System.currentTimeMillis();
        Date d = new Date(currentTime);
        // A new formatter is built on each call because SimpleDateFormat is not thread-safe; it
        // uses the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(d);
    }
}
