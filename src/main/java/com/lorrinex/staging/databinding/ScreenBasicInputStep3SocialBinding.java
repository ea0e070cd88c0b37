/*
 * Holds references to the views of a social-info input layout and sends clicks on the next button
 * to the bound SocialInfoScreen. The constructor maps the inflated tree into an index array, keeps
 * the views it needs and builds one click listener. It then calls invalidateAll(), so the first
 * executeBindings() pass attaches that listener. setScreen() only stores the screen and schedules
 * a rebind, and the click handler reads the screen field when the click happens. mDirtyFlags is
 * always read and written under the instance lock.
 */
package com.lorrinex.staging.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.basicInfo.SocialInfoScreen;
import com.lorrinex.staging.widget.ClearEditText;
import com.lorrinex.staging.widget.TopTitleBar;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

public class ScreenBasicInputStep3SocialBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ClearEditText qqInput;
    private final View.OnClickListener completeListener;
    public final WhiteActiveStatusButton nextButton;
    private SocialInfoScreen screen;
    /**
     * Starts with every bit set; the constructor's invalidateAll() call replaces it with 2. Bit 1 marks a new
     * screen, bit 2 the one-time listener wiring.
     */
    private long mDirtyFlags = -1;
    public final TopTitleBar titleBar;
    private final LinearLayout rootLayout;
    public final TextView titleLabel;

    static {
        sIncludes = null;
        // Maps layout ids to slots 2 to 4 of the bindings array. Slots 0 and 1 are found by their
        // binding tags instead, which is why the constructor clears those tags with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lb_ttb_title_bar, 2);
        sViewsWithIds.put(R.id.textView6, 3);
        sViewsWithIds.put(R.id.lb_itv_qq, 4);
    }

    public ScreenBasicInputStep3SocialBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the array size, covering slots 0 to 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.qqInput = (ClearEditText) bindings[4];
        this.nextButton = (WhiteActiveStatusButton) bindings[1];
        this.nextButton.setTag(null);
        this.titleBar = (TopTitleBar) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLabel = (TextView) bindings[3];
        setRootTag(root);
        // Id 1 must match the id that _internalCallbackOnClick(int, View) answers to.
        this.completeListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long j;
        // Takes the flags and clears them in one locked step, so bits raised by another thread
        // during this pass stay set for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SocialInfoScreen screen = this.screen;
        // Only invalidateAll() raises bit 2, so the listener is attached on the first pass and
        // again after any later invalidateAll().
        if ((j & 2) != 0) {
            this.nextButton.setOnClickListener(this.completeListener);
        }
    }

    /**
     * Only variable id 46 is accepted. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 46:
                setScreen((SocialInfoScreen) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public static ScreenBasicInputStep3SocialBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; otherwise a RuntimeException quoting the
        // actual tag is thrown.
        if ("layout/screen_basic_input_step3_social_0".equals(view.getTag())) {
            return new ScreenBasicInputStep3SocialBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // Click callback from the generated listener; forwards to the bound screen if any
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        SocialInfoScreen screen = this.screen;
        // A click before setScreen(), or after setScreen(null), does nothing.
        if ((screen != null ? 1 : 0) != 0) {
            screen.clickComplete();
        }
    }

    public void setScreen(SocialInfoScreen screen) {
        this.screen = screen;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
