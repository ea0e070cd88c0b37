package com.lorrinex.staging.ui.home.kefu;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.os.Bundle;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IProfileBiz;
import com.lorrinex.staging.livechat.CustomerServiceManager;
import com.lorrinex.staging.proto.model.HelpInfoModel;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.ui.message.MessageActivity;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.utils.ToastUtil;

import java.util.List;

import rx.functions.Action1;

/**
 * Handles the help screen's actions. It keeps the fragment to start activities and read resources.
 */
public class KFViewModel {

    private IProfileBiz mCommonBiz;
    KFFragment mFragment;

    /**
     * Blocks overlapping loadHelpMsg requests; it is cleared in both callbacks.
     */
    boolean loading;

    /**
     * Holds a drawable resource id and starts as the plain message icon.
     */
    public ObservableInt messageIcon = new ObservableInt();

    public KFViewModel(KFFragment fragment, IProfileBiz biz) {

        mFragment = fragment;
        mCommonBiz = biz;
        messageIcon.set(R.drawable.ic_message);
    }

    /**
     * Logged-out users are sent to login instead of the phone-permission request.
     */
    public void kf() {
        if (StagingApplication.from(AppBootstrap.appContext).isLoggedIn()) {
            CustomerServiceManager.getInstance().requestPhonePermission((AbstractContainerActivity)mFragment.getActivity());
        } else {
            mFragment.startActivity(new Intent(mFragment.getActivity(), LoginAct.class));
        }

    }

    public void mail() {
        Intent intent =new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + mFragment.getString(R.string.kf_mail)));
        // startActivity is called only if an app resolves the mailto intent, since it would throw
        // otherwise; a toast is shown instead.
        if (mFragment.getActivity().getPackageManager().resolveActivity(intent, PackageManager.MATCH_ALL) != null) {
            mFragment.startActivity( intent);
        } else {
            ToastUtil.show("无可用邮件应用");
        }
    }

    public void loadHelpMsg(Action1<List<HelpInfoModel.HelpItem>> action) {
        // A call made while a request is pending is dropped, and its action never runs.
        if (loading) {
            return;
        }
        loading = true;

        mCommonBiz.queryHelpInfo(new AbstractBizCallback() {
            @Override
            public void onFail(String errorCode, String errorMsg, Bundle extra) {
                // On failure the action is never called, and the error goes to ErrorHandler.
                loading = false;
                ErrorHandler.handle(mFragment.getActivity(), errorCode, extra);

            }

            @Override
            public void onSuccess(Bundle extra) {

                // The help list comes from the "extra" key as a HelpInfoModel, and the action runs
                // on the UI thread.
                AppBootstrap.getInstance().runOnUiThread(() -> action.call(((HelpInfoModel) extra.get("extra")).getHelpList()));
                loading = false;
            }
        });
    }

    public void messageCenter(){
        if (StagingApplication.from(AppBootstrap.appContext).isLoggedIn()) {
            Intent intent = new Intent(mFragment.getActivity(), MessageActivity.class);
            mFragment.startActivity(intent);
        } else {
            Intent intent2 = new Intent(mFragment.getContext(), LoginAct.class);
            mFragment.startActivity(intent2);
        }

    }
}
