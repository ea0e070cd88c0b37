/*
 * Drives the personal page of the home screen. loadData queries user info through the injected
 * business object. On success it fills the fragment's header with avatar, masked phone and
 * nickname on the UI thread. The navigation methods start screens through the fragment so that
 * results return to it; the web introduction page is the exception.
 */
package com.lorrinex.staging.ui.home.self.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.act.me.InformationAct;
import com.lorrinex.staging.act.me.LimitAct;
import com.lorrinex.staging.act.me.MoreAct;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.model.UserInfoModule;
import com.lorrinex.staging.ui.home.self.HomeSelfFragment;
import com.lorrinex.staging.ui.settings.SettingsAct;
import com.lorrinex.staging.util.ErrorHandler;

public class HomeSelfPresenter {
    final HomeSelfFragment fragment;
    private ICallbackBiz mUserBiz;

    public HomeSelfPresenter(HomeSelfFragment fragment, ICallbackBiz userBiz) {
        this.fragment = fragment;
        this.mUserBiz = userBiz;
    }

    public void loadData() {
        // Both callbacks read fragment.getActivity() when they run, not when loadData is called.
        mUserBiz.queryUserInfo(new AbstractBizCallback() {
            @Override
            public void onFail(String errCode, String errMsg, Bundle extra) {
                ErrorHandler.handleError(fragment.getActivity(),errCode,extra);
            }

            @Override
            public void onSuccess(Bundle respData) {

                // The header update touches the fragment's views, so this work is posted to the UI
                // thread.
                AppBootstrap.getInstance().runOnUiThread(() -> {

                       // Expects a UserInfoModule under the "extra" key; if it is absent, the cast
                       // yields null and updateHeader's argument getters throw.
                       UserInfoModule userInfoModule = (UserInfoModule)respData.getSerializable("extra");
                    String phone = PreferenceStore.getInstance(fragment.getActivity()).getString("login_phone", "");
                    // Mask the middle digits of the phone number
                    if (!TextUtils.isEmpty(phone) && phone.length() > 7) {
                        // Example: 13812345678 keeps "138", replaces indices 3 to 6 with ****, and
                        // keeps "5678" from index 7, giving 138****5678; values of seven
                        // characters or fewer are shown unmasked.
                        phone = (new StringBuilder()).append(phone.substring(0, 3)).append("****").append(phone.substring(7, phone.length())).toString();
                    }

                    fragment.updateHeader(userInfoModule.getHandImg(),phone,userInfoModule.getNikeName());

                });
            }
        });
    }
    /**
     * 修个人个人信息界面
     */
    public void toSelfInfoPage() {

        startActivityForResult(new Intent(fragment.getActivity(), InformationAct.class) , 0);
    }

    /**
     * Every screen launched this way uses request code 0, so the results reach the fragment's
     * onActivityResult.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        fragment.startActivityForResult(intent, requestCode);
    }
    /**
     * 查询我的额度界面
     */
    public void toMyCreditLinePage() {

        startActivityForResult(new Intent(fragment.getActivity(), LimitAct.class), 0);
    }
    /**
     * 修改更多界面
     */
    public void toMorePage() {

        startActivityForResult(new Intent(fragment.getActivity(), MoreAct.class), 0);
    }
    /**
     * 额度申请介绍界面
     */
    public void toAudioInfoPage() {
        // Unlike the other targets, this opens the page through a static helper with the
        // fragment's context and expects no result.
        WebPageAct.startPersonaMediaInfoWeb(fragment.getContext());

    }
    /**
     * 系统设置界面
     */
    public void toSettingsPage() {
        startActivityForResult(new Intent(fragment.getActivity(), SettingsAct.class), 0);
    }


}
