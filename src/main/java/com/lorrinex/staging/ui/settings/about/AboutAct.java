/*
 * Shows the about screen with the installed version name and a button that hands this activity to
 * the injected updater to check for updates. The updater is injected at the start of onCreate,
 * before any click can reach it. The class also holds a five-slot tap-time window and a dialog
 * that stores a chosen server host under a preference key and then ends the process.
 */
package com.lorrinex.staging.ui.settings.about;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.bus.AppUpdater;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.ui.AbstractContainerActivity;

import dagger.android.AndroidInjection;

public class AboutAct extends AbstractContainerActivity {

    /**
     * Sliding window of the latest five tap times, oldest first. Each tap shifts the entries left
     * by one and writes the new time last. Taps at 0, 300, 600, 900 and 1200 ms give 1200 - 0 <
     * 2000, which meets the two-second check.
     */
    private long[] mClickTimes = new long[5];

    private String[] mModeTypes = {"online", "A", "B", "C"};

    /**
     * Index-aligned with mModeTypes: the dialog's chosen index is used directly in this array, so
     * both arrays must keep the same length.
     */
    private String[] mModeServerHost = {"", "203.0.113.1", "203.0.113.2", "203.0.113.3"};

    /**
     * Keeps its previous value, 0 at first, when no host in the list matches the current one.
     */
    private int mCurrentMode;

    private Handler mHandler;

    private ImageView img_app_icon;

    private TextView tv_app_version;

    private String mCurrentVersion;

    AppUpdater updateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before any listener is set, so updateManager is already assigned when
        // the update button is tapped.
        AndroidInjection.inject(this);
        setContentView(R.layout.act_about);

        img_app_icon = (ImageView) findViewById(R.id.lbcx_img_app_icon);
        tv_app_version = (TextView) findViewById(R.id.lbcx_tv_app_version);
        tv_app_version.setText(getCurrentVersion());
        // five quick taps on the icon open the server switch, never in release builds
        if (!"release".equals("release")) {
            img_app_icon.setOnClickListener(v -> {
                System.arraycopy(mClickTimes, 1, mClickTimes, 0, mClickTimes.length - 1);
                mClickTimes[mClickTimes.length - 1] = System.currentTimeMillis();
                if (mClickTimes[mClickTimes.length - 1] - mClickTimes[0] < 2000) {
                    openGodGate();
                }
            });
        }
        mHandler = new Handler();
        mCurrentVersion = getCurrentVersion();
        //手动检测更新
        findViewById(R.id.check_update).setOnClickListener(v -> {
            updateManager.checkUpdate(AboutAct.this);
        });
    }

    private void openGodGate() {
        //Choose Mode
        for (int i = 0; i < mModeServerHost.length; i++) {
            // The first matching index wins, and its label is pre-selected in the dialog.
            if (mModeServerHost[i].equals(ApiUrls.host)) {
                mCurrentMode = i;
                break;
            }
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(AboutAct.this)
            .setTitle("God Mode")
            .setSingleChoiceItems(mModeTypes, mCurrentMode, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The host at the chosen index is stored under "GOD_MODE", replacing any
                    // earlier choice.
                    PreferenceStore.getDefault()
                        .putString("GOD_MODE", mModeServerHost[which]);

                    Toast.makeText(getApplicationContext(), R.string.TOAST_ONE_TIME_RESET, Toast.LENGTH_LONG).show();
                    // Ends this process right after the toast, so nothing after this call runs and
                    // the activity does not return.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });
        dialog.show();
    }

    private String getCurrentVersion() {
        String currentVersion = "4.9.0"; //fallback when the package info is unavailable
        try {
            PackageInfo packageInfo = AppBootstrap.appContext.getPackageManager()
                .getPackageInfo(AppBootstrap.appContext.getPackageName(), 0);
            // Any exception from the lookup is printed and swallowed, so the method still returns
            // a string and onCreate keeps going.
            currentVersion = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return currentVersion;
    }
}
