/*
 * Synchronous HTTP GET of a file into a download folder on external storage, reporting start,
 * percentage progress and finish through an optional ProgressListener. download returns the
 * written file, or null when the response is not 200 or any step fails; a failed attempt deletes
 * the partial file. Everything, listener calls included, runs on the caller's thread, so it must
 * not be called on the Android main thread.
 */
package com.lorrinex.staging.util;

import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadUtils {
    private static File getDownloadFile(String filename) {
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "/lorrinex/download");
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }

        File downloadFile = new File(downloadDir, filename);
        // A previous file of the same name is removed, so data is never appended to an old file
        // and the existence check at the end reflects only this attempt.
        if (downloadFile.exists()) {
            downloadFile.delete();
        }

        return downloadFile;
    }

    public static File download(final String resourceUrl, final String filename, final ProgressListener listener) throws DownloadException {
        File target = null;
        String s = Environment.getExternalStorageState();
        // Without mounted external storage nothing is attempted and DownloadException is thrown.
        if (Environment.MEDIA_MOUNTED.equals(s)) {
            HttpURLConnection connection = null;
            BufferedOutputStream out = null;
            try {
                try {
                    target = getDownloadFile(filename);

                    if (listener != null) {
                        listener.onStart();
                    }

                    URL url = new URL(resourceUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setUseCaches(false);
                    connection.setDoInput(true);
                    // Only connecting is limited, to 3 seconds; no read timeout is set here.
                    connection.setConnectTimeout(3000);
                    int statusCode = connection.getResponseCode();
                    // For any other status no file is created, onFinish still fires, and the
                    // method returns null.
                    if (statusCode == 200) {
                        out = new BufferedOutputStream(new FileOutputStream(target), 16 * 1024);
                        BufferedInputStream in = new BufferedInputStream(connection.getInputStream(), 16 * 1024);

                        byte[] buf = new byte[8 * 1024];
                        int len;
                        long finished = 0;
                        long total = connection.getContentLength();
                        long prev = 0, progress;
                        while ((len = in.read(buf, 0, buf.length)) != -1) {
                            out.write(buf, 0, len);
                            finished += len;
                            // Progress is in whole percent: with total 2,000,000 and 45,000 bytes
                            // done this is 2.
                            progress = finished * 100 / total;
                            if (listener != null) {
                                // The listener hears only when the percentage rises, so there are
                                // at most about a hundred calls per download.
                                if (prev < progress) {
                                    listener.onProgress(total, finished, progress);
                                }
                                prev = progress;
                            }
                        }
                        out.flush();
                    }

                    if (listener != null) {
                        listener.onFinish();
                    }
                } finally {
                    // This runs before the outer catch, so the file is closed before it is
                    // deleted.
                    if (out != null) {
                        out.close();
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            } catch (Exception e) {
                if (target != null) {
                    if (target.exists()) {
                        target.delete();
                    }
                    target = null;
                }
                // Stack traces print only when LogUtil2.debug is set; otherwise the failure shows
                // only as a null return.
                if (LogUtil2.debug) {
                    e.printStackTrace();
                }
            }
        } else {
            throw new DownloadException("sdcard not mounted");
        }
        return target != null && target.exists() ? target : null;
    }

    private static class DownloadException extends Exception {
        public DownloadException() {
        }

        public DownloadException(String detailMessage) {
            super(detailMessage);
        }
    }

    public interface ProgressListener {
        public void onStart();

        public void onProgress(long total, long finished, long progress);

        public void onFinish();
    }
}
