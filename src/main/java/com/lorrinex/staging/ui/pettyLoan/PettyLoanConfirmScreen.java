/*
 * Collects an SMS code and the user's agreement before the petty loan order is confirmed, and
 * passes each tap to the injected presenter. Two flags decide together whether the confirm button
 * is enabled: one is set by a text watcher on the code field, the other by a listener on the
 * agreement checkbox. Both start false, and the button is not touched until one of those listeners
 * fires. Order data comes in through initOrderData after onCreateBind asks the presenter to fill
 * it in.
 */
package com.lorrinex.staging.ui.pettyLoan;

import android.databinding.ViewDataBinding;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.PettyLoanConfirmBinding;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanConfirmModule;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanConfirmPresenter;
import com.growingio.android.sdk.agent.VdsAgent;

public class PettyLoanConfirmScreen extends FlowScreen<PettyLoanAct> {

    PettyLoanConfirmPresenter mPresenter;

    private PettyLoanConfirmBinding mBinding;
    private boolean mIsInputSmsCodeOver;

    /**
     * This flag is public, so code outside the class can read or overwrite it without
     * re-evaluating the button.
     */
    public boolean mIsReadedAgreement;

    private TextWatcher mInputSmsCodeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the length is checked: for example, "123" keeps the button off, while "1234"
            // with the box checked turns it on.
            mIsInputSmsCodeOver = s.length() >= 4;
            updateCompleteBtnState();
        }
    };
    private CompoundButton.OnCheckedChangeListener mReadAgreementListener =
            (compoundButton, isChecked) -> {
                mIsReadedAgreement = isChecked;
                updateCompleteBtnState();
            };

    private void updateCompleteBtnState() {
        // Both flags must be true; a change to either one re-evaluates the button.
        mBinding.btnConfirm.setEnabledClick(mIsReadedAgreement && mIsInputSmsCodeOver);
    }

    @Override
    protected void onCreate(PettyLoanAct act) {
        super.onCreate(act);

        act.getPettyLoanComponent().newPettyLoanConfirmComponent(
                new PettyLoanConfirmModule(this)).inject(this);
    }

    @Override
    protected void onCreateBind(ViewDataBinding vdb) {
        super.onCreateBind(vdb);
        mBinding = (PettyLoanConfirmBinding) vdb;
        mBinding.setScreen(this);
        // Back goes through the presenter instead of finishing the activity directly.
        mBinding.titleBar.setOnGoBackListener(v -> mPresenter.doOnGoBack());
        mBinding.cbReadAgreement.setOnCheckedChangeListener(mReadAgreementListener);
        mBinding.etSmsCode.addTextChangedListener(mInputSmsCodeListener);

        // Runs after the binding is stored, because the presenter's call to initOrderData writes
        // into it.
        mPresenter.inflateOrderInfo();
    }

    @Override
    public int screenLayout() {
        return R.layout.screen_petty_loan_confirm;
    }


    /**
     * TAP_按钮栏：去验证
     */
    public void clickSendSmsValidateCode() {
        mPresenter.doSendSmsValidateCode();
    }

    /**
     * TAP_按钮栏：确认安装
     */
    public void clickConfirmInstallOrder() {
        mPresenter.doConfirmInstallOrder();
    }

    /**
     * TAP_按钮栏：借款人协议链接
     */
    public void clickOpenAgreement() {
        mPresenter.doOpenAgreement();
    }

    /**
     * 初始化界面
     */
    public void initOrderData(String petLoanTotalMoney, String monthlyPayments, String loadInterestRate) {

        mBinding.tvTotalMoney.setText(petLoanTotalMoney);
        mBinding.tvMonthlyPayments.setText(monthlyPayments);
        mBinding.tvInterestRate.setText(loadInterestRate);

    }

    public void stopSendSmsTicking() {
        mBinding.btnSendSmsCode.stopTicking();
    }

    public String getSmsVerifyCode() {
        // Reads the code field's text through VdsAgent.trackEditTextSilent instead of calling
        // getText directly.
        return VdsAgent.trackEditTextSilent(mBinding.etSmsCode).toString();
    }

}
