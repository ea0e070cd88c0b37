/*
 * Shows a loan's settlement certificate as a PDF kept in a fixed folder on external storage.
 * clickDownload checks that folder: if the file exists, it is opened with a PDF viewer. Otherwise
 * the presenter asks IOrderBiz for the certificate, and on success downloadAttest fetches the
 * bytes and writes them on a background thread. The activity's loading indicator is shown before
 * each remote call and hidden in both callbacks.
 */
package com.lorrinex.staging.act.web;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.ui.BasePresenter;
import com.lorrinex.staging.utils.ToastUtil;
import com.lorrinex.staging.util.FileStorage;

import java.io.File;

public class NewWebPagePresenter extends BasePresenter {
    private NewWebPageActivity activity;
    private IOrderBiz mOrderBiz;
    /**
     * Static, so every presenter shares one download folder; fileIsExists creates it when missing.
     */
    public static File lorrinexFile = new File(Environment.getExternalStorageDirectory(), "/lorrinex/download");

    public NewWebPagePresenter(NewWebPageActivity activity, IOrderBiz orderBiz) {
        super(activity);
        mOrderBiz = orderBiz;
        this.activity = activity;
    }

    /**
     * 打开pdf文件
     *
     * @param fileName 文件名字
     */
    private void openPdf(String fileName) {
        // Opens the file through an implicit VIEW intent typed as PDF; if no app can handle it,
        // the exception is caught and nothing is shown.
        File file = new File(lorrinexFile, fileName);
        if (null != file) {
            Uri path = Uri.fromFile(file);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(path, "application/pdf");
            try {
                this.activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // no app available to view the PDF
            }
        }
    }

    /**
     * 预览PDF
     *
     * @param loanId 订单ID
     */
    public void clickDownload(final String loanId, String loanName) {
        // For example, loanName "A" gives "A结清证明.pdf", the same name used to check, save and open
        // the file.
        final String fileName = loanName + "结清证明.pdf";
        activity.showLoading();
        if (!fileIsExists(fileName)) {  //若文件不存在
            mOrderBiz.querySettleCertify(loanId, new AbstractBizCallback() {
                @Override
                public void onSuccess(Bundle data) {
                    activity.hideLoading();
                    // The download starts only after the query succeeds; the query's result bundle
                    // itself is not used.
                    downloadAttest(loanId, fileName);
                }

                @Override
                public void onFail(String message, String code, Bundle data) {
                    activity.hideLoading();
                    ToastUtil.show(message);
                }
            });
        } else {
            openPdf(fileName);
            activity.hideLoading();
        }
    }

    /**
     * 下载结清证明
     *
     * @param loanId 订单ID
     */
    public void downloadAttest(String loanId, final String fileName) {
        activity.showLoading("下载中...");
        mOrderBiz.downloadAttest(loanId, new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle data) {
                // The bytes come from the "attest" key of the result bundle and are written on a
                // new thread, so disk I/O stays off the callback. Loading is hidden and the toast
                // shown as soon as that thread starts.
                final byte[] attest = data.getByteArray("attest");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        FileStorage.saveToDownload(attest, fileName);
                    }
                }).start();
                activity.hideLoading();
                ToastUtil.show("下载完成");
            }

            @Override
            public void onFail(String message, String code, Bundle data) {
                activity.hideLoading();
                ToastUtil.show(message);
            }
        });
    }

    /**
     * 检测当前文件夹下 文件是否存在
     *
     * @param strFile 文件名字
     * @return 是否存在
     */
    public boolean fileIsExists(String strFile) {
        // Creates the folder when missing before checking for the named file inside it, so a check
        // also prepares the folder.
        if (!lorrinexFile.exists()) {
            lorrinexFile.mkdirs();
        }
        return new File(lorrinexFile, strFile).exists();
    }
}
