/*
 * Connects two buttons of a layout to a KFViewModel. The buttons get click listeners on a full
 * refresh. Each click reads mViewModel at that moment and calls kf or mail on it. No observable is
 * watched, so the view model only matters when a button is tapped. The bits are 1 for a new view
 * model and 2 for a full refresh.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.kefu.KFViewModel;

public class KfContentBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The two icons have ids but no bindings, so they take slots 3 and 4 after the root at 0
        // and the buttons at 1 and 2, and they keep their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.kf_icon, 3);
        sViewsWithIds.put(R.id.mail_icon, 4);
    }

    public final ImageView kfIcon;
    public final ImageView mailIcon;
    private final FrameLayout kfButton;
    private final View.OnClickListener mailClickListener;
    private final FrameLayout mailButton;
    private final View.OnClickListener kfClickListener;
    private final LinearLayout rootLayout;
    private long mDirtyFlags;
    private KFViewModel mViewModel;

    public KfContentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, so nothing is registered and onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.kfIcon = ((ImageView) bindings[3]);
        this.mailIcon = ((ImageView) bindings[4]);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.kfButton = ((FrameLayout) bindings[1]);
        this.kfButton.setTag(null);
        this.mailButton = ((FrameLayout) bindings[2]);
        this.mailButton.setTag(null);
        setRootTag(root);
        // Listener ids 1 and 2 come back as the flag in _internalCallbackOnClick; exchanging them
        // would exchange the two actions.
        this.kfClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.mailClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();

    }

    /**
     * Only id 34 sets the view model; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setViewModel((KFViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only bit 2, the one executeBindings checks before attaching the listeners.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Click callback: 1 is the customer service button, 2 is the mail button.
    @Override
    public final void _internalCallbackOnClick(int flag, View view) {
        // Either click is ignored while no view model is set; otherwise it calls the matching
        // action on the current mViewModel.
        switch (flag) {
            case 1: {

                KFViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.kf();
                }
                break;
            }
            case 2: {

                KFViewModel viewModel = mViewModel;
                boolean viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.mail();
                }
                break;
            }
        }
    }

    public static KfContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag does not name this layout.
        if (!"layout/layout_kf_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KfContentBinding(bindingComponent, view);
    }

    /**
     * Sets bit 1 and requests a rebind, but executeBindings acts only on bit 2, so a new view
     * model changes no view and is simply used by the next click.
     */
    public void setViewModel(KFViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a concurrent setter leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KFViewModel viewModel = mViewModel;
        // Listeners are attached only on a full refresh. They need no re-attaching when the view
        // model changes because they read mViewModel on each click.
        if ((dirtyFlags & 0x2) != 0) {


            this.kfButton.setOnClickListener(kfClickListener);
            this.mailButton.setOnClickListener(mailClickListener);
        }
    }
}
