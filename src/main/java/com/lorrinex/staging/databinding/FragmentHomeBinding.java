/*
 * Drives the home fragment's floating loading layout from a LoadingModel. setLoadingModel and any
 * whole-object change of that model set bit 0x1, and invalidateAll sets 0x4. Whenever either bit
 * is pending, executeBindings reads the model's loading and empty flags and applies both to
 * loadingLayout. The recycler view is found by id and left to the caller.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.lorrinex.staging.R;

public class FragmentHomeBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.home_recycleView, 2);
    }

    public final com.handmark.pulltorefresh.library.PullToRefreshRecyclerView recyclerView;
    public final com.lorrinex.staging.widget.loading.FloatStyleLoadingLayout loadingLayout;
    private final android.widget.LinearLayout rootLayout;

    private com.lorrinex.staging.ui.home.home.presenter.HomeFragmentPresenter presenter;
    private com.lorrinex.staging.widget.loading.model.LoadingModel loadingModel;

    // pending change bits; -1 marks every binding dirty
    private long dirtyFlags = -1;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observed slot, slot 0, which holds the LoadingModel.
        super(bindingComponent, root, 1);
        // There are three slots: the root at 0, loadingLayout at 1 from its tag, and the recycler
        // view at 2 by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.recyclerView = (com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) bindings[2];
        this.loadingLayout = (com.lorrinex.staging.widget.loading.FloatStyleLoadingLayout) bindings[1];
        this.loadingLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's tag makes bind throw.
        if ("layout/fragment_home_0".equals(view.getTag())) {
            return new FragmentHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only id 29 is handled, by setLoadingModel; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 29:
                setLoadingModel((com.lorrinex.staging.widget.loading.model.LoadingModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        // 0x4 lies inside the only mask executeBindings tests (0x5), so the first pass applies the
        // loading state.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setPresenter(com.lorrinex.staging.ui.home.home.presenter.HomeFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    public void setLoadingModel(com.lorrinex.staging.widget.loading.model.LoadingModel loadingModel) {
        // Moves slot 0's observation to the new model before storing it, so its changes reach
        // onChangeLoadingModel.
        updateRegistration(0, loadingModel);
        this.loadingModel = loadingModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingModel((com.lorrinex.staging.widget.loading.model.LoadingModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingModel(com.lorrinex.staging.widget.loading.model.LoadingModel loadingModel, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the model dirty; any other id returns false and no rebind is
            // scheduled.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loadingModelEmpty = false;
        com.lorrinex.staging.widget.loading.model.LoadingModel loadingModel = this.loadingModel;
        boolean loadingModelLoading = false;

        // 0x5 = 0x4 | 0x1. Example: the model fires fieldId 0, bit 0x1 is set, and 0x1 & 0x5 is
        // nonzero, so both flags are read again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no model both values stay false, and the layout is told it is neither
                // loading nor empty.
                if (loadingModel != null) {
                    // read loadingModel.loading
                    loadingModelLoading = loadingModel.isLoading();
                    // read loadingModel.empty
                    loadingModelEmpty = loadingModel.isEmpty();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.loadingLayout.setEmpty(loadingModelEmpty);
            this.loadingLayout.setLoading(loadingModelLoading);
        }
    }
}
