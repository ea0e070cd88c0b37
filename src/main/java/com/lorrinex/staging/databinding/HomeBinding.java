/*
 * Exposes the home screen's pager, tab group and three tab buttons as typed fields, with no data
 * expressions. The constructor maps six views into an array and casts them, and a binding pass
 * only clears the pending flags. bind accepts a view only when its tag is the home layout tag and
 * throws otherwise.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.widget.TabikeViewPager;

public class HomeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.fragmentViewPager, 1);
        HomeBinding.sViewsWithIds.put(R.id.rg_tab_container, 2);
        HomeBinding.sViewsWithIds.put(R.id.rb_tab_home, 3);
        HomeBinding.sViewsWithIds.put(R.id.rb_tab_order, 4);
        HomeBinding.sViewsWithIds.put(R.id.rb_tab_mine, 5);
    }

    public final TabikeViewPager fragmentViewPager;
    private long dirtyFlags;
    private final LinearLayout rootLayout;
    public final RadioButton homeTab;
    public final RadioButton mineTab;
    public final RadioButton orderTab;
    public final RadioGroup tabContainer;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, so onFieldChange has nothing to route and always
        // returns false.
        super(bindingComponent, root, 0);
        this.dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

        final Object[] bindings = mapBindings(bindingComponent, root, 6, HomeBinding.sIncludes, HomeBinding.sViewsWithIds);
        this.fragmentViewPager = (TabikeViewPager) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.homeTab = (RadioButton) bindings[3];
        this.mineTab = (RadioButton) bindings[5];
        this.orderTab = (RadioButton) bindings[4];
        this.tabContainer = (RadioGroup) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static HomeBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        // The flags are read and zeroed under the lock. With no bound views there is nothing else
        // to update, and hasPendingBindings is false after one pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value would do here, since it only keeps hasPendingBindings true until
            // the next pass clears it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }
}
