/*
 * Copies a loading-state model onto the floating loading layout of a screen that also holds a
 * title bar and a pull-to-refresh list. The constructor maps the inflated views into fields,
 * clears their binding tags and marks everything dirty. setModel or setVariable stores a model,
 * listens to it in slot 0 and requests a rebind. executeBindings then copies the model's loading
 * and empty flags onto the loading layout. A whole-object change reported by the model marks it
 * dirty again, so the next pass repeats the copy.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.lorrinex.staging.R;
import com.lorrinex.staging.widget.TopTitleBar;
import com.lorrinex.staging.widget.loading.FloatStyleLoadingLayout;
import com.lorrinex.staging.widget.loading.model.LoadingModel;
import com.handmark.pulltorefresh.library.PullToRefreshRecyclerView;

public class OverdueCertificationInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the title bar and list ids to slots 2 and 3 of the mapBindings array; these views are
     * exposed, but no values are bound to them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final PullToRefreshRecyclerView certificationList;
    public final FloatStyleLoadingLayout loadingLayout;
    private LoadingModel model;
    // 0x1: model changed, 0x2: rebind everything
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TopTitleBar titleBar;

    static {
        OverdueCertificationInfoBinding.sViewsWithIds.put(R.id.titlebar, 2);
        OverdueCertificationInfoBinding.sViewsWithIds.put(R.id.certification_list, 3);
    }

    public OverdueCertificationInfoBinding(final DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 1);
        // The array has 4 slots: 0 and 1 are the root and the loading layout found by their
        // binding tags, and 2 and 3 come from sViewsWithIds.
        final Object[] objects = mapBindings(bindingComponent, view, 4, OverdueCertificationInfoBinding.sIncludes, OverdueCertificationInfoBinding.sViewsWithIds);
        this.certificationList = (PullToRefreshRecyclerView) objects[3];
        this.loadingLayout = (FloatStyleLoadingLayout) objects[1];
        this.loadingLayout.setTag((Object) null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.titleBar = (TopTitleBar) objects[2];
        this.setRootTag(view);
        // Sets the rebind-everything bit, so the first pass pushes the model's state onto the
        // loading layout, or false/false when there is no model.
        this.invalidateAll();
    }

    public static OverdueCertificationInfoBinding bind(final View view, final DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted; any other tag, including null,
        // throws.
        if (!"layout/activity_overdue_certification_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OverdueCertificationInfoBinding(bindingComponent, view);
    }

    private boolean onModelChanged(final LoadingModel obj, final int n) {
        boolean b = false;
        // Only change id 0 marks the model dirty and returns true; any other id is ignored and
        // returns false, so no rebind follows.
        switch (n) {
            default: {
                return b;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }

    public void setModel(final LoadingModel model) {
        // Moves slot 0 to the new model so later changes arrive through onFieldChange; the index
        // must match the case handled there.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onModelChanged((LoadingModel) o, n2);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2 = 0L;
        boolean loading = false;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean empty = false;
        final LoadingModel model = this.model;
        // Mask 0x3 covers both a model change and a full rebind; with a null model both flags stay
        // false, so the layout shows neither loading nor empty.
        if ((dirtyFlags2 & 0x3L) != 0x0L && model != null) {
            loading = model.isLoading();
            empty = model.isEmpty();
        }
        if ((dirtyFlags2 & 0x3L) != 0x0L) {
            this.loadingLayout.setEmpty(empty);
            this.loadingLayout.setLoading(loading);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 29:
                setModel((LoadingModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
