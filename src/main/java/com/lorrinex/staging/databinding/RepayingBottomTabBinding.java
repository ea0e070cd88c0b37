/*
 * Binds the bottom tab of an order detail screen in its repaying state. Only
 * RepaymentBottomTabModel drives view content: its visible flag, overdue flag and two amounts
 * decide whether the root and the overdue row show, and what the two formatted texts say.
 * Presenter, loan info and repayment info are only stored. The two click callbacks read them at
 * tap time and send taps to the presenter's overdue-detail or repay page. Each setter sets a bit
 * and requests a rebind, and executeBindings applies the model-driven updates and, on a full
 * rebind, attaches the listeners.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.proto.model.OrderRepaymentInfoModel;
import com.lorrinex.staging.ui.order.presenter.IOrderDetailPresenter;
import com.lorrinex.staging.ui.order.presenter.RepaymentBottomTabModel;

public class RepayingBottomTabBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views are found by id: the pay title in slot 5 and the detail text in slot 6, and both
     * are exposed as public fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private IOrderDetailPresenter presenter;
    private RepaymentBottomTabModel model;
    private LoanInfoList loanInfo;
    private OrderRepaymentInfoModel repaymentInfo;
    /**
     * Bit 1 is the model, 2 the presenter, 4 the loan info, 8 the repayment info and 16 a full
     * rebind; -1 is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    public final TextView detailText;
    private final RelativeLayout rootLayout;
    private final LinearLayout overDueLayout;
    private final TextView overDueFeeText;
    public final TextView repayButton;
    public final TextView payTextTitle;
    public final TextView moneyText;
    private final View.OnClickListener repayClickListener;
    private final View.OnClickListener overDueClickListener;

    static {
        sViewsWithIds.put(R.id.pay_text_title, 5);
        sViewsWithIds.put(R.id.detail, 6);
    }

    public RepayingBottomTabBinding(DataBindingComponent bindingComponent, View root) {
        // One listener slot, used by setModel to observe the model itself.
        super(bindingComponent, root, 1);
        Object[] views = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.detailText = (TextView) views[6];
        this.rootLayout = (RelativeLayout) views[0];
        // bind has already checked this tag, and it is cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.overDueLayout = (LinearLayout) views[2];
        this.overDueLayout.setTag(null);
        this.overDueFeeText = (TextView) views[3];
        this.overDueFeeText.setTag(null);
        this.repayButton = (TextView) views[4];
        this.repayButton.setTag(null);
        this.payTextTitle = (TextView) views[5];
        this.moneyText = (TextView) views[1];
        this.moneyText.setTag(null);
        setRootTag(root);
        // Source id 2 is the repay button and 1 is the overdue row; _internalCallbackOnClick
        // switches on these numbers.
        this.repayClickListener = new OnClickListener(this, 2);
        this.overDueClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    public static RepayingBottomTabBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/layout_order_detail_repaying_bottom_tab_0".equals(view.getTag())) {
            return new RepayingBottomTabBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only field id 0 sets bit 1. Notifications for any other property id return false, so they
     * cause no rebind.
     */
    private boolean onModelChanged(RepaymentBottomTabModel model, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // With a null presenter both taps do nothing. Loan info and repayment info are passed on
        // as they stand, even when null.
        boolean modelPresenterNotNull = false;
        OrderRepaymentInfoModel modelRepaymentInfoModel;
        IOrderDetailPresenter modelPresenter;
        LoanInfoList modelLoanInfoList;
        switch (sourceId) {
            case 1:
                modelPresenter = this.presenter;
                modelRepaymentInfoModel = this.repaymentInfo;
                if (modelPresenter != null) {
                    modelPresenterNotNull = true;
                }
                if (modelPresenterNotNull) {
                    modelPresenter.toOverDueDetailPage(modelRepaymentInfoModel);
                    return;
                }
                return;
            case 2:
                modelLoanInfoList = this.loanInfo;
                modelPresenter = this.presenter;
                modelRepaymentInfoModel = this.repaymentInfo;
                if (modelPresenter != null) {
                    modelPresenterNotNull = true;
                }
                if (modelPresenterNotNull) {
                    modelPresenter.toRepayPage(modelLoanInfoList, modelRepaymentInfoModel);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * executeBindings tests none of bits 2, 4 or 8, so this setter and the next two change no
     * view; their fields matter only when a tap arrives.
     */
    public void setLoanInfo(LoanInfoList loanInfo) {
        this.loanInfo = loanInfo;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public void setRepaymentInfo(OrderRepaymentInfoModel repaymentInfo) {
        this.repaymentInfo = repaymentInfo;
        synchronized(this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setPresenter(IOrderDetailPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    public void setModel(RepaymentBottomTabModel model) {
        // Registering before storing moves slot 0's listener from the old model to the new one, so
        // changes on a replaced model stop setting bit 1.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onModelChanged((RepaymentBottomTabModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean modelVisible = false;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int overDueLayoutVisibilityCast = 0;
        IOrderDetailPresenter presenter = this.presenter;
        int rootLayoutVisibilityCast = 0;
        String formatOrderDetailOverDueFee = null;
        RepaymentBottomTabModel model = this.model;
        String formatMonetSymbol = null;
        LoanInfoList loanInfo = this.loanInfo;
        OrderRepaymentInfoModel repaymentInfo = this.repaymentInfo;
        String modelGetOverDueMoney = null;
        String modelGetMoney = null;
        boolean javaLangBooleanModelOverDue = false;
        // 17 means bit 1 or bit 16, that is, a model change or a full rebind. With a null model
        // all four values stay false or null, so the whole tab is hidden.
        if ((17 & dirtyFlags) != 0) {
            if (model != null) {
                modelGetOverDueMoney = model.getOverDueMoney();
                modelGetMoney = model.getMoney();
                modelVisible = model.isVisible();
                javaLangBooleanModelOverDue = model.isOverDue();
            }
            if ((17 & dirtyFlags) != 0) {
                if (modelVisible) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            if ((17 & dirtyFlags) != 0) {
                if (javaLangBooleanModelOverDue) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // Each amount is inserted into a string resource format through its view's resources;
            // with a null model the argument passed is null.
            formatOrderDetailOverDueFee = this.overDueFeeText.getResources().getString(R.string.format_order_detail_over_due_fee, modelGetOverDueMoney);
            formatMonetSymbol = this.moneyText.getResources().getString(R.string.format_monet_symbol, modelGetMoney);
            // 0 is View.VISIBLE and 8 is View.GONE. An overdue model shows the overdue row and a
            // non-overdue one hides it; the fee text reuses the same value.
            overDueLayoutVisibilityCast = javaLangBooleanModelOverDue ? 0 : 8;
            rootLayoutVisibilityCast = modelVisible ? 0 : 8;
        }
        if ((17 & dirtyFlags) != 0) {
            this.rootLayout.setVisibility(rootLayoutVisibilityCast);
            this.overDueLayout.setVisibility(overDueLayoutVisibilityCast);
            TextViewBindingAdapter.setText(this.overDueFeeText, formatOrderDetailOverDueFee);
            this.overDueFeeText.setVisibility(overDueLayoutVisibilityCast);
            TextViewBindingAdapter.setText(this.moneyText, formatMonetSymbol);
        }
        // The listeners are attached only on a full rebind, so a later setModel does not reattach
        // them.
        if ((16 & dirtyFlags) != 0) {
            this.overDueLayout.setOnClickListener(this.overDueClickListener);
            this.repayButton.setOnClickListener(this.repayClickListener);
        }
    }

    /**
     * Four ids are accepted, each matching the id its setter passes to notifyPropertyChanged; any
     * other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 30:
                setLoanInfo((LoanInfoList) variable);
                break;
            case 40:
                setRepaymentInfo((OrderRepaymentInfoModel) variable);
                break;
            case 42:
                setPresenter((IOrderDetailPresenter) variable);
                break;
            case 34:
                setModel((RepaymentBottomTabModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 16 alone: with it, the 17 mask runs the model branch and the 16 mask attaches
            // the listeners.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }
}
