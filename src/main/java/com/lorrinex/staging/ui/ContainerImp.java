/*
 * Supplies the IContainer behaviour for one Activity: a single reused, non-cancelable progress
 * dialog, a list of the alert dialogs currently open, and toasts passed on to ToastUtil. All
 * dialog work is posted through AppBootstrap.runOnUiThread. The context is cast to Activity inside
 * those posts, so it must be an Activity.
 */
package com.lorrinex.staging.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.lorrinex.staging.R;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.util.LogUtil2;
import com.lorrinex.staging.utils.ToastUtil;
import com.lorrinex.staging.util.DialogHelper;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;

import rx.functions.Action0;

public class ContainerImp implements IContainer {

    private final Context mContext;
    private ProgressDialog mProgressDialog;
    /**
     * Alerts still on screen; created on the first alertDialog call, and each entry removes itself
     * when its dialog is dismissed.
     */
    private ArrayList<AlertDialog> mAlertedDialogs;

    /**
     * Static, so one flag covers every instance; it only gates the hideLoading log lines.
     */
    public static boolean debug;

    public ContainerImp(Context context) {
        mContext = context;
    }

    @Override
    public void alertDialog(String s, Action0 action) {
        if (mAlertedDialogs == null) {
            mAlertedDialogs = new ArrayList<>(3);
        }
        // The list is created before posting, so the runnable and dismissAll find it non-null once
        // any alert has been requested.
        AppBootstrap.getInstance().runOnUiThread(() -> {
            final AlertDialog dialog = DialogHelper.showSimpleAlert((Activity) mContext, s, action);
            // Removing on dismissal keeps the list limited to dialogs that are still showing.
            dialog.setOnDismissListener(dialog1 -> mAlertedDialogs.remove(dialog));
            mAlertedDialogs.add(dialog);
        });
    }

    @Override
    public void dismissAll() {
        AppBootstrap.getInstance().runOnUiThread(() -> {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
            // The null check in the loop condition lets dismissAll run before any alert was ever
            // raised.
            for (int i = 0; mAlertedDialogs != null && i < mAlertedDialogs.size(); i++) {
                AlertDialog dialog = mAlertedDialogs.get(i);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void hideLoading() {
        if (debug) {
            LogUtil2.log(ContainerImp.this.getClass(), "hideLoading");
        }
        AppBootstrap.getInstance().runOnUiThread(() -> {
            // Nothing to hide if showLoading never created the dialog.
            if (mProgressDialog == null) {
                return;
            }
            if (debug) {
                LogUtil2.log(ContainerImp.this.getClass(), "do hideLoading");
            }
            mProgressDialog.dismiss();
        });
    }

    @Override
    public void showLoading() {
        showLoading("请稍候...");
    }

    @Override
    public void showLoading(String msg) {
        LogUtil2.log(ContainerImp.this.getClass(), "showLoading");
        AppBootstrap.getInstance().runOnUiThread(() -> {
            LogUtil2.log(ContainerImp.this.getClass(), "do showLoading");
            if (mProgressDialog == null) {
                // Built once and reused, so later calls only swap the message; not cancelable, so
                // the user cannot dismiss it and only hideLoading or dismissAll close it.
                mProgressDialog = new ProgressDialog(mContext, R.style.Base_V7_Theme_AppCompat_Light_Dialog);
                mProgressDialog.setCancelable(false);
            }
            mProgressDialog.setMessage(msg);
            // The dialog is shown only when the Activity's decor view has a window token;
            // otherwise the failure is logged and nothing appears.
            if (((Activity) mContext).getWindow().getDecorView().getWindowToken() != null) {
                VdsAgent.showDialog(mProgressDialog);
            } else {
                LogUtil2.logError("show loading fail windowToken is null");
            }
        });
    }

    @Override
    public void showToast(int strId) {
        ToastUtil.showToast(strId);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(msg);
    }
}
