/*
 * Drives the loan-apply check screen: it shows the vendor, fetches the vendor's staging plans,
 * lets the user pick a plan and an amount, fetches the repayment per period for that amount, and
 * then decides whether the user can move on. Most results are written into fields of the shared
 * LoanApplyPresenter, such as currentPlan, loanMoney, stageMoney and stageNumber, which later
 * steps read. The usual order is loadData, then onSelectStageScheme (called automatically when
 * only one plan comes back), then amount changes from the slider or typed input, then
 * doOnCheckLoanApply. doOnCheckLoanApply checks certification, then asks the order service whether
 * an order can be created before it opens the confirm screen. Several screen updates made inside
 * biz callbacks are posted through runOnUiThread.
 */
package com.lorrinex.staging.ui.loanApply.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.lorrinex.staging.ActionRouter;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.model.CertificationInfoInfoModelV4_4;
import com.lorrinex.staging.proto.model.PaymentModel;
import com.lorrinex.staging.proto.model.PlansModel;
import com.lorrinex.staging.proto.model.QueryEachRepaymentModel;
import com.lorrinex.staging.proto.model.QueryStagingSchemeModel;
import com.lorrinex.staging.service.ActionService;
import com.lorrinex.staging.ui.certify.InfoCertificationActivity;
import com.lorrinex.staging.ui.loanApply.LoanApplyAct;
import com.lorrinex.staging.ui.loanApply.LoanApplyCheckScreen;
import com.lorrinex.staging.ui.loanApply.LoanApplyConfirmScreen;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.util.LogUtil2;

import java.util.List;

public class LoanApplyCheckPresenter {
	/**
	 * Lower bound of the amount range, copied from the parent presenter's lowLoanMoney; both
	 * progress conversions measure from it.
	 */
	public int mMinMoney;
	final Context context;
	final LoanApplyPresenter loanApplyPresenter;
	final LoanApplyCheckScreen loanApplyCheckScreen;
	/**
	 * Amount currently chosen by the slider or typed input; it is copied into the parent's
	 * loanMoney only after certification passes.
	 */
	private int mLoanMoney;
	/**
	 * Upper bound taken from the selected plan's money; it stays 0 until a plan is selected, so
	 * getMaxMoney returns 0 before then.
	 */
	private int mAvailableAmount;
	/**
	 * Set once the plan list has loaded with at least one plan; it is written from a biz callback.
	 */
	volatile boolean mLoadStagingSchemeOver;
	private volatile boolean mLoadUserCreditLineOver;
	/**
	 * Plan list from the last successful load; onSelectStageScheme ignores selections while this
	 * is null.
	 */
	QueryStagingSchemeModel mQueryStagingScheme;
	private IOrderBiz mOrderBiz;
	private IPersonalInfoBiz mBasicInfoBiz;

	public LoanApplyCheckPresenter(LoanApplyPresenter loanApplyPresenter, LoanApplyCheckScreen loanApplyCheckScreen,
								   IOrderBiz orderBiz, IPersonalInfoBiz basicInfoBiz) {
		super();
		// Keeps the application context rather than the activity; it is later handed to
		// ActionRouter when an alert is confirmed.
		this.context = loanApplyCheckScreen.getOwnerActivity().getApplicationContext();
		this.loanApplyPresenter = loanApplyPresenter;
		this.loanApplyCheckScreen = loanApplyCheckScreen;
		this.mOrderBiz = orderBiz;
		this.mBasicInfoBiz = basicInfoBiz;
		this.mMinMoney = loanApplyPresenter.lowLoanMoney;
		this.mhandler = new Handler(Looper.getMainLooper());
	}

	/**
	 * 检查认证信息
	 */
	private void checkCertificationInfo() {
		// Loading stays visible through the certification query and, on success, through the order
		// check that follows; each exit path hides it.
		loanApplyPresenter.doShowLoading();
		mBasicInfoBiz.queryLoanAuthInfo(new AbstractBizCallback() {
			@Override public void onSuccess(Bundle bundle) {
				CertificationInfoInfoModelV4_4 certificationInfoInfoModel =
						(CertificationInfoInfoModelV4_4) bundle.getSerializable("extra");
				List<CertificationInfoInfoModelV4_4.CertificationPageInfo> authInfoList =
						certificationInfoInfoModel.getAuthInfoList();
				// Any single page that is not perfect, or whose quota state is "1" or empty, sends
				// the user to certification and stops here; the flow goes on to the order check
				// only when every page passes.
				for (int i = 0; i < authInfoList.size(); i++) {
					//认证信息不完善  先认证
					if ((!authInfoList.get(i).isPerfect()) || "1".equals(authInfoList.get(i).getQuotaState())
							|| "".equals(authInfoList.get(i).getQuotaState())) {
						((LoanApplyAct) loanApplyCheckScreen.getOwnerActivity()).hideLoading();
						// Records "0" under pro_ok before certification opens.
						PreferenceStore.getDefault().putString("pro_ok", "0");
						Intent intent =
								new Intent(loanApplyCheckScreen.getOwnerActivity(), InfoCertificationActivity.class);
						// The whole certification model travels with the intent, together with
						// certify_type "learn".
						intent.putExtra("certification_info", certificationInfoInfoModel);
						intent.putExtra("certify_type", "learn");
						intent.putExtra("certification_info", certificationInfoInfoModel);
						((LoanApplyAct) loanApplyCheckScreen.getOwnerActivity()).startActivity(intent);
						loanApplyPresenter.doHideLoading();
						return;
					}
				}

				// loanCheckInstall reads loanApplyPresenter.loanMoney, so it must be set before
				// checkOrderInfo.
				loanApplyPresenter.loanMoney = mLoanMoney;
				checkOrderInfo();

			}

			@Override public void onFail(String vendorId, String errmsg, Bundle bundle) {
				loanApplyPresenter.doHideLoading();
				ErrorHandler.handle(loanApplyCheckScreen.getOwnerActivity(), vendorId, bundle);
			}
		});
	}

	/**
	 * 检查创建订单
	 */
	private void checkOrderInfo() {

		// Asks the order service whether an order can be created for the business type, the amount
		// set just before this call and the current plan's id.
		mOrderBiz.loanCheckInstall(loanApplyPresenter.businessType, loanApplyPresenter.loanMoney,
							  loanApplyPresenter.currentPlan.getId(),
							  new AbstractBizCallback() {

								  @Override public void onSuccess(Bundle bundle) {
									  loanApplyPresenter.doHideLoading();
									  // The switch to the confirm screen is posted to the UI
									  // thread.
									  AppBootstrap.getInstance().runOnUiThread(() -> loanApplyPresenter.gotoScreen(
											  LoanApplyConfirmScreen.class));

								  }

								  @Override public void onFail(String vendorId, String errmsg, Bundle bundle) {
									  loanApplyPresenter.doHideLoading();
									  ErrorHandler.handle(loanApplyCheckScreen.getOwnerActivity(), vendorId, bundle);

								  }


								  @Override
								  public void onCallback(BizStatus bizStatus, Bundle bundle) {
									  super.onCallback(bizStatus, bundle);
									  loanApplyPresenter.doHideLoading();
									  // This status carries a cause text and an action string; the
									  // alert shows the cause and, once confirmed, runs the action
									  // through ActionRouter.
									  if (bizStatus == BizStatus.AddtionExtraAction) {
										  String data_cant_install_order_cause =
												  bundle.getString("data_cant_install_order_cause");
										  String data_cant_install_order_action =
												  bundle.getString("data_cant_install_order_action");

										  loanApplyPresenter.doShowAlert(data_cant_install_order_cause,
																		 () -> ActionRouter.getInstance(context)
																				 .executeAction(
																						 data_cant_install_order_action));


									  }
								  }


							  });
	}

	private final Handler mhandler;
	/**
	 * Queries repayment for whatever mLoanMoney holds when the runnable runs, not when it was
	 * created.
	 */
	private Runnable mQueryEachRepaymentRun = () -> queryEachRepayment(mLoanMoney);

	/**
	 * Confirming the alert finishes the activity, so a failed load ends the flow.
	 */
	final void onLoadDataFail(String errorMsg) {
		loanApplyPresenter.doHideLoading();
		loanApplyPresenter.doShowAlert(errorMsg, () -> {
			loanApplyPresenter.finishActivity();
		});
	}

	final void onLoadDataSuccess() {
		loanApplyPresenter.doHideLoading();
	}

	/**
	 * Every amount change passes through here: it records the amount, enables the next step, asks
	 * the screen to start its repayment query and mirrors the amount into stageTotalMoney.
	 */
	private void onStageSchemeChange(int money) {
		mLoanMoney = money;
		loanApplyCheckScreen.enableClickNextStep(true);
		loanApplyCheckScreen.startQueryRepayment();
		loanApplyPresenter.stageTotalMoney = money;

	}

	//查询金额，期数
	private void queryEachRepayment(int loanMoney) {
		// Repayment is queried for the given amount and the current plan, so a plan must already
		// be selected.
		mOrderBiz.queryEachRepayment(loanMoney, loanApplyPresenter.currentPlan.getId(), IOrderBiz.LoanType.Other,
								 new AbstractBizCallback() {
									 @Override public void onFail(String vendorId, String errmsg, Bundle bundle) {
										 AppBootstrap.getInstance().runOnUiThread(() -> {
                                             // On failure both repayment fields show the same
                                             // failure text, and the next step stays disabled
                                             // until a later query succeeds.
                                             loanApplyCheckScreen.updateQueryRepaymentInfo("查询失败，请稍后重试", "查询失败，请稍后重试");
											 loanApplyCheckScreen.enableClickNextStep(false);
										 });
									 }

									 @Override
									 public void onSuccess(Bundle bundle) {
										 QueryEachRepaymentModel queryEachRepaymentModel =
												 (QueryEachRepaymentModel) bundle
														 .getSerializable("data_each_repayment");
										 List<PaymentModel> payment = null;
										 String userPer = null;
										 String retAmtStr = null;
										 // Only the first payment entry is used.
										 if (queryEachRepaymentModel != null
												 && (payment = queryEachRepaymentModel.getPayment()) != null
												 && payment.size() > 0) {
											 PaymentModel paymentModel = payment.get(0);
											 retAmtStr = paymentModel.getRetAmt();
											 userPer = paymentModel.getNper();
											 loanApplyPresenter.stageTotalMoney = loanMoney;
											 loanApplyPresenter.stageMoney = retAmtStr;
											 loanApplyPresenter.stageNumber = userPer;
										 } else {

											 // Without payment data, stageMoney ends up null and
											 // the period count falls back to the plan's userNper;
											 // the next step is still enabled.
											 loanApplyPresenter.stageTotalMoney = loanMoney;
											 loanApplyPresenter.stageMoney = retAmtStr;
											 userPer = loanApplyPresenter.currentPlan.getUserNper();
											 loanApplyPresenter.stageNumber = userPer;
										 }

										 final String finalRetAmtStr = retAmtStr;
										 final String finalUserPer = userPer;
										 AppBootstrap.getInstance().runOnUiThread(() -> {
											 loanApplyCheckScreen
													 .updateQueryRepaymentInfo(finalRetAmtStr, finalUserPer);
											 loanApplyCheckScreen.enableClickNextStep(true);
										 });
									 }
								 });
	}

	public void doOnCheckLoanApply() {
		checkCertificationInfo();
	}

	public void doOnGoBack() {
		loanApplyPresenter.doGoBack();
	}

	public void doShowLoanPeriodDetail() {
		loanApplyCheckScreen.showPeriodDetailView(loanApplyPresenter.currentPlan);
	}

	public int getMaxMoney() {
		return mAvailableAmount;
	}

	public void loadData() {
		String vendorShortName = loanApplyPresenter.shortVendorName;
		String vedorProfile = loanApplyPresenter.vendorProfile;
		String vendorAddress = loanApplyPresenter.vendorAddress;
		String productName = loanApplyPresenter.productName;
		String vendorId = loanApplyPresenter.vendorId;
		String prdId = loanApplyPresenter.productId;
		String vendorIcon = loanApplyPresenter.vendorIcon;

		loanApplyCheckScreen.updateVendorInfo(vendorShortName, vedorProfile, vendorAddress, productName, vendorIcon);
		loanApplyPresenter.doShowLoading();
		// With a non-empty list, the selection dialog is built on the UI thread and a lone plan is
		// selected at once; a null model or an empty list ends in the same alert as a failed
		// request.
		mOrderBiz.queryProgramList(vendorId, prdId, new AbstractBizCallback() {
			@Override public void onFail(String vendorId, String errmsg, Bundle bundle) {
				onLoadDataFail(errmsg);
			}

			@Override
			public void onSuccess(Bundle bundle) {
				mQueryStagingScheme = (QueryStagingSchemeModel) bundle.getSerializable("data_staging_scheme_list");
				if (mQueryStagingScheme != null) {
					List<PlansModel> plans = mQueryStagingScheme.getPlans();
					if (plans != null && plans.size() > 0) {
						AppBootstrap.getInstance().runOnUiThread(() -> {
							loanApplyCheckScreen.createSelectStageSchemeDialog(plans);
							if (plans.size() == 1) {
								onSelectStageScheme(plans.get(0));
							}
						});
						// The flag is set and loading is hidden without waiting for the posted
						// dialog code.
						mLoadStagingSchemeOver = true;
						onLoadDataSuccess();
						return;
					}
				}
				onLoadDataFail("该商户未查询到数据，请稍后重试");

			}
		});
	}

	/**
	 * Maps an amount onto 0–100 between the min and max: with min 1000, max 5000 and money 3000,
	 * (2000 / 4000) * 100 = 50; any amount at or below the min gives 0.
	 */
	int money2Progress(double money, double maxMoney) {
		if (money <= mMinMoney)
			return 0;
		return (int) ((money - mMinMoney) / (maxMoney - mMinMoney) * 100);
	}

	/**
	 * Applies the typed amount as it is, without clamping it to the range; text that is not an
	 * integer is caught, logged only in debug builds, and changes nothing.
	 */
	public void onInputMoneyOver(String text) {
		try {
			Integer maxLoanMoney = Integer.valueOf(text);
			loanApplyCheckScreen.updateCurrentStageMoney(maxLoanMoney);
			loanApplyCheckScreen.updateStageMoneyProgress(money2Progress(maxLoanMoney, mAvailableAmount));
			onStageSchemeChange(maxLoanMoney);
		} catch (Exception e) {
			if (LogUtil2.debug) {
                e.printStackTrace();
            }
		}
	}

	public void onMoneyProgressChange(int progress) {
		int maxLoanMoney = mAvailableAmount;
		// Rounds up to the next multiple of 100, then caps the result at the plan maximum: with
		// min 1000, max 5000 and progress 33, progress2Money gives 2320 and rounding gives 2400,
		// which is under the cap; at progress 100 with max 4950, rounding gives 5000 and the cap
		// brings it back to 4950.
		maxLoanMoney = (progress2Money(progress, maxLoanMoney) + 99) / 100 * 100;
		maxLoanMoney = (maxLoanMoney < mAvailableAmount) ? maxLoanMoney : mAvailableAmount;
		loanApplyCheckScreen.updateCurrentStageMoney(maxLoanMoney);
		onStageSchemeChange(maxLoanMoney);
	}

	/**
	 * Linear map from 0–100 onto min..max; if the max is below the min, the span is taken as 0, so
	 * every progress value gives the min.
	 */
	int progress2Money(int progress, int maxLoanMoney) {
		int avilabeAmount = maxLoanMoney - mMinMoney >= 0 ? maxLoanMoney - mMinMoney : 0;
		int money = (int) ((progress / 100.0F) * avilabeAmount + mMinMoney);
		return money;
	}

	public void onSelectStageScheme(PlansModel planInfo) {
		try {
			// Acts only once the plan list exists and the chosen plan differs by id from the
			// current one; picking the same plan again changes nothing.
			if (mQueryStagingScheme != null && (loanApplyPresenter.currentPlan == null
					|| (!loanApplyPresenter.currentPlan.getId().equals(planInfo.getId())))) {
				loanApplyPresenter.currentPlan = planInfo;
				loanApplyPresenter.stagingSchema = planInfo.getPlanName();
				loanApplyPresenter.nper = planInfo.getNper();
				loanApplyPresenter.bpcId = planInfo.getId();
				// Plan money is parsed as a double and truncated, so "5000.50" becomes 5000; the
				// slider jumps to 100 and the amount to that maximum.
				int maxLoanMoney = (int) Double.valueOf(planInfo.getMoney()).doubleValue();
				this.mAvailableAmount = maxLoanMoney;
				loanApplyCheckScreen.updateStageMoneyProgress(100);
				loanApplyCheckScreen.updateMaxStageMoney(maxLoanMoney);
				loanApplyCheckScreen.updateCurrentStageMoney(maxLoanMoney);
				loanApplyCheckScreen.updateStagingSchemeItemValue(planInfo.getPlanName());
				// Periods whose rate is zero or less are dropped from the count: low 3 at rate 0
				// and high 9 at a positive rate give total 12 and Nper 9, shown as "12期" and "9期";
				// with both rates positive, the first text is empty and the last is "12期".
				int totalNper = planInfo.getLowNper().intValue() + planInfo.getHighNper().intValue();
				int Nper = totalNper;
				if (planInfo.getLowRate() <= 0) {
					Nper = Nper - planInfo.getLowNper().intValue();
				}
				if (planInfo.getHighRate() <= 0) {
					Nper = Nper - planInfo.getHighNper().intValue();
				}
				String firstPeriodStr = "";
				if (totalNper != Nper) {
					firstPeriodStr = String.format("%d期", totalNper);
				}
				String lastPeriodStr = String.format("%d期", Nper);
				loanApplyCheckScreen.updatePeriod(firstPeriodStr, lastPeriodStr);
				loanApplyPresenter.stageNumber = lastPeriodStr;
				onStageSchemeChange(maxLoanMoney);
			}
		} catch (Exception e) {
			// Failures such as unparsable plan money land here; the toast reads currentPlan, which
			// has already been replaced by planInfo when the money parse is what failed.
			loanApplyPresenter.doShowToast("申请金额返回异常：" + loanApplyPresenter.currentPlan.getMoney());
		}
	}

	public void upLoadLocationData() {
		ActionService.requestReport(context);
		loanApplyPresenter.doShowLoading();
		// Loading is hidden after a fixed 2 seconds rather than on any result of the report
		// request.
		AppBootstrap.getInstance().postDelayed(() -> loanApplyPresenter.doHideLoading(), 2000L);
	}


}
