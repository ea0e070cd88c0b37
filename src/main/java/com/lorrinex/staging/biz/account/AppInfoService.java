/*
 * Supplies app-level data to callers through BizCallback: version checks, APK download, and
 * banner, popup and help info. Each network method builds a request and posts it through the
 * shared HttpClient. A BizHttpCallback then either turns a success code into a Bundle for
 * onSuccess or passes the response to notifyFailure. The APK download has two steps: downloadApk
 * hands a DownloadTask to the AppBootstrap executor, and that task calls back into downloadApkSync
 * to do the blocking transfer.
 */
package com.lorrinex.staging.biz.account;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.BaseBiz;
import com.lorrinex.staging.biz.BizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.IProfileBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.proto.entity.CheckVersionRequest;
import com.lorrinex.staging.proto.entity.CheckVersionResponse;
import com.lorrinex.staging.proto.entity.LoadBannerInfoRequest;
import com.lorrinex.staging.proto.entity.LoadBannerResponse;
import com.lorrinex.staging.proto.entity.QueryADInfoRequest;
import com.lorrinex.staging.proto.entity.XBaseResponse;
import com.lorrinex.staging.proto.model.HelpInfoModel;
import com.lorrinex.staging.proto.model.POPADList;
import com.lorrinex.staging.util.DownloadUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Description : 加载App相关信息
 */
public final class AppInfoService extends BaseBiz implements IProfileBiz {

    private final HttpClient<BaseRequest, BaseResponse> httpClient;

    public AppInfoService(HttpClient<BaseRequest, BaseResponse> httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Returns the installed package name with everything up to and including its second dot
     * removed, or an empty string if anything throws; checkVersion then treats the result as no
     * channel.
     */
    private String getChannelName(){
        String channelName = "";
        try {
            PackageManager packageManager = AppBootstrap.appContext.getPackageManager();
            PackageInfo packageinfo = packageManager.getPackageInfo(AppBootstrap.appContext.getPackageName(), 0);
            channelName = packageinfo.applicationInfo.packageName;
            // Example: for a.b.c.d the first dot is at 1 and the second at 3, so substring starts
            // at 4 and gives c.d. With fewer than two dots the inner indexOf returns -1, so
            // substring starts at 0 and the whole name comes back.
            channelName = channelName.substring(channelName.indexOf(".",channelName.indexOf(".")+1)+1,channelName.length());
            Log.e("getCurrentPackageName",channelName);
        }catch (Exception e){
            e.printStackTrace();
            // Resets to empty so that no value assigned before the failure is returned.
            channelName = "";
        }
        return  channelName;
    }
    /**
     * 下载APK软件进行升级
     */
    final void downloadApkSync(String downloadURL, final BizCallback callback) {
        // Blocks the calling thread until DownloadUtils.download returns, so it must run off the
        // UI thread; downloadApk arranges that through DownloadTask. Listener events go straight
        // to callback, without being posted to the UI thread.
        try {
            File file = DownloadUtils.download(downloadURL, "sampleapp_update.apk", new DownloadUtils.ProgressListener() {
                @Override
                public void onStart() {
                    callback.onCallback(BizStatus.OnStartProcess, null);
                }

                @Override
                public void onProgress(long totalBytes, long completedBytes, long completed) {
                    // The third listener value is stored under the percent key exactly as
                    // DownloadUtils passes it.
                    Bundle bundle = new Bundle();
                    bundle.putLong("data_total_size", totalBytes);
                    bundle.putLong("data_already_download_size", completedBytes);
                    bundle.putLong("data_already_download_percent", completed);
                    callback.onCallback(BizStatus.OnProcessing, bundle);
                }

                @Override
                public void onFinish() {
                    callback.onCallback(BizStatus.OnEndProcess, null);
                }
            });
            // Only a non-null file reports success, carrying its file Uri. A null file and any
            // thrown exception both fall through to the single onFail below.
            if (null != file) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("data_download_file_uri", Uri.fromFile(file));
                callback.onSuccess(bundle);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same localized text is used for both message arguments of onFail.
        String failMsg = AppBootstrap.appContext.getString(R.string.lbcx_msg_download_fail);
        callback.onFail(failMsg, failMsg, null);
    }

    @Override
    public void checkVersion(final BizCallback callback) {
        // Sends the installed versionCode as a string together with a fixed version name literal.
        // If the app's own package cannot be found, the exception is only printed and callback is
        // never called.
        try {
            PackageManager packageManager = AppBootstrap.appContext.getPackageManager();
            PackageInfo packageinfo = packageManager.getPackageInfo(AppBootstrap.appContext.getPackageName(), 0);
            int versionCode = packageinfo.versionCode;
            CheckVersionRequest request = new CheckVersionRequest();
            request.setVersion(String.valueOf(versionCode));
            request.setVersionName("V4.11.18");
            String channelName = getChannelName();
            // The channel goes into appName only when it is one of these four values; otherwise
            // appName stays unset.
            if("ydqb".equals(channelName) || "jisu".equals(channelName) || "xianjin".equals(channelName)||"quickjq".equals(channelName)){
                request.setAppName(channelName);
            }
            httpClient.post(ApiUrls.versionCheckUrl, request, CheckVersionResponse.class, new BizHttpCallback<CheckVersionResponse>(callback) {
                @Override
                public void onSuccess(CheckVersionResponse checkVersionResponse) {
                    String respCode = checkVersionResponse.getRespCode();
                    if (!TextUtils.isEmpty(respCode)) {
                        // This is stored before the response code is examined, so any non-empty
                        // code, including a failure code, overwrites the saved value.
                        PreferenceStore.getDefault().putString("msg_login_status", checkVersionResponse.getDynEntry());
                    }
                    // There are three outcomes. A need-update code passes on the message, the
                    // download URL and the skip flag; a newest code gives IsNewestVersion with no
                    // bundle; any other code, including an empty one, goes to notifyFailure.
                    if (ResponseCode.CHECK_VERSION_NEED_UPDATE.isEquals(respCode)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("data_version_msg", checkVersionResponse.getRespMesg());
                        bundle.putString("data_downloadURL", checkVersionResponse.getDownURL());
                        bundle.putBoolean("data_can_skip", checkVersionResponse.isCanSkip());
                        callback.onCallback(BizStatus.NeedUpdateNewVersion, bundle);
                    } else if (ResponseCode.CHECK_VERSION_IS_NEWEST.isEquals(respCode))
                        callback.onCallback(BizStatus.IsNewestVersion, null);
                    else
                        notifyFailure(checkVersionResponse, callback);
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void downloadApk(String downloadURL, final BizCallback callback) {
        // Returns at once; the transfer and every callback happen on the AppBootstrap executor.
        Runnable downloadTask = DownloadTask.create(this, downloadURL, callback);
        AppBootstrap.getInstance().execute(downloadTask);
    }

    @Override
    public void loadBanners(final BizCallback callback) {
        LoadBannerInfoRequest request = new LoadBannerInfoRequest();
        httpClient.post(ApiUrls.adBannerUrl, request, LoadBannerResponse.class, new BizHttpCallback<LoadBannerResponse>(callback) {
            @Override
            public void onSuccess(LoadBannerResponse response) {
                if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                    Bundle bundle = new Bundle();
                    // The cast requires getBannerList to return an ArrayList at runtime so that
                    // Bundle gets a Serializable; any other List type would throw
                    // ClassCastException.
                    bundle.putSerializable("extra", (ArrayList) response.getBannerList());
                    callback.onSuccess(bundle);
                } else
                    notifyFailure(response, callback);
            }
        });
    }

    @Override
    public void queryPopInfo(final BizCallback callback) {
        QueryADInfoRequest request = new QueryADInfoRequest();
        // postSerializable is given POPADList as the model type. The raw BizHttpCallback receives
        // the result as Object, which is cast to XBaseResponse; on success its extra info is
        // passed on under the extra key.
        httpClient.postSerializable(ApiUrls.popInfoUrl, request, POPADList.class, new BizHttpCallback(callback) {
            @Override
            public void onSuccess(Object o) {
                handleXBaseResponse((XBaseResponse) o);
            }

            public void handleXBaseResponse(XBaseResponse response) {
                if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extra", response.getExtraInfo());
                    callback.onSuccess(bundle);
                } else
                    notifyFailure(response, callback);
            }
        });

    }

    @Override
    public void queryHelpInfo(final BizCallback callback) {
        BaseRequest request = new BaseRequest();
        // Same flow as queryPopInfo, but with HelpInfoModel as the model type and a plain
        // BaseRequest.
        httpClient.postSerializable(ApiUrls.helpInfoUrl, request, HelpInfoModel.class, new BizHttpCallback(callback) {
            @Override
            public void onSuccess(Object o) {
                handleXBaseResponse((XBaseResponse) o);
            }

            public void handleXBaseResponse(XBaseResponse response) {
                if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extra", response.getExtraInfo());
                    callback.onSuccess(bundle);
                } else
                    notifyFailure(response, callback);
            }
        });
    }
}
