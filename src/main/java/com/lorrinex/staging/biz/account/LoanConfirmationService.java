/*
 * Loads and uploads loan confirmation images. lookConfirmation is an ordinary HttpClient post.
 * uploadConfirmation works on the AppBootstrap executor: it writes the request JSON to a temp file
 * with placeholders where the two image paths were, splices each image's compressed Base64 bytes
 * into the file in place of its placeholder, and then streams the file over a plain
 * HttpURLConnection. Start, progress and result are posted back to the UI thread, and the temp
 * file is deleted once the upload attempt ends.
 */
package com.lorrinex.staging.biz.account;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.biz.BaseBiz;
import com.lorrinex.staging.biz.BizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.IBankCardBiz;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.net.GsonHelper;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.proto.entity.ConfirmationDetailResponse;
import com.lorrinex.staging.proto.entity.LoadConfirmationRequest;
import com.lorrinex.staging.proto.entity.UploadConfirmationRequest;
import com.lorrinex.staging.util.BitmapUtils;
import com.lorrinex.staging.util.FileIoUtils;
import com.lorrinex.staging.util.LogUtil2;
import com.lorrinex.staging.utils.SystemUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class LoanConfirmationService extends BaseBiz implements IBankCardBiz {
    private final HttpClient<BaseRequest, BaseResponse> httpClient;

    public LoanConfirmationService(HttpClient<BaseRequest, BaseResponse> httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Picks the second argument for BitmapUtils.compressToStream by network type: 4096 on Wi-Fi,
     * 1024 on 4G or 3G, and 500 for every other type.
     */
    private static int getNetworkChunkSize() {
        SystemUtil.NetworkType networkType = SystemUtil.getNetworkType(AppBootstrap.appContext);
        if (networkType == SystemUtil.NetworkType.WIFI)
            return 4096;
        if (networkType == SystemUtil.NetworkType._4G || networkType == SystemUtil.NetworkType._3G)
            return 1024;
        return 500;
    }

    /**
     * A new Bundle is made for each call, so a posted progress value cannot be overwritten by a
     * later call.
     */
    private void reportProgress(final long totalUnit, final long processedUnit, final BizCallback callback) {
        final Bundle bundle = new Bundle();
        bundle.putLong("data_process_total", totalUnit);
        bundle.putLong("data_processed", processedUnit);
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(BizStatus.OnProcessing, bundle);
            }
        });
    }

    private void reportStart(final BizCallback callback) {
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(BizStatus.OnStartProcess, null);
            }
        });
    }

    /**
     * Replaces the 3-byte placeholder just before the file pointer with the Base64 text of
     * inputStream; the pointer must sit right after the placeholder. The tail is held in memory,
     * the Base64 is written over the placeholder, and the tail is written back after it. The
     * pointer is left at the end of the inserted text so the caller resumes on the old tail.
     * Example: in a 100-byte file with the pointer at 40, 60 bytes are saved and writing starts at
     * 37; with 800 encoded bytes the tail and the pointer both land at 837.
     */
    private static void writeBase64Stream(RandomAccessFile randomAccessFile, InputStream inputStream) throws IOException {
        long start = randomAccessFile.getFilePointer();
        byte[] rest = new byte[(int) (randomAccessFile.length() - start)];
        randomAccessFile.readFully(rest);
        randomAccessFile.seek(start - 3);
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 1024 * 16);
        byte[] buffer = new byte[4096];
        for (int read = -1; (read = bufferedInputStream.read(buffer)) != -1; ) {
            // A read may return fewer than 4096 bytes, so only that count is encoded.
            byte[] encode = Base64.encode(buffer, 0, read, Base64.DEFAULT);
            randomAccessFile.write(encode);
        }
        bufferedInputStream.close();
        long end = randomAccessFile.getFilePointer();
        randomAccessFile.write(rest);
        randomAccessFile.seek(end);
    }

    /**
     * Returns the temp file with the images inlined. It returns null if writing fails, if the file
     * is empty, or if any exception other than end-of-file occurs. It changes request itself,
     * swapping both image paths for placeholders before serializing it.
     */
    private static File encodeImagesForUpload(UploadConfirmationRequest request) {
        File result = null;
        byte[] buffer = new byte[1];
        try {
            Uri uri1 = Uri.parse(request.getImgPath1());
            Uri uri2 = Uri.parse(request.getImgPath2());
            // The scan window below is exactly three characters long to match these placeholders.
            String p1 = "$1$", p2 = "$2$";
            request.setImgPath1(p1);
            request.setImgPath2(p2);
            String requestJson = request.toJson();
            String outName = request.getClass().getSimpleName() + System.currentTimeMillis() + ".tmp";
            // The file is written as ISO-8859-1, one byte per character, so that the byte-by-byte
            // scan below can compare single bytes with placeholder characters.
            if (FileIoUtils.writeReaderToFile(new InputStreamReader(new ByteArrayInputStream(requestJson.getBytes("UTF-8")), "UTF-8"), outName, "ISO-8859-1", false)) {
                File file = AppBootstrap.appContext.getFileStreamPath(outName);
                RandomAccessFile raf = new RandomAccessFile(file, "rw");
                LogUtil2.debugLog("out prev : " + FileIoUtils.readInternalFile(outName, null, false));
                if (raf.length() > 0) {
                    try {
                        StringBuffer s = new StringBuffer();
                        raf.seek(0);
                        // The loop has no exit condition: it ends only when readFully throws
                        // EOFException at the end of the file, which is the success path.
                        while (true) {
                            // The window holds the last three bytes read and drops its oldest one
                            // after each check, so every 3-byte position is compared once.
                            // Example: reading $, 1, $ makes the window $1$ and triggers an
                            // insertion, after which the window is 1$.
                            if (s.length() == 3) {
                                String t = s.toString();
                                if (p1.equals(t)) {
                                    //从位置pos处前插入FileInputStream流中的数据，需要拷贝和重写后面的数据
                                    writeBase64Stream(raf, BitmapUtils.compressToStream(BitmapUtils.loadScaledBitmap(AppBootstrap.appContext, uri1), getNetworkChunkSize()));
                                    LogUtil2.info("insertFromInputStream for 1");
                                } else if (p2.equals(t) && !TextUtils.isEmpty(uri2.toString())) {
                                    writeBase64Stream(raf, BitmapUtils.compressToStream(BitmapUtils.loadScaledBitmap(AppBootstrap.appContext, uri2), getNetworkChunkSize()));
                                    LogUtil2.info("insertFromInputStream for 2");
                                }
                                s.delete(0, 1);
                            }
                            // After an insertion the pointer is past the inserted Base64, so the
                            // scan goes on with the old tail and never examines image data.
                            raf.readFully(buffer);
                            String item = new String(buffer, "ISO-8859-1");
                            s.append(item);
                        }
                    } catch (EOFException e) {
                        // 读到文件末尾，占位符替换完成
                        if (raf.getChannel().isOpen())
                            raf.close();
                        // Reached only through EOFException; result is set only here, so any other
                        // exception leaves it null.
                        LogUtil2.info("base64 encode over, size = " + file.length());
                        result = file;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void lookConfirmation(String loanId, BizCallback callback) {
        // An empty or null loanId throws at once on the caller's thread instead of reaching the
        // callback.
        if (TextUtils.isEmpty(loanId))
            throw new RuntimeException("loanId is null");
        LoadConfirmationRequest requestModel = new LoadConfirmationRequest();
        requestModel.setLoanId(loanId);
        httpClient.post(ApiUrls.lookConfirmationUrl, requestModel, ConfirmationDetailResponse.class, new BizHttpCallback<BaseResponse>(callback) {
            @Override
            public void onSuccess(BaseResponse res) {
                // The cast relies on HttpClient producing the ConfirmationDetailResponse class
                // that was passed to post.
                ConfirmationDetailResponse response = (ConfirmationDetailResponse) res;
                Bundle bundle = new Bundle();
                if (response != null) {
                    bundle.clear();
                    bundle.putString("data_loan_id", response.getLoanId());
                    List<ConfirmationDetailResponse.LoanImg> images = response.getLoanImgList();
                    // The list is copied into an array so that it can be stored as a Serializable.
                    bundle.putSerializable("data_loan_image_list", images.toArray(new ConfirmationDetailResponse.LoanImg[images.size()]));
                    callback.onSuccess(bundle);
                } else {
                    callback.onFail(serverErrorMessage, serverErrorMessage, null);
                }
            }
        });
    }

    @Override
    public void uploadConfirmation(String imgPath1, String imgPath2, final BizCallback callback) {
        // Uploads without a loan id or image ids, which stay null in the request.
        uploadConfirmation(imgPath1, imgPath2, null, null, null, callback);
    }

    @Override
    public void uploadConfirmation(String imgPath1, String imgPath2, String loanId, String imgId1, String imgId2, final BizCallback callback) {
        // callback is required because every outcome, including an encoding failure, is reported
        // through it.
        if (null == callback)
            throw new NullPointerException("callback is null");
        final UploadConfirmationRequest request = new UploadConfirmationRequest();
        request.setImgPath1(imgPath1);
        request.setImgPath2(imgPath2);
        request.setLoanId(loanId);
        request.setImgId1(imgId1);
        request.setImgId2(imgId2);
        // Everything below runs on the AppBootstrap executor, and every callback is posted back
        // with runOnUiThread.
        AppBootstrap.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Final so that the UI-thread runnable for the response can fill it.
                final Bundle bundle = new Bundle();
                reportStart(callback);
                File result = encodeImagesForUpload(request);
                if (null != result && result.exists()) {
                    long length = result.length();
                    // Announces the file length as the total, with zero done, before any bytes are
                    // sent.
                    reportProgress(length, 0, callback);
                    try {
                        BufferedInputStream in = new BufferedInputStream(new FileInputStream(result), 1024 * 16);
                        URL url = new URL(ApiUrls.uploadConfirmationUrl);
                        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                        connection.setRequestMethod("POST");
                        connection.setDoInput(true);
                        connection.setDoOutput(true);
                        connection.setUseCaches(false);
                        connection.setReadTimeout(5000);
                        OutputStream out = connection.getOutputStream();
                        byte[] buffer = new byte[1024];
                        String base64;
                        int len;
                        long totalBytes = 0;
                        long lastCompleted = 0;
                        while ((len = in.read(buffer)) != -1) {
                            // Under ISO-8859-1 each byte maps to one char, which is then
                            // re-encoded as UTF-8. Bytes up to 0x7F pass unchanged and bytes from
                            // 0x80 to 0xFF are sent as two bytes, while progress still counts file
                            // bytes.
                            base64 = new String(buffer, 0, len, "ISO-8859-1");
                            byte[] realX = base64.getBytes("UTF-8");
                            out.write(realX, 0, realX.length);
                            totalBytes += len;
                            // Integer percent of file bytes read; progress is posted only when it
                            // rises. Example: for a 200000-byte file, 2048 bytes gives
                            // 204800/200000 = 1 and a post is made; at 3072 bytes it is still 1,
                            // so nothing is posted.
                            long completed = (totalBytes * 100) / length;
                            if (lastCompleted < completed)
                                reportProgress(length, totalBytes, callback);
                            lastCompleted = completed;
                        }
                        in.close();
                        // The reply lines are joined without separators before Gson parses them.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
                        StringBuffer strBuffer = new StringBuffer();
                        for (String line = null; ((line = reader.readLine()) != null); ) {
                            strBuffer.append(line);
                        }
                        final ConfirmationDetailResponse response = GsonHelper.getInstance().fromJson(strBuffer.toString(), ConfirmationDetailResponse.class);
                        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                                    bundle.clear();
                                    bundle.putString("data_loan_id", response.getLoanId());
                                    callback.onSuccess(bundle);
                                } else
                                    notifyFailure(response, callback);
                            }
                        });
                    } catch (Exception e) {
                        // Any network, IO or parse failure reports the inherited
                        // serverErrorMessage.
                        reportFail(serverErrorMessage, callback);
                        if (LogUtil2.debug) e.printStackTrace();
                    } finally {
                        // Removes the temp file whether the upload succeeded or failed; this
                        // branch runs only when encoding produced a file.
                        result.delete();
                    }
                } else
                    reportFail("访问文件失败", callback);
            }
        });
    }

    /**
     * Posts onFail to the UI thread with the same text as both message arguments.
     */
    private void reportFail(final String message, final BizCallback callback) {
        AppBootstrap.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onFail(message, message, null);
            }
        });
    }
}
