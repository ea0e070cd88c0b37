/*
 * Binds a CommodityHeaderModel to a header with an icon loaded from a URL, an organisation name,
 * an address, an introduction text and an expand area. Replacing the header through setHeader or
 * setVariable(34) redraws all of these. The header's expandEnable ObservableBoolean is observed on
 * its own, so flipping it only shows or hides the expand area. Clicks on the expand area go
 * through one OnClickListener that calls back into _internalCallbackOnClick, which forwards them
 * to header.toggle. The listener is attached only in a binding pass that follows invalidateAll,
 * which the constructor calls.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.bu.model.CommodityHeaderModel;
import com.lorrinex.staging.util.BindingAdapters;
import com.lorrinex.staging.widget.CheckOverSizeTextView;
import com.lorrinex.staging.widget.DImageView;

/**
 * Dirty bits: 0x1 means the value of header.expandEnable changed, 0x2 means setHeader replaced the
 * model, and 0x4 is set by invalidateAll.
 */
public class CommodityHeaderBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // downArrow and text are found by id at slots 6 and 7, and no binding expression writes to
        // them.
        sViewsWithIds.put(R.id.down_arrow, 6);
        sViewsWithIds.put(R.id.text, 7);
    }
    // views
    public final ImageView downArrow;
    private final FrameLayout rootLayout;
    public final DImageView icon;
    private final FrameLayout expandLayout;
    public final TextView text;
    public final TextView address;
    public final TextView orgName;
    public final CheckOverSizeTextView introduce;
    
    private CommodityHeaderModel header;
    
    /**
     * Built once in the constructor with source id 1. Clicks on it are handed back to _internalCallbackOnClick on
     * this binding.
     */
    private final android.view.View.OnClickListener clickListener;
    // runtime
    private long dirtyFlags = -1L;
    
    public CommodityHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Eight slots: root 0, icon 1, orgName 2, address 3, introduce 4, expandLayout 5,
        // downArrow 6 and text 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.downArrow = (ImageView)bindings[6];
        this.icon = (DImageView)bindings[1];
        this.icon.setTag(null);
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.expandLayout = (FrameLayout)bindings[5];
        this.expandLayout.setTag(null);
        this.text = (TextView)bindings[7];
        this.address = (TextView)bindings[3];
        this.address.setTag(null);
        this.orgName = (TextView)bindings[2];
        this.orgName.setTag(null);
        this.introduce = (CheckOverSizeTextView)bindings[4];
        this.introduce.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
    
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setHeader((CommodityHeaderModel) variable);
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
    
    public static CommodityHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_commodity_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommodityHeaderBinding(bindingComponent, view);
    }
    
    private boolean onExpandEnableChanged(android.databinding.ObservableBoolean expandEnable, int fieldId) {
        switch (fieldId) {
            // ObservableBoolean.set reports with field id 0, which raises 0x1; other ids are
            // ignored.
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
                return onExpandEnableChanged((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The header is read at click time, so a header swapped in by setHeader receives the
        // clicks without reattaching the listener; with no header, the click does nothing.
        com.lorrinex.staging.ui.bu.model.CommodityHeaderModel header = this.header;
        
        boolean headerJavaLangObjectNull = false;
        
        
        
        headerJavaLangObjectNull = (header) != (null);
        if (headerJavaLangObjectNull) {
            header.toggle(callbackArg_0);
        }
    }
    
    public void setHeader(CommodityHeaderModel Header) {
        // The header itself is not registered as observable, so changes seen only through its
        // getters appear after another setHeader or invalidateAll.
        this.header = Header;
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
        android.databinding.ObservableBoolean headerExpandEnable = null;
        int expandLayoutVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.String headerIntroduce = null;
        java.lang.String headerFormatAddress = null;
        boolean headerExpandEnableGet = false;
        java.lang.String headerIcon = null;
        com.lorrinex.staging.ui.bu.model.CommodityHeaderModel header = this.header;
        java.lang.String headerOrgName = null;
        
        if ((dirtyFlags & 0x7L) != 0) {
            
            // The three text fields and the icon URL are read only for bits 0x2 or 0x4.
            if (((dirtyFlags & 0x6L) != 0)) {
                
                if (header != null) {
                    // read header.introduce
                    headerIntroduce = header.getIntroduce();
                }
            }
            if (((dirtyFlags & 0x6L) != 0)) {
                
                if (header != null) {
                    // read header.formatAddress()
                    headerFormatAddress = header.formatAddress();
                }
            }
            if (((dirtyFlags & 0x6L) != 0)) {
                
                if (header != null) {
                    // read header.orgName
                    headerOrgName = header.getOrgName();
                }
            }
            
            if (header != null) {
                // read header.expandEnable
                headerExpandEnable = header.expandEnable;
            }
            // Registers slot 0 on the current header's expandEnable on every pass, so the
            // registration follows the header when it is replaced and is removed when the header
            // is null.
            updateRegistration(0, headerExpandEnable);
            
            if (headerExpandEnable != null) {
                // read header.expandEnable.get()
                headerExpandEnableGet = headerExpandEnable.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(headerExpandEnableGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            
            
            // Example: header.expandEnable.set(false) gives flags 0x1, which skips the text block
            // (0x1 & 0x6 == 0) and sets the expand area to GONE; a null header or a null
            // expandEnable also gives GONE.
            expandLayoutVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = ((headerExpandEnableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            
            if (((dirtyFlags & 0x6L) != 0)) {
                
                if (header != null) {
                    // read header.icon
                    headerIcon = header.getIcon();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.icon, headerIcon);
            TextViewBindingAdapter.setText(this.address, headerFormatAddress);
            TextViewBindingAdapter.setText(this.orgName, headerOrgName);
            TextViewBindingAdapter.setText(this.introduce, headerIntroduce);
        }
        // 0x4 comes only from invalidateAll, so the listener is attached on the first pass and on
        // later full invalidations, not on every setHeader.
        if ((dirtyFlags & 0x4L) != 0) {
            this.expandLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.expandLayout.setVisibility(expandLayoutVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
}
