/*
 * Binds a ButtonInfo to a one-button layout whose button is a WhiteActiveStatusButton: the text
 * goes into the button and the enabled state goes through the button's setEnabledClick method.
 * setVariable reports every id as unknown. onFieldChange turns property callbacks on observable
 * slot 0 into dirty bits. executeBindings takes and clears those bits under the lock and updates
 * only the view properties they cover.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorrinex.staging.ui.certify.model.ButtonInfo;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

/**
 * Dirty bits: 0x1 means the observed info reported that all its properties changed, 0x2 means
 * property id 21 changed, and 0x4 is set by invalidateAll.
 */
public class CertificationButtonBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    public final WhiteActiveStatusButton button;
    
    private ButtonInfo info;
    
    private final LinearLayout container;
    // runtime
    private long dirtyFlags = -1L;
    
    public CertificationButtonBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, matching slot index 0, which onFieldChange handles.
        super(bindingComponent, root, 1);
        // Two views come back by index: 0 is the root LinearLayout and 1 is the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.button = (WhiteActiveStatusButton)bindings[1];
        this.button.setTag(null);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so a caller setting variables generically gets false for this
        // layout.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which passes every mask in executeBindings
                // and forces a full pass.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    public static CertificationButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the view's tag does not name this layout, so a view from another layout is
        // never bound here.
        if (!"layout/item_certification_btn_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CertificationButtonBinding(bindingComponent, view);
    }
    
    private boolean onInfoChanged(com.lorrinex.staging.ui.certify.model.ButtonInfo Info, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            // Property 21 raises 0x2, which in executeBindings only re-applies setEnabledClick and
            // leaves the text alone.
            case 21 :
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInfoChanged((com.lorrinex.staging.ui.certify.model.ButtonInfo) object, fieldId);
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets changes that arrive during the pass set
        // new bits for a following pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String infoText = null;
        boolean infoEnable = false;
        com.lorrinex.staging.ui.certify.model.ButtonInfo info = this.info;
        
        if ((dirtyFlags & 0x7L) != 0) {
            
            // The text is reread only for 0x1 or 0x4; for example, flags 0x2 give 0x2 & 0x5 == 0
            // and skip it.
            if (((dirtyFlags & 0x5L) != 0)) {
                
                if (info != null) {
                    // read info.text
                    infoText = info.getText();
                }
            }
            
            // With info null, infoEnable stays false and infoText stays null, and both values are
            // still applied below.
            if (info != null) {
                // read info.enable
                infoEnable = info.isEnable();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.button.setEnabledClick(infoEnable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.button, infoText);
        }
    }
}
