/*
 * Binds a ButtonInfo to a one-button layout: the model's text goes on the TextView and its enabled
 * state goes on the button's enabled flag. setInfo or setVariable(17) stores the model, registers
 * it as observable slot 0 and raises a dirty bit. Property callbacks from the model arrive through
 * onFieldChange and onInfoChanged and raise further bits. executeBindings later takes and clears
 * those bits under the object lock and rewrites only the view properties whose bits are set, so
 * the dirty bits are the state shared between setters, callbacks and the binding pass.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.ui.certify.model.ButtonInfo;

/**
 * Dirty bits: 0x1 means the info object was replaced or reported that all its properties changed,
 * 0x2 means property id 21 changed, and 0x4 is set by invalidateAll.
 */
public class CertificationButton1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    public final TextView button;
    
    private ButtonInfo info;
    
    private final LinearLayout container;
    // runtime
    private long dirtyFlags = -1L;
    
    public CertificationButton1Binding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which setInfo fills with the model at
        // index 0.
        super(bindingComponent, root, 1);
        // mapBindings walks the root and returns the views by index: 0 is the root LinearLayout
        // and 1 is the button.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.button = (TextView)bindings[1];
        // The tag that located the view during mapping is cleared once the view has been found.
        this.button.setTag(null);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first binding pass writes every view.
        invalidateAll();
    }
    
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 17 is the only variable this layout accepts; any other id leaves the binding
            // untouched and returns false.
            case 17:
                setInfo((ButtonInfo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x4 alone already passes every mask in
                // executeBindings, so earlier bits add nothing.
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
    
    public static CertificationButton1Binding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout and throws, instead of binding a
        // mismatched view.
        if (!"layout/item_certification_btn_1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CertificationButton1Binding(bindingComponent, view);
    }
    
    private boolean onInfoChanged(com.lorrinex.staging.ui.certify.model.ButtonInfo Info, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            // Property 21 raises 0x2, which executeBindings treats as a change to the enabled
            // state only; the text is not reread.
            case 21 :
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
        }
        // Other property ids are ignored and report that nothing needs rebinding.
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
    
    public void setInfo(ButtonInfo Info) {
        // Moves the change listener from the previous model to this one, or drops it when Info is
        // null.
        updateRegistration(0, Info);
        this.info = Info;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen under the lock, so a change reported while views are being
        // written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String infoText = null;
        boolean infoEnable = false;
        com.lorrinex.staging.ui.certify.model.ButtonInfo info = this.info;
        
        if ((dirtyFlags & 0x7L) != 0) {
            
            // Text is read only for bits 0x1 or 0x4. With only 0x2 set, 0x2 & 0x5 == 0, so the
            // text view keeps its current text.
            if (((dirtyFlags & 0x5L) != 0)) {
                
                if (info != null) {
                    // read info.text
                    infoText = info.getText();
                }
            }
            
            // A null info leaves infoEnable false, so the button is disabled rather than left in
            // its last state.
            if (info != null) {
                // read info.enable
                infoEnable = info.isEnable();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.button.setEnabled(infoEnable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.button, infoText);
        }
    }
}
