/*
 * Drives an in-app update. checkUpdate stores the host activity and asks the profile biz for
 * version info. When an update is needed, it posts an alert on the UI thread, and the alert's
 * button requests storage permission. A grant starts the APK download, whose progress appears in
 * one reused ProgressDialog. On success, that dialog is dismissed and the file Uri goes to the
 * package installer. checkUpdate must run first, because every dialog and permission request uses
 * the activity it stores.
 */
package com.lorrinex.staging.bus;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.BuildConfig;
import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.IProfileBiz;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.util.DialogHelper;
import com.lorrinex.staging.utils.ToastUtil;
import com.growingio.android.sdk.agent.VdsAgent;

public class AppUpdater {
    IProfileBiz updateBiz;
    /**
     * Set by checkUpdate and null until then, so the dialog, permission and install methods depend
     * on that call having happened.
     */
    private AbstractContainerActivity activity;
    /**
     * Created once by showUpdateDialog and then reused, so later calls reshow it with the first
     * call's message, URL and button wiring.
     */
    private AlertDialog alertDialog;
    /**
     * Lazily created as non-cancelable and reused for every progress message until dismissed.
     */
    private ProgressDialog progressDialog;

    public AppUpdater(IProfileBiz updateBiz) {
        this.updateBiz = updateBiz;
    }

    /**
     * Called from the download success callback; dismissal is posted to the UI thread, and with a
     * null Uri nothing is launched and the activity stays open.
     */
    private void installApk(Uri apkUri) {
        AppBootstrap.getInstance().runOnUiThread(() -> dismissDialog());

        if (apkUri != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            // Opens the package installer on the downloaded file via the APK MIME type, then
            // finishes the host activity.
            activity.startActivity(intent);
            activity.finish();
        }
    }

    private void downloadApk(String downLoadUrl) {
        // Shows an initial message at once so the dialog is visible before the first progress
        // report arrives.
        postProgressMessage("下载中 ...");
        updateBiz.downloadApk(downLoadUrl, new AbstractBizCallback() {
            @Override
            public void onCallback(BizStatus status, Bundle bundle) {
                // Only progress reports are handled here; the percent from the bundle fills the
                // downloading string resource, so a report of 42 shows that message with "42".
                if (status == BizStatus.OnProcessing) {
                    long totalLength = bundle.getLong("data_total_size");
                    long downloadLength = bundle.getLong("data_already_download_size");
                    long percent = bundle.getLong("data_already_download_percent");
                    postProgressMessage(String.format(AppBootstrap.appContext.getString(R.string.lbcx_msg_downloading), String.valueOf(percent)));

                }
            }

            @Override
            public void onSuccess(Bundle bundle) {
                installApk((Uri) bundle.getParcelable("data_download_file_uri"));
            }

            @Override
            public void onFail(String i, String statusMessage, Bundle bundle) {
                // Failure closes the progress dialog and shows the server-failure toast, both on
                // the UI thread.
                AppBootstrap.getInstance().runOnUiThread(() -> {
                    dismissDialog();
                    ToastUtil.show(R.string.lbcx_msg_server_fail);
                });
            }
        });
    }

    /**
     * Lets download callbacks on any thread update the progress dialog, since showProgressDialog
     * touches views.
     */
    private void postProgressMessage(final CharSequence message) {
            AppBootstrap.getInstance().runOnUiThread(
                    () -> showProgressDialog(message)
            );
    }

    private void requestDownloadPermission(String downLoadUrl) {
        activity.getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> onDownloadPermissionResult(downLoadUrl, granted));
    }

    private void showProgressDialog(CharSequence message) {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
        }

        progressDialog.setMessage(message);
        // show is called only when hidden, so repeated progress updates just replace the message
        // in place.
        if (!progressDialog.isShowing()) {

            VdsAgent.showDialog(progressDialog);
        }
    }

    /**
     * Any exception from dismiss is ignored, including the NullPointerException raised when no
     * progress dialog was ever created.
     */
    final void dismissDialog() {
        try {
            progressDialog.dismiss();
        } catch (Exception ignored) {
        }
    }

    private void showUpdateDialog(boolean canSkip, String versionMsg, final String downloadUrl) {
        if (alertDialog == null) {
            // A release build with a non-skippable update gets a confirm alert whose button
            // requests permission; every other case gets a simple alert wired to
            // checkDownloadPermission plus a dismiss listener.
            if ("release".equals(BuildConfig.BUILD_TYPE) && canSkip == false) {
                alertDialog = DialogHelper.showConfirmAlert(activity, versionMsg, "好的", () -> requestDownloadPermission(downloadUrl));
            } else {
                alertDialog = DialogHelper.showSimpleAlert(activity, versionMsg, () -> checkDownloadPermission(downloadUrl));
                alertDialog.setOnDismissListener((dialog) -> onDialogDismissed(dialog));
            }
        }

        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    private static void onDialogDismissed(DialogInterface dialog) {
    }

    private void postUpdateDialog(final String downloadUrl, final String versionMsg, boolean canSkip) {
            // Moves dialog creation onto the UI thread, since it is called from the version-check
            // callback.
            AppBootstrap.getInstance().runOnUiThread(() -> showUpdateDialog(canSkip, versionMsg, downloadUrl));
    }

    public void checkUpdate(AbstractContainerActivity activity) {
        this.activity = activity;
        // Only onCallback acts; the success and failure callbacks are empty, so a failed check
        // shows nothing.
        updateBiz.checkVersion(new AbstractBizCallback() {
            @Override
            public void onCallback(BizStatus status, Bundle bundle) {
                // checkVersion

                if (status == BizStatus.NeedUpdateNewVersion) {
                    String versionMsg = bundle.getString("data_version_msg", "unknown");
                    // Missing keys fall back to "unknown" and an empty URL, which are still passed
                    // on to the dialog and download.
                    String downloadUrl = bundle.getString("data_downloadURL", "");
                    postUpdateDialog(downloadUrl, versionMsg, bundle.getBoolean("data_can_skip", false));
                } else {
                    // Any status other than NeedUpdateNewVersion is treated as already up to date.
                    ToastUtil.show("已是最新版本");
                }
            }

            @Override
            public void onSuccess(Bundle bundle) {
            }

            @Override
            public void onFail(String i, String statusMessage, Bundle bundle) {
            }
        });
    }

    final void checkDownloadPermission(String downloadUrl) {
        activity.getRxPermissions().request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> onDownloadPermissionChecked(downloadUrl, granted));
    }

    /**
     * Reached from the simple alert's permission request: a grant starts the download, and a
     * denial asks for storage permission by toast.
     */
    final void onDownloadPermissionChecked(String downloadUrl, Boolean granted) {
        if (granted) {
            downloadApk(downloadUrl);
        } else {
            ToastUtil.show(R.string.lbcx_msg_please_grant_storage_permission);
        }
    }

    /**
     * Same outcome as onDownloadPermissionChecked, reached from the confirm alert's request path.
     */
    final void onDownloadPermissionResult(String downloadUrl, Boolean granted) {
        if (granted) {
            downloadApk(downloadUrl);
        } else {
            ToastUtil.show(R.string.lbcx_msg_please_grant_storage_permission);
        }
    }
}
