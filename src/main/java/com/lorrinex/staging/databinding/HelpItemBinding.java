/*
 * Binds a HelpInfoModel.HelpItem to an expandable help row: the title and message texts come from
 * the item, and the message is shown or hidden according to the item's isExpand state. setItem or
 * setVariable(34) stores the item and observes it in slot 0. An all-properties notification
 * reaches onItemChanged as field 0 and triggers a full redraw, while a notification for property
 * 22 only recomputes the message visibility. executeBindings takes and clears the dirty bits under
 * the lock and applies just the parts they cover.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.proto.model.HelpInfoModel;

/**
 * Dirty bits: 0x1 means the item was replaced or reported that all its properties changed, 0x2
 * means property id 22 changed, and 0x4 is set by invalidateAll.
 */
public class HelpItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // titleLayout and rightArrow are found by id at slots 3 and 4, and no expression writes to
        // them.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.right_arrow, 4);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView title;
    private final TextView helpMsg;
    public final ImageView rightArrow;
    
    private HelpInfoModel.HelpItem item;
    
    public final LinearLayout titleLayout;
    // runtime
    private long dirtyFlags = -1L;
    
    public HelpItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Five slots: root 0, title 1, helpMsg 2, titleLayout 3 and rightArrow 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView)bindings[1];
        this.title.setTag(null);
        this.helpMsg = (TextView)bindings[2];
        this.helpMsg.setTag(null);
        this.rightArrow = (ImageView)bindings[4];
        this.titleLayout = (LinearLayout)bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setItem((HelpInfoModel.HelpItem) variable);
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
    
    public static HelpItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_help_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HelpItemBinding(bindingComponent, view);
    }
    
    private boolean onItemChanged(com.lorrinex.staging.proto.model.HelpInfoModel.HelpItem Item, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            // Property 22 raises 0x2, which executeBindings uses only for the message visibility.
            case 22 :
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
                return onItemChanged((com.lorrinex.staging.proto.model.HelpInfoModel.HelpItem) object, fieldId);
        }
        return false;
    }
    
    public void setItem(HelpInfoModel.HelpItem Item) {
        // Moves the observer from any previous item to this one; a null item unregisters it.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are read and reset in one locked step, so a notification during the pass sets
            // new bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int helpMsgVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        java.lang.String itemHelpMsg = null;
        boolean itemIsExpand = false;
        com.lorrinex.staging.proto.model.HelpInfoModel.HelpItem item = this.item;
        java.lang.String itemHelpTitle = null;
        
        if ((dirtyFlags & 0x7L) != 0) {
            
            // Texts are reread only for 0x1 or 0x4. Example: flags 0x2 give 0x2 & 0x5 == 0, so
            // both texts keep their current values.
            if (((dirtyFlags & 0x5L) != 0)) {
                
                if (item != null) {
                    // read item.helpMsg
                    itemHelpMsg = item.getHelpMsg();
                    // read item.helpTitle
                    itemHelpTitle = item.getHelpTitle();
                }
            }
            
            // isExpand is read for any set bit; with a null item it stays false and the message is
            // hidden.
            if (item != null) {
                // read item.isExpand
                itemIsExpand = item.isExpand();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(itemIsExpand) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            
            
            // true gives VISIBLE and false gives GONE, so a collapsed message takes no layout
            // space.
            helpMsgVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = ((itemIsExpand) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.title, itemHelpTitle);
            TextViewBindingAdapter.setText(this.helpMsg, itemHelpMsg);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.helpMsg.setVisibility(helpMsgVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
}
