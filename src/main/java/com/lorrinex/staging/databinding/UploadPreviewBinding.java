/*
 * Looks up the views of an upload preview layout and exposes the action container, the preview and
 * pick action texts and the small preview image, so callers can drive them directly. No variables
 * or observables are bound, so the rebind cycle only clears its dirty bit.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;

public class UploadPreviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    public final LinearLayout actionParent;
    public final ImageView smallPreview;
    private final RelativeLayout rootLayout;
    public final TextView pickAction;
    public final TextView previewAction;

    static {
        // The four views are found by id and fill slots 1 to 4; slot 0 is the root.
        sViewsWithIds.put(R.id.action_parent, 1);
        sViewsWithIds.put(R.id.tv_upload_preview_action, 2);
        sViewsWithIds.put(R.id.tv_upload_pick_action, 3);
        sViewsWithIds.put(R.id.imv_upload_small_preview, 4);
    }

    public UploadPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero listener slots, since nothing is ever registered for change notifications.
        super(bindingComponent, root, 0);
        Object[] views = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actionParent = (LinearLayout) views[1];
        this.smallPreview = (ImageView) views[4];
        this.rootLayout = (RelativeLayout) views[0];
        // bind has already checked this tag, and it is cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.pickAction = (TextView) views[3];
        this.previewAction = (TextView) views[2];
        setRootTag(root);
        invalidateAll();
    }

    public static UploadPreviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root inflated from any other layout fails here with a RuntimeException.
        if ("layout/layout_upload_preview_0".equals(view.getTag())) {
            return new UploadPreviewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every call returns false and no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call returns false.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough to make hasPendingBindings true until the next executeBindings.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between an invalidateAll and the executeBindings that clears the bit.
            return this.dirtyFlags != 0;
        }
    }
}
