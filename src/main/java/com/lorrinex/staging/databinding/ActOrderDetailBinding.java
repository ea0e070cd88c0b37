/*
 * Turns the inflated order detail layout into typed view fields and keeps those views in step with
 * three variables: loadingModel, presenter and loanInfoList. The constructor fills eleven slots
 * through mapBindings. It attaches the included order item as a child binding and then invalidates
 * everything so the first pass runs in full. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits and applies only the view
 * updates whose masks match. LoadingModel is observed in local field 0, so a change inside the
 * model takes the same path as calling setLoadingModel again.
 */
package com.lorrinex.staging.databinding;

import android.view.View;

import com.lorrinex.staging.R;

/**
 * Binds act_order_detail. It shows the included order item and a loading layout driven by
 * LoadingModel. A click on footer passes the current loan list to the presenter.
 */
public class ActOrderDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Tells mapBindings which slot holds an included layout, so that slot is filled with a child
     * binding rather than a plain view.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are eleven binding slots. Slots 0–4 are bound views or the include; slots 5–10 are
        // views that are only looked up by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        // The include sits inside slot 1 (content) and its binding goes to slot 4, which is why
        // bindings[4] is later cast to HomeOrderItemBinding.
        sIncludes.setIncludes(1,
                new String[] {"home_order_item"},
                new int[] {4},
                new int[] {R.layout.home_order_item});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_title_bar, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.extra_content, 7);
        sViewsWithIds.put(R.id.bottom_holder, 8);
        sViewsWithIds.put(R.id.action_layout, 9);
        sViewsWithIds.put(R.id.repay_history_layout, 10);
    }

    public final android.widget.FrameLayout bottomHolder;
    private final com.lorrinex.staging.widget.loading.LoadingLayout mboundView3;
    private final android.view.View.OnClickListener mCallback1;
    public final android.widget.LinearLayout content;
    private com.lorrinex.staging.act.bean.LoanInfoList mLoanInfoList;
    private com.lorrinex.staging.ui.order.presenter.IOrderDetailPresenter mPresenter;
    private com.lorrinex.staging.widget.loading.model.LoadingModel mLoadingModel;
    public final HomeOrderItemBinding orderItem;
    public final android.widget.LinearLayout footer;
    public final android.widget.LinearLayout extraContent;
    public final android.widget.LinearLayout root;
    public final com.handmark.pulltorefresh.library.PullToRefreshScrollView scrollView;
    public final com.lorrinex.staging.widget.TopTitleBar titleBar;
    public final android.widget.LinearLayout actionLayout;
    public final android.widget.LinearLayout repayHistoryLayout;
    /**
     * All bits start set, but the constructor's invalidateAll replaces this with 0x10 before any
     * pass runs; the flag mapping at the end of the class names each bit.
     */
    private long mDirtyFlags = -1L;

    public ActOrderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument is the count of observable local fields: 0 for loadingModel and 1 for
        // the included orderItem, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        // Slots 0 to 4 are found through the tags on bound views and slots 5 to 10 through the ids
        // in sViewsWithIds; the array length 11 must match the IncludedLayouts size.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.bottomHolder = (android.widget.FrameLayout) bindings[8];
        this.content = (android.widget.LinearLayout) bindings[1];
        // Clears the tag mapBindings used to locate this view; views found only by id, such as
        // bottomHolder, carry no such tag and are left alone.
        this.content.setTag(null);
        this.extraContent = (android.widget.LinearLayout) bindings[7];
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        this.mboundView3 = (com.lorrinex.staging.widget.loading.LoadingLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.orderItem = (HomeOrderItemBinding) bindings[4];
        // Registers the included binding as a child of this one, so its changes are reported here
        // and it is rebound together with this binding.
        setContainedBinding(this.orderItem);
        this.footer = (android.widget.LinearLayout) bindings[2];
        this.footer.setTag(null);
        this.scrollView = (com.handmark.pulltorefresh.library.PullToRefreshScrollView) bindings[6];
        this.titleBar = (com.lorrinex.staging.widget.TopTitleBar) bindings[5];
        this.actionLayout = (android.widget.LinearLayout) bindings[9];
        this.repayHistoryLayout = (android.widget.LinearLayout) bindings[10];
        // Stores this binding on the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    // binds an already inflated view, which must carry this layout's tag
    public static ActOrderDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from any other layout has a different tag, and mapping it with this
        // class's slot table would cast the wrong views.
        if (!"layout/act_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActOrderDetailBinding(bindingComponent, view);
    }

    /**
     * Ids 30, 42 and 29 are the variable ids also sent to notifyPropertyChanged; any other id
     * returns false so the caller knows this layout has no such variable, and a value of the wrong
     * type fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 30:
                setLoanInfo((com.lorrinex.staging.act.bean.LoanInfoList) variable);
                break;
            case 42:
                setPresenter((com.lorrinex.staging.ui.order.presenter.IOrderDetailPresenter) variable);
                break;
            case 29:
                setLoadingModel((com.lorrinex.staging.widget.loading.model.LoadingModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough because every view update in executeBindings tests a mask
            // that contains 0x10.
            mDirtyFlags = 0x10L;
        }
        // The child must also be fully invalidated, because 0x10 here does not reach into the
        // included binding's own flags.
        orderItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is only read and written under this monitor, because setters and
        // field-change callbacks can run on other threads while a pass takes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending work here, since executeBindings
        // runs the child in the same pass.
        if (orderItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * No mask in executeBindings contains 0x2, so this bit changes no view here; returning true
     * still gets a pass, in which executeBindingsOn(orderItem) runs the child.
     */
    private boolean onChangeOrderItem(HomeOrderItemBinding OrderItem, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object notification, sets bit 0x1; a notification for a single
     * property returns false and does not cause a rebind.
     */
    private boolean onChangeLoadingModel(com.lorrinex.staging.widget.loading.model.LoadingModel LoadingModel, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 for the loading model, 1 for
        // the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingModel((com.lorrinex.staging.widget.loading.model.LoadingModel) object, fieldId);
            case 1 :
                return onChangeOrderItem((HomeOrderItemBinding) object, fieldId);
        }
        return false;
    }

    /**
     * The list is read only when footer is clicked. Bit 0x8 therefore changes no view.
     */
    public void setLoanInfo(com.lorrinex.staging.act.bean.LoanInfoList LoanInfoList) {
        this.mLoanInfoList = LoanInfoList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Uses the same id as the setVariable case, so listeners on this binding see the property
        // change.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setPresenter(com.lorrinex.staging.ui.order.presenter.IOrderDetailPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setLoadingModel(com.lorrinex.staging.widget.loading.model.LoadingModel LoadingModel) {
        // Moves the change listener from the previous model to this one before the field is
        // replaced; a null model only removes the old registration.
        updateRegistration(0, LoadingModel);
        this.mLoadingModel = LoadingModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are taken and cleared in one step under the lock, so a setter that runs during
        // the rest of the pass sets fresh bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadingModelIsLoading = false;
        boolean loadingModelIsEmpty = false;
        com.lorrinex.staging.widget.loading.model.LoadingModel loadingModel = mLoadingModel;
        com.lorrinex.staging.ui.order.presenter.IOrderDetailPresenter presenter = mPresenter;
        com.lorrinex.staging.act.bean.LoanInfoList loanInfoList = mLoanInfoList;

        // Runs when the model changed or on full invalidation; for example, after setLoadingModel
        // alone the flags are 0x1, 0x1 & 0x11 is nonzero so the loading state is refreshed, while
        // 0x1 & 0x10 is zero so the footer listener is not set again.
        if ((dirtyFlags & 0x11L) != 0) {


                // With no model both values stay false, so the loading layout gets setEmpty(false)
                // and setLoading(false).
                if (loadingModel != null) {
                    // read loadingModel.isLoading
                    loadingModelIsLoading = loadingModel.isLoading();
                    // read loadingModel.isEmpty
                    loadingModelIsEmpty = loadingModel.isEmpty();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on full invalidation, because the click handler reads the presenter and
            // loan list when the click happens, so later setter calls need no new listener.
            this.footer.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.mboundView3.setEmpty(loadingModelIsEmpty);
            this.mboundView3.setLoading(loadingModelIsLoading);
        }
        // Runs the included binding's pending updates in this pass, after this binding's own
        // views.
        executeBindingsOn(orderItem);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg0) {

        // The fields are read when the click happens; with no presenter the click is dropped, and
        // a null loan list is passed to toProtoPage unchanged.
        com.lorrinex.staging.act.bean.LoanInfoList loanInfoList = mLoanInfoList;
        com.lorrinex.staging.ui.order.presenter.IOrderDetailPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.toProtoPage(loanInfoList);
        }
    }
    /* flag mapping
        flag 0 (0x1L): loadingModel
        flag 1 (0x2L): orderItem
        flag 2 (0x4L): presenter
        flag 3 (0x8L): loanInfoList
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
