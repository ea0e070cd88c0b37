/*
 * Binds the home order fragment's header to a LoadingModel and a HomeOrderPresenter. The loading
 * model (bit 0x1) feeds loadingLayout. The presenter (bit 0x2) only receives clicks from the
 * right-hand text and the QR scan button, which pass through _internalCallbackOnClick.
 * invalidateAll sets 0x4, which also attaches both listeners. Every pass ends by running the
 * bindings of the order layout stub once it has been inflated.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.lorrinex.staging.R;

public class FragmentHomeOrderBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The back button and the title are found by id and keep their tags. The stub at index 6
        // is wrapped in a ViewStubProxy further down.
        sViewsWithIds.put(R.id.lbcx_iv_title_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.vs_order_layout, 6);
    }

    public final android.widget.ImageView qrScanButton;
    public final android.widget.ImageView backButton;
    public final com.lorrinex.staging.widget.loading.FloatStyleLoadingLayout loadingLayout;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView rightText;
    public final android.databinding.ViewStubProxy orderLayoutStub;
    private final android.view.View.OnClickListener onRightTextClickListener;
    private final android.view.View.OnClickListener onQrScanClickListener;

    private com.lorrinex.staging.widget.loading.model.LoadingModel loadingModel;
    private com.lorrinex.staging.ui.home.order.presenter.HomeOrderPresenter presenter;

    // pending change bits; -1 marks every binding dirty
    private long dirtyFlags = -1;

    public FragmentHomeOrderBinding(DataBindingComponent bindingComponent, View root) {
        // There is one observed slot, slot 0, which holds the LoadingModel.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.qrScanButton = (android.widget.ImageView) bindings[2];
        this.qrScanButton.setTag(null);
        this.backButton = (android.widget.ImageView) bindings[4];
        this.loadingLayout = (com.lorrinex.staging.widget.loading.FloatStyleLoadingLayout) bindings[3];
        this.loadingLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.rightText = (android.widget.TextView) bindings[1];
        this.rightText.setTag(null);
        // Links the proxy to this binding so that the stub's layout, once inflated, is bound as
        // part of it.
        this.orderLayoutStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]);
        this.orderLayoutStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        this.onRightTextClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Id 1 maps to onRightTextClick and id 2 to onQRScanClicked in _internalCallbackOnClick(int, View).
        this.onQrScanClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // The first pass sets 0x4, which attaches the listeners and applies the loading state.
        invalidateAll();
    }

    public static FragmentHomeOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is bound; any other view throws.
        if ("layout/fragment_home_order_0".equals(view.getTag())) {
            return new FragmentHomeOrderBinding(bindingComponent, view);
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
     * Id 29 goes to the loading model and id 42 to the presenter; any other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 29:
                setLoadingModel((com.lorrinex.staging.widget.loading.model.LoadingModel) variable);
                break;
            case 42:
                setPresenter((com.lorrinex.staging.ui.home.order.presenter.HomeOrderPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x4 is in both masks executeBindings() tests (0x4 and 0x5), so this pass attaches the listeners and sets
     * the loading state.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public void setLoadingModel(com.lorrinex.staging.widget.loading.model.LoadingModel loadingModel) {
        // Moves slot 0's observation to the new model before the field is assigned, so that
        // model's changes reach onChangeLoadingModel.
        updateRegistration(0, loadingModel);
        this.loadingModel = loadingModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * 0x2 appears in no mask executeBindings() tests, so a new presenter updates no view. The click handlers
     * read this.presenter when clicked.
     */
    public void setPresenter(com.lorrinex.staging.ui.home.order.presenter.HomeOrderPresenter presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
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
            // Only fieldId 0 sets 0x1; any other id returns false and triggers nothing.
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
        com.lorrinex.staging.ui.home.order.presenter.HomeOrderPresenter presenter = this.presenter;
        boolean loadingModelLoading = false;

        // 0x5 = 0x4 | 0x1. Example: setPresenter sets 0x2, and 0x2 & 0x5 is 0, so the loading
        // model is neither read nor applied.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no model, both loadingLayout setters receive false.
                if (loadingModel != null) {
                    // read loadingModel.loading
                    loadingModelLoading = loadingModel.isLoading();
                    // read loadingModel.empty
                    loadingModelEmpty = loadingModel.isEmpty();
                }
        }
        // The listeners are final and look up the presenter when clicked, so only a full
        // invalidate attaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.qrScanButton.setOnClickListener(onQrScanClickListener);
            this.rightText.setOnClickListener(onRightTextClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.loadingLayout.setEmpty(loadingModelEmpty);
            this.loadingLayout.setLoading(loadingModelLoading);
        }
        // getBinding() stays null until the stub inflates. After that, the inflated layout's
        // bindings run at the end of every pass, whatever the flags say.
        if (this.orderLayoutStub.getBinding() != null) {
            executeBindingsOn(this.orderLayoutStub.getBinding());
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Each case reads this.presenter at click time, and a click with no presenter does
        // nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.lorrinex.staging.ui.home.order.presenter.HomeOrderPresenter presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onRightTextClick();
                }
                break;
            }
            case 2: {
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // presenter
                com.lorrinex.staging.ui.home.order.presenter.HomeOrderPresenter presenter = this.presenter;


                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onQRScanClicked();
                }
                break;
            }
        }
    }
}
