/*
 * Binds the loan check-review layout to three variables: a LoanMoneyModel, a PettyLoanPeriodModel
 * and a PettyLoanPreviewPresenter. Setters and observed-model callbacks OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits and updates only the
 * views whose bits are set. The two models are observed through registration slots 0 and 1, while
 * the presenter is read only when it is set or when every view is rebound. Seek-bar and
 * radio-group events flow back into the models through reusable listener objects, and two click
 * callbacks route into the presenter.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.pettyLoan.model.LoanMoneyModel;
import com.lorrinex.staging.ui.pettyLoan.model.PettyLoanPeriodModel;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPreviewPresenter;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class PettyLoanCheckReviewBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots 9–23 of the array built by mapBindings; the constructor
     * reads slots 0–8 for the root and the tagged views, and these ids fill the rest.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.left_credit, 10);
        sViewsWithIds.put(R.id.total_credit, 11);
        sViewsWithIds.put(R.id.lb_ll_staging_money_edit, 12);
        sViewsWithIds.put(R.id.lb_fl_seek_bar_money, 13);
        sViewsWithIds.put(R.id.lb_tv_min_money, 14);
        sViewsWithIds.put(R.id.lb_tv_max_money, 15);
        sViewsWithIds.put(R.id.period_3, 16);
        sViewsWithIds.put(R.id.period_6, 17);
        sViewsWithIds.put(R.id.period_9, 18);
        sViewsWithIds.put(R.id.lb_gl_staging_info, 19);
        sViewsWithIds.put(R.id.lb_tv_stage_money_label, 20);
        sViewsWithIds.put(R.id.lb_tv_stage_money, 21);
        sViewsWithIds.put(R.id.doubt, 22);
        sViewsWithIds.put(R.id.lb_sbtn_check_order, 23);
    }

    public final ImageView doubtIcon;
    public final RelativeLayout header;
    public final FrameLayout seekBarMoneyLayout;
    public final RelativeLayout stagingInfoLayout;
    public final ImageView btnEditMoney;
    public final LinearLayout stagingMoneyEditLayout;
    private final LinearLayout mboundView0;
    private MoneySeekBarListener moneyListener;
    public final WhiteActiveStatusButton btnConfirm;
    public final SeekBar seekBarMoney;
    public final TextView curLoanMoneyText;
    public final TextView tvMaxMoney;
    public final TextView tvMinMoney;
    public final TextView tvRepayment;
    public final TextView stageMoneyLabelText;
    public final TextView tvAvailableMoney;
    private final LinearLayout creditPanel;
    public final RadioButton period3Button;
    public final RadioButton period6Button;
    public final RadioButton period9Button;
    public final RadioGroup rgPeriod;
    private PeriodCheckListener periodListener;
    public final TextView topButtonText;
    public final LinearLayout creditLayout;
    public final LinearLayout noCreditLayout;
    public final TextView tvTotalCredit;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 0x10.
     * The first pass therefore runs with just that bit, which every mask tested in executeBindings
     * includes.
     */
    private long mDirtyFlags = -1L;

    public PettyLoanCheckReviewBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 reserves observation slots for the loan-money and period models, the ids 0 and 1
        // passed to updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 2);
        // Collects 24 views into one array: the root and tagged views take slots 0–8 and the views
        // listed in sViewsWithIds take 9–23. Each cast below must match the layout's view type at
        // that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.doubtIcon = (ImageView) bindings[22];
        this.header = (RelativeLayout) bindings[9];
        this.seekBarMoneyLayout = (FrameLayout) bindings[13];
        this.stagingInfoLayout = (RelativeLayout) bindings[19];
        this.btnEditMoney = (ImageView) bindings[5];
        // Clearing the tag on each bound view removes the binding marker that mapBindings used to
        // find it.
        this.btnEditMoney.setTag(null);
        this.stagingMoneyEditLayout = (LinearLayout) bindings[12];
        this.btnConfirm = (WhiteActiveStatusButton) bindings[23];
        this.seekBarMoney = (SeekBar) bindings[6];
        this.seekBarMoney.setTag(null);
        this.curLoanMoneyText = (TextView) bindings[4];
        this.curLoanMoneyText.setTag(null);
        this.tvMaxMoney = (TextView) bindings[15];
        this.tvMinMoney = (TextView) bindings[14];
        this.tvRepayment = (TextView) bindings[21];
        this.stageMoneyLabelText = (TextView) bindings[20];
        this.tvAvailableMoney = (TextView) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.creditPanel = (LinearLayout) bindings[8];
        this.creditPanel.setTag(null);
        this.period3Button = (RadioButton) bindings[16];
        this.period6Button = (RadioButton) bindings[17];
        this.period9Button = (RadioButton) bindings[18];
        this.rgPeriod = (RadioGroup) bindings[7];
        this.rgPeriod.setTag(null);
        this.topButtonText = (TextView) bindings[3];
        this.topButtonText.setTag(null);
        this.creditLayout = (LinearLayout) bindings[2];
        this.creditLayout.setTag(null);
        this.noCreditLayout = (LinearLayout) bindings[1];
        this.noCreditLayout.setTag(null);
        this.tvTotalCredit = (TextView) bindings[11];
        // Stores this binding on the root view so it can be looked up from it later.
        setRootTag(root);
        // Callback id 1 opens order confirm from topButtonText. Callback id 2 opens the edit-money
        // dialog from btnEditMoney. The ids must match the cases in _internalCallbackOnClick.
        this.mCallback2 = new OnClickListener(this, 1);
        this.mCallback3 = new OnClickListener(this, 2);
        // Marks everything for binding and schedules a pass; the callbacks above already exist, so
        // that pass attaches non-null listeners.
        invalidateAll();
    }

    public static PettyLoanCheckReviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted. Any other tag, including none,
        // throws, so a wrong layout fails here instead of in a cast.
        if (!"layout/screen_petty_loan_check_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PettyLoanCheckReviewBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x10 alone is enough because every mask in executeBindings
            // contains it, e.g. 0x10 & 0x14 and 0x10 & 0x12 are both non-zero.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether it came from a setter, an observed model change or
            // invalidateAll, means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Dispatches by variable id: 32 goes to the loan-money model, 41 to the period model and
        // 42 to the presenter. Any other id returns false so the caller knows this layout lacks
        // that variable, and an object of the wrong type for a known id throws ClassCastException
        // from the cast.
        if (32 == variableId) {
            setLoanMoneyModel((LoanMoneyModel) variable);
        } else if (41 == variableId) {
            setPeriodModel((PettyLoanPeriodModel) variable);
        } else if (42 == variableId) {
            setPresenter((PettyLoanPreviewPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoanMoneyModel(LoanMoneyModel LoanMoney) {
        // Moves slot 0's observation to the new model, dropping the listener on the previous one,
        // so later changes in this object reach onFieldChange case 0.
        updateRegistration(0, LoanMoney);
        this.mLoanMoney = LoanMoney;
        synchronized (this) {
            // Bit 0x1 re-runs the money text (mask 0x19) and re-targets the seek-bar listener
            // (mask 0x11).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    private LoanMoneyModel mLoanMoney;

    public void setPeriodModel(PettyLoanPeriodModel periodModel) {
        updateRegistration(1, periodModel);
        this.mPeriodModel = periodModel;
        synchronized (this) {
            // Bit 0x2 is tested only by mask 0x12, which re-targets the radio-group listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    private PettyLoanPeriodModel mPeriodModel;

    public void setPresenter(PettyLoanPreviewPresenter presenter) {
        // No updateRegistration here, so property changes inside the presenter do not trigger a
        // rebind. The top button text and credit visibility refresh only through this setter (bit
        // 0x4, mask 0x14) or through invalidateAll.
        this.mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    private PettyLoanPreviewPresenter mPresenter;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the loan-money model and 1
        // for the period model. Returning true asks the framework to rebind.
        switch (localFieldId) {
            case 0 :
                return onLoanMoneyChange((LoanMoneyModel) object, fieldId);
            case 1 :
                return onPeriodModelChange((PettyLoanPeriodModel) object, fieldId);
        }
        return false;
    }
    private boolean onLoanMoneyChange(LoanMoneyModel LoanMoney, int fieldId) {
        // Field id 0, data binding's whole-object id, sets the same bit as replacing the model.
        // Field id 16 sets only 0x8, which mask 0x19 catches but 0x11 does not, so only
        // curLoanMoneyText is refreshed and the seek-bar listener is left alone.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Other property ids report no change, so they cause no rebind.
        return false;
    }
    private boolean onPeriodModelChange(PettyLoanPeriodModel periodModel, int fieldId) {
        // Only a whole-object change matters here; any specific period-model property id is
        // ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the same lock the setters use. A change that
            // lands while the views are being updated sets fresh bits and triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String presenterTopButtonTextString = null;
        com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPreviewPresenter presenter = mPresenter;
        LoanMoneyModel loanMoney = mLoanMoney;
        boolean presenterHaveCredit = false;
        String loanMoneyCurLoanMoney = null;
        PettyLoanPeriodModel periodModel = mPeriodModel;

        MoneySeekBarListener loanMoneyMBindListenerAndMLoanMoneyPeriodModel = null;
        int androidVStringPresenterHaveCredit21 = 0;
        int presenterHaveCreditViewGONE1ViewVISIBLE1 = 0;
        if ((dirtyFlags & 0x14L) != 0) {


                // With a null presenter the button text stays null and presenterHaveCredit stays
                // false, which shows the credit panels and hides noCreditLayout.
                if (presenter != null) {
                    presenterTopButtonTextString = presenter.getTopButtonText();
                    presenterHaveCredit = presenter.haveCredit();
                }
            if((dirtyFlags & 0x14L) != 0) {
                if(presenterHaveCredit) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


            // 8 and 0 are View.GONE and View.VISIBLE. With haveCredit true, creditPanel and
            // creditLayout are hidden and noCreditLayout is shown; with false the roles swap.
            androidVStringPresenterHaveCredit21 = presenterHaveCredit ? 8 : 0;


                presenterHaveCreditViewGONE1ViewVISIBLE1 = presenterHaveCredit ? 0 : 8;
        }
        // Mask 0x19 covers a new loan-money model (0x1), its field-16 change (0x8) and the full
        // pass (0x10); with a null model the text value stays null.
        if ((dirtyFlags & 0x19L) != 0) {


                if (loanMoney != null) {
                    loanMoneyCurLoanMoney = loanMoney.getCurLoanMoney();
                }


            // The seek-bar listener depends only on which model is set, so it is skipped for a
            // field-16-only change. With a null model the local stays null and a null progress
            // listener is passed to the adapter.
            if((dirtyFlags & 0x11L) != 0 && loanMoney != null) {



                        // One MoneySeekBarListener is created lazily and kept in moneyListener;
                        // later passes reuse the same object and only swap its model through
                        // setModel.
                        if (moneyListener == null) {
                            loanMoneyMBindListenerAndMLoanMoneyPeriodModel = new MoneySeekBarListener();
                            moneyListener = loanMoneyMBindListenerAndMLoanMoneyPeriodModel;
                        }
                        else {
                            loanMoneyMBindListenerAndMLoanMoneyPeriodModel = moneyListener;
                        }
                        loanMoneyMBindListenerAndMLoanMoneyPeriodModel = loanMoneyMBindListenerAndMLoanMoneyPeriodModel.setModel(loanMoney);
                }
        }
        PeriodCheckListener mboundView0mBindListenerAndMPeriodModel = null;
        if ((dirtyFlags & 0x12L) != 0) {



                    // Same lazy-reuse pattern as the seek-bar listener; with a null period model
                    // the local stays null and null is passed to the radio-group adapter.
                    if (periodModel != null) {



                            if (periodListener == null) {
                                mboundView0mBindListenerAndMPeriodModel = new PeriodCheckListener();
                                periodListener = mboundView0mBindListenerAndMPeriodModel;
                            }
                            else {
                                mboundView0mBindListenerAndMPeriodModel = periodListener;
                            }
                            mboundView0mBindListenerAndMPeriodModel = mboundView0mBindListenerAndMPeriodModel.setModel(periodModel);
                    }
        }
        // Click listeners are attached only on the full pass, because the callback objects are
        // final and never change; later variable changes do not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnEditMoney.setOnClickListener(this.mCallback3);
            this.topButtonText.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBarMoney,
                    (SeekBarBindingAdapter.OnStartTrackingTouch) null,
                    (SeekBarBindingAdapter.OnStopTrackingTouch) null,
                    loanMoneyMBindListenerAndMLoanMoneyPeriodModel,
                    (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.curLoanMoneyText, loanMoneyCurLoanMoney);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.creditPanel.setVisibility(androidVStringPresenterHaveCredit21);

            TextViewBindingAdapter.setText(this.topButtonText, presenterTopButtonTextString);

            this.creditLayout.setVisibility(androidVStringPresenterHaveCredit21);
            this.noCreditLayout.setVisibility(presenterHaveCreditViewGONE1ViewVISIBLE1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            RadioGroupBindingAdapter.setListeners(this.rgPeriod, mboundView0mBindListenerAndMPeriodModel, (InverseBindingListener) null);
        }
    }
    // Listener Stub Implementations
    public static class PeriodCheckListener implements RadioGroup.OnCheckedChangeListener{
        private PettyLoanPeriodModel value;
        /**
         * Returns itself only for a non-null model, which is how executeBindings ends up with a
         * null listener for a null model.
         */
        public PeriodCheckListener setModel(PettyLoanPeriodModel model) {
            this.value = model;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            // The event is passed to VdsAgent before the model. The listener that reaches the
            // radio group is whatever setModel returned, so value is non-null whenever this runs
            // from there.
            VdsAgent.onCheckedChanged(this, arg0, arg1);
            this.value.onValueChanged(arg0, arg1);
        }
    }
    public static class MoneySeekBarListener implements SeekBarBindingAdapter.OnProgressChanged{
        private LoanMoneyModel value;
        /**
         * Same contract as PeriodCheckListener.setModel: returns null for a null model.
         */
        public MoneySeekBarListener setModel(LoanMoneyModel model) {
            this.value = model;
            return value == null ? null : this;
        }
        @Override
        public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
            // Passes the seek bar, the new progress and whether the user caused the change
            // straight to the model.
            this.value.onValueChanged(arg0, arg1, arg2);
        }
    }

    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        boolean result = false;
        switch(i) {
            case 1 : {
                com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPreviewPresenter presenter = mPresenter;
                result = (presenter != null);
                if (result) {
                    presenter.toOrderConfirm();
                }
                break;
            }
            case 2 : {
                com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPreviewPresenter presenter1 = mPresenter;
                result = (presenter1 != null);
                if (result) {
                    presenter1.showEditMoneyDialog();
                }
                break;
            }
        }
    }
}
