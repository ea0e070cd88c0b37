/*
 * Application class that, in the app's main process only, starts SDKs, records main-thread
 * globals, builds the app component and restores the logged-in user from preferences. The user
 * field holds the login state: setUser replaces both the user and the per-user component, and
 * logout is setUser(null). Whenever resources are read, a font scale other than the default resets
 * the configuration to defaults.
 */
package com.lorrinex.staging;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.support.multidex.MultiDex;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.biz.ComponentProvider;
import com.lorrinex.staging.biz.DatabaseHolder;
import com.lorrinex.staging.biz.DatabaseRepository;
import com.lorrinex.staging.util.LogUtil2;
import com.lorrinex.staging.util.ChannelUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class StagingApplication extends Application implements HasActivityInjector, HasSupportFragmentInjector {

    /**
     * Returned unchanged by activityInjector and supportFragmentInjector; this class never assigns
     * them itself.
     */
    DispatchingAndroidInjector<Activity> dispatchingActivityInjector;
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    private AppComponent appComponent;

    /**
     * application全局context
     */
    public static Context appContext = null;
    /**
     * 主线程Handler
     */
    public static Handler mainHandler = null;
    /**
     * 主线程
     */
    public static Thread mainThread = null;
    /**
     * 主线程ID
     */
    public static int mainThreadId = Integer.MIN_VALUE;

    /**
     * Rebuilt on every setUser call, even for the null user after logout; null until the first
     * call.
     */
    private ComponentProvider bizComponent;

    private DatabaseHolder user;

    public static StagingApplication from(Context context) {
        return (StagingApplication) context.getApplicationContext();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingActivityInjector;
    }

    /**
     * Returns null, meaning logged out, unless both the saved token and user_id are non-empty;
     * e.g. a saved token with no user_id still gives null.
     */
    private DatabaseHolder loadSavedUser() {
        String token = PreferenceStore.getInstance(this).getString(
                "token", null);
        String uid = PreferenceStore.getInstance(this).getString(
                "user_id", null);

        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(uid)) {
            return null;
        }

        return new DatabaseHolder(token, uid);
    }

    /**
     * Must run before setUser, which calls createUserComponent on the component built here.
     */
    protected void initComponents() {
        appComponent =
                AppComponentImpl.newBuilder().appModule(new AppModule(this)).build();
        appComponent.inject(this);

    }

    /**
     * The user may be null; a DatabaseRepository is still built around it.
     */
    public void setUser(DatabaseHolder user) {
        bizComponent = appComponent.createUserComponent(new DatabaseRepository(user));
        this.user = user;
    }

    public ComponentProvider getBizComponent() {
        return bizComponent;
    }

    /**
     * 检查用户是否登陆
     *
     * @return 如果已登录返回true,否则返回false
     */
    public boolean isLoggedIn() {
        return user != null;
    }

    public void logout() {
        setUser(null);
    }

    // Not named getUser(): Context.getUser() already exists with another return type.
    public DatabaseHolder getLoggedInUser() {
        return user;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any non-default scale, e.g. 1.3 from system settings, leads to a reset to a default
        // Configuration, which resets all its fields, not just fontScale; any failure is ignored.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            try {
                Configuration newConfig = new Configuration();
                newConfig.setToDefaults();
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            } catch (Exception e) {
            }
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Applies the reset again before the change is passed to super.
        if (newConfig.fontScale != 1)
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);

        // The code below runs only in the process named after the package; other processes of the
        // app leave the statics at null and Integer.MIN_VALUE and never build components.
        String processName = ChannelUtils.getProcessName(this, android.os.Process.myPid());

        LogUtil2.log("process :" + processName);
        if (processName.equals(getPackageName())) {
            AppBootstrap.init(this);
            AppBootstrap.getInstance().initSdks();

            // Set after the SDK bootstrap, so these statics are still unset while AppBootstrap
            // runs.
            appContext = getApplicationContext();
            mainHandler = new Handler(Looper.myLooper());
            mainThread = Thread.currentThread();
            mainThreadId = android.os.Process.myTid();

            initComponents();
            // Restores the session saved in preferences; if none is saved, the app starts logged
            // out.
            setUser(loadSavedUser());
        }
    }
}
