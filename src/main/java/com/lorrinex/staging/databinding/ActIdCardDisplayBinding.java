/*
 * Shows an IDCardBasicInfoModel's name and ID number in two text views. setModel stores the model
 * and sets bit 0x1, and invalidateAll sets 0x2. Either bit makes executeBindings read both getters
 * and push the name through TextViewBindingAdapter.setText and the number through
 * BindingAdapters.setIdNum. A null model sends null to both views.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.proto.model.IDCardBasicInfoModel;
import com.lorrinex.staging.util.BindingAdapters;

public class ActIdCardDisplayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout rootLayout;
    private final TextView nameTextView;
    private final TextView idNumTextView;
    // variables
    private IDCardBasicInfoModel idCardInfo;
    private long mDirtyFlags = -1L;

    public ActIdCardDisplayBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // Three tagged views: the root at index 0, then the name and number text views at indices
        // 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        nameTextView = (TextView) bindings[1];
        this.nameTextView.setTag(null);
        idNumTextView = (TextView) bindings[2];
        this.idNumTextView.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    public static ActIdCardDisplayBinding bind(View view, DataBindingComponent bindingComponent) {

        if (!"layout/act_id_card_display_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActIdCardDisplayBinding(bindingComponent, view);

    }

    /**
     * Notifies id 34, the id setVariable maps to this setter, then schedules a pass.
     */
    public void setModel(IDCardBasicInfoModel idCardInfo) {

        this.idCardInfo = idCardInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        boolean result = false;
        switch (localFieldId) {
        }
        return result;

    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        IDCardBasicInfoModel idCardInfo = this.idCardInfo;
        java.lang.String idCardInfoIdName = null;
        java.lang.String idCardInfoIdNum = null;

        // Both bits share mask 0x3, so a new model and a full refresh do the same work; the inner
        // test repeats the outer one.
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves both strings null, and those nulls still reach the views
                // below.
                if (idCardInfo != null) {
                    // read idCardInfo.idName
                    idCardInfoIdName = idCardInfo.getIdName();
                    // read idCardInfo.idNum
                    idCardInfoIdNum = idCardInfo.getIdNum();
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.nameTextView, idCardInfoIdName);
            // How the number is shown is left to BindingAdapters.setIdNum.
            BindingAdapters.setIdNum(this.idNumTextView, idCardInfoIdNum);
        }

    }

    /**
     * Only id 34 is accepted; every other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setModel((IDCardBasicInfoModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is non-zero, so
            // the first pass shows null text because no model is set yet.
            mDirtyFlags = 0x2L;
        }
        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

}
