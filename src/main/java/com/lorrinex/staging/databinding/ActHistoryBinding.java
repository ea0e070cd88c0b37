/*
 * Binds the history screen's tab group to a HistoryActPresenter, so that checked-tab changes on
 * the RadioGroup go through one checked-change callback to the presenter's onCheckedChanged. Only
 * bit 0x2, set by invalidateAll, attaches that listener. The 0x1 bit from setPresenter selects no
 * view update, because the callback reads the presenter each time it fires.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.payment.presenter.HistoryActPresenter;

public class ActHistoryBinding extends ViewDataBinding implements android.databinding.generated.callback.OnCheckedChangeListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding tag are mapped here to their slots in the bindings
     * array: the two radio buttons and the content container.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.plan, 2);
        sViewsWithIds.put(R.id.history, 3);
        sViewsWithIds.put(R.id.content, 4);
    }
    // views
    public final FrameLayout contentContainer;
    public final RadioButton historyRadioButton;
    private final LinearLayout rootLayout;
    private final RadioGroup tabGroup;
    public final RadioButton planRadioButton;
    // variables
    private HistoryActPresenter presenter;
    private long mDirtyFlags = -1L;
    // OnCheckedChange Listener
    private final RadioGroup.OnCheckedChangeListener checkedChangeListener;

    public ActHistoryBinding(DataBindingComponent bindingComponent, View root) {

        // No observed fields, so onFieldChange has no slot to handle and always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        contentContainer = (FrameLayout) bindings[4];
        historyRadioButton = (RadioButton) bindings[3];
        rootLayout = (LinearLayout) bindings[0];
        // Only the root and the radio group carry binding tags to clear; the id-mapped views are
        // left as they are.
        this.rootLayout.setTag(null);
        tabGroup = (RadioGroup) bindings[1];
        this.tabGroup.setTag(null);
        planRadioButton = (RadioButton) bindings[2];

        setRootTag(root);
        // Source id 1; the callback does not check the id because this is the only checked-change
        // listener.
        checkedChangeListener = new android.databinding.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();

    }

    public static ActHistoryBinding bind(View view, DataBindingComponent bindingComponent) {

        if (!"layout/act_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActHistoryBinding(bindingComponent, view);

    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId, RadioGroup property, int checkedId) {

        // A change that arrives before setPresenter is dropped; checkedId is passed through
        // unchanged.
        final HistoryActPresenter presenter = this.presenter;
        final boolean presenterNotNull = presenter != null;
        if (presenterNotNull) {
            presenter.onCheckedChanged(checkedId);
        }

    }

    /**
     * Sets bit 0x1, which executeBindings never tests, so the pass it schedules changes no view.
     */
    public void setPresenter(HistoryActPresenter presenter) {

        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        boolean result = false;
        switch (localFieldId) {
        }
        return result;

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        HistoryActPresenter presenter = this.presenter;

        // Attaches the listener with no inverse-binding listener, so the checked id is not written
        // back to any variable.
        if ((dirtyFlags & 0x2L) != 0) {

            RadioGroupBindingAdapter.setListeners(this.tabGroup, checkedChangeListener, (InverseBindingListener)null);
        }

    }

    /**
     * Id 42 maps to the presenter; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 42:
                setPresenter((HistoryActPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Sets only 0x2, the one bit executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

}
