/*
 * Wraps one APK download for an executor: run calls AppInfoService.downloadApkSync with the stored
 * URL and callback.
 */
package com.lorrinex.staging.biz.account;

import com.lorrinex.staging.biz.BizCallback;

final class DownloadTask implements Runnable {
    private final AppInfoService owner;
    /**
     * Holds the download URL passed to downloadApk.
     */
    private final String dir;
    private final BizCallback callback;

    private DownloadTask(AppInfoService owner, String dir, BizCallback callback) {
        this.owner = owner;
        this.dir = dir;
        this.callback = callback;
    }

    public static Runnable create(final AppInfoService owner, final String dir, final BizCallback callback) {
        return new DownloadTask(owner, dir, callback);
    }

    @Override
    public void run() {
        owner.downloadApkSync(dir, callback);
    }
}
