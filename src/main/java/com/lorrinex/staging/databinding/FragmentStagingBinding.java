/*
 * Connects the staging page's scan icon and apply button to a StagingFragmentPresenter, and holds
 * a proxy for a view stub that may be inflated later. The constructor maps eight view slots, wraps
 * slot 7 in a ViewStubProxy, builds two callback listeners with ids 1 and 2, and then invalidates.
 * executeBindings attaches the listeners on a full invalidate, and on every pass it also runs the
 * pending bindings of the inflated stub layout. Clicks come back by id to
 * _internalCallbackOnClick, which calls the presenter only if one is set.
 */
package com.lorrinex.staging.databinding;

import com.lorrinex.staging.R;

/**
 * Binding for the "layout/fragment_staging_0" layout. Clicks on the scan icon and apply button go
 * through _internalCallbackOnClick(int, View), which reads mPresenter when clicked.
 */
public class FragmentStagingBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 7 are found by view id. Slots 0 to 2 come from tags in the layout and get their
     * tags cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_crayon_title, 3);
        sViewsWithIds.put(R.id.ll_staging_barner, 4);
        sViewsWithIds.put(R.id.vp_barner, 5);
        sViewsWithIds.put(R.id.circle_barner, 6);
        sViewsWithIds.put(R.id.lbcx_stub_logined, 7);
    }
    // views
    public final android.widget.ImageButton applyButton;
    public final com.lorrinex.staging.widget.MyVP bannerPager;
    public final com.viewpagerindicator.CirclePageIndicator indicator;
    public final android.widget.FrameLayout stagingBannerLayout;
    public final android.widget.TextView titleText;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView scanIcon;
    // variables
    public final android.databinding.ViewStubProxy lbcxStubBinding;
    private com.lorrinex.staging.ui.home.staging.presenter.StagingFragmentPresenter mPresenter;
    // listeners, dispatched by their callback id in _internalCallbackOnClick(int, View)
    private final android.view.View.OnClickListener qrScanClickListener;
    private final android.view.View.OnClickListener stagingApplyClickListener;
    /**
     * Only id 42 is accepted, and it goes to setPresenter. Other ids change nothing and return
     * false.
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

    // runtime
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests before attaching the click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FragmentStagingBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root, the scan icon and the apply button come from tags, and the rest
        // come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.applyButton = (android.widget.ImageButton) bindings[2];
        this.applyButton.setTag(null);
        this.bannerPager = (com.lorrinex.staging.widget.MyVP) bindings[5];
        this.indicator = (com.viewpagerindicator.CirclePageIndicator) bindings[6];
        this.lbcxStubBinding = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[7]);
        this.lbcxStubBinding.setContainingBinding(this);
        this.stagingBannerLayout = (android.widget.FrameLayout) bindings[4];
        this.titleText = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scanIcon = (android.widget.ImageView) bindings[1];
        this.scanIcon.setTag(null);
        setRootTag(root);
        // listeners
        qrScanClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        stagingApplyClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so change reports never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    public void setPresenter(com.lorrinex.staging.ui.home.staging.presenter.StagingFragmentPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings. The listeners need no rebind, because each
            // click reads mPresenter, so the new presenter applies from the next tap on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so bits set during the pass carry over to the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrinex.staging.ui.home.staging.presenter.StagingFragmentPresenter presenter = mPresenter;
        // Only a full invalidate, which sets 0x2, attaches the listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            this.scanIcon.setOnClickListener(qrScanClickListener);
            this.applyButton.setOnClickListener(stagingApplyClickListener);
        }
        // the stub's binding only exists once it has been inflated
        if (lbcxStubBinding.getBinding() != null) {
            // Runs on every pass whatever the flags, so the stub layout's binding is refreshed
            // each time this one is.
            executeBindingsOn(lbcxStubBinding.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentStagingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including none, throws.
        if (!"layout/fragment_staging_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStagingBinding(bindingComponent, view);
    }
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
        // An id without a case does nothing.
        switch(callbackId) {
            case 2: {
                // localize variables for thread safety
                final com.lorrinex.staging.ui.home.staging.presenter.StagingFragmentPresenter presenter = mPresenter;

                boolean presenterJavaLangObjectNull = false;

                boolean presenterOnStagingApply = false;
                // A tap with no presenter set is ignored.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenterOnStagingApply = true;
                }
                if (presenterOnStagingApply) {
                    presenter.onStagingApplyClicked();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                final com.lorrinex.staging.ui.home.staging.presenter.StagingFragmentPresenter presenter = mPresenter;

                boolean presenterJavaLangObjectNull = false;

                boolean presenterOnQRScan = false;
                // The same null check guards the scan handler.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenterOnQRScan = true;
                }
                if (presenterOnQRScan) {
                    presenter.onQRScanClicked();
                }
                break;
            }
        }
    }
}
