/*
 * Robolectric shadow that makes the native loader's init a no-op, so the app's SDK setup at
 * start-up completes on the JVM.
 */
package com.lorrinex.staging;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host shim for Robolectric: Fresco.initialize (AppBootstrap.initSdks) starts Facebook's native
 * library loader, which reads the app's native library folder. The JVM host has no such folder
 * (ApplicationInfo.nativeLibraryDir is null) and no native libraries, so loading is skipped.
 * Registered in robolectric.properties (shadows, instrumentedPackages=com.facebook.soloader).
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {

    /**
     * With init doing nothing, no native library is ever looked up, so nothing reads the null
     * library folder.
     */
    @Implementation
    protected static void init(Context context, int flags) {
    }
}
