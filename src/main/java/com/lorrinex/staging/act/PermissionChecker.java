/*
 * Requests Android runtime permissions for an activity held only through a weak reference, then
 * turns the results into a go-to-settings dialog or per-permission callbacks. A caller starts with
 * checkNeedPermissionsAndRequest or requestPermission, which send a platform request tagged with
 * code 101 (default groups) or 102 (custom list or single permission). The activity must then pass
 * its own onRequestPermissionsResult arguments to showRationaleIfNeed and/or
 * onRequestPermissionsResult here. The default group map links a localized label to each
 * permission array, and that label is what the settings dialog shows for permissions the user has
 * blocked. Callbacks fire only for code 102, and only after setPermissionGrantedCallback has
 * stored one.
 */
package com.lorrinex.staging.act;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import com.lorrinex.staging.R;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.util.PermissionSettingUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * T must be an Activity that also implements OnRequestPermissionsResultCallback, so the platform
 * delivers request results back to that same activity.
 */
public class PermissionChecker<T extends Activity & ActivityCompat.OnRequestPermissionsResultCallback> {

    /**
     * Request code used when the default groups are requested; it is public so the activity can
     * recognise it in its result callback.
     */
    public static final int PERMISSION_REQUEST_DEFAULT_ALL = 101;
    /**
     * Request code for custom lists and single-permission requests; only results with this code
     * reach PermissionGrantCallback.
     */
    private static final int PERMISSION_REQUEST_CUSTOM = 102;

    /**
     * Held weakly so the checker does not keep a finished activity alive; the dialog methods skip
     * their work when get() returns null.
     */
    private final WeakReference<T> mActivityRef;
    /**
     * Set through setPermissionGrantedCallback; while it is null, onRequestPermissionsResult
     * returns without reporting anything.
     */
    private PermissionGrantCallback mGrantedCallback;

    /**
     * Keys are labels read from string resources and values are the permission arrays below; it
     * drives both the default request and the label lookup in findPermGroup.
     */
    private Map<String, String[]> mDefaultNeedPermissionsMap;

    public static final String[] sReadContactPermission = new String[]
            {
                    Manifest.permission.READ_CONTACTS,
            };
    public static final String[] sCameraPermission = new String[]
            {
                    Manifest.permission.CAMERA
            };
    public static final String[] sExternalStorage = new String[]
            {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
            };
    /**
     * READ_PHONE_STATE sits in this group, so a blocked phone-state permission is shown to the
     * user under the location label.
     */
    public static final String[] sLocationPermission = new String[]
            {
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
            };

    /**
     * The labels are read in the activity's current locale; because the map is a HashMap, the
     * order of the groups, and so of the requested permissions and the dialog labels, is not
     * fixed.
     */
    public PermissionChecker(T activity) {
        mActivityRef = new WeakReference<>(activity);
        mDefaultNeedPermissionsMap = new HashMap<>();
        mDefaultNeedPermissionsMap.put(activity.getString(R.string.lbcx_access_location), sLocationPermission);
        mDefaultNeedPermissionsMap.put(activity.getString(R.string.lbcx_camera_permission), sCameraPermission);
        mDefaultNeedPermissionsMap.put(activity.getString(R.string.lbcx_external_storage_permission), sExternalStorage);
    }

    /**
     * Each method receives one permission name, called once per entry of the result array in that
     * array's order.
     */
    public interface PermissionGrantCallback {
        /**
         * 授权成功
         * @param perm String
         */
        void onGranted(String perm);

        /**
         * 授权被拒绝，但是没有点不在提示
         * @param perm String
         */
        void onDenied(String perm);

        /**
         * 授权被拒绝，并且点了不在提示
         * @param perm String
         */
        void onNeverAskAgain(String perm);
    }

    /**
     * Collects every permission in any group that is not granted at this moment; an empty list
     * means everything is already granted.
     */
    private List<String> findDeniedPermissions(Map<String, String[]> needPermissionGroup) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String key : needPermissionGroup.keySet()) {
            for (String perm : needPermissionGroup.get(key)) {
                if (ContextCompat.checkSelfPermission(mActivityRef.get(), perm) != PackageManager.PERMISSION_GRANTED) {
                    needRequestPermissionList.add(perm);
                }
            }
        }
        return needRequestPermissionList;
    }


    /**
     * Reverse lookup that returns the first label whose array contains perm, e.g.
     * ACCESS_FINE_LOCATION gives the location label; it returns null for permissions outside the
     * default groups, such as READ_CONTACTS or any custom one.
     */
    private String findPermGroup(String perm) {
        for (String key : mDefaultNeedPermissionsMap.keySet()) {
            if (Arrays.asList(mDefaultNeedPermissionsMap.get(key)).contains(perm)) {
                return key;
            }
        }
        return null;
    }

    /**
     * Returns group labels, not permissions; the Set collapses duplicates, so denying both coarse
     * and fine location yields one location label, and permissions with no group are dropped.
     */
    private Set<String> cantShowRequestPermissionRationaleList(List<String> rejectedPermissions) {
        Set<String> neverAskAgainPermissionSets = new HashSet<>();
        for (String perm : rejectedPermissions) {
            // 当权限请求被拒绝的情况下并且选了不在提示时 metod返回false
            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivityRef.get(), perm)) {
                String permGroup = findPermGroup(perm);
                if (permGroup != null) {
                    neverAskAgainPermissionSets.add(permGroup);
                }
            }
        }
        return neverAskAgainPermissionSets;
    }

    /**
     * 当选择不在提示后，继续获取权限时弹出引导设置权限Dialog
     * @param extraInfo String
     */
    private void showGotoEditPermissionDialog(Set<String> extraInfo) {
        // A null or empty set shows no dialog; otherwise the labels are joined with commas, e.g.
        // two labels A and B become "A,B".
        if (extraInfo != null && extraInfo.size() > 0) {
            StringBuffer buffer = new StringBuffer();
            for (String info : extraInfo) {
                if (buffer.length() > 0) {
                    buffer.append(",");
                }
                buffer.append(info);
            }
            showMissingPermissionDialog(buffer.toString());
        }
    }

    /**
     * 显示缺失权限提示
     * @param permName String
     */
    public void showMissingPermissionDialog(String permName) {
        // The activity may already have been collected, in which case nothing is shown.
        Activity activity = mActivityRef.get();
        if (activity != null) {
            // String.format inserts permName into the lbcx_please_grant_permission text; the
            // dialog is not cancelable, so the user must pick one of the two buttons, and the
            // positive one opens the app's settings page.
            new AlertDialog.Builder(activity)
                    .setMessage(String.format(activity.getString(R.string.lbcx_please_grant_permission), permName))
                    .setNegativeButton(activity.getString(R.string.lbcx_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(activity.getString(R.string.lbcx_fine), new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            dialog.dismiss();
                            // 跳转到设置页面
                            PermissionSettingUtils.openAppSettings(AppBootstrap.appContext);
                        }
                    }).
                    setCancelable(false)
                    .show();
        }
    }

    /**
     * 请求默认的权限组
     * <p>
     * 需要具体是否授权应该处理{@link #onRequestPermissionsResult}
     *
     * @param needPermissions 外部指定权限，如果不需要则使用默认权限
     */
    public boolean checkNeedPermissionsAndRequest(String[] needPermissions) {
        // True only when a request was actually sent because something was missing; it stays false
        // below Android M and when nothing is denied.
        boolean hasPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int requestCode;
            List<String> needRequestPermissions;
            // A null or empty argument requests only the denied default permissions; a custom list
            // is sent as given, without checking which entries are already granted.
            if (needPermissions == null || needPermissions.length == 0) {
                requestCode = PERMISSION_REQUEST_DEFAULT_ALL;
                needRequestPermissions = findDeniedPermissions(mDefaultNeedPermissionsMap);
            } else {
                requestCode = PERMISSION_REQUEST_CUSTOM;
                needRequestPermissions = Arrays.asList(needPermissions);
            }
            if (needRequestPermissions != null && needRequestPermissions.size() > 0) {
                hasPermission = true;
                // The request is asynchronous; its result arrives later in the activity's
                // onRequestPermissionsResult with the code chosen above.
                ActivityCompat.requestPermissions(mActivityRef.get(), needRequestPermissions.toArray(new String[needRequestPermissions.size()]), requestCode);
            }
        }
        return hasPermission;
    }

    /**
     * Handles both request codes: it collects the denied entries, keeps the labels of those whose
     * rationale can no longer be shown, and lists them in one settings dialog; denied permissions
     * outside the default groups produce no dialog.
     */
    public void showRationaleIfNeed(int requestCode, String[] permissions, int[] grantResults) {
        if ((requestCode == PERMISSION_REQUEST_DEFAULT_ALL || requestCode == PERMISSION_REQUEST_CUSTOM)
                && permissions != null && grantResults != null) {
            List<String> rejectedPermissions = new ArrayList<>(permissions.length);
            for (int idx = 0; permissions != null && idx < permissions.length; idx++) {
                String perm = permissions[idx];
                int result = grantResults[idx];
                if (result != PackageManager.PERMISSION_GRANTED) {
                    rejectedPermissions.add(perm);
                }
            }
            Set<String> missingPermissionGroups = cantShowRequestPermissionRationaleList(rejectedPermissions);
            // 被拒绝的权限弹出提示
            showGotoEditPermissionDialog(missingPermissionGroups);
        }
    }

    /**
     * Only code 102 is reported: a granted entry gives onGranted, a denied one whose rationale may
     * still be shown gives onDenied, and a denied one whose rationale returns false gives
     * onNeverAskAgain.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionGrantCallback callback = mGrantedCallback;
        if (callback == null) {
            return;
        }

        if (requestCode == PERMISSION_REQUEST_CUSTOM) {
            for (int idx = 0; permissions != null && idx < permissions.length; idx++) {
                String perm = permissions[idx];
                int result = grantResults[idx];
                if (result != PackageManager.PERMISSION_GRANTED) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivityRef.get(), perm)) {
                        callback.onNeverAskAgain(perm);
                    } else {
                        callback.onDenied(perm);
                    }
                } else {
                    callback.onGranted(perm);
                }
            }
        }
    }

    /**
     * 单个权限申请
     *
     * @param perm String
     */
    public void requestPermission(String perm) {
        // Below Android M, or when the permission is already granted, no platform request is made
        // and onGranted is called at once, synchronously.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                ContextCompat.checkSelfPermission(mActivityRef.get(), perm) != PackageManager.PERMISSION_GRANTED) {
            List<String> needRequestPermissions = Arrays.asList(perm);
            ActivityCompat.requestPermissions(mActivityRef.get(),
                    needRequestPermissions.toArray(new String[needRequestPermissions.size()]), PERMISSION_REQUEST_CUSTOM);
        } else {
            // skip the request process.
            mGrantedCallback.onGranted(perm);
        }
    }

    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setPermissionGrantedCallback(PermissionGrantCallback callback) {
        mGrantedCallback = callback;
    }

    /**
     * 显示弹窗提示获取权限
     *
     * @param msg,  content of the dialog
     * @param perm, permission requested when the dialog is confirmed
     */
    public void showPermissionDialog(String msg, final String perm) {
        Activity activity = mActivityRef.get();
        if (activity != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(msg)
                    .setNegativeButton(activity.getString(R.string.lbcx_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(activity.getString(R.string.lbcx_fine), new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialog, int which) {
                            VdsAgent.onClick(this, dialog, which);
                            requestPermission(perm);
                            dialog.dismiss();
                        }
                    }).
                    setCancelable(false).show();
        }
    }
}
