/*
 * Holds the views of a progress row (a title, a progress bar and a progress text), found by view
 * id, without binding any data to them. Callers read the public view fields and update them
 * directly. setVariable rejects every id, onFieldChange has no cases, and executeBindings only
 * clears the dirty flag. The flag makes hasPendingBindings report true until that first empty pass
 * runs.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorrinex.staging.R;

public class CertificationProgressBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the mapBindings array: title 1, bar 2 and progress text 3, with
     * the root at slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_progress, 1);
        sViewsWithIds.put(R.id.seek_bar, 2);
        sViewsWithIds.put(R.id.seek_bar_progress, 3);
    }
    // views
    private final LinearLayout container;
    public final ProgressBar progressBar;
    public final TextView seekBarProgress;
    public final TextView titleProgress;
    
    // runtime
    private long dirtyFlags = -1L;
    
    public CertificationProgressBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, since nothing here is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout)bindings[0];
        // Only the root has its tag cleared; the other three views are located by id, so no tag is
        // cleared on them.
        this.container.setTag(null);
        this.progressBar = (ProgressBar)bindings[2];
        this.seekBarProgress = (TextView)bindings[3];
        this.titleProgress = (TextView)bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    public static CertificationProgressBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_certification_complete_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CertificationProgressBinding(bindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flag is the whole pass, because there are no expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }
}
