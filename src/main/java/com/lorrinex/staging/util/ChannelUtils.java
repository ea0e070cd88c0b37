/*
 * Finds a process name by pid by scanning the ActivityManager's list of running app processes,
 * querying the system service on every call. getRunningAppProcesses may return null; the result is
 * then null, just as when no entry has the pid.
 */
package com.lorrinex.staging.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ChannelUtils {

    /**
     * The name of the running process with the given pid, or null when it is not listed.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        return null;
    }
}
