/*
 * Gives the choose-case dialog layout direct access to its close button and list view. It has no
 * variables and no observed fields, so the dirty-flag cycle still runs but never changes a view.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.lorrinex.staging.R;

public class DialogChooseCaseBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.listView, 2);
    }

    public final android.widget.ImageView closeButton;
    public final android.widget.ListView listView;
    private final android.widget.FrameLayout rootLayout;

    // pending change bits; -1 marks every binding dirty
    private long dirtyFlags = -1;

    public DialogChooseCaseBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // There are three slots: the root at index 0 and the two views found by id at 1 and 2.
        // Only the root's tag is cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.closeButton = (android.widget.ImageView) bindings[1];
        this.listView = (android.widget.ListView) bindings[2];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static DialogChooseCaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this exact layout tag, including one with a null tag, makes bind throw
        // instead of returning a binding.
        if ("layout/dialog_choose_case_0".equals(view.getTag())) {
            return new DialogChooseCaseBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * No variables are declared, so every id is rejected and nothing is stored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * 0x1 is the only bit. executeBindings() just clears it, because nothing is bound.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
