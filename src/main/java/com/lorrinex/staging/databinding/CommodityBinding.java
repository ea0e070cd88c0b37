/*
 * Binds a CommodityModel to a row that shows the model's formatted price and its name, and leaves
 * a period option view for callers to handle directly. setCommodity or setVariable(34) stores the
 * model, observes it in slot 0 and marks it dirty. An all-properties notification from the model
 * comes through onFieldChange and marks the same bit. executeBindings then reads both strings and
 * writes them to the two text views, and any dirty bit causes the full update.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.proto.model.CommodityModel;

/**
 * Dirty bits: 0x1 means the commodity was replaced or reported that all its properties changed,
 * and 0x2 is set by invalidateAll.
 */
public class CommodityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.period_option, 3);
    }
    // views
    public final TextView price;
    private final RelativeLayout container;
    public final TextView name;
    public final TextView periodOption;
    
    private CommodityModel commodity;
    
    // runtime
    private long dirtyFlags = -1L;
    
    public CommodityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four views come back by index: root 0, name 1, price 2, and periodOption 3, which is
        // found through its view id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.price = (TextView)bindings[2];
        this.price.setTag(null);
        this.container = (RelativeLayout)bindings[0];
        this.container.setTag(null);
        this.name = (TextView)bindings[1];
        this.name.setTag(null);
        // periodOption is looked up by id without a binding tag, so no tag is cleared and no
        // expression writes to it.
        this.periodOption = (TextView)bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setCommodity((CommodityModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    
    public static CommodityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_commodity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommodityBinding(bindingComponent, view);
    }
    
    private boolean onCommodityChanged(CommodityModel commodity, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled; a notification for a single named property returns false
            // and does not refresh the row.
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
                return onCommodityChanged((CommodityModel) object, fieldId);
        }
        return false;
    }
    
    public void setCommodity(CommodityModel commodity) {
        // Registers the new model in slot 0 and moves the listener off any earlier model; a null
        // model unregisters it.
        updateRegistration(0, commodity);
        this.commodity = commodity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so notifications that arrive while
        // the texts are written schedule another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String commodityFormatMoney = null;
        String commodityCName = null;
        CommodityModel commodity = this.commodity;
        
        if ((dirtyFlags & 0x3L) != 0) {
            
            // Both masks are 0x3, so either bit rereads both getters; this layout has no partial
            // update.
            if (((dirtyFlags & 0x3L) != 0)) {
                
                // A null commodity sends null to both text views.
                if (commodity != null) {
                    // read commodity.formatMoney
                    commodityFormatMoney = commodity.getFormatMoney();
                    // read commodity.cName
                    commodityCName = commodity.getcName();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.price, commodityFormatMoney);
            TextViewBindingAdapter.setText(this.name, commodityCName);
        }
    }
}
