/*
 * Drives the overdue certification screen: it loads the user's certification items, drops some of
 * them, shows the rest through a list adapter, and handles the bottom button and the back key.
 * loadInfo queries auth info through IPersonalInfoBiz and posts the list and button updates to the
 * UI thread. When the launching intent carries calculate_credit=true, both the button and
 * onBackPressed lead to calculateCredit, which recalculates credit through ITradeBiz and finishes
 * the activity with a result that depends on the state. The activity's loading model, loading
 * dialog, result and finish are all driven from here.
 */
package com.lorrinex.staging.ui.certify;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.model.CalculateJDHCreditModel;
import com.lorrinex.staging.proto.model.CertificationInfoInfoModelV4_4;
import com.lorrinex.staging.proto.model.CertificationInfoModel;
import com.lorrinex.staging.proto.model.JDHCreditCalculateState;
import com.lorrinex.staging.ui.certify.adpter.LoanCertifyInfoAdapter;
import com.lorrinex.staging.ui.certify.model.ButtonInfo;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.utils.ToastUtil;

import java.util.List;

public class OverDueCertificationViewModel {
    /**
     * Holds the list taken directly from the last loaded response; loadInfo removes items from it
     * in place before passing it to the adapter.
     */
    List<CertificationInfoModel> mCertificationInfoModelList;
    private IPersonalInfoBiz basicInfoBiz;

    OverDueCertificationInfoActivity activity;
    ITradeBiz mTradeBiz;
    /**
     * Created in the constructor, so the activity can attach it to its list before any data has
     * loaded.
     */
    LoanCertifyInfoAdapter mCertificationInfoAdapter;

    /**
     * The bottom action button, handed to the adapter; its enabled flag also decides whether
     * onBackPressed starts a recalculation.
     */
    ButtonInfo buttonInfo;

    public OverDueCertificationViewModel(IPersonalInfoBiz basicInfoBiz, ITradeBiz tradeBiz, OverDueCertificationInfoActivity activity) {
        this.basicInfoBiz = basicInfoBiz;
        this.activity = activity;
        mTradeBiz = tradeBiz;
        mCertificationInfoAdapter = new LoanCertifyInfoAdapter(activity);

        // If the intent does not carry calculate_credit, the button only closes the screen.
        buttonInfo = new ButtonInfo("继续分期", v -> {
            if (activity.getIntent().getBooleanExtra("calculate_credit", false)) {
                calculateCredit();
            } else {
                activity.finish();
            }
        });
        // The button starts disabled, and loadInfo enables it only when the loaded data reports
        // complete.
        buttonInfo.setEnable(false);
        mCertificationInfoAdapter.setButtonInfo(buttonInfo);
    }

    /**
     * Shows the loading dialog, then asks the trade layer to recalculate credit; every callback
     * branch hides the dialog first.
     */
    private void calculateCredit() {
        activity.showLoading();
        mTradeBiz.reCalculateCredit(new AbstractBizCallback() {
            @Override
            public void onFail(String errCode, String errMsg, Bundle exData) {
                activity.hideLoading();
                ErrorHandler.handle(activity, errCode, exData);
            }

            @Override
            public void onSuccess(Bundle data) {
                activity.hideLoading();
                // The result arrives as a serialized model under the extra key. Its quota status
                // is mapped to a state, and a status with no mapping gives null, which leads to
                // the unknown-status toast.
                CalculateJDHCreditModel model = (CalculateJDHCreditModel) data.getSerializable("extra");
                JDHCreditCalculateState state = JDHCreditCalculateState.value(model.getQuotaStatus());
                if (state == null) {
                    ToastUtil.show("额度状态未知");
                } else {
                    // On failure the code only shows a toast, and the screen stays open.
                    if (state == JDHCreditCalculateState.failed) {
                        activity.showToast("额度计算失败");
                    } else if (state == JDHCreditCalculateState.succeed) {
                        // Observers of the credit line are notified before the screen finishes.
                        ObservableManager.getInstance().notifyObservers(ObservableManager.ObservableType.CREDIT_LINE, null);
                        // Success finishes with result 3. The pending branch finishes with
                        // Activity.RESULT_OK, so callers can tell the two outcomes apart.
                        activity.setResult(3);
                        activity.finish();
                    } else if (state == JDHCreditCalculateState.under_artificial_calculating || state == JDHCreditCalculateState.calculating) {
                        // Both in-progress states write the current time, the state's ordinal and
                        // a countdown length to the default preference store, then open
                        // JDHCreditResultActivity.
                        PreferenceStore.getDefault().putLong("key_jdh_credit_count_down_system_time", System.currentTimeMillis());
                        PreferenceStore.getDefault().putLong("key_jdh_last_credit_state", state.ordinal());
                        // The countdown defaults to 5 minutes, 5 * 60 * 1000 = 300000 ms, and
                        // keeps that value when startMinute is null or not a number. A startMinute
                        // of "3" gives 3 * 60 * 1000 = 180000 ms.
                        long millisInFuture = 5 * 60 * 1000;
                        try {
                            millisInFuture = Integer.parseInt(model.getStartMinute()) * 60 * 1000;
                        } catch (Exception e) {
                            //ignore
                        }
                        PreferenceStore.getDefault().putLong("key_jdh_credit_count_down_time", millisInFuture);
                        Intent i = new Intent(activity, JDHCreditResultActivity.class);
                        activity.startActivity(i);
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }
            }
        });
    }

    /**
     * Turns the loading state on, then queries auth info; each callback turns it back off on the
     * UI thread.
     */
    public void loadInfo() {
        activity.loadingModel.setLoading(true);

        basicInfoBiz.reQueryAuthInfo(new AbstractBizCallback() {
            @Override
            public void onFail(String errCode, String errMsg, Bundle exData) {
                // The error is handled on the callback's own thread, while resetting the loading
                // flag is posted to the UI thread.
                ErrorHandler.handle(activity, errCode, exData);

                AppBootstrap.getInstance().runOnUiThread(() -> activity.loadingModel.setLoading(false));
            }

            @Override
            public void onSuccess(Bundle data) {
                CertificationInfoInfoModelV4_4 model = (CertificationInfoInfoModelV4_4) data.getSerializable("extra");
                CertificationInfoModel removeBankCard = null;
                CertificationInfoModel removeIDCard = null;
                CertificationInfoModel removeVideo = null;
                // Reads only the first auth info entry and its first group; if either list is
                // empty, get(0) throws.
                mCertificationInfoModelList = model.getAuthInfoList().get(0).getAuthGroup().get(0).getAuthDetailList();
                // Find the first video, bank card and ID card items
                for (int i = 0; i < mCertificationInfoModelList.size(); i++) {
                    CertificationInfoModel item = mCertificationInfoModelList.get(i);
                    // Each item is claimed by at most one type, and only the first item of each
                    // type is kept; continue skips the remaining checks once an item is claimed.
                    if (removeVideo == null && CertificationInfoModel.CertificationInfoType.VIDEO_INFO.getValue().equals(item.getId())) {
                        removeVideo = item;
                        continue;
                    }
                    if (removeBankCard == null && CertificationInfoModel.CertificationInfoType.BANKCARD.getValue().equals(item.getId())) {
                        removeBankCard = item;
                        continue;
                    }
                    if (removeIDCard == null && CertificationInfoModel.CertificationInfoType.IDCARD.getValue().equals(item.getId())) {
                        removeIDCard = item;
                        continue;
                    }
                    if (removeBankCard != null && removeIDCard != null && removeVideo != null) {
                        break;
                    }
                }
                // The video item is removed on its own whenever one was found.
                if (removeVideo != null) {
                    mCertificationInfoModelList.remove(removeVideo);
                }
                // Bank card and ID card are only dropped as a pair. For example, [IDCARD,
                // BANKCARD, VIDEO, X] becomes [X], while [BANKCARD, X] stays whole.
                if (removeBankCard != null && removeIDCard != null) {
                    mCertificationInfoModelList.remove(removeBankCard);
                    mCertificationInfoModelList.remove(removeIDCard);
                }
                // Copied into a final local so the UI-thread lambda adds exactly this trimmed
                // list, even if the field is reassigned before the lambda runs.
                final List<CertificationInfoModel> loadedList = mCertificationInfoModelList;

                AppBootstrap.getInstance().runOnUiThread(() -> {
                    // Clearing first keeps a reload from appending the new items after the old
                    // ones.
                    if (mCertificationInfoAdapter.getItemCount() > 0) {
                        mCertificationInfoAdapter.clear();
                    }
                    mCertificationInfoAdapter.addAll(loadedList);
                    mCertificationInfoAdapter.notifyDataSetChanged();
                    activity.loadingModel.setLoading(false);
                    // The button follows isPerfect of the first auth entry, so its state is set
                    // again on every load.
                    buttonInfo.setEnable(model.getAuthInfoList().get(0).isPerfect());
                });
            }
        });
    }

    /**
     * Returns true when the back press is consumed by starting a recalculation, which requires
     * calculate_credit in the intent and an enabled button; otherwise returns false.
     */
    public boolean onBackPressed() {
        if (activity.getIntent().getBooleanExtra("calculate_credit", false)
                && buttonInfo.isEnable()) {
            calculateCredit();
            return true;
        } else {
            return false;
        }
    }
}
