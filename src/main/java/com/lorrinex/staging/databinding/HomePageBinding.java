/*
 * Connects a home-page layout with two buttons to a StagingFragmentPresenter. The constructor maps
 * five views, creates two click listeners and calls invalidateAll. The first executeBindings then
 * attaches a listener to the money button and one to the staging button. setPresenter stores the
 * presenter and flags it, but changes no view. Each click callback reads the presenter field when
 * the click happens and calls onMoneyClicked or onStagingClicked. The dirty flags are guarded by
 * the instance lock.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.staging.presenter.StagingFragmentPresenter;

public class HomePageBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps the two quota text views to slots 3 and 4; slot 0 is the root, slot 1 the staging
     * button and slot 2 the money button.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_quota_staging, 3);
        sViewsWithIds.put(R.id.tv_quota_money, 4);
    }

    private StagingFragmentPresenter presenter;
    // bit 0: presenter changed, bit 1: full rebind
    private long mDirtyFlags = -1;
    public final Button moneyButton;
    public final Button stagingButton;
    private final LinearLayout rootLayout;
    public final TextView moneyText;
    public final TextView stagingText;
    private final View.OnClickListener moneyClickListener;
    private final View.OnClickListener stagingClickListener;

    public HomePageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the slot count, which must match the highest slot used plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.moneyButton = (android.widget.Button) bindings[2];
        this.moneyButton.setTag(null);
        this.stagingButton = (android.widget.Button) bindings[1];
        this.stagingButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moneyText = (android.widget.TextView) bindings[4];
        this.stagingText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // listeners
        moneyClickListener = new OnClickListener(this, 2);
        // These numbers pair with the switch in _internalCallbackOnClick: 1 staging, 2 money.
        stagingClickListener = new OnClickListener(this, 1);
        // Sets bit 0x2, the only bit that makes executeBindings attach the two listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 42 is accepted, as the presenter; other ids return false. A value of the wrong type
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 42:
                setPresenter((com.lorrinex.staging.ui.home.staging.presenter.StagingFragmentPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning drops a pending 0x1 bit; that bit drives no view, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, counts as a pending bind.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null is accepted and makes both buttons do nothing when clicked.
     */
    public void setPresenter(com.lorrinex.staging.ui.home.staging.presenter.StagingFragmentPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared in the same locked step that copies them, so a bit set later
            // is kept for the next rebind.
            mDirtyFlags = 0;
        }
        com.lorrinex.staging.ui.home.staging.presenter.StagingFragmentPresenter presenter = this.presenter;
        // Listeners are attached only on a full rebind, because the callbacks look up the
        // presenter per click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.moneyButton.setOnClickListener(moneyClickListener);
            this.stagingButton.setOnClickListener(stagingClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click with no presenter set, or with an unknown id, does nothing.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                com.lorrinex.staging.ui.home.staging.presenter.StagingFragmentPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onMoneyClicked();
                }
                break;
            }
            case 1: {
                com.lorrinex.staging.ui.home.staging.presenter.StagingFragmentPresenter presenter = this.presenter;
                if (presenter != null) {
                    presenter.onStagingClicked();
                }
                break;
            }
            default:
                break;
        }
    }

    public static HomePageBinding bind(android.view.View view, DataBindingComponent component) {
        // The root must carry this layout's tag; otherwise it throws.
        if (!"layout/lbcx_inc_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomePageBinding(component, view);
    }
}
