/*
 * Binds the customer-service fragment to a KFViewModel and contains the binding of the included
 * layout_kf_content layout as kfContent. The view model's observable messageIcon sets the image on
 * messageIconView. Clicking messageLayout calls messageCenter on the view model. Bits in
 * dirtyFlags are 0x1 for the included binding, 0x2 for messageIcon, 0x4 for the view model and 0x8
 * for everything. Each executeBindings pass updates its own views from those bits and then always
 * runs the included binding.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

import com.lorrinex.staging.R;

public class FragmentKfBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table has one slot per binding slot, seven in all. Under the root (index 0)
        // it declares a single include, layout_kf_content, which is placed at index 3 and inflated
        // from R.layout.layout_kf_content.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"layout_kf_content"},new int[]{3},new int[]{R.layout.layout_kf_content});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_crayon_title, 4);
        sViewsWithIds.put(R.id.tab_text, 5);
        sViewsWithIds.put(R.id.kf_recycle, 6);
    }
    public final com.handmark.pulltorefresh.library.PullToRefreshRecyclerView kfRecycleView;
    public final com.lorrinex.staging.databinding.KfContentBinding kfContent;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout messageLayout;
    public final android.widget.ImageView messageIconView;
    public final android.widget.TextView tabText;
    public final android.widget.TextView titleText;
    private final android.view.View.OnClickListener onMessageClickListener;

    private com.lorrinex.staging.ui.home.kefu.KFViewModel viewModel;

    // pending change bits; -1 marks every binding dirty
    private long dirtyFlags = -1;

    public FragmentKfBinding(DataBindingComponent bindingComponent, View root) {
        // There are two observed slots: 0 for the included binding and 1 for the view model's
        // messageIcon.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.kfRecycleView = (com.handmark.pulltorefresh.library.PullToRefreshRecyclerView) bindings[6];
        this.kfContent = (com.lorrinex.staging.databinding.KfContentBinding) bindings[3];
        // Registers kfContent as a child of this binding, so that its rebinds are driven from
        // here.
        setContainedBinding(this.kfContent);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageLayout = (android.widget.LinearLayout) bindings[1];
        this.messageLayout.setTag(null);
        this.messageIconView = (android.widget.ImageView) bindings[2];
        this.messageIconView.setTag(null);
        this.tabText = (android.widget.TextView) bindings[5];
        this.titleText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        this.onMessageClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static FragmentKfBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/fragment_kf_0".equals(view.getTag())) {
            return new FragmentKfBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Its own flags are checked under the lock first. The child is asked only if none are
            // set, and that check is made outside this lock.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (kfContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                // Only id 34 is handled, by setViewModel; other ids return false.
                setViewModel((com.lorrinex.staging.ui.home.kefu.KFViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in both masks executeBindings tests (0x8 and 0xe). The child is invalidated
            // as well so that it rebinds fully in the same pass.
            dirtyFlags = 0x8L;
        }
        kfContent.invalidateAll();
        requestRebind();
    }

    public void setViewModel(com.lorrinex.staging.ui.home.kefu.KFViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 lies in 0xe, so a new view model makes the next pass re-read and re-register its
            // messageIcon. The click listener is not reattached.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKfContent((com.lorrinex.staging.databinding.KfContentBinding) object, fieldId);
            case 1 :
                return onChangeMessageIcon((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeKfContent(com.lorrinex.staging.databinding.KfContentBinding kfContent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x1 matches no mask in executeBindings. Its only effect is the rebind it
                    // leads to, where executeBindingsOn(kfContent) runs regardless.
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMessageIcon(android.databinding.ObservableInt messageIcon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x2 lies in 0xe, so the icon is read again and reapplied.
                    dirtyFlags |= 0x2L;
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
        com.lorrinex.staging.ui.home.kefu.KFViewModel viewModel = this.viewModel;
        android.databinding.ObservableInt messageIcon = null;
        int messageIconGet = 0;

        // 0xe = 0x8 | 0x4 | 0x2. Example: messageIcon changes, bit 0x2 is set, and 0x2 & 0xe is
        // nonzero, so the new resource id is read and applied.
        if ((dirtyFlags & 0xeL) != 0) {


                // read viewModel.messageIcon
                messageIcon = (viewModel != null) ? viewModel.messageIcon : null;
                // Points slot 1 at the current messageIcon; with no view model the slot gets null.
                updateRegistration(1, messageIcon);


                // With no view model or no messageIcon, the value stays 0 and that 0 is what
                // bindImageResource receives.
                if(messageIcon != null) {
                    // read viewModel.messageIcon.get()
                    messageIconGet = messageIcon.get();
                }
        }
        // Only a full invalidate attaches the listener, which reads this.viewModel when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.messageLayout.setOnClickListener(onMessageClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.lorrinex.staging.util.BindingAdapters.bindImageResource(this.messageIconView, messageIconGet);
        }
        // The included binding runs on every pass, after this binding's own views are updated.
        executeBindingsOn(this.kfContent);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.lorrinex.staging.ui.home.kefu.KFViewModel viewModel = this.viewModel;


        // There is only one listener, so sourceId is not checked. While no view model is set, the
        // click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.messageCenter();
        }
    }
}
