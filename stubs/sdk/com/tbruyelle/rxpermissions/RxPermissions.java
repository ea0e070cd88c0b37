// Stand-in for RxPermissions (com.tbruyelle.rxpermissions.RxPermissions, RxJava 1): request()
// answers, when subscribed, whether all the permissions are granted, read from the real permission
// state of the app (ContextCompat.checkSelfPermission). It opens no permission dialog.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.concurrent.Callable;

import rx.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (String permission : permissions) {
                    // An ungranted permission gives false at once, where RxPermissions would first
                    // ask the user for it.
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
                return true;
            }
        });
    }
}
