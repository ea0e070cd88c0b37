/*
 * Binds a CertificationInfoModel to a row that shows an icon loaded from a URL, a name, a required
 * label with its own text colour, a state name and a right-side image resource. setInfo or
 * setVariable(34) stores the model without observing it. Only the model's rightIcon ObservableInt
 * is observed, and it is registered again on each binding pass. A change to that integer flows
 * through onFieldChange and onRightIconChanged to a dirty bit that makes executeBindings redo just
 * the right image, while replacing the model redoes the whole row.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.proto.model.CertificationInfoModel;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.DImageView;

/**
 * Dirty bits: 0x1 means the value of info.rightIcon changed, 0x2 means setInfo replaced the model,
 * and 0x4 is set by invalidateAll.
 */
public class CertificationInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    // views
    public final DImageView icon;
    public final TextView stateName;
    
    private CertificationInfoModel info;
    
    private final LinearLayout container;
    private final ImageView rightIcon;
    public final TextView name;
    public final TextView requiredName;
    // runtime
    private long dirtyFlags = -1L;
    
    public CertificationInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Six views come back by index: root 0, icon 1, name 2, requiredName 3, stateName 4 and
        // rightIcon 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.icon = (DImageView)bindings[1];
        this.icon.setTag(null);
        this.stateName = (TextView)bindings[4];
        this.stateName.setTag(null);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.rightIcon = (ImageView)bindings[5];
        this.rightIcon.setTag(null);
        this.name = (TextView)bindings[2];
        this.name.setTag(null);
        this.requiredName = (TextView)bindings[3];
        this.requiredName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setInfo((CertificationInfoModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    
    public static CertificationInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_certification_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CertificationInfoBinding(bindingComponent, view);
    }
    
    /**
     * An ObservableInt reports its changes with field id 0, which raises 0x1; any other id is
     * ignored.
     */
    private boolean onRightIconChanged(android.databinding.ObservableInt similar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRightIconChanged((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    
    public void setInfo(CertificationInfoModel Info) {
        // The model itself is not registered, so later changes seen only through its getters show
        // after another setInfo or invalidateAll.
        this.info = Info;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String infoName = null;
        android.databinding.ObservableInt rightIconRightIcon = null;
        int rightIconRightIconGet = 0;
        String infoIconUrl = null;
        com.lorrinex.staging.proto.model.CertificationInfoModel info = this.info;
        java.lang.String infoRequiredName = null;
        int infoRequiredColor = 0;
        java.lang.String infoStateName = null;
        
        if ((dirtyFlags & 0x7L) != 0) {
            
            // Text, colour and URL are reread only for bits 0x2 or 0x4; a lone 0x1 skips them.
            if (((dirtyFlags & 0x6L) != 0)) {
                
                if (info != null) {
                    // read info.name
                    infoName = info.getName();
                    // read info.iconUrl
                    infoIconUrl = info.getIconUrl();
                    // read info.requiredName
                    infoRequiredName = info.getRequiredName();
                    // read info.requiredColor
                    infoRequiredColor = info.getRequiredColor();
                    // read info.stateName
                    infoStateName = info.getStateName();
                }
            }
            
            if (info != null) {
                // read info.rightIcon
                rightIconRightIcon = info.rightIcon;
            }
            // Registers slot 0 on the current model's rightIcon on every pass, so after setInfo
            // the listener moves to the new ObservableInt; a null info or rightIcon unregisters
            // it.
            updateRegistration(0, rightIconRightIcon);
            
            // With no model or no rightIcon, the resource id stays 0, and that 0 is still passed
            // to setImageResource.
            if (rightIconRightIcon != null) {
                // read info.rightIcon.get()
                rightIconRightIconGet = rightIconRightIcon.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: rightIcon.set(x) gives flags 0x1; because 0x1 & 0x6 == 0 this block is
            // skipped, while 0x1 & 0x7 != 0 reapplies only the right image.
            BindingAdapters.loadImage(this.icon, infoIconUrl);
            TextViewBindingAdapter.setText(this.stateName, infoStateName);
            TextViewBindingAdapter.setText(this.name, infoName);
            TextViewBindingAdapter.setText(this.requiredName, infoRequiredName);
            // The colour is the raw int from getRequiredColor, applied directly as a colour value,
            // and it is 0 when info is null.
            this.requiredName.setTextColor(infoRequiredColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setImageResource(this.rightIcon, rightIconRightIconGet);
        }
    }
}
