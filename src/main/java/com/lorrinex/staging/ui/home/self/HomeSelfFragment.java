/*
 * Shows a lazily loaded self-review screen whose data binding receives the injected presenter and
 * UserInfoViewModel. onInject fills both fields, createContentView binds them and marks the UI as
 * built, and lazyLoad asks the presenter to load data only once that flag and visibility are both
 * set. updateHeader writes into the same model the binding shows, and showSignDialog reuses one
 * Dialog created in onCreate to offer opening a web page for a given URL.
 */
package com.lorrinex.staging.ui.home.self;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.web.NewWebPageActivity;
import com.lorrinex.staging.databinding.FragmentSelfReviewBinding;
import com.lorrinex.staging.ui.LazyLoadFragment;
import com.lorrinex.staging.ui.home.self.module.HomeSelfModule;
import com.lorrinex.staging.ui.home.self.presenter.HomeSelfReviewPresenter;
import com.growingio.android.sdk.agent.VdsAgent;

import javax.inject.Inject;

public class HomeSelfFragment extends LazyLoadFragment<HomeSelfReviewPresenter> {

    @Inject
    public UserInfoViewModel model;
    /**
     * Null until createContentView runs, which is why updateHeader checks it before writing to the
     * model.
     */
    FragmentSelfReviewBinding binding;
    private Dialog dialog;
    /**
     * Becomes true only after the binding exists, so lazyLoad does nothing if it is called before
     * the layout is built.
     */
    private boolean isUIComplete;


    @Override
    protected void lazyLoad() {
        // Data loads only after createContentView has built the binding. onResume calls this on every
        // resume, so both presenter calls repeat each time the fragment resumes while visible.
        if(isUIComplete && isVisible){
            presenter.loadData();
            presenter.checkIsOpenAccount();
        }
    }

    @Override
    protected void onInject() {
        // This fills presenter and model through HomeSelfModule. createContentView passes both into
        // the binding, so they must be set by then.
        StagingApplication.from(getActivity()).getBizComponent().homeSelfComponent(new HomeSelfModule(this)).inject(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned root view to the container
        // itself.
        binding = (FragmentSelfReviewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_self_review, container, false);
        binding.setPresenter(presenter);
        binding.setModel(model);
        isUIComplete = true;
        return binding.getRoot();
    }


    /**
     * Returns null if called before createContentView has run.
     */
    public FragmentSelfReviewBinding providerFragmentSelfReviewBinding() {
        return binding;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One Dialog serves every showSignDialog call, and it needs the activity, which is
        // available here; each later call replaces its content view.
        dialog = new Dialog(getActivity(), R.style.Translucent_NoTitle);
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    /**
     * Writes phone and name into the model shared with the binding, and does nothing at all before
     * the binding exists.
     */
    public void updateHeader(String s, String phone, String name) {
        if (binding != null) {
            try {
                model.setPhone(phone);
                model.setName(name);
            } catch (Exception e) {
            }
        }
    }

    public void showSignDialog(String url) {
        // A fresh layout is inflated on every call, so buttons and listeners from an earlier
        // showing are not kept.
        View dm = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_sign_tip, null);
        dialog.setContentView(dm, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));// 设置宽高
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        TextView title = (TextView) dm.findViewById(R.id.title);
        TextView close = (TextView) dm.findViewById(R.id.tv_close);
        TextView open = (TextView) dm.findViewById(R.id.open);
        TextView sign_tip = (TextView) dm.findViewById(R.id.sign_tip);
        title.setText("存管账户签约提示");
        close.setText("稍后再说");
        open.setText("开通存管户");
        sign_tip.setText(R.string.sign_tip);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        // Dismisses the dialog first, then starts NewWebPageActivity with the given url and an
        // empty title under these extra keys, adding FLAG_ACTIVITY_NEW_TASK to the intent.
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                Intent intent = new Intent(getActivity(), NewWebPageActivity.class);
                intent.putExtra("extra_load_url", url);
                intent.putExtra("extra_title", "");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        // Window attributes are changed after setContentView: x is zeroed, width matches the
        // parent and height wraps the content, and onWindowAttributesChanged then applies them.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.width = lp.MATCH_PARENT;
        lp.height = lp.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        // A touch outside the dialog does not dismiss it, so the close and open buttons are the
        // intended ways out.
        dialog.setCanceledOnTouchOutside(false);
        VdsAgent.showDialog(dialog);

    }

}
