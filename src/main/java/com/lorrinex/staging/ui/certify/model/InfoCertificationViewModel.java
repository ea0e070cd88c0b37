/*
 * Drives one page of a multi-page certification flow shown by a fragment. loadInfo fetches the
 * certification info, and bizCallback hands it to installInfoInner, which picks the page at the
 * fragment's index, builds its action button and binds an adapter to the fragment's RecyclerView.
 * On earlier pages the button opens the next page as a new activity for result. On the last page
 * it runs calculateCredit, whose outcome may reload the info, store countdown state in
 * PreferenceStore or finish the activity. The JDH flag, fixed at construction from the fragment's
 * arguments, chooses the biz calls, labels and branches used throughout.
 */
package com.lorrinex.staging.ui.certify.model;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.act.web.NewWebPageActivity;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.proto.entity.CheckCreditStatusResponse;
import com.lorrinex.staging.proto.entity.IsOpenAccountResponse;
import com.lorrinex.staging.proto.model.CalculateJDHCreditModel;
import com.lorrinex.staging.proto.model.CertificationInfoInfoModelV4_4;
import com.lorrinex.staging.proto.model.CertificationInfoModel;
import com.lorrinex.staging.proto.model.JDHCreditCalculateState;
import com.lorrinex.staging.ui.certify.InfoCertificationActivity;
import com.lorrinex.staging.ui.certify.InfoCertificationFragment;
import com.lorrinex.staging.ui.certify.JDHCreditResultActivity;
import com.lorrinex.staging.ui.certify.adpter.CertificationInfoAdapter1;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.utils.ToastUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class InfoCertificationViewModel {
    InfoCertificationFragment mFragment;
    IPersonalInfoBiz mBasicInfoBiz;
    ITradeBiz mTradeBiz;
    /**
     * Replaced on every installInfoInner call, so it holds the adapter for the page rendered last.
     */
    CertificationInfoAdapter1 adapter;
    /**
     * True only when the certify_type argument equals "jdh"; set once in the constructor and read
     * by every branch that differs between the two flows.
     */
    boolean JDH;

    public InfoCertificationViewModel(InfoCertificationFragment fragment,
                                      IPersonalInfoBiz basicInfoBiz,
                                      ITradeBiz tradeBiz) {
        this.mFragment = fragment;
        this.mBasicInfoBiz = basicInfoBiz;
        this.mTradeBiz = tradeBiz;
        // The fragment's arguments must already be set, since getArguments() is dereferenced here;
        // a missing certify_type yields null and leaves JDH false.
        JDH = "jdh".equals(mFragment.getArguments().getString("certify_type"));
    }

    /**
     * Shared by both loadInfo queries: the result Bundle carries the page model under "extra".
     * Both outcomes first hide the loading indicator that loadInfo showed; success renders the
     * page and failure goes to ErrorHandler.
     */
    private AbstractBizCallback bizCallback = new AbstractBizCallback() {
        @Override
        public void onSuccess(Bundle data) {
            mFragment.hideLoading();
            CertificationInfoInfoModelV4_4 info = (CertificationInfoInfoModelV4_4) data.getSerializable("extra");
            installInfoInner(info);
        }

        @Override
        public void onFail(String code, String msg, Bundle data) {
            mFragment.hideLoading();
            ErrorHandler.handleError(mFragment.getActivity(), code, data);
        }
    };

    /**
     * Called only from the last page's button when its quota state is "1". For JDH it calls
     * calculateCredit and branches on the quota state; otherwise it calls doCreditAlt and branches
     * on the credit status.
     */
    private void calculateCredit() {
        mFragment.showLoading();
        if (JDH) {
            mTradeBiz.calculateCredit(new AbstractBizCallback() {

                @Override
                public void onSuccess(Bundle data) {
                    mFragment.hideLoading();
                    CalculateJDHCreditModel calculateJDHCreditModel = (CalculateJDHCreditModel) data.getSerializable("extra");
                    JDHCreditCalculateState state = JDHCreditCalculateState.value(calculateJDHCreditModel.getQuotaStatus());
                    // When value() gives null, the flow stops with a toast and nothing is saved to
                    // preferences.
                    if (state == null) {
                        ToastUtil.show("额度状态未知");
                        return;
                    }

                    // Info authorisation "0" together with a calculation that has not started
                    // sends the user back to the reloaded pages instead of on to any result.
                    if ("0".equals(calculateJDHCreditModel.getInforAuthStatus()) && state == JDHCreditCalculateState.not_start) {
                        ToastUtil.show("您有未完善的信息，请先完善");
                        //需要完善信息
                        loadInfo();
                    } else {
                        // Every state reaching this branch is saved by its ordinal, so reordering
                        // the JDHCreditCalculateState constants changes what previously saved
                        // values map back to.
                        PreferenceStore.getDefault().putLong("key_jdh_last_credit_state", state.ordinal());
                        // A failed calculation shows the server's quota message and leaves the
                        // user on this page.
                        if (state == JDHCreditCalculateState.failed) {
                            mFragment.showToast(calculateJDHCreditModel.getQuotaMesg());
                        } else if (state == JDHCreditCalculateState.succeed) {
                            // CREDIT_LINE observers are told before the result screen opens; the
                            // activity then returns RESULT_OK and closes.
                            ObservableManager.getInstance().notifyObservers(ObservableManager.ObservableType.CREDIT_LINE, null);
                            PreferenceStore.getDefault().putLong("key_jdh_last_credit_state", state.ordinal());

                            Intent intent = new Intent(mFragment.getActivity(), JDHCreditResultActivity.class);
                            mFragment.getActivity().startActivity(intent);
                            mFragment.getActivity().setResult(Activity.RESULT_OK);
                            mFragment.getActivity().finish();
                        } else if (state == JDHCreditCalculateState.under_artificial_calculating || state == JDHCreditCalculateState.calculating) {
                            //额度正在计算或者需要人工计算
                            PreferenceStore.getDefault().putLong("key_jdh_credit_count_down_system_time", System.currentTimeMillis());
                            PreferenceStore.getDefault().putLong("key_jdh_last_credit_state", state.ordinal());
                            // The countdown defaults to five minutes (300000 ms) and is replaced
                            // by the server's start minutes when they parse: for example, "3"
                            // gives 3 * 60 * 1000 = 180000 ms, while an empty or non-numeric value
                            // keeps the default.
                            long duration = 5 * 60 * 1000;
                            try {
                                duration = Integer.parseInt(calculateJDHCreditModel.getStartMinute()) * 60 * 1000;
                            } catch (Exception e) {
                                //do nothing
                            }
                            PreferenceStore.getDefault().putLong("key_jdh_credit_count_down_time", duration);
                            // The start timestamp is written again right after the duration, so
                            // the stored pair reflects the moment the countdown length was saved.
                            PreferenceStore.getDefault().putLong("key_jdh_credit_count_down_system_time", System.currentTimeMillis());

                            // Both calculating states open the same result screen as success, but
                            // without notifying CREDIT_LINE observers.
                            Intent intent = new Intent(mFragment.getActivity(), JDHCreditResultActivity.class);
                            mFragment.getActivity().startActivity(intent);
                            mFragment.getActivity().setResult(Activity.RESULT_OK);
                            mFragment.getActivity().finish();
                        }
                    }
                }

                @Override
                public void onFail(String code, String msg, Bundle data) {
                    mFragment.hideLoading();
                    ErrorHandler.handleError(mFragment.getActivity(), code, data);
                }
            });
        } else {
            // On the non-JDH path, credit status "1" with info authorisation "0" reloads the pages
            // for completion, and status "1" alone is a failure toast. Any other status notifies
            // CREDIT_LINE and finishes with RESULT_OK without opening a result screen.
            mTradeBiz.doCreditAlt(new AbstractBizCallback() {
                @Override
                public void onSuccess(Bundle data) {
                    mFragment.hideLoading();
                    CheckCreditStatusResponse response = (CheckCreditStatusResponse) data.getSerializable("extra");
                    if ("0".equals(response.getInforAuthStatus()) &&
                            "1".equals(response.getCreditStatus())) {
                        //需要完善信息
                        ToastUtil.show("您有未完善的信息，请先完善");
                        loadInfo();
                    } else if ("1".equals(response.getCreditStatus())) {
                        mFragment.showToast("额度计算失败");
                    } else {
                        ObservableManager.getInstance().notifyObservers(ObservableManager.ObservableType.CREDIT_LINE, null);
                        mFragment.getActivity().setResult(Activity.RESULT_OK);
                        mFragment.getActivity().finish();
                    }
                }

                @Override
                public void onFail(String code, String msg, Bundle data) {
                    mFragment.hideLoading();
                    ErrorHandler.handleError(mFragment.getActivity(), code, data);
                }
            });
        }
    }

    /**
     * Renders the page at mFragment.index from info. An index past the list stops early; otherwise
     * it sets up the page's button, the ID-card gating and the adapter.
     */
    private void installInfoInner(CertificationInfoInfoModelV4_4 info) {
        // Example: with three pages and index 3 there is no page to show, so an alert appears and
        // its callback finishes the activity.
        if (mFragment.index >= info.getAuthInfoList().size()) {
            mFragment.alertDialog("获取认证信息出现错误!", () -> {
                mFragment.getActivity().finish();
            });
            return;
        }

        CertificationInfoInfoModelV4_4.CertificationPageInfo pageInfo = info.getAuthInfoList().get(mFragment.index);

        // Only the final page (index size - 1, e.g. 2 of 3) calculates credit or returns a result;
        // earlier pages push the next one.
        boolean isLast = mFragment.index == info.getAuthInfoList().size() - 1;

        // pro_ok defaults to "0", so the pro dialog appears on the last page until some other
        // value has been stored.
        String proOk = PreferenceStore.getDefault().getString("pro_ok", "0");
        if (isLast && proOk.equals("0")) {
            AppBootstrap.getInstance().runOnUiThread(() -> mFragment.showProDialog());
        }


        // On the last page, a click calculates credit when the quota state is "1" and otherwise
        // finishes with result code 3. On earlier pages it starts another
        // InfoCertificationActivity with request code 1000, passing the next index, the same
        // certify type and the whole info model.
        ButtonInfo btn = new ButtonInfo(isLast ? JDH ? "立即取现" : "继续分期" : "下一步", new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);

                if (isLast) {
                    if ("1".equals(pageInfo.getQuotaState())) {
                        calculateCredit();
                    } else {
                        mFragment.getActivity().setResult(3);
                        mFragment.getActivity().finish();
                    }
                } else {
                    Intent intent = new Intent(mFragment.getActivity(), InfoCertificationActivity.class);
                    intent.putExtra("page_index ", mFragment.index + 1);
                    intent.putExtra("certify_type", JDH ? "jdh" : "learn");
                    intent.putExtra("certification_info", info);
                    mFragment.startActivityForResult(intent, 1000);
                }
            }
        });
        // The button is enabled only when the page reports itself complete; setEnable notifies
        // observers of the change.
        btn.setEnable(pageInfo.isPerfect());

        CertificationInfoModel errorModel = null;
        // Looks for the detail whose id equals the IDCARD type value; the labelled break leaves
        // both loops at the first match, so any later match is ignored.
        label:
        for (int i = 0; i < pageInfo.getAuthGroup().size(); i++) {
            CertificationInfoInfoModelV4_4.CertificationGroupInfo group = pageInfo.getAuthGroup().get(i);
            for (int j = 0; j < group.getAuthDetailList().size(); j++) {
                CertificationInfoModel detail = group.getAuthDetailList().get(j);
                if (CertificationInfoModel.CertificationInfoType.IDCARD.getValue().equals(detail.getId())) {
                    errorModel = detail;
                    break label;
                }
            }
        }

        // If the ID card item is present with state "0", every other item on the page is marked as
        // needing extra info and given the ID-card message. If the page has no ID card item,
        // nothing is changed.
        if (errorModel != null && "0".equals(errorModel.getState())) {
            for (int i = 0; i < pageInfo.getAuthGroup().size(); i++) {
                CertificationInfoInfoModelV4_4.CertificationGroupInfo group = pageInfo.getAuthGroup().get(i);
                for (int j = 0; j < group.getAuthDetailList().size(); j++) {
                    CertificationInfoModel detail = group.getAuthDetailList().get(j);
                    if (detail != errorModel) {
                        detail.setNeedExtraInfo(true);
                        detail.setErrorMsg("请先完善身份证信息");
                    }
                }
            }
        }

        // A new adapter is built on each render, and the RecyclerView is reached through the
        // fragment's binding, so the fragment's view must already exist.
        adapter = new CertificationInfoAdapter1(mFragment.getActivity(), pageInfo, btn);
        AppBootstrap.getInstance().runOnUiThread(() -> {
            ((RecyclerView) mFragment.binding.recyclerView.getRefreshableView()).setAdapter(adapter);
        });
    }

    /**
     * Renders info the caller already holds, without a query; loadInfo reaches the same rendering
     * through bizCallback.
     */
    public void installInfo(CertificationInfoInfoModelV4_4 info) {
        installInfoInner(info);
    }

    /**
     * Status "2" shows the sign dialog with the open-account URL, and "1" opens a web page at the
     * manager URL with an empty title. A null response shows a toast, and an empty or other status
     * does nothing. This model is read under "response", not the "extra" key used elsewhere.
     */
    public void isOpenAccount() {
        mFragment.showLoading();
        mTradeBiz.queryIsOpenAccount(new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle data) {
                mFragment.hideLoading();
                IsOpenAccountResponse response = (IsOpenAccountResponse) data.getSerializable("response");
                final AppBootstrap ab = AppBootstrap.getInstance();
                ab.runOnUiThread(() -> {
                    IsOpenAccountResponse res = response;
                    if (res == null) {
                        ToastUtil.show("获取数据异常，请稍后重试!");
                    } else {
                        String status = res.getStatus();
                        if (!TextUtils.isEmpty(status)) {
                            if (status.equals("2")) {
                                mFragment.showSignDialog(res.getOpenAccUrl());
                            } else if (status.equals("1")) {
                                Intent intent = new Intent(mFragment.getActivity(), NewWebPageActivity.class);
                                intent.putExtra("extra_load_url",
                                        res.getCgManagerurl());
                                intent.putExtra("extra_title", "");
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mFragment.getActivity().startActivity(intent);
                            }
                        }
                    }
                });
            }

            @Override
            public void onFail(String code, String msg, Bundle data) {
                mFragment.hideLoading();
                ErrorHandler.handleError(mFragment.getActivity(), code, data);
            }
        });
    }

    /**
     * JDH loads with queryBorrowMoneyAuthInfo and the other path uses queryLoanAuthInfo. Both
     * report to bizCallback, which renders the page.
     */
    public void loadInfo() {
        mFragment.showLoading();
        if (JDH) {
            mBasicInfoBiz.queryBorrowMoneyAuthInfo(bizCallback);
        } else {
            mBasicInfoBiz.queryLoanAuthInfo(bizCallback);
        }
    }
}
