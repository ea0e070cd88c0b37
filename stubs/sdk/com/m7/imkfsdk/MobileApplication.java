// Stand-in for the 7moor chat SDK's application holder (com.m7.imkfsdk.MobileApplication): the
// "SDK initialised" flag and the running application, which is the app's own Application here
// (read from the framework's current ActivityThread).
package com.m7.imkfsdk;

import android.app.Application;

public class MobileApplication {

    public static boolean isKFSDK = false;

    private MobileApplication() {
    }

    public static Application getInstance() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
