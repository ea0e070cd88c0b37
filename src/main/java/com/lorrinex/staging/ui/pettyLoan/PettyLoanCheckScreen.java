/*
 * Drives the screen where the user enters a loan amount and picks a repayment plan. Decisions are
 * left to an injected PettyLoanCheckPresenter, which calls back into the view-update methods here.
 * The soft-keyboard listener links the pieces: when the keyboard shows, the plan row is hidden and
 * the complete button disabled; when it hides, a whole-number amount goes to the presenter. A
 * chosen plan arrives through updateRepayPlan, which shows the row again and re-enables the
 * button. The plan dialog exists only after createSelectRepayPlanDialog, so showing or hiding it
 * before then does nothing.
 */
package com.lorrinex.staging.ui.pettyLoan;

import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.me.LimitAct;
import com.lorrinex.staging.databinding.ScreenPettyLoanCheckBinding;
import com.lorrinex.staging.proto.model.PaymentModel;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanCheckModule;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanCheckPresenter;
import com.lorrinex.staging.util.DialogHelper;
import com.lorrinex.staging.util.NameValidator;
import com.lorrinex.staging.widget.InputMethodListenerLinearLayout;
import com.lorrinex.staging.widget.wheel.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class PettyLoanCheckScreen extends FlowScreen<PettyLoanAct> {
    private ScreenPettyLoanCheckBinding mBinding;


    PettyLoanCheckPresenter mPresenter;

    private DialogHelper.WheelSelectDialog mRepayPlanDialog;

    @Override
    protected void onCreate(PettyLoanAct act) {
        super.onCreate(act);

        // Builds a sub-component from the activity's component, with a module that holds this
        // screen, and injects mPresenter through it.
        act.getPettyLoanComponent().newPettyLoanCheckComponent(new PettyLoanCheckModule(this)).inject(this);
    }

    @Override
    protected void onCreateBind(ViewDataBinding vdb) {
        super.onCreateBind(vdb);
        mBinding = (ScreenPettyLoanCheckBinding) vdb;
        mBinding.setScreen(this);
        mBinding.titleBar.setOnGoBackListener(v -> activity.finish());

        // mInputMethodListener is a field initialized when the screen is constructed, so it is
        // already non-null when registered here.
        mBinding.layoutRoot.registOnSoftKeyboardListener(mInputMethodListener);
    }

    @Override
    protected void onActivityDestroy() {
        super.onActivityDestroy();
        // The null check covers the case where the presenter never asked for the dialog to be
        // created.
        if (mRepayPlanDialog != null)
            mRepayPlanDialog.dismiss();
    }

    @Override
    protected void onActivityResume() {
        super.onActivityResume();
        // The presenter re-initializes data and views on every resume, including the return from
        // the quota screen opened by onClickPromoteQuota.
        mPresenter.initDataAndView();
    }

    @Override
    public int screenLayout() {
        return R.layout.screen_petty_loan_check;
    }

    public void onClickPromoteQuota() {
        activity.startActivity(new Intent(activity, LimitAct.class));
    }

    public void onClickComplete() {
        mPresenter.doOnClickComplete();
    }

    public void onClickRepaymentPlan() {
        mPresenter.doOnClickRepaymentPlan();
    }


    /**
     * Replaces any earlier dialog reference. The wheel index the user picks goes to
     * onSelectedRepayPlan, and that index matches the position in items.
     */
    public void createSelectRepayPlanDialog(List<PaymentModel> items) {
        SelectRepayPlanAdapter adapter = new SelectRepayPlanAdapter(activity.getApplicationContext(), items);

        mRepayPlanDialog = DialogHelper
                .createWheelDialog(activity, "请选择分期方案", adapter, which -> mPresenter.onSelectedRepayPlan(which));
    }

    static class SelectRepayPlanAdapter extends AbstractWheelTextAdapter {

        private final List<PaymentModel> repayPlanList;

        protected SelectRepayPlanAdapter(Context context, List<PaymentModel> list) {
            super(context);
            repayPlanList = list;
        }

        @Override
        protected CharSequence getItemText(int index) {
            PaymentModel model = repayPlanList.get(index);
            // Fills the same plan template that updateRepayPlan uses for the row, with the period
            // count and the repayment amount of the item at index.
            return String.format(context.getString(R.string.lbcx_repay_plan_template),
                    model.getNper(),
                    model.getRetAmt());
        }


        @Override
        public int getItemsCount() {
            return repayPlanList.size();
        }

    }

    public void showSelectRepayPlan() {
        if (mRepayPlanDialog != null)
            mRepayPlanDialog.show();
    }

    public void hideSelectRepayPlan() {
        // Uses hide rather than dismiss, so a later showSelectRepayPlan can show the same dialog
        // again.
        if (mRepayPlanDialog != null)
            mRepayPlanDialog.hide();
    }

    public void updateRepayPlan(String repayPlanNum, String monthlyPayment) {
        mBinding.itemRepayPlan.setValue(
                String.format(activity.getString(R.string.lbcx_repay_plan_template), repayPlanNum, monthlyPayment));

        mBinding.itemRepayPlan.setVisibility(View.VISIBLE);
        // Showing a plan is the only path in this screen that turns the complete button back on
        // after the keyboard listener turned it off.
        enableCompleteBtn(true);
    }

    public void enableCompleteBtn(boolean isEnabled) {
        // Returns early when the button already has the requested state, so repeated calls do
        // nothing.
        if (mBinding.btnComplete.isEnabled() == isEnabled)
            return;

        mBinding.btnComplete.setEnabledClick(isEnabled);
    }


    public void updateInputMoneyHint(double totalMoney) {
        // The cast truncates the fraction; for example, 5000.75 appears as "5000" in the hint.
        mBinding.etTakeMoneyTotal.setHint(
                String.format(activity.getString(R.string.lb_input_take_money_total), String.valueOf((int) totalMoney)));
    }

    private InputMethodListenerLinearLayout.OnSoftKeyboardListener mInputMethodListener =
            new InputMethodListenerLinearLayout.OnSoftKeyboardListener() {
                @Override
                public void onShown() {
                    // While the keyboard is up, the plan row is hidden and completing is blocked
                    // until updateRepayPlan runs again.
                    mBinding.itemRepayPlan.setVisibility(View.GONE);
                    enableCompleteBtn(false);
                }

                @Override
                public void onHidden() {
                    String input = mBinding.etTakeMoneyTotal.getText().toString();
                    // Only a whole number reaches Double.valueOf; anything else is dropped and the
                    // plan stays hidden.
                    if (NameValidator.isInteger(input)) {
                        mPresenter.onInputTakeMoneyTotal(Double.valueOf(input));
                    }
                }
            };

}
