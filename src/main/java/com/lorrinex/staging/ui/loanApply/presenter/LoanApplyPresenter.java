/*
 * Coordinates the loan application activity by holding state for the loan screens and switching
 * between them with Flow. The constructor loads vendor, product, business-type and minimum-amount
 * values from PreferenceStore into package-private volatile fields. The check and confirm
 * presenters in this package are built with this instance. gotoScreen hands screen changes to the
 * UI thread, and doGoBack pops the Flow history or closes the activity when nothing is left.
 */
package com.lorrinex.staging.ui.loanApply.presenter;

import android.app.Activity;
import android.content.Intent;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.model.PlansModel;
import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.ContainerPresenter;
import com.lorrinex.staging.ui.bankCard.BankCardBindAct;
import com.lorrinex.staging.ui.loanApply.LoanApplyAct;
import com.lorrinex.staging.ui.loanApply.LoanApplyConfirmScreen;
import com.lorrinex.staging.ui.loanApply.LoanApplyProtoConfirmScreen;

import flow.Flow;

import rx.functions.Action0;

@ActivityScope
public class LoanApplyPresenter extends ContainerPresenter<LoanApplyAct> {

    private IOrderBiz mOrderBiz;

    private LoanApplyConfirmScreen mLoanApplyConfirmScreen;
    private LoanApplyProtoConfirmScreen mLoanApplyProtoConfirmScreen;

    final PreferenceStore mSp;

    /**
     * The volatile fields make a write on one thread visible to reads on another, but a
     * read-then-write sequence on them is not atomic.
     */
    volatile PlansModel currentPlan;

    volatile String loanConfirmationId;
    volatile String businessType;

    volatile String vendorName;
    volatile String vendorAddress;
    volatile String vendorProfile;
    volatile String vendorIcon;
    volatile String productName;
    volatile String shortVendorName;


    volatile String bpcId;
    volatile String vendorId;
    volatile String productId;


    volatile String stageNumber;
    volatile String nper;
    volatile String stagingSchema;

    volatile int loanMoney;
    volatile String stageMoney;
    volatile int stageTotalMoney;

    volatile int lowLoanMoney = 0;


    public LoanApplyPresenter(LoanApplyAct activity, IOrderBiz orderBiz) {
        super(activity);
        mOrderBiz = orderBiz;
        mSp = PreferenceStore.getInstance(activity);
        // Each read passes an empty-string default for when the key is absent.
        shortVendorName = mSp.getString("org_short_name", "");
        vendorName = mSp.getString("org_name", "");
        vendorProfile =  mSp.getString("remark", "");
        vendorAddress =  mSp.getString("org_addr_detailed", "");
        vendorIcon = mSp.getString("lcommodities_icon", "");
        productName = mSp.getString("lcommodities_cname", "");
        vendorId = mSp.getString("store_id", "");
        productId = mSp.getString("lcommodities_id", "");
        businessType = mSp.getString("business_type", "");
        // The stored value may be a decimal, so it is parsed as a double and the int cast drops
        // the fraction: "1500.9" becomes 1500 and "-2.5" becomes -2. An unparsable string such as
        // "" throws inside the try and leaves the initial 0.
        String lowLoanMoneyStr = mSp.getString("LOW_LOAN_MONEY", "0");
        try {
            lowLoanMoney = (int) Double.valueOf(lowLoanMoneyStr).doubleValue();
        }catch (Exception e){
            // a malformed stored value leaves lowLoanMoney at 0
        }
    }

    public void prepareData(Intent intent) {

    }


    @Override
    public void startActivity(
            Class<? extends Activity> activityClass) {
        mActivity.startActivity(new Intent(mActivity, activityClass));
    }

    @Override
    public void finishActivity() {
        mActivity.finish();
    }

    @Override
    public void doGoBack() {
        // Flow's goBack returns false when the history holds no earlier screen, and only then is
        // the activity finished.
        if (!Flow.get(mActivity).goBack()) {
            mActivity.finish();
        }
    }

    @Override
    public void gotoScreen(Class<? extends FlowScreen> screenClass) {
        FlowScreen screen = null;

        // The confirm screen is recreated on every request and overwrites the field, while the
        // proto confirm screen is created once and reused; any other class leaves screen null, so
        // nothing happens.
        if (screenClass == LoanApplyConfirmScreen.class) {
            screen = mLoanApplyConfirmScreen = new LoanApplyConfirmScreen();

        } else if (screenClass == LoanApplyProtoConfirmScreen.class) {
            if (mLoanApplyProtoConfirmScreen == null)
                mLoanApplyProtoConfirmScreen = new LoanApplyProtoConfirmScreen();

            screen = mLoanApplyProtoConfirmScreen;
        }

        if (null != screen) {
            // A final copy is needed because screen is reassigned above, and the anonymous
            // Runnable can only capture a final local.
            final FlowScreen s = screen;
            AppBootstrap.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Flow.get(mActivity).set(s);
                }
            });
        }
    }


    public void showBindCardDialog() {
        // The alert's confirm action only opens BankCardBindAct; this presenter does not track
        // whether a card was then bound.
        doShowAlert(
                "请先绑定一张有效的银行卡，才能继续，现在去绑定？",
                new Action0() {
                    @Override
                    public void call() {
                        mActivity.startActivity(new Intent(mActivity, BankCardBindAct.class));
                    }
                });

    }
}
