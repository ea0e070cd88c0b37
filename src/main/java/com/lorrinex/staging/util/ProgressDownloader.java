/*
 * Downloads a URL to a file path on a new background thread, driving a ProgressDialog in bytes and
 * reporting the outcome through DownloadCallback. The call returns at once. Both callbacks and
 * every dialog update run on that worker thread, not the main thread.
 */
package com.lorrinex.staging.util;

import android.app.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ProgressDownloader {
    public static void download(final String resourceUrl, final String targetPath, final ProgressDialog progressDialog, final DownloadCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection;
                try {
                    URL url = new URL(resourceUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    // Only connecting is limited, to 5 seconds.
                    connection.setConnectTimeout(5000);

                    if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        // The dialog's maximum is the Content-Length in bytes, or -1 when the
                        // server sends none.
                        int maxByteCount = connection.getContentLength();
                        progressDialog.setMax(maxByteCount);

                        InputStream in = connection.getInputStream();
                        File targetFile = new File(targetPath);
                        FileOutputStream out = new FileOutputStream(targetFile);
                        byte buf[] = new byte[1024];
                        int finishedByteCount = 0, readByteCount;
                        // Progress is the running byte total, set after every read of up to 1024
                        // bytes.
                        while ((readByteCount = in.read(buf)) != -1) {
                            out.write(buf, 0, readByteCount);
                            finishedByteCount += readByteCount;
                            progressDialog.setProgress(finishedByteCount);
                        }
                        out.flush();
                        out.close();
                        in.close();

                        callback.onDownloadSuccess();
                    } else {
                        // Any status other than 200 fails without creating the file.
                        callback.onDownloadFailed();
                    }
                } catch (Exception e) {
                    // Any error, including a malformed URL or an I/O failure, is reported as
                    // failure.
                    e.printStackTrace();
                    callback.onDownloadFailed();
                }
            }
        }).start();
    }

    public interface DownloadCallback {
        public void onDownloadFailed();

        public void onDownloadSuccess();
    }
}
