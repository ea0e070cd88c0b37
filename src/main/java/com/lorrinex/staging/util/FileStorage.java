/*
 * Writes a byte array to a named file in a lorrinex/download folder on external storage, creating
 * the folder when needed. Failures are printed and swallowed, so callers get no signal.
 */
package com.lorrinex.staging.util;

import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileStorage {

    /**
     * Returns a file under lorrinex/download on external storage, creating the directory first. An
     * existing file is returned as is.
     */
    private static File getDownloadFile(String filename) {
        String storage = Environment.getExternalStorageDirectory().toString();
        File path = new File(storage, "/lorrinex/download");
        // The result of mkdirs is not checked; a failure shows up later as an exception from
        // FileOutputStream, caught in saveToDownload.
        if (!path.exists()) {
            path.mkdirs();
        }
        File file = new File(path, filename);
        if (file.exists()) {
        }
        return file;
    }

    public static void saveToDownload(byte[] data, String filename) {
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            File file =getDownloadFile(filename);
            // FileOutputStream truncates an existing file, so a repeated filename replaces the
            // earlier content.
            fileOutputStream = new FileOutputStream(file);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            bufferedOutputStream.write(data);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The buffered stream is closed first because its close flushes the buffered bytes to
            // the file; it also closes fileOutputStream, so the second close has nothing left to
            // do.
            if (bufferedOutputStream != null) {
                try {
                    bufferedOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
