/*
 * Drives the loading and empty states of a floating loading layout from a LoadingModel; the screen
 * also holds a title bar and a pull-to-refresh certification list. setModel registers the model in
 * observable slot 0 and marks bit 0x1, and a model reporting a whole-object change does the same
 * through onFieldChange. Each pass that sees bit 0x1 or the full-rebind bit copies isLoading and
 * isEmpty onto the layout.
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

public class SelfCertificationInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final PullToRefreshRecyclerView certificationList;
    public final FloatStyleLoadingLayout loadingLayout;
    private final LinearLayout rootLayout;
    public final TopTitleBar titleBar;
    private LoadingModel model;
    // 0x1: model changed, 0x2: rebind everything
    private long dirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.titlebar, 2);
        // The title bar and list are exposed through ids mapped to slots 2 and 3; nothing is bound
        // to them.
        SelfCertificationInfoBinding.sViewsWithIds.put(R.id.certification_list, 3);
    }

    public SelfCertificationInfoBinding(final DataBindingComponent bindingComponent, final View view) {
        super(bindingComponent, view, 1);
        // -1 marks every bit dirty until the invalidateAll at the end of the constructor narrows
        // it to 0x2.
        this.dirtyFlags = -1L;
        final Object[] objects = mapBindings(bindingComponent, view, 4, SelfCertificationInfoBinding.sIncludes, SelfCertificationInfoBinding.sViewsWithIds);
        this.certificationList = (PullToRefreshRecyclerView) objects[3];
        this.loadingLayout = (FloatStyleLoadingLayout) objects[1];
        // The root and the loading layout are found by their binding tags, which are then cleared.
        this.loadingLayout.setTag((Object) null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag((Object) null);
        this.titleBar = (TopTitleBar) objects[2];
        this.setRootTag(view);
        this.invalidateAll();
    }

    public static SelfCertificationInfoBinding bind(final View view, final DataBindingComponent bindingComponent) {
        if (!"layout/activity_self_certification_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SelfCertificationInfoBinding(bindingComponent, view);
    }

    private boolean onModelChanged(final LoadingModel obj, final int n) {
        boolean b = false;
        switch (n) {
            default: {
                return b;
            }
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1;
                    return true;
                }
            }
        }
    }

    public void setModel(final LoadingModel model) {
        // Must use slot 0, because onFieldChange routes only index 0 to onModelChanged.
        this.updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // Announces the change under the same id that setVariable maps back to setModel.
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
        // Taking and zeroing the flags together means a model change that lands during the pass
        // sets a new bit and schedules another pass.
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean empty = false;
        final LoadingModel model = this.model;
        // Example: after setModel(null) the flags are 0x1, so the check passes, no getters run,
        // and the layout is set to not empty and not loading.
        if ((dirtyFlags2 & 0x3) != 0x0L && model != null) {
            loading = model.isLoading();
            empty = model.isEmpty();
        }
        if ((dirtyFlags2 & 0x3) != 0x0L) {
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
        // Replaces any pending bits with 0x2 alone, which still satisfies the 0x3 check in
        // executeBindings.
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
