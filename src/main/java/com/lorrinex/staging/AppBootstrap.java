package com.lorrinex.staging;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Process-wide start-up state of the main process: the application context, a runner for the UI
 * thread and a pool for background work. StagingApplication calls init once, in the main process
 * only, before anything else reads appContext or getInstance().
 */
public final class AppBootstrap {

    /**
     * application全局context
     */
    public static Context appContext;

    private static AppBootstrap instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A growing pool: some tasks wait (a location engine blocks until its client is ready), so a
     * single worker would hold back every network callback behind them.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        private final AtomicInteger count = new AtomicInteger();

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "app-worker-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    });

    private final String channel;

    private AppBootstrap(StagingApplication application) {
        channel = readChannel(application);
    }

    public static void init(StagingApplication application) {
        appContext = application.getApplicationContext();
        instance = new AppBootstrap(application);
        // Keeps the list of live activities that ActivityStackManager finishes or restarts.
        application.registerActivityLifecycleCallbacks(ActivityStackManager.getInstance());
    }

    public static AppBootstrap getInstance() {
        return instance;
    }

    /**
     * Image views (DImageView) are Fresco drawee views, which need the pipeline before the first
     * layout inflates one.
     */
    public void initSdks() {
        Fresco.initialize(appContext);
    }

    /**
     * The distribution channel from the manifest meta-data UMENG_CHANNEL (the one the analytics
     * SDK reads), or null when the manifest names none.
     */
    public String getChannel() {
        return channel;
    }

    private static String readChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Runs the task on a background thread.
     */
    public void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * Runs the task at once when called on the UI thread, otherwise posts it there.
     */
    public void runOnUiThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public void runOnMainThread(Runnable task) {
        runOnUiThread(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }
}
