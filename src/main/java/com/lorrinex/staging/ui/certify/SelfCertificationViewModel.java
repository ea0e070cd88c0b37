/*
 * Loads the user's certification entries through IPersonalInfoBiz and shows them in a
 * CertificationInfoAdapter tied to the activity. loadInfo turns on the activity's loading
 * indicator and calls queryMyAuthInfo. On success it takes the detail list of the first group of
 * the first page, drops some entries, and refills the adapter on the UI thread. Both the success
 * and the failure callback clear the loading indicator again.
 */
package com.lorrinex.staging.ui.certify;

import android.os.Bundle;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.proto.model.CertificationInfoInfoModelV4_4;
import com.lorrinex.staging.proto.model.CertificationInfoModel;
import com.lorrinex.staging.ui.certify.adpter.CertificationInfoAdapter;
import com.lorrinex.staging.util.ErrorHandler;

import java.util.List;

public class SelfCertificationViewModel {

    private IPersonalInfoBiz basicInfoBiz;
    SelfCertificationInfoActivity activity;

    /**
     * Reassigned on each successful load to the server's list, which is then edited in place and
     * handed to the adapter.
     */
    List<CertificationInfoModel> mCertificationInfoModelList;

    CertificationInfoAdapter mCertificationInfoAdapter;

    public SelfCertificationViewModel(
            IPersonalInfoBiz basicInfoBiz,
            SelfCertificationInfoActivity activity) {
        this.basicInfoBiz = basicInfoBiz;
        this.activity = activity;
        // The adapter is created once and reused across loads, which is why onSuccess clears it
        // before adding the new rows.
        mCertificationInfoAdapter = new CertificationInfoAdapter(activity);
    }

    public void loadInfo() {
        activity.loadingModel.setLoading(true);
        basicInfoBiz.queryMyAuthInfo(new AbstractBizCallback() {
            @Override
            public void onFail(String errorCode, String successMsg, Bundle extra) {
                ErrorHandler.handleError(activity, errorCode, extra);
                AppBootstrap.getInstance().runOnUiThread(() -> activity.loadingModel.setLoading(false));
            }

            @Override
            public void onSuccess(Bundle extra) {

                // The payload is read from the "extra" key of the callback bundle and cast
                // straight to the V4_4 model, so any other type there raises ClassCastException.
                CertificationInfoInfoModelV4_4 infoModelV_44 = (CertificationInfoInfoModelV4_4) extra.getSerializable("extra");

                final List<CertificationInfoInfoModelV4_4.CertificationPageInfo> authInfoList = infoModelV_44.getAuthInfoList();
                // Only the first page and its first group are shown; an empty page or group list
                // makes get(0) throw IndexOutOfBoundsException.
                CertificationInfoInfoModelV4_4.CertificationPageInfo certificationPageInfo = authInfoList.get(0);
                mCertificationInfoModelList = certificationPageInfo.getAuthGroup().get(0).getAuthDetailList();

                //删除视频认证信息
                CertificationInfoModel tmpVideoCertificationInfo = null;
                //如果银行卡，身份证都在列表中，则删除他们
                CertificationInfoModel bankinfo = null;
                CertificationInfoModel identificationinfo = null;

                // Records the first video, bank card and ID card entries by id and stops once all
                // three are found. The removals run after the loop so they do not shift the
                // indices it walks. Example: ids [IDCARD, X, BANKCARD, VIDEO_INFO] leave [X],
                // while [BANKCARD, VIDEO_INFO, X] leave [BANKCARD, X].
                for (int i = 0; i < mCertificationInfoModelList.size(); i++) {
                    final CertificationInfoModel certificationInfoModel = mCertificationInfoModelList.get(i);
                    if (null == tmpVideoCertificationInfo &&
                            CertificationInfoModel.CertificationInfoType.VIDEO_INFO.getValue().equals(certificationInfoModel.getId())) {
                        tmpVideoCertificationInfo = certificationInfoModel;
                    } else if (null == bankinfo && CertificationInfoModel.CertificationInfoType.BANKCARD.getValue().equals(certificationInfoModel.getId())) {
                        bankinfo = certificationInfoModel;
                    } else if (null == identificationinfo && CertificationInfoModel.CertificationInfoType.IDCARD.getValue().equals(certificationInfoModel.getId())) {
                        identificationinfo = certificationInfoModel;
                    }

                    if (null != bankinfo && null != identificationinfo && null != tmpVideoCertificationInfo) {
                        break;
                    }
                }

                if (null != tmpVideoCertificationInfo) {
                    mCertificationInfoModelList.remove(tmpVideoCertificationInfo);
                }

                if (null != bankinfo && null != identificationinfo) {
                    mCertificationInfoModelList.remove(bankinfo);
                    mCertificationInfoModelList.remove(identificationinfo);
                }

                final List<CertificationInfoModel> newList = mCertificationInfoModelList;

                // newList fixes which list this runnable adds; clearing only when rows exist, then
                // adding and notifying, replaces the previous contents in one refresh.
                AppBootstrap.getInstance().runOnUiThread(() -> {
                    if (mCertificationInfoAdapter.getItemCount() > 0) {
                        mCertificationInfoAdapter.clear();
                    }
                    mCertificationInfoAdapter.addAll(newList);
                    mCertificationInfoAdapter.notifyDataSetChanged();
                    activity.loadingModel.setLoading(false);
                });
            }
        });
    }

}
