/*
 * Runs the social-info step of the basic-info flow as a FlowScreen hosted by BasicInfoInputAct.
 * onCreate injects the presenter through the activity's component. onCreateBind then stores the
 * layout binding, wires the back button to the presenter and caps the qqInput field. Between
 * onStart and onStop, a text watcher enables the next button once the field holds at least five
 * characters. clickComplete passes the current text to the presenter. mBinding is read by the
 * watcher and by clickComplete, so both depend on onCreateBind having run first.
 */
package com.lorrinex.staging.ui.basicInfo;

import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.ScreenBasicInputStep3SocialBinding;
import com.lorrinex.staging.ui.basicInfo.module.SocialInfoScreenModule;
import com.lorrinex.staging.ui.basicInfo.presenter.SocialInfoPresenter;

public class SocialInfoScreen extends FlowScreen<BasicInfoInputAct> {
    /**
     * Assigned in onCreateBind, so it stays null until then.
     */
    private ScreenBasicInputStep3SocialBinding mBinding;
    /**
     * Package-private so SocialInfoScreen_MembersInjector can assign it during inject in onCreate.
     */
    SocialInfoPresenter mSocialInfoPresenter;

    /**
     * Kept in a field so that the same instance is added in onStart and removed in onStop.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // With the 11-character filter, the button is enabled for lengths 5 to 11. For
            // example, "1234" leaves it disabled and "12345" enables it.
            mBinding.nextButton.setEnabledClick(s.length() >= 5);
        }
    };

    @Override
    protected void onCreate(BasicInfoInputAct act) {
        super.onCreate(act);
        // Builds a child component from the activity's component with a module holding this
        // screen, then fills mSocialInfoPresenter. The back listener and clickComplete use the
        // presenter afterwards.
        activity.getBasicInfoInputComponent()
                .newSocialInfoScreenComponent(new SocialInfoScreenModule(this))
                .inject(this);
    }

    @Override
    protected void onCreateBind(ViewDataBinding binding) {
        super.onCreateBind(binding);
        mBinding = (ScreenBasicInputStep3SocialBinding) binding;
        mBinding.setScreen(this);
        mBinding.titleBar.setOnGoBackListener(v -> mSocialInfoPresenter.onClickGoBack());
        // The length filter stops input beyond 11 characters. Typed or pasted text is cut at that
        // limit.
        mBinding.qqInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11)});
    }

    @Override
    public int screenLayout() {
        return R.layout.screen_basic_input_step3_social;
    }

    @Override
    public void onStart(View view) {
        super.onStart(view);
        // Added on every start and removed on every stop, so each visible period has exactly one
        // listener.
        mBinding.qqInput.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void onStop(View view) {
        super.onStop(view);
        mBinding.qqInput.removeTextChangedListener(mTextWatcher);
    }

    public void clickComplete() {
        // Sends the raw field text without trimming. Any length check beyond the button state is
        // left to the presenter.
        mSocialInfoPresenter.doOnComplete(mBinding.qqInput.getText().toString());
    }
}
