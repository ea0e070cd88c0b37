/*
 * Backs the home screen's personal-centre fragment. It registers with ObservableManager for login
 * and new-message events, fetches the user profile and certification list through the biz
 * interfaces, and pushes the results to the fragment on the UI thread. loadData is the entry
 * point, and it uses mLastUpdateTime, the loading and loaded flags and needUpdate to decide which
 * queries to issue. update() splits the certification list into bank card, ID card and video
 * entries, and onClick reads those entries, plus the account response cached by
 * checkIsOpenAccount, to route menu taps. The registration made in the constructor is undone in
 * onDestroy.
 */
package com.lorrinex.staging.ui.home.self.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableInt;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.web.NewWebPageActivity;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.observable.ObservableEvent;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.FragmentSelfReviewBinding;
import com.lorrinex.staging.proto.entity.IsOpenAccountResponse;
import com.lorrinex.staging.proto.model.CertificationInfoInfoModelV4_4;
import com.lorrinex.staging.proto.model.CertificationInfoModel;
import com.lorrinex.staging.proto.model.UserInfoModule;
import com.lorrinex.staging.push.PushMessageQueries;
import com.lorrinex.staging.ui.ContainerActivity;
import com.lorrinex.staging.ui.LazyLoadFragmentPresenter;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.ui.certify.SelfCertificationInfoActivity;
import com.lorrinex.staging.ui.home.kefu.KFAct;
import com.lorrinex.staging.ui.home.self.HomeSelfFragment;
import com.lorrinex.staging.ui.home.self.UserInfoViewModel;
import com.lorrinex.staging.ui.message.MessageTypeActivity;
import com.lorrinex.staging.ui.personalInfo.IDCardDisplayAct;
import com.lorrinex.staging.ui.personalInfo.PersonalInfoAct;
import com.lorrinex.staging.ui.settings.SettingsAct;
import com.lorrinex.staging.ui.settings.about.AboutAct;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.utils.ToastUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class HomeSelfReviewPresenter extends LazyLoadFragmentPresenter<HomeSelfFragment> implements Observer {

    /**
     * Request code checked in onActivityResult; onClick starts the certification screen with the
     * literal 1, which equals this value.
     */
    private static final int REQUEST_OTHER = 1;

    /**
     * Latest certification entries, from queryMyAuthInfo or the certification screen's result;
     * update() removes the video entry from this same list, and removes the bank card and ID card
     * entries when both are present.
     */
    private List<CertificationInfoModel> mCertificationInfoModelList;

    private IPersonalInfoBiz mBasicInfoBiz;
    private ICallbackBiz mUserBiz;
    private ITradeBiz mTradeBiz;

    /**
     * Guards loadingBasicInfo against overlapping requests; set before the query and cleared in
     * both callbacks.
     */
    private transient boolean isLoadingBasicInfo;

    /**
     * profileInfoLoading blocks a second queryUserInfo while one is pending; profileInfoLoaded
     * stays true after the first success, so later loadData calls skip the profile unless
     * needUpdate is set.
     */
    boolean profileInfoLoading;
    boolean profileInfoLoaded;

    private boolean isUIComplete;
    /**
     * Set by update() when the bank card entry is missing or its state is not "B02", or the ID
     * card entry is missing or its state is not "1"; loadData then refetches both queries on each
     * later call.
     */
    private boolean needUpdate;
    private UserInfoViewModel model;
    /**
     * -1 means loadData has never run; any other value makes loadData reload only what is missing
     * or flagged by needUpdate.
     */
    private volatile long mLastUpdateTime = -1;

    private static final long dataInvalidTime = 10 * 1000;

    /**
     * Filled by update(); onClick checks these to route the identity, bank card and other-info
     * menus, and shows a toast when they are still null.
     */
    private CertificationInfoModel mBankCardInfo;
    private CertificationInfoModel mIDCardInfo;

    /**
     * Add-bank-card address from the profile response, opened by the custudy entry; null until
     * loadProfileInfo succeeds.
     */
    String url;
    /**
     * Drawable id read by the layout; loadData and the NEW_MESSAGE event switch it between the
     * plain icon and the new-message icon.
     */
    public ObservableInt messageIcon = new ObservableInt();

    public HomeSelfReviewPresenter(HomeSelfFragment fragment, ICallbackBiz userBiz, IPersonalInfoBiz basicInfoBiz, ITradeBiz tradeBiz) {
        super(fragment);
        mUserBiz = userBiz;
        mBasicInfoBiz = basicInfoBiz;
        mTradeBiz = tradeBiz;
        // Paired with removeObserver in onDestroy, for the same two event types.
        ObservableManager.getInstance().addObserver(this, ObservableManager.ObservableType.LOGIN_STATE, ObservableManager.ObservableType.NEW_MESSAGE);
        messageIcon.set(R.drawable.ic_message);
    }


    /**
     * Returns true when logged in; otherwise it opens the login screen and returns false so the
     * caller stops.
     */
    private boolean checkLogin() {
        if (!isLogin()) {
            login();
            return false;
        }
        return true;
    }

    private void loadProfileInfo() {
        // Returns early while a request is pending; on success the flag is cleared inside the
        // UI-thread runnable, and on failure it is cleared directly.
        if (profileInfoLoading) return;
        profileInfoLoading = true;

        mUserBiz.queryUserInfo(new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle data) {
                final Bundle data2 = data;
                // All reads of the response and every fragment update run on the UI thread.
                AppBootstrap.getInstance().runOnUiThread(() -> {
                    UserInfoModule userInfoModule = (UserInfoModule) data2.getSerializable("extra");
                    // The phone comes from local preferences, not from the profile response.
                    String phone = PreferenceStore.getInstance(mFragment.getActivity()).getString("login_phone", "");
                    url = userInfoModule.getAddBackCardUrl();
                    if (!TextUtils.isEmpty(phone)) {
                        // mask the middle digits of the phone number
                        if (phone.length() > 7) {
                            StringBuilder builder = new StringBuilder();
                            phone = builder.append(phone.substring(0, 3)).append("****").append(phone.substring(7, phone.length())).toString();
                        }
                    }
                    mFragment.updateHeader(userInfoModule.getHandImg(), phone, userInfoModule.getNikeName());
                    profileInfoLoaded = true;
                    profileInfoLoading = false;
                });
            }

            @Override
            public void onFail(String action, String msg, Bundle extra) {
                profileInfoLoading = false;
                ErrorHandler.handleError(mFragment.getActivity(), action, extra);
            }
        });
    }

    private void loadingBasicInfo() {
        if (isLoadingBasicInfo) return;
        isLoadingBasicInfo = true;
        mBasicInfoBiz.queryMyAuthInfo(new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle data) {
                final Bundle data2 = data;
                CertificationInfoInfoModelV4_4 model = (CertificationInfoInfoModelV4_4) data2.getSerializable("extra");
                final CertificationInfoInfoModelV4_4 certificationInfo = model;
                // Only the detail list of the first auth info's first group is used.
                mCertificationInfoModelList = certificationInfo.getAuthInfoList().get(0).getAuthGroup().get(0).getAuthDetailList();
                // update() runs on this callback's thread and posts its own UI change.
                HomeSelfReviewPresenter.this.update();
                // Cleared only after update() returns, so a second queryMyAuthInfo cannot start
                // while the list is being split.
                isLoadingBasicInfo = false;
            }

            @Override
            public void onFail(String action, String msg, Bundle extra) {
                ErrorHandler.handleError(mFragment.getActivity(), action, extra);
                isLoadingBasicInfo = false;
            }
        });
    }

    /**
     * Uses the response cached by checkIsOpenAccount, so it shows a retry toast if that call has
     * not succeeded yet.
     */
    private void toBankCardPage() {
        if (response == null) {
            ToastUtil.show("获取数据异常，请稍后重试!");
            return;
        }
        String status = response.getStatus();
        if (TextUtils.isEmpty(status)) {
            return;
        }
        // Status "2" shows the sign dialog with the open-account address; any other non-empty
        // status opens the manager address in a web page; an empty status does nothing.
        if (status.equals("2")) {
            mFragment.showSignDialog(response.getOpenAccUrl());
        } else {
            Intent intent = new Intent(mFragment.getActivity(), NewWebPageActivity.class);
            intent.putExtra("extra_load_url", response.getCgManagerurl());
            intent.putExtra("extra_title", "");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mFragment.getActivity().startActivity(intent);
        }


    }

    // Picks the video, bank card and ID card entries out of the certification list
    // and removes them from it, then refreshes the verify state on the UI thread.
    private void update() {
        mBankCardInfo = null;
        CertificationInfoModel temp;
        temp = null;
        mBankCardInfo = null;
        mIDCardInfo = null;
        final List<CertificationInfoModel> list = mCertificationInfoModelList;
        // Each type is taken at its first occurrence, and later duplicates stay in the list. The
        // break branch is reached only by an entry that failed the three earlier tests after all
        // three types were found.
        for (int i = 0; i < list.size(); i++) {
            CertificationInfoModel cert = list.get(i);
            if (temp == null && CertificationInfoModel.CertificationInfoType.VIDEO_INFO.getValue().equals(cert.getId())) {
                temp = cert;
            } else if (mBankCardInfo == null && CertificationInfoModel.CertificationInfoType.BANKCARD.getValue().equals(cert.getId())) {
                mBankCardInfo = cert;
            } else if (mIDCardInfo == null && CertificationInfoModel.CertificationInfoType.IDCARD.getValue().equals(cert.getId())) {
                mIDCardInfo = cert;
            } else if (mBankCardInfo != null && mIDCardInfo != null && temp != null) {
                break;
            }
        }
        if (temp != null) {
            list.remove(temp);
        }
        // The bank card and ID card entries are removed only as a pair, so if one is missing the
        // other stays in the list.
        if (mBankCardInfo != null && mIDCardInfo != null) {
            list.remove(mBankCardInfo);
            list.remove(mIDCardInfo);
        }
        // Example: bank card state "B02" with ID card state "1" leaves needUpdate unchanged; a
        // missing entry or any other state sets it.
        if (mBankCardInfo == null || !"B02".equals(mBankCardInfo.getState())) {
            needUpdate = true;
        }

        if (mIDCardInfo == null || !"1".equals(mIDCardInfo.getState())) {
            needUpdate = true;
        }

        AppBootstrap.getInstance().runOnUiThread(() -> {
            try {
                boolean verify = false;
                // Counts as verified when the ID card entry is missing or its state is "1"; any
                // other state, such as "0", shows as unverified.
                if (mIDCardInfo == null || "1".equals(mIDCardInfo.getState())) {
                    verify = true;
                }
                mFragment.model.setVerify(verify);
            } catch (Exception e) {
            }
        });
    }

    /**
     * Last account-status response, read by toBankCardPage; null until checkIsOpenAccount
     * succeeds.
     */
    IsOpenAccountResponse response;

    /**
     * Does nothing when logged out. Otherwise it shows a loading dialog, queries the account
     * status and stores it, then hides the top menu for status "2" or shows it for any other
     * non-empty status.
     */
    public void checkIsOpenAccount() {
        if (isLogin()) {
            mFragment.showLoading(mFragment.getActivity().getString(R.string.DIALOG_QUERY_ING_WAIT));
            mTradeBiz.queryIsOpenAccount(new AbstractBizCallback() {
                @Override
                public void onSuccess(Bundle data) {
                    final Bundle data2 = data;
                    mFragment.hideLoading();

                    // This local shadows the field; the field is assigned before posting, so
                    // toBankCardPage sees the value even if the runnable returns early.
                    final IsOpenAccountResponse response = (IsOpenAccountResponse) data2.getSerializable("response");
                    HomeSelfReviewPresenter.this.response = response;
                    AppBootstrap.getInstance().runOnUiThread(() -> {
                        if (response == null) {
                            ToastUtil.show("获取数据异常，请稍后重试!");
                            return;
                        }
                        String status = response.getStatus();
                        if (TextUtils.isEmpty(status)) {
                            return;
                        }
                        if (status.equals("2")) {
                            mFragment.providerFragmentSelfReviewBinding().menuTop.setVisibility(View.GONE);
                        } else {
                            mFragment.providerFragmentSelfReviewBinding().menuTop.setVisibility(View.VISIBLE);
                        }

                    });

                }

                @Override
                public void onFail(String action, String msg, Bundle extra) {
                    mFragment.hideLoading();
                    ErrorHandler.handleError(mFragment.getActivity(), action, extra);
                }

            });

        }
    }

    public boolean isLogin() {
        StagingApplication application = StagingApplication.from(AppBootstrap.appContext);
        return application.isLoggedIn();
    }

    /**
     * The first call (mLastUpdateTime -1) loads both the profile and the certifications when
     * logged in. Later calls reload the certifications if none are held while logged in, or if
     * needUpdate is set, and treat the profile the same way. Every logged-in call refreshes the
     * message icon from the unread count.
     */
    public void loadData() {
        if (mLastUpdateTime == -1) {
            if (isLogin()) {
                loadProfileInfo();
                loadingBasicInfo();
            }
        } else {
            if ((mCertificationInfoModelList == null && isLogin()) || needUpdate) {
                loadingBasicInfo();
            }
            if ((!profileInfoLoaded && isLogin()) || needUpdate) {
                loadProfileInfo();
            }

        }

        if (isLogin()) {
            boolean isNew = PushMessageQueries.countUnread() > 0;
            messageIcon.set(isNew ? R.drawable.ic_message_new : R.drawable.ic_message);
        }
        // Stamped even when logged out; a later call after login takes the second branch, which
        // still fetches the missing profile and certifications.
        mLastUpdateTime = System.currentTimeMillis();
    }

    public void login() {
        Intent intent = new Intent(mFragment.getContext(), LoginAct.class);
        intent.putExtra("clearTask", false);
        mFragment.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only an OK result that carries a certification list; the new list replaces the
        // current one and update() splits it again.
        if (requestCode == REQUEST_OTHER && resultCode == Activity.RESULT_OK && data != null) {
            List<CertificationInfoModel> list = (List<CertificationInfoModel>) data.getSerializableExtra("certification_info");
            if (list != null) {
                mCertificationInfoModelList = list;
                update();
            }
        }
    }

    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        int id = view.getId();

        if (id == R.id.menu_about) {
            Intent intent = new Intent(mFragment.getContext(), AboutAct.class);
            mFragment.startActivity(intent);
            return;
        }
        if (!checkLogin()) {
            return;
        }
        if (id == R.id.menu_order) {
            Intent intent = new Intent(mFragment.getActivity(), ContainerActivity.class);
            mFragment.startActivity(intent);
        } else if (id == R.id.menu_server) {
            Intent intent = new Intent(mFragment.getActivity(), KFAct.class);
            mFragment.startActivity(intent);
        } else if (id == R.id.custudy) {
            Intent intent = new Intent(mFragment.getActivity(), NewWebPageActivity.class);
            intent.putExtra("extra_load_url", url);
            intent.putExtra("extra_title", "");
            mFragment.getActivity().startActivity(intent);
        } else if (id == R.id.message_center) {
            Intent intent = new Intent(mFragment.getActivity(), MessageTypeActivity.class);
            mFragment.startActivity(intent);
        } else if (id == R.id.settings) {
            Intent intent = new Intent(mFragment.getContext(), SettingsAct.class);
            mFragment.startActivity(intent);
        } else if (id == R.id.menu_identify) {
            // A null ID card entry means the certification query has not filled it yet; the toast
            // text depends on whether an active network is connected.
            if (mIDCardInfo == null) {
                NetworkInfo info = ((ConnectivityManager) mFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                showToast((info != null && info.isConnected()) ? "未查询到数据稍后重试" : "请先连接网络后再重试");
                return;
            }
            // State "1" opens the ID card display; any other state opens the personal info form.
            if ("1".equals(mIDCardInfo.getState())) {
                mFragment.startActivity(new Intent(mFragment.getContext(), IDCardDisplayAct.class));
            } else {
                mFragment.startActivity(new Intent(mFragment.getContext(), PersonalInfoAct.class));
            }
        } else {
            // A null ID card entry does not block here; only state "0" does.
            if((mIDCardInfo != null && "0".equals(mIDCardInfo.getState())) ){
                showToast("请先完善身份认证信息");
                return;
            }

            if (id == R.id.menu_bank_card) {
                toBankCardPage();
            } else if (id == R.id.menu_other) {
                if (mBankCardInfo == null) {
                    NetworkInfo info = ((ConnectivityManager) mFragment.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE))
                            .getActiveNetworkInfo();
                    showToast((info != null && info.isConnected()) ? "未查询数据到稍后重试" : "请先连接网络后再重试");
                    return;
                }
                Intent intent = new Intent(mFragment.getContext(), SelfCertificationInfoActivity.class);
                // The literal 1 equals REQUEST_OTHER, so the result is handled in
                // onActivityResult.
                mFragment.startActivityForResult(intent, 1);
            } else if (id == R.id.self_video_info) {
                WebPageAct.startPersonaMediaInfoWeb(mFragment.getContext());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ObservableManager.getInstance().removeObserver(this, ObservableManager.ObservableType.LOGIN_STATE, ObservableManager.ObservableType.NEW_MESSAGE);
    }

    @Override
    public void update(Observable observable, Object o) {
        // o is cast to ObservableEvent before the type is checked.
        ObservableEvent event = (ObservableEvent) o;
        if (event.getType() == ObservableManager.ObservableType.LOGIN_STATE) {
            // Rebinds this presenter to the binding and, if now logged in, reloads; when the
            // binding is null, both steps are skipped.
            AppBootstrap.getInstance().runOnUiThread(() -> {
                FragmentSelfReviewBinding binding = mFragment.providerFragmentSelfReviewBinding();
                if (binding != null) {
                    binding.setPresenter(HomeSelfReviewPresenter.this);
                    if (isLogin()) {
                        loadData();
                    }
                }
            });
        } else if (event.getType() == ObservableManager.ObservableType.NEW_MESSAGE) {
            // The unread count is read on the notifying thread; only the icon change is posted to
            // the UI thread.
            boolean isNew = PushMessageQueries.countUnread() > 0;
            AppBootstrap.getInstance().runOnUiThread(() -> messageIcon.set(isNew ? R.drawable.ic_message_new : R.drawable.ic_message));
        }
    }
}
