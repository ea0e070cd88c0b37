/*
 * Holds the views of a personal information screen: a root layout and a WebView exposed for the
 * caller to load content into. No variables or observables are bound, since there are zero
 * observable slots and setVariable is always false. The flag bookkeeping therefore only tracks
 * whether a pass is pending, and executeBindings simply clears it.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.lorrinex.staging.R;

public class PersonalInformationBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    public final WebView webView;
    // 0x2: rebind everything
    private long dirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.wv_information, 1);
    }

    public PersonalInformationBinding(final DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 0);
        this.dirtyFlags = -1L;
        // The web view is mapped by id to slot 1 of the 2-slot array; the root comes from its
        // binding tag in slot 0.
        final Object[] objects = mapBindings(bindingComponent, view, 2, PersonalInformationBinding.sIncludes, PersonalInformationBinding.sViewsWithIds);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.webView = (WebView) objects[1];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static PersonalInformationBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/activity_personal_information_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PersonalInformationBinding(bindingComponent, view);
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable is ever registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags under the lock is all a pass does, so hasPendingBindings
        // turns false after it.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
