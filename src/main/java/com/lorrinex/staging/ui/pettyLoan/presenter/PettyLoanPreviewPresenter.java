/*
 * Drives the loan preview screen. loadData fetches the rate table and credit figures, then
 * updateCreditLine rebuilds the amount and period models and sets the seek bar, limits and period
 * radio buttons. Both models share one property callback, which recomputes the repayment per
 * period whenever either changes and posts the text to the UI thread. toOrderConfirm is wired to
 * the confirm button by loadData. It sends a logged-out user to login; otherwise it checks
 * certification, fetches the repayment plan, stores amount and plan on mainPresenter and moves to
 * the confirm screen. mRateArray, the two models and haveCredit are shared by these steps, so
 * loadData must have succeeded before the other actions run.
 */
package com.lorrinex.staging.ui.pettyLoan.presenter;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.util.SparseArray;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.proto.model.CertificationInfoListModel;
import com.lorrinex.staging.proto.model.JDHRateModel;
import com.lorrinex.staging.proto.model.PaymentModel;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.ui.certify.PettyLoanCertificationInfoAct;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmReviewScreen;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanPreviewScreen;
import com.lorrinex.staging.ui.pettyLoan.model.LoanMoneyModel;
import com.lorrinex.staging.ui.pettyLoan.model.PettyLoanPeriodModel;
import com.lorrinex.staging.util.DialogHelper;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.util.InstallmentUtil;

public class PettyLoanPreviewPresenter {
    PettyLoanPreviewScreen screen;
    PettyLoanPresenter mainPresenter;
    PettyLoanPeriodModel periodModel;
    LoanMoneyModel loanMoneyModel;
    IPersonalInfoBiz mBasicInfoBiz;
    DialogHelper.EditMoneyDialog mEditMoneyDialog;
    /**
     * Rate for each period, keyed by the period value in each radio button's tag. loadData fills
     * it, and updateCreditLine and the callback read it, so both need it non-null.
     */
    SparseArray<Double> mRateArray;
    /**
     * Set only by a successful rate fetch while logged in, and true only when the quota state is
     * "2". It is read through haveCredit(), which also requires login.
     */
    boolean haveCredit;
    public PettyLoanPreviewPresenter(PettyLoanPreviewScreen screen, IPersonalInfoBiz basicInfoBiz, PettyLoanPresenter mainPresenter){
        this.screen = screen;
        this.mainPresenter = mainPresenter;
        mBasicInfoBiz = basicInfoBiz;
    }

    /**
     * Rebuilds both models each time, carrying over the previous amount and period where they
     * still fit. Controls are disabled when there is no range and enabled again when there is one.
     */
    final void updateCreditLine(final double available, final double total, final double min){
        // With available 500 and min 500 there is no range, so the seek bar, the edit button and
        // confirm are disabled. The else branch does not re-enable confirm; loadData enables it
        // before each fetch.
        if(available <= min){
            screen.getBinding().seekBarMoney.setEnabled(false);
            screen.getBinding().btnConfirm.setEnabledClick(false);
            screen.getBinding().btnEditMoney.setEnabled(false);
        } else {
            screen.getBinding().seekBarMoney.setEnabled(true);
            screen.getBinding().btnEditMoney.setEnabled(true);
        }
        // The int cast truncates, so 9999.9 shows as 9999.
        screen.getBinding().tvAvailableMoney.setText(String.valueOf((int) available));
        screen.getBinding().tvTotalCredit.setText(screen.getOwnerActivity().getString(R.string.format_total_credit, (int) total));
        screen.getBinding().tvMinMoney.setText(String.valueOf((int) min));
        screen.getBinding().tvMaxMoney.setText(String.valueOf((int) available));
        // The previous amount and period are read before the models are replaced so they can be
        // restored below. Zero means there was none.
        int loanMoney = loanMoneyModel == null? 0: loanMoneyModel.getCurLoanMoneyInt();
        int rate = periodModel == null? 0: periodModel.getPeriod();
        loanMoneyModel = new LoanMoneyModel(min, available);
        // The callback field is already set here because field initializers run at construction,
        // before any method can be called.
        loanMoneyModel.addOnPropertyChangedCallback(callback);
        screen.getBinding().setLoanMoneyModel(loanMoneyModel);
        periodModel = new PettyLoanPeriodModel();
        periodModel.addOnPropertyChangedCallback(callback);
        screen.getBinding().setPeriodModel(periodModel);
        double defaultMoney;
        // The old amount is kept only if it lies inside the new range. With min 500 and available
        // 10000, 3000 stays, while 0 or 20000 falls back to 10000.
        if(loanMoney > 0 && loanMoney >= min &&loanMoney <= available) defaultMoney = loanMoney;
        else defaultMoney = available;
        loanMoneyModel.setSelectedMoney(defaultMoney);
        // Skipped when there is no range, because the seek bar is disabled then.
        if(available > min) screen.getBinding().seekBarMoney.setProgress(loanMoneyModel.money2Progress(defaultMoney));
        RadioGroup rateGroup = screen.getBinding().rgPeriod;
        int disableCount = 0;
        boolean selected = false;
        // Each button's tag holds its period value. Until a button matching the previous period is
        // found, each enabled button is checked in turn; after a match, later buttons are left
        // alone. With tags 3, 6 and 12: a previous 12 ends on 12; a previous 9 also ends on 12,
        // the last enabled button; a previous 3 stays on 3.
        for(int i=0; i<rateGroup.getChildCount(); i++){
            CompoundButton radioButton = (CompoundButton) rateGroup.getChildAt(i);
            int period = Integer.parseInt(radioButton.getTag().toString());
            Double tmp = mRateArray.get(period);
            // A period without a positive rate, or no amount range at all, disables the button and
            // counts toward the all-disabled check below.
            if(tmp == null || tmp <= 0 || available <= min) {
                radioButton.setEnabled(false);
                disableCount ++;
            } else {
                radioButton.setEnabled(true);
                if (rate == period) {
                    radioButton.setChecked(true);
                    periodModel.setPeriod(period);
                    selected = true;
                } else if (!selected) {
                    radioButton.setChecked(true);
                    periodModel.setPeriod(period);
                }
            }
        }
        // When every button is disabled no period can be chosen, so the selection is cleared and
        // confirm and the seek bar are turned off. When available is at most min, this always
        // happens.
        if(disableCount >= rateGroup.getChildCount()) {
            rateGroup.clearCheck();
            screen.getBinding().btnConfirm.setEnabledClick(false);
            screen.getBinding().seekBarMoney.setEnabled(false);
        }
    }

    // Recomputes the repayment per period whenever the amount or the period changes.
    private Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Because both models share this callback, a change to either the amount or the period
            // lands here. Nothing happens while no positive period is set. The repayment is
            // computed from the chosen period's rate, the period and the whole-number amount.
            if (periodModel.getPeriod() > 0) {
                final double repaymentOfPeriod = InstallmentUtil.installmentFunc.call(mRateArray.get(periodModel.getPeriod()), periodModel.getPeriod(), (float) loanMoneyModel.getCurLoanMoneyInt()).doubleValue();
                AppBootstrap.getInstance().runOnUiThread(() -> updateRepaymentOfPeriod(repaymentOfPeriod));
            }
        }
    };

    /**
     * The parameter is the repayment per period. When logged in it is shown as the raw double
     * text, for example 856.5 or 1000.0; when logged out it is wrapped in a format string.
     */
    final void updateRepaymentOfPeriod(double min){
        String repayment;
        if(isLogin()) repayment = min+"";
        else repayment = screen.getOwnerActivity().getString(R.string.format_petty_loan_per_money, String.valueOf(min));
        screen.getBinding().tvRepayment.setText(repayment);
    }

    /**
     * Returns one of two fixed labels, chosen by login state.
     */
    public String getTopButtonText(){
        return isLogin()? "领取额度": "登录/注册";
    }

    public boolean haveCredit(){
        return isLogin() && haveCredit;
    }

    public boolean isLogin(){
        return StagingApplication.from(AppBootstrap.appContext).isLoggedIn();
    }

    /**
     * Rebinds the current amount model on every call, so the binding shows it even when no fetch
     * follows. Returns early when rates are already loaded, unless force is set. Otherwise it
     * wires and enables confirm, shows loading and fetches rates.
     */
    public void loadData(boolean force){
        if(loanMoneyModel != null) screen.getBinding().setLoanMoneyModel(loanMoneyModel);
        if(mRateArray != null && !force) return;
        screen.getBinding().btnConfirm.setOnClickListener(v -> toOrderConfirm());
        screen.getBinding().btnConfirm.setEnabledClick(true);
        screen.getOwnerActivity().showLoading();
        mBasicInfoBiz.fetchMoneyRates(new AbstractBizCallback() {
            @Override
            public void onFail(String errorCode, String errorMsg, Bundle bundle) {
                screen.getOwnerActivity().hideLoading();
                ErrorHandler.handleError(screen.getOwnerActivity(), errorCode, bundle);
            }

            @Override
            public void onSuccess(Bundle bundle) {
                screen.getOwnerActivity().hideLoading();
                // Rates are stored before the hop to the UI thread, so updateCreditLine finds
                // mRateArray already set.
                final JDHRateModel result = (JDHRateModel) bundle.getSerializable("extra");
                mRateArray = result.rate2Map();
                AppBootstrap.getInstance().runOnUiThread(() -> {
                        // Only a logged-in user with quota state "2" gets the fetched figures.
                        // Everyone else sees a fixed range of 500 to 10000.
                        if(isLogin()){
                            if("2".equals(result.getQuotaState())){
                                haveCredit = true;
                                updateCreditLine(result.getTakeCashAvailableAmount(), result.getTakeCashTotalAmount(), result.getMinLoanMoney());
                            } else {
                                haveCredit = false;
                                updateCreditLine(10000, 10000, 500);
                            }
                        } else {
                            updateCreditLine(10000, 10000, 500);
                        }
                        // The presenter is bound last, after the models and limits are in place.
                        screen.getBinding().setPresenter(PettyLoanPreviewPresenter.this);
                });
            }
        });
    }

    /**
     * Opens the login screen on top of the current one, passing clearTask as false.
     */
    public void login(){
        Intent intent = new Intent(screen.getOwnerActivity(), LoginAct.class);
        intent.putExtra("clearTask", false);
        screen.getOwnerActivity().startActivity(intent);
    }

    public void showEditMoneyDialog(){
        // The dialog is built once and then reused. updateCreditLine replaces loanMoneyModel, so
        // on reuse the bounds and text are refreshed. The input listener reads the field rather
        // than a captured model, so it always updates the current one. This requires
        // updateCreditLine to have run.
        if(mEditMoneyDialog == null) {
            mEditMoneyDialog = DialogHelper.createEditMoneyDialog(screen.getOwnerActivity(), (int) loanMoneyModel.getMinMoney(), (int) loanMoneyModel.getMaxMoney(), loanMoneyModel.getCurLoanMoney());
            mEditMoneyDialog.setOnInputListener(money -> {
                loanMoneyModel.setSelectedMoney(Double.parseDouble(money));
                // Moves the seek bar to match the typed amount so both controls agree.
                screen.getBinding().seekBarMoney.setProgress(loanMoneyModel.money2Progress(Double.parseDouble(money)));
            });
        } else {
            mEditMoneyDialog.setMaxValue((int) loanMoneyModel.getMaxMoney());
            mEditMoneyDialog.setMinValue((int) loanMoneyModel.getMinMoney());
            mEditMoneyDialog.setText(loanMoneyModel.getCurLoanMoney());
        }
        mEditMoneyDialog.show();
    }

    public void toOrderConfirm(){
        // A logged-out user is sent to login instead of ordering.
        if(!isLogin()){
            login();
            return;
        }
        if(loanMoneyModel == null && periodModel == null) return;
        // The amount is recorded on mainPresenter before any request, so it stays set even if a
        // request below fails.
        mainPresenter.loanMoney = loanMoneyModel.getCurLoanMoneyInt();
        screen.getOwnerActivity().showLoading();
        // Two requests run in a chain: certification state first, then the repayment plan. Loading
        // stays shown across both and is hidden by whichever callback ends the chain.
        mBasicInfoBiz.queryBorrowMoneyAuthInfo(new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle bundle) {
                final CertificationInfoListModel result = (CertificationInfoListModel) bundle.getSerializable("extra");
                // Unless the quota state is "2" and certification is complete, the user goes to
                // the certification screen with the fetched info, and the order stops here.
                if(!"2".equals(result.getQuotaState()) || !result.isComplete()) {
                    screen.getOwnerActivity().hideLoading();
                    Intent intent = new Intent(screen.getOwnerActivity(), PettyLoanCertificationInfoAct.class);
                    intent.putExtra("certification_info", result);
                    screen.getOwnerActivity().startActivity(intent);
                    return;
                }
                // Uses the current amount and period, so the plan matches what the screen shows.
                mBasicInfoBiz.queryJDHRepayment(loanMoneyModel.getCurLoanMoneyInt(), periodModel.getPeriod(), new AbstractBizCallback() {
                    @Override
                    public void onFail(String errorCode, String errorMsg, Bundle bundle) {
                        screen.getOwnerActivity().hideLoading();
                        ErrorHandler.handleError(screen.getOwnerActivity(), errorCode, bundle);
                    }

                    @Override
                    public void onSuccess(Bundle bundle) {
                        screen.getOwnerActivity().hideLoading();
                        PaymentModel paymentModel = (PaymentModel)bundle.getSerializable("extra");
                        // The plan is stored for the confirm screen, and navigation runs on the UI
                        // thread.
                        mainPresenter.loanRepayPlan = paymentModel;
                        AppBootstrap.getInstance().runOnUiThread(() -> mainPresenter.gotoScreen(PettyLoanConfirmReviewScreen.class));
                    }
                });
            }

            @Override
            public void onFail(String errorCode, String errorMsg, Bundle bundle) {
                screen.getOwnerActivity().hideLoading();
                ErrorHandler.handleError(screen.getOwnerActivity(), errorCode, bundle);
            }
        });
    }
}
