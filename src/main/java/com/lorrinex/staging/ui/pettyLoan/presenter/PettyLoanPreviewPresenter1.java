/*
 * Drives a loan preview screen: it fetches a rate table and quota state, sets the loan seek bar
 * range and the period radio buttons, and recomputes the per-period repayment whenever the amount
 * or period changes. Confirming runs a chain of requests: auth info, then the repayment plan, then
 * the order check, and only then opens the confirm screen. The state shared by these steps is
 * mRateArray, mCurLoanMoney, periodModel and haveCredit. loadData must succeed first, because
 * updateCreditLine and both change listeners read mRateArray.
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
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.observable.ObservableModel;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.proto.entity.CheckJDHInstallOrderResponse;
import com.lorrinex.staging.proto.model.CertificationInfoInfoModelV4_4;
import com.lorrinex.staging.proto.model.JDHRateModel;
import com.lorrinex.staging.proto.model.PaymentModel;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.ui.certify.InfoCertificationActivity;
import com.lorrinex.staging.ui.certify.OverDueCertificationInfoActivity;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanConfirmReviewScreen;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanPreviewScreen1;
import com.lorrinex.staging.ui.pettyLoan.model.PettyLoanPeriodModel;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.util.InstallmentUtil;
import com.lorrinex.staging.widget.LoanSeekBar;

import java.util.List;

public class PettyLoanPreviewPresenter1 extends ObservableModel {

    /**
     * Created once in the constructor and handed to the period selector, so a radio choice there
     * and setPeriod calls here update the same model.
     */
    PettyLoanPeriodModel periodModel;

    private Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            // A period of 0 means nothing is selected, so no repayment is computed; a period with
            // no rate entry falls back to a rate of 0.0.
            if (periodModel.getPeriod() > 0) {
                final double repayMonthlyAmount = InstallmentUtil.installmentFunc.call(mRateArray.get(periodModel.getPeriod(), 0.0), periodModel.getPeriod(), (float) mCurLoanMoney).doubleValue();
                AppBootstrap.getInstance().runOnUiThread(() -> updateRepaymentOfPeriod(repayMonthlyAmount));
            }
        }
    };

    /**
     * Stores each amount the seek bar reports so that the confirm flow and the period callback use
     * it, then recomputes the repayment with the currently selected period.
     */
    private LoanSeekBar.OnLoanMoneyChangedListener onLoanMoneyChangedListener = (loanMoney) -> {
        this.mCurLoanMoney = loanMoney;
        final double repayMonthlyAmount = InstallmentUtil.installmentFunc.call(this.mRateArray.get(periodModel.getPeriod(), 0.0), periodModel.getPeriod(), (float) this.mCurLoanMoney).doubleValue();
        AppBootstrap.getInstance().runOnUiThread(() -> updateRepaymentOfPeriod(repayMonthlyAmount));
    };
    //ui
    PettyLoanPreviewScreen1 screen;

    PettyLoanPresenter mainPresenter;
    //biz
    IOrderBiz mOrderBiz;
    IPersonalInfoBiz mBasicInfoBiz;

    /**
     * Set after the rates load: the plain title when the user has credit, and the "(minimum)"
     * variant otherwise.
     */
    public ObservableString repayTitle = new ObservableString();

    //view state
    SparseArray<Double> mRateArray;
    /**
     * Stays 0 until the seek bar reports an amount; updateCreditLine treats 0 as having no earlier
     * amount to restore.
     */
    int mCurLoanMoney;
    /**
     * True only for a logged-in user whose quota state is "2"; it decides both the seek bar start
     * position and the repayment title.
     */
    boolean haveCredit;

    public PettyLoanPreviewPresenter1(PettyLoanPreviewScreen1 screen, IPersonalInfoBiz mBasicInfoBiz, IOrderBiz mOrderBiz, PettyLoanPresenter mainPresenter
    ) {
        this.screen = screen;
        this.mainPresenter = mainPresenter;
        this.mOrderBiz = mOrderBiz;
        this.mBasicInfoBiz = mBasicInfoBiz;
        periodModel = new PettyLoanPeriodModel();
    }


    /**
     * Last step of the confirm chain, and it hides the loading shown by toOrderConfirm in every
     * outcome. A success code opens the confirm screen. Any other code shows the server message,
     * and dismissing it opens the overdue certification screen with calculate_credit true only
     * when the recount status is "1". It reuses request code 9876, as the certification path does.
     */
    private void checkCanPlaceOrder(String id) {
        mOrderBiz.lendCheck(IOrderBiz.BusinessType.JieDianHuan.value(), mCurLoanMoney, String.valueOf(periodModel.getPeriod()), id, new AbstractBizCallback() {

            @Override
            public void onFail(String errMsg, String errCode, Bundle extra) {
                screen.getOwnerActivity().hideLoading();
                ErrorHandler.showError(screen.getOwnerActivity(), errMsg, extra);
            }

            @Override
            public void onSuccess(Bundle extra) {
                screen.getOwnerActivity().hideLoading();
                CheckJDHInstallOrderResponse response = (CheckJDHInstallOrderResponse) extra.getSerializable("extra");
                if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                    AppBootstrap.getInstance().runOnUiThread(() -> {
                        mainPresenter.gotoScreen(PettyLoanConfirmReviewScreen.class);
                    });
                } else {
                    screen.getOwnerActivity().alertDialog(response.getRespMesg(), () -> {
                        Intent intent = new Intent(screen.getOwnerActivity(), OverDueCertificationInfoActivity.class);
                        intent.putExtra("calculate_credit", "1".equals(response.getRecountStatus()));
                        screen.getOwnerActivity().startActivityForResult(intent, 9876);
                    });
                }
            }

        });
    }


    /**
     * Sets the seek bar range, picks a period and moves the seek bar to a starting amount. When
     * the available amount is below the minimum, every period button is disabled, so the
     * all-disabled branch below also applies.
     */
    final void updateCreditLine(double takeCashAvailableAmount, double takeCashTotalAmount, double minLoanMoney) {
        // These controls are not re-enabled here; loadData turns them back on before each reload.
        if (takeCashAvailableAmount < minLoanMoney) {
            screen.getBinding().loanSeekBar.setEnabled(false);
            screen.getBinding().btnConfirm.setEnabled(false);
        }
        screen.getBinding().loanSeekBar.setMinLoanCount((int) minLoanMoney);
        screen.getBinding().loanSeekBar.setMaxLoanCount((int) takeCashAvailableAmount);
        // The earlier amount and period are captured before the selection loop below overwrites
        // periodModel, so a reload can restore the user's previous choice.
        int initLoanMoney = mCurLoanMoney;
        int initPeriod = periodModel == null ? 0 : periodModel.getPeriod();
        periodModel.addOnPropertyChangedCallback(callback);
        screen.getBinding().periodSelector.setPeriodModel(periodModel);

        RadioGroup radioGroup = screen.getBinding().periodSelector.periodRadioGroup;
        int disabledPeriod = 0;
        boolean checked = false;
        // Each button's tag holds its period as an integer. A button is disabled when that period
        // has no rate, a rate of 0 or less, or when credit is below the minimum. Otherwise the
        // first enabled button is checked, and the button matching the earlier period is checked
        // as well. With tags 3, 6, 12 and an earlier period of 6, tag 3 is checked first, then 6
        // replaces it, so the period ends as 6.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            CompoundButton radioButton = (CompoundButton) (radioGroup).getChildAt(i);
            int periodItemIndex = Integer.parseInt(radioButton.getTag().toString());
            Double periodObj = mRateArray.get(periodItemIndex);
            radioButton.setEnabled(true);
            if (periodObj == null || periodObj <= 0 || takeCashAvailableAmount < minLoanMoney) {
                radioButton.setEnabled(false);
                disabledPeriod++;
                continue;
            }
            if (initPeriod == periodItemIndex) {
                radioButton.setChecked(true);
                periodModel.setPeriod(periodItemIndex);
                checked = true;
            } else if (!checked) {
                radioButton.setChecked(true);
                periodModel.setPeriod(periodItemIndex);
                checked = true;
            }
        }
        // No period is usable, so the selection is cleared and neither amount nor confirm can be
        // used.
        if (disabledPeriod >= radioGroup.getChildCount()) {
            radioGroup.clearCheck();
            screen.getBinding().btnConfirm.setEnabled(false);
            screen.getBinding().loanSeekBar.setEnabled(false);
        } else {
            // The earlier amount is kept only when it lies within [min, available]. With min 500
            // and available 8000, an earlier 3000 stays 3000, while an earlier 0 or 9000 becomes
            // 8000.
            final double targetLoanMoney = (initLoanMoney > 0 && initLoanMoney >= minLoanMoney && initLoanMoney <= takeCashAvailableAmount)
                    ? initLoanMoney : takeCashAvailableAmount;

            if (takeCashAvailableAmount >= minLoanMoney) {
                // Posted to the root view's queue, so the animation runs after the range and
                // selection set above have been applied.
                screen.getBinding().getRoot().post(() -> {
                    if (isLogin() && haveCredit) {
                        if (targetLoanMoney == minLoanMoney) {
                            screen.getBinding().loanSeekBar.animateToProgress(0);
                        } else {
                            // Progress is the target as a percentage of the available amount. For
                            // example, 3000 / 8000 * 100 = 37.5, which truncates to 37.
                            screen.getBinding().loanSeekBar.animateToProgress((int) (targetLoanMoney / takeCashAvailableAmount * 100));
                        }
                    } else {
                        // Preview position for guests or users without credit. With the default
                        // 500..10000 range, (5100 - 500) / (10000 - 500) * 100 ≈ 48.4, which
                        // truncates to 48.
                        screen.getBinding().loanSeekBar.animateToProgress((int) ((5100 - minLoanMoney) / (takeCashAvailableAmount - minLoanMoney) * 100));
                    }
                });
            }
        }
    }

    /**
     * The amount is formatted with String.valueOf and no rounding, so every digit the double holds
     * is shown inside the currency format string.
     */
    final void updateRepaymentOfPeriod(double targetRepayMonthlyAmount) {
        String repayCapitalAndInterestText = this.screen.getOwnerActivity().getString(R.string.format_monet_symbol, String.valueOf(targetRepayMonthlyAmount));
        this.screen.getBinding().tvRepayAmount.setText(repayCapitalAndInterestText);
    }

    /**
     * loadData calls notifyChange after setting this, so observers re-read it after each load.
     */
    public boolean isHaveCredit() {
        return haveCredit;
    }

    /**
     * Read fresh on every call, so a login finished in another activity takes effect on the next
     * loadData or confirm.
     */
    public boolean isLogin() {
        return StagingApplication.from(AppBootstrap.appContext).isLoggedIn();
    }

    /**
     * Runs only on first load or when forced. Listeners are rebound and controls re-enabled first,
     * because an earlier updateCreditLine may have disabled them.
     */
    public void loadData(boolean force) {
        if (mRateArray == null || force) {
            screen.getBinding().btnConfirm.setOnClickListener(v -> toOrderConfirm());
            screen.getBinding().btnConfirm.setEnabled(true);
            screen.getBinding().loanSeekBar.setEnabled(true);
            screen.getBinding().loanSeekBar.setOnLoanMoneyChangedListener(onLoanMoneyChangedListener);
            screen.getOwnerActivity().showLoading();
            mBasicInfoBiz.fetchMoneyRates(new AbstractBizCallback() {
                @Override
                public void onFail(String errMsg, String errCode, Bundle extra) {
                    // A failed rate fetch closes the whole activity, because the screen cannot
                    // work without the rate table.
                    screen.getOwnerActivity().hideLoading();
                    screen.getOwnerActivity().showToast(errMsg);
                    screen.getOwnerActivity().finish();
                }

                @Override
                public void onSuccess(Bundle extra) {
                    screen.getOwnerActivity().hideLoading();
                    JDHRateModel orderRateModel = (JDHRateModel) extra.getSerializable("extra");
                    // rate2Map yields the period-to-rate lookup that the selection loop and both
                    // repayment calculations read.
                    mRateArray = orderRateModel.rate2Map();
                    AppBootstrap.getInstance().runOnUiThread(() -> {
                        // Guests get a fixed preview range of 500 to 10000, so the screen still
                        // shows example repayments.
                        if (!isLogin()) {
                            updateCreditLine(10000, 10000, 500);
                        } else {
                            //校验是否有授信
                            if ("2".equals(orderRateModel.getQuotaState())) {
                                haveCredit = true;
                                updateCreditLine(orderRateModel.getTakeCashAvailableAmount(),
                                        orderRateModel.getTakeCashTotalAmount(), orderRateModel.getMinLoanMoney());
                                notifyChange();
                            } else {
                                haveCredit = false;
                                updateCreditLine(10000, 10000, 500);
                                notifyChange();
                            }
                        }

                        repayTitle.setText(haveCredit ? "每期还款" : "每期还款(最低)");
                    });

                }
            });
        }
    }

    /**
     * clearTask is passed as false; the login screen opens on top of the current one.
     */
    public void login() {
        Intent intent = new Intent(screen.getOwnerActivity(), LoginAct.class);
        intent.putExtra("clearTask", false);
        screen.getOwnerActivity().startActivity(intent);
    }


    /**
     * Guests are sent to login instead. Logged-in users go through certification checks and the
     * repayment and order requests before the confirm screen.
     */
    public void toOrderConfirm() {
        if (isLogin()) {
            if (periodModel != null) {
                // The chosen amount is stored on the main presenter before any request, so later
                // screens read it even if the user moves the seek bar during the requests.
                mainPresenter.loanMoney = mCurLoanMoney;
                screen.getOwnerActivity().showLoading();
                mBasicInfoBiz.queryBorrowMoneyAuthInfo(new AbstractBizCallback() {
                    @Override
                    public void onFail(String errMsg, String errCode, Bundle extra) {
                        screen.getOwnerActivity().hideLoading();
                        ErrorHandler.showError(screen.getOwnerActivity(), errMsg, extra);
                    }

                    @Override
                    public void onSuccess(Bundle extra) {
                        CertificationInfoInfoModelV4_4 infoModel = (CertificationInfoInfoModelV4_4) extra.getSerializable("extra");
                        // Period and amount are saved to preferences before the certification
                        // check, so they are kept even when the user is sent to certify first.
                        PreferenceStore.getDefault().putString("key_select_period", String.valueOf(periodModel.getPeriod()));
                        PreferenceStore.getDefault().putString("key_select_loan_money", String.valueOf(mCurLoanMoney));
                        List<CertificationInfoInfoModelV4_4.CertificationPageInfo> authInfoPageList = infoModel.getAuthInfoList();
                        for (int i = 0; i < authInfoPageList.size(); i++) {
                            CertificationInfoInfoModelV4_4.CertificationPageInfo situation = authInfoPageList.get(i);
                            // Any auth page that is incomplete, or whose quota state is not "2",
                            // sends the user to certification and stops the chain. Loading is
                            // hidden here because no later step will run.
                            if (!situation.isPerfect() || !"2".equals(situation.getQuotaState())) {
                                screen.getOwnerActivity().hideLoading();
                                Intent intent = new Intent(screen.getOwnerActivity(), InfoCertificationActivity.class);
                                intent.putExtra("certification_info", infoModel);
                                intent.putExtra("certify_type", "jdh");
                                intent.putExtra("certification_info", infoModel);
                                screen.getOwnerActivity().startActivityForResult(intent, 9876);
                                return;
                            }
                        }
                        // The order is: query the repayment plan, then check the order with the returned
                        // id, then open the confirm screen. Loading stays visible until
                        // checkCanPlaceOrder hides it on success.
                        mBasicInfoBiz.queryJDHRepayment(mCurLoanMoney, periodModel.getPeriod(), new AbstractBizCallback() {
                            @Override
                            public void onFail(String errMsg, String errCode, Bundle extra) {
                                // A failed repayment query ends the chain here, with a toast in
                                // place of the error handler used in the other failures.
                                screen.getOwnerActivity().showToast(errMsg);
                                screen.getOwnerActivity().hideLoading();
                            }

                            @Override
                            public void onSuccess(Bundle data) {
                                PaymentModel paymentModel = (PaymentModel) data.getSerializable("extra");
                                // The plan is kept on the main presenter for the confirm screen,
                                // and its bpc id is what the order check sends.
                                mainPresenter.loanRepayPlan = paymentModel;
                                checkCanPlaceOrder(paymentModel.getBpcId());
                            }
                        });


                    }
                });
            }
        } else {
            login();
        }
    }
}
