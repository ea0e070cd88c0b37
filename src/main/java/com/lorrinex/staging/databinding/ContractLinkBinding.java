/*
 * Holds the views of a contract link row (a check box, a link name and their enclosing layout),
 * found by view id, and binds no data. The adapter reference is stored only through setAdapter,
 * since setVariable rejects every id. executeBindings has no expressions and only clears the dirty
 * flag, so callers fill the public view fields directly.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.loanApply.adapter.ContractLinkAdapter;

public class ContractLinkBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root LinearLayout; the inner layout, check box and link name sit at slots
        // 1 to 3 by view id.
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.single_check, 2);
        sViewsWithIds.put(R.id.link_name, 3);
    }
    // views
    public final RelativeLayout root;
    public final TextView linkName;
    private final LinearLayout container;
    public final CheckBox singleCheck;
    
    private ContractLinkAdapter adapter;
    
    // runtime
    private long dirtyFlags = -1L;
    
    public ContractLinkBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // The View parameter shadows the field here, so the unqualified root passed to mapBindings
        // and setRootTag is the inflated view, while this.root is the inner RelativeLayout.
        this.root = (RelativeLayout)bindings[1];
        this.linkName = (TextView)bindings[3];
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.singleCheck = (CheckBox)bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    
    public boolean setVariable(int variableId, Object variable) {
        // Every id is rejected, so this layout takes no variables through the generic path.
        return false;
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
    
    public static ContractLinkBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_contract_link_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ContractLinkBinding(bindingComponent, view);
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    
    public void setAdapter(ContractLinkAdapter Adapter) {
        // Only stores the reference; no dirty bit is raised and no rebind is requested.
        this.adapter = Adapter;
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
