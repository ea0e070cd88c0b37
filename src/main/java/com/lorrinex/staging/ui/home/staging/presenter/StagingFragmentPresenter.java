/*
 * Drives the home staging screen: loadData requests the banners and the user's credit line, and
 * the credit-line reply decides whether the fragment shows available amounts, a counting text or
 * an apply prompt, while quota state and amounts are written to PreferenceStore. The latest reply
 * is kept in mUserCreditLineModel, which the click handlers read to choose a toast or the screen
 * to open. onQRScanClicked alone handles that field still being null, so the other handlers rely
 * on checkAccountState having finished first. All navigation goes through startActivityForResult,
 * with request code 0, or 1 for HandInputAct.
 */
package com.lorrinex.staging.ui.home.staging.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.staging.AuditDataAuthorizeAct;
import com.lorrinex.staging.act.staging.CommoditiesAct;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IProfileBiz;
import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.proto.model.CommodityModel;
import com.lorrinex.staging.proto.model.QueryBusinessInfoModel;
import com.lorrinex.staging.proto.model.UserCreditLineModel;
import com.lorrinex.staging.proto.model.UserQuotaModel;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.ui.basicInfo.BasicInfoInputAct;
import com.lorrinex.staging.ui.home.staging.StagingFragment;
import com.lorrinex.staging.ui.loanApply.LoanApplyAct;
import com.lorrinex.staging.ui.orgcode.HandInputAct;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanAct;
import com.lorrinex.staging.util.ErrorHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class StagingFragmentPresenter {

    private final StagingFragment mStagingFragment;
    private final ITradeBiz mTradeBiz;
    private final IProfileBiz mCommonBiz;
    private final IStatusBiz mBusinessBiz;
    /**
     * Latest credit-line reply; null until the first queryUserQuota callback runs, and replaced on
     * each later reload.
     */
    UserCreditLineModel mUserCreditLineModel;

    public StagingFragmentPresenter(StagingFragment stagingFragment, ITradeBiz tradeBiz, IProfileBiz commonBiz, IStatusBiz businessBiz) {
        mStagingFragment = stagingFragment;
        this.mTradeBiz = tradeBiz;
        this.mCommonBiz = commonBiz;
        this.mBusinessBiz = businessBiz;
    }

    private void checkAccountState() {
        // onFail still builds a model from the error so the screen updates; the response code
        // taken from the data Bundle is what initStagingView branches on.
        mTradeBiz.queryUserQuota(new AbstractBizCallback() {
            @Override
            public void onFail(String message, String code, Bundle data) {
                mUserCreditLineModel = new UserCreditLineModel();
                mUserCreditLineModel.setRespCode(data.getString("data_user_credit_line_response_code"));
                mUserCreditLineModel.setRespMesg(message);
                // initStagingView touches the fragment, so it is posted with runOnUiThread. The
                // model carried in data, when present, replaces the one built here.
                AppBootstrap.getInstance().runOnUiThread(() -> {
                    UserCreditLineModel carried = (UserCreditLineModel) data.getSerializable("data_user_credit_line");
                    if (carried != null)
                        mUserCreditLineModel = carried;
                    initStagingView(mUserCreditLineModel);
                });
            }

            @Override
            public void onSuccess(Bundle data) {
                // Both callbacks assign the field inside runOnUiThread, so it is only written on
                // the UI thread.
                AppBootstrap.getInstance().runOnUiThread(() -> {
                    mUserCreditLineModel = (UserCreditLineModel) data.getSerializable("data_user_credit_line");
                    initStagingView(mUserCreditLineModel);
                });
            }
        });
    }

    private boolean checkLogin() {
        // A missing flag counts as logged out; the login screen then opens with request code 0 and
        // the caller stops.
        if (!PreferenceStore.getInstance(mStagingFragment.getActivity()).getBoolean("is_succeed_login", false)) {
            startActivityForResult(0, new Intent(mStagingFragment.getActivity(), LoginAct.class));
            return false;
        }
        return true;
    }

    private void getBannerInfo() {
        mCommonBiz.loadBanners(new AbstractBizCallback() {
            @Override
            public void onFail(String message, String code, Bundle data) {
                // A failure is both toasted and handed to ErrorHandler along with the data Bundle.
                mStagingFragment.showToast(message);
                ErrorHandler.handleError(mStagingFragment.getActivity(), message, data);
            }

            @Override
            public void onSuccess(Bundle data) {
                // The list is passed on without checks, so a missing entry reaches setBannerData
                // as null.
                ArrayList bannerModels = (ArrayList) data.getSerializable("data_banner_info");
                mStagingFragment.setBannerData(bannerModels);
            }
        });
    }

    /**
     * Shared by the display and the saved amounts: at most two decimals and no trailing zeros, so
     * 1234.5 becomes "1234.5" and 300.0 becomes "300".
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("#.##"); //格式化数字

    /**
     * Three outcomes by response code: LOGIN_INVALID or "009" clears the stored login flag and
     * shows the apply prompt with the server message; SUCCESS saves the quota and branches on
     * quota state; any other code shows the apply prompt and the message.
     */
    final void initStagingView(UserCreditLineModel userCreditLineModel) {
        PreferenceStore preferenceStore = PreferenceStore.getInstance(mStagingFragment.getActivity());
        if (ResponseCode.LOGIN_INVALID.isEquals(userCreditLineModel.getRespCode()) || "009".equals(userCreditLineModel.getRespCode())) {
            PreferenceStore.getInstance(mStagingFragment.getActivity()).putBoolean("is_succeed_login", false);
            mStagingFragment.showQuotaApply();
            mStagingFragment.showToast(userCreditLineModel.getRespMesg());
        } else if (ResponseCode.SUCCESS.isEquals(userCreditLineModel.getRespCode())) {
            saveQueryUserQuota(userCreditLineModel);
            // In state "2" each amount stays "0" unless strictly positive, so a zero or negative
            // amount, or a null UserQuota, shows "0" rather than a formatted number.
            if ("2".equals(userCreditLineModel.getQuotaState())) {
                // quota_state_ing is written in every state branch, so it mirrors the latest
                // successful reply, unknown states included.
                preferenceStore.putString("quota_state_ing", userCreditLineModel.getQuotaState());
                String schemeAmountAvailable = "0"; //现金白条可用额度
                String sceneAmountAvailable = "0";  //场景白条可用额度
                UserQuotaModel userQuotaModel = userCreditLineModel.getUserQuota();
                if (userQuotaModel != null) {
                    if (userQuotaModel.getSceneConsAvailableAmount() > 0)
                        sceneAmountAvailable = mDecimalFormat.format(userQuotaModel.getSceneConsAvailableAmount());
                    if (userQuotaModel.getTakeCashAvailableAmount() > 0)
                        schemeAmountAvailable = mDecimalFormat.format(userQuotaModel.getTakeCashAvailableAmount());
                }
                mStagingFragment.showHomeStaging(sceneAmountAvailable, schemeAmountAvailable);
            } else if ("0".equals(userCreditLineModel.getQuotaState())) {
                preferenceStore.putString("quota_state_ing", userCreditLineModel.getQuotaState());
                // State "0" fills both amount slots with the counting text instead of numbers.
                mStagingFragment.showHomeStaging(mStagingFragment.getString(R.string.TEXT_COUNT_ING), mStagingFragment.getString(R.string.TEXT_COUNT_ING));
                mStagingFragment.showToast(userCreditLineModel.getRespMesg());
            } else {
                preferenceStore.putString("quota_state_ing", userCreditLineModel.getQuotaState());
                // Any other state, null included, falls back to the apply prompt.
                mStagingFragment.showQuotaApply();
            }
        } else {
            mStagingFragment.showQuotaApply();
            mStagingFragment.showToast(userCreditLineModel.getRespMesg());
        }
    }

    public void loadData() {
        // Banners and credit line are requested independently, and neither waits for the other.
        getBannerInfo();
        checkAccountState();
    }

    public void onMoneyClicked() {
        // Reads the cached model directly; state "0" blocks with a toast, and every other state
        // opens PettyLoanAct with request code 0.
        if ("0".equals(mUserCreditLineModel.getQuotaState()))
            mStagingFragment.showToast(R.string.TOAST_COUNT_ING);
        else
            startActivityForResult(0, new Intent(mStagingFragment.getActivity(), PettyLoanAct.class));
    }

    public void onQRScanClicked() {
        if (checkLogin()) {
            // Only a non-null model in state "0" reaches the final toast; a null model reports
            // connectivity, state "1" routes by basic status, and other states such as "2" do
            // nothing further.
            if (mUserCreditLineModel == null || !"0".equals(mUserCreditLineModel.getQuotaState()) || "2".equals(mUserCreditLineModel.getQuotaState())) {
                if (mUserCreditLineModel == null) {
                    ConnectivityManager manager = (ConnectivityManager) mStagingFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                    // Without a model there is nothing else to report, so the message depends only
                    // on whether an active network is connected.
                    mStagingFragment.showToast((networkInfo != null && networkInfo.isConnected()) ? "未查询数据到稍后重试" : "请先连接网络后再重试");
                } else if ("1".equals(mUserCreditLineModel.getQuotaState())) {
                    // Basic status "1" opens AuditDataAuthorizeAct and "2" opens
                    // BasicInfoInputAct; an empty or other value opens nothing.
                    if (!TextUtils.isEmpty(mUserCreditLineModel.getBasicStatus())) {
                        if (mUserCreditLineModel.getBasicStatus().equals("1"))
                            startActivityForResult(0, new Intent(mStagingFragment.getActivity(), AuditDataAuthorizeAct.class));
                        else if (mUserCreditLineModel.getBasicStatus().equals("2"))
                            startActivityForResult(0, new Intent(mStagingFragment.getActivity(), BasicInfoInputAct.class));
                    }
                }
            } else
                mStagingFragment.showToast(R.string.TOAST_COUNT_ING);
        }
    }

    public void onStagingApplyClicked() {
        if (checkLogin()) {
            // Routes by basic status alone, whatever the quota state, unlike onQRScanClicked.
            Intent intent = null;
            if (!TextUtils.isEmpty(mUserCreditLineModel.getBasicStatus())) {
                if ("1".equals(mUserCreditLineModel.getBasicStatus()))
                    intent = new Intent(mStagingFragment.getActivity(), AuditDataAuthorizeAct.class);
                else if ("2".equals(mUserCreditLineModel.getBasicStatus()))
                    intent = new Intent(mStagingFragment.getActivity(), BasicInfoInputAct.class);
                // intent stays null for statuses other than "1" and "2", so nothing starts.
                if (intent != null)
                    startActivityForResult(0, intent);
            }
        }
    }

    public void onStagingClicked() {
        // Same state "0" guard as onMoneyClicked; otherwise opens HandInputAct with request code
        // 1, the only navigation that uses a code other than 0.
        if ("0".equals(mUserCreditLineModel.getQuotaState()))
            mStagingFragment.showToast(R.string.TOAST_COUNT_ING);
        else
            startActivityForResult(1, new Intent(mStagingFragment.getActivity(), HandInputAct.class));
    }

    @Deprecated
    public void queryQRCodeInfo(String str) {
        // On success, stores the merchant details and the first commodity under fixed
        // PreferenceStore keys, then opens the next screen according to the number of commodities.
        mBusinessBiz.queryBusinessInfo(str, new AbstractBizCallback() {
            @Override
            public void onFail(String message, String code, Bundle data) {
                ErrorHandler.handleError(mStagingFragment.getActivity(), message, data);
            }

            @Override
            public void onSuccess(Bundle data) {
                QueryBusinessInfoModel queryBusinessInfoModel = (QueryBusinessInfoModel) data.getSerializable("extra");
                // A missing model or an empty commodity list ends quietly: nothing is stored and
                // no screen opens.
                if (queryBusinessInfoModel == null || queryBusinessInfoModel.getlCommodities() == null || queryBusinessInfoModel.getlCommodities().isEmpty())
                    return;
                //保存商户信息
                PreferenceStore preferenceStore = PreferenceStore.getInstance(mStagingFragment.getActivity());
                preferenceStore.putString("store_id", queryBusinessInfoModel.getId());
                preferenceStore.putString("lcommodities_id", ((CommodityModel) queryBusinessInfoModel.getlCommodities().get(0)).getId());
                preferenceStore.putString("lcommodities_cname", ((CommodityModel) queryBusinessInfoModel.getlCommodities().get(0)).getcName());
                preferenceStore.putString("org_short_name", queryBusinessInfoModel.getOrgShortName());
                preferenceStore.putString("org_name", queryBusinessInfoModel.getOrgName());
                preferenceStore.putString("remark", queryBusinessInfoModel.getRemark());
                preferenceStore.putString("org_addr_detailed", queryBusinessInfoModel.getOrgAddrDetailed());
                preferenceStore.putString("business_type", queryBusinessInfoModel.getBusinessType());
                // Example: two commodities open CommoditiesAct; a single one goes straight to
                // LoanApplyAct, with that commodity already saved.
                Intent intent = new Intent(mStagingFragment.getActivity(), queryBusinessInfoModel.getlCommodities().size() > 1 ? CommoditiesAct.class : LoanApplyAct.class);
                startActivityForResult(0, intent);
            }
        });
    }

    /**
     * 保存用户额度信息
     */
    protected void saveQueryUserQuota(UserCreditLineModel uQData) {
        // A null uQData.getUserQuota() saves only the state. Amounts are stored as "#.##" strings, so
        // 5000.0 is saved as "5000".
        PreferenceStore preferenceStore = PreferenceStore.getInstance(mStagingFragment.getActivity());
        preferenceStore.putString("quota_state", uQData.getQuotaState());
        if (uQData.getUserQuota() == null)
            return;
        preferenceStore.putString("scene_cons_available_amount", mDecimalFormat.format(uQData.getUserQuota().getSceneConsAvailableAmount()));
        preferenceStore.putString("scene_constotal_amount", mDecimalFormat.format(uQData.getUserQuota().getSceneConsTotalAmount()));
        preferenceStore.putString("take_cash_available_amount", mDecimalFormat.format(uQData.getUserQuota().getTakeCashAvailableAmount()));
        preferenceStore.putString("take_cashtotal_amount", mDecimalFormat.format(uQData.getUserQuota().getTakeCashTotalAmount()));
    }

    /**
     * Swaps the argument order to match the fragment's (intent, requestCode) signature, so the
     * result is delivered to the fragment's onActivityResult.
     */
    public void startActivityForResult(int requestCode, Intent intent) {
        mStagingFragment.startActivityForResult(intent, requestCode);
    }
}
