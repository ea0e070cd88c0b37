/*
 * Builds an ACTION_APPLICATION_DETAILS_SETTINGS intent whose data is a package URI of this app's
 * name. FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an Activity, such
 * as the application context, which would otherwise throw.
 */
package com.lorrinex.staging.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system page of this app's details, where the user grants the permissions that were
 * refused. A new task is started, so any context will do.
 */
public class PermissionSettingUtils {

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openSettings(Context context) {
        openAppSettings(context);
    }
}
