/*
 * Binds the ad-window layout, whose root is a FrameLayout, and exposes its close image, pager and
 * circle indicator as public fields for callers to wire up. The static id table tells mapBindings
 * which array slot each found view goes into, and the constructor casts those slots into the
 * fields. bind is the checked entry point from an already inflated view. The binding takes no
 * variables and watches no observables, so executeBindings only resets the dirty flags and never
 * writes to a view.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.widget.MyVP;
import com.viewpagerindicator.CirclePageIndicator;

public class AdWindowBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root,
        // so ids start at 1, and the size 4 passed in the constructor covers slots 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.ad_window_viewpager, 2);
        sViewsWithIds.put(R.id.circle_barner, 3);
    }

    public final MyVP adPager;
    public final CirclePageIndicator indicator;
    public final ImageView closeButton;
    private final FrameLayout root;
    private long dirtyFlags = -1L;

    public AdWindowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.adPager = (MyVP) bindings[2];
        this.indicator = (CirclePageIndicator) bindings[3];
        this.closeButton = (ImageView) bindings[1];
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public static AdWindowBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/layout_ad_window_0".equals(view.getTag())) {
            return new AdWindowBinding(bindingComponent, view);
        }
        // A view whose tag is missing or names another layout is rejected here; a null tag, for
        // example, produces a message ending in null.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
