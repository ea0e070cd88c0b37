/*
 * First screen of the loan application flow: the user picks an amount with a seek bar or an edit
 * dialog, chooses a plan from a selector and moves on. User actions go to LoanApplyCheckPresenter,
 * which calls back into the update methods to fill the view. The presenter is injected in onCreate
 * through a subcomponent of the activity's component, and onCreateBind reads it, so injection has
 * to come first. The dialogs are kept in fields and reused, and the plan selector is dropped when
 * the activity is destroyed.
 */
package com.lorrinex.staging.ui.loanApply;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.SeekBar;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.ScreenLoanApplyCheckBinding;
import com.lorrinex.staging.proto.model.PlansModel;
import com.lorrinex.staging.ui.bu.model.CommodityHeaderModel;
import com.lorrinex.staging.ui.loanApply.module.LoanApplyCheckModule;
import com.lorrinex.staging.ui.loanApply.presenter.LoanApplyCheckPresenter;
import com.lorrinex.staging.util.DialogHelper;
import com.lorrinex.staging.widget.LearnLoanPeriodDetailView;
import com.lorrinex.staging.widget.PlanSelectorView;
import com.lorrinex.staging.widget.wheel.adapters.AbstractWheelTextAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class LoanApplyCheckScreen extends FlowScreen<LoanApplyAct> {


  public LoanApplyCheckPresenter loanApplyCheckPresenter;
  private ScreenLoanApplyCheckBinding mBinding;
  private PlanSelectorView selectStageSchemeDialog;
  private DialogHelper.EditMoneyDialog mEditMoneyDialog;

  /**
   * Forwards user drags only; progress set by updateStageMoneyProgress arrives with fromUser
   * false, so it never loops back to the presenter.
   */
  private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener =
      new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
          if (fromUser) {
            loanApplyCheckPresenter.onMoneyProgressChange(progress);
          }
        }

        @Override public void onStartTrackingTouch(SeekBar seekBar) {}

        @Override
        @Instrumented
        public void onStopTrackingTouch(SeekBar seekBar) {
          // Reports the end of the touch to the GrowingIO agent; nothing else happens on release.
          VdsAgent.onStopTrackingTouch(this, seekBar);
        }
      };

  /**
   * Receives the text typed in the edit-money dialog and passes the string to the presenter
   * unchanged.
   */
  private DialogHelper.EditMoneyDialog.OnInputListener mOnResultListener =
      new DialogHelper.EditMoneyDialog.OnInputListener() {
        @Override public void onInputOver(String result) {
          loanApplyCheckPresenter.onInputMoneyOver(result);
        }
      };

  @Override
  protected void onCreate(LoanApplyAct w) {
    super.onCreate(w);
    // Builds a LoanApplyCheckComponent from the activity's component and injects
    // loanApplyCheckPresenter, so getLoanApplyComponent must be non-null by now.
    w.getLoanApplyComponent()
        .newLoanApplyCheckComponent(new LoanApplyCheckModule(this))
        .inject(this);
  }



  @Override
  protected void onCreateBind(ViewDataBinding b) {
    super.onCreateBind(b);
    mBinding = (ScreenLoanApplyCheckBinding) b;
    mBinding.setScreen(this);
    // The minimum is written once here; the maximum and current amount arrive later through
    // updateMaxStageMoney and updateCurrentStageMoney.
    mBinding.minMoney.setText(String.valueOf(loanApplyCheckPresenter.mMinMoney));
    mBinding.moneySeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    mBinding.titleBar.setOnGoBackListener(v -> loanApplyCheckPresenter.doOnGoBack());
    // loadData runs last, after the binding and listeners are in place.
    loanApplyCheckPresenter.loadData();
  }

  @Override
  public int screenLayout() {
    return R.layout.screen_loan_apply_check;
  }

  public void updateStagingSchemeItemValue(String planName) {
    mBinding.stagingSchemeLabel.setText(planName);
  }


  public void updateVendorInfo(String name, String desc, String location, String itemName, String headicon) {
    CommodityHeaderModel ch = new CommodityHeaderModel();
    ch.setAddress(location);
    ch.setIntroduce(desc);
    ch.setOrgName(name);
    ch.setIcon(headicon);
    ch.setBinding(mBinding.itemHeader);
    mBinding.itemHeader.setHeader(ch);

    mBinding.productName.setText(itemName);
  }

  public void updatePeriod(String loanPeriod, String realPeriod) {
    mBinding.totalPeriod.setText(loanPeriod);
    mBinding.totalPeriodReal.setText(realPeriod);
  }

  /**
   * Reveals the amount editor and moves the seek bar; because fromUser is false, the presenter
   * hears nothing of this change.
   */
  public void updateStageMoneyProgress(int progressValue) {
    mBinding.stagingMoneyEdit.setVisibility(View.VISIBLE);
    mBinding.moneySeekBar.setProgress(progressValue);
  }

  public void updateMaxStageMoney(int value) {
    mBinding.maxMoney.setText(String.valueOf(value));
  }

  public void updateCurrentStageMoney(int value){
    mBinding.currentMoney.setText(String.valueOf(value));
  }

  public void updateQueryRepaymentInfo(String loan, String repayment) {

  }

  public void startQueryRepayment() {
    mBinding.stagingInfoLayout.setVisibility(View.VISIBLE);
    mBinding.divideLine.setVisibility(View.VISIBLE);
  }

  public void enableClickNextStep(boolean isEnable) {
    mBinding.checkLoanApplyButton.setEnabled(isEnable);
  }

  /**
   * A null or empty list leaves the field as it was, so any earlier selector is still the one
   * shown later.
   */
  public void createSelectStageSchemeDialog(List<PlansModel> planModels) {

    if (planModels != null && planModels.size() > 0) {
      // The chosen plan goes straight to the presenter's onSelectStageScheme.
      selectStageSchemeDialog = new PlanSelectorView(getOwnerActivity(), planModels, (model) -> loanApplyCheckPresenter.onSelectStageScheme(model));
    }

  }

  public void showSelectStageSchemeDialog() {
    // Only show while the activity window is still attached
    if (selectStageSchemeDialog != null && activity.getWindow().getDecorView().getWindowToken() != null) {
      selectStageSchemeDialog.show();
    }
  }

  /**
   * hide keeps the selector for the next show.
   */
  void hideSelectStageSchemeDialog() {
    if (selectStageSchemeDialog != null) {
      selectStageSchemeDialog.hide();
    }
  }

  /**
   * The dialog is built once; later calls refresh its bounds from the presenter and its text from
   * the displayed current amount, so a changed maximum is picked up.
   */
  public void showEditMoneyDialog() {
    if (mEditMoneyDialog == null) {
      mEditMoneyDialog = DialogHelper.createEditMoneyDialog(activity,
          loanApplyCheckPresenter.mMinMoney, loanApplyCheckPresenter.getMaxMoney(),
          mBinding.currentMoney.getText().toString());
      mEditMoneyDialog.setOnInputListener(mOnResultListener);
    } else {
      mEditMoneyDialog.setMaxValue(loanApplyCheckPresenter.getMaxMoney());
      mEditMoneyDialog.setMinValue(loanApplyCheckPresenter.mMinMoney);
      mEditMoneyDialog.setText(mBinding.currentMoney.getText().toString());
    }

    mEditMoneyDialog.show();
  }


  public void hideEditMoneyDialog() {
    if (mEditMoneyDialog != null) {
      // dismiss keeps the field, so the next showEditMoneyDialog reuses the same dialog.
      mEditMoneyDialog.dismiss();
    }
  }


  @Override
  protected void onActivityDestroy() {
    super.onActivityDestroy();
    // Clearing the field makes showSelectStageSchemeDialog do nothing until a new selector is
    // created.
    if (selectStageSchemeDialog != null) {
      selectStageSchemeDialog.hide();
      selectStageSchemeDialog = null;
    }
  }

  @Override protected void onActivityResume() {
    super.onActivityResume();
    // Location data is sent again on every resume, not only the first.
    loanApplyCheckPresenter.upLoadLocationData();
  }

  public void clickCheckLoanApply() {
    loanApplyCheckPresenter.doOnCheckLoanApply();
  }

  /**
   * Delegates to the presenter; the overload below shows the detail for a plan it is given.
   */
  public void showPeriodDetailView() {
    loanApplyCheckPresenter.doShowLoanPeriodDetail();
  }

  public void showPeriodDetailView(PlansModel model){
    // A new detail view is built on each call rather than reused.
    LearnLoanPeriodDetailView detailView = new LearnLoanPeriodDetailView(getOwnerActivity(), model);
    detailView.show();
  }

  /**
   * Wheel adapter over a plan list, with one row per plan labelled by its plan name. It keeps the
   * caller's list rather than a copy.
   */
  static class StageSchemeAdapter extends AbstractWheelTextAdapter {

    private final List<PlansModel> plansModel;

    StageSchemeAdapter(Context context, List<PlansModel> plansModels) {
      super(context);
      this.plansModel = plansModels;
    }

    @Override
    public int getItemsCount() {
      return plansModel.size();
    }

    @Override
    protected CharSequence getItemText(int index) {
      return plansModel.get(index).getPlanName();
    }
  }



}
