/*
 * Binds the ID-card scan layout to a ScanIDCardScreen, which receives every click from it. The
 * front image and front text both start the front scan, and the back image and back text both
 * start the back scan. The button completes the step. All five listeners route into
 * _internalCallbackOnClick by id. Listeners are attached once on the full rebind and read the
 * screen field at click time, so setScreen changes no view and clicks made before a screen is set
 * are dropped.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.personalInfo.ScanIDCardScreen;
import com.lorrinex.staging.widget.InputTextView;
import com.lorrinex.staging.widget.TopTitleBar;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

public class ScreenPersonalInfoScanIdcardBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The title bar, both scan layouts and both input views are found by resource id at slots 6 to
     * 10, not by binding tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private ScanIDCardScreen screen;
    // Dirty bits: 1 = screen, 2 = full rebind.
    private long dirtyFlags = -1;
    public final InputTextView nameInputView;
    public final InputTextView idNumberInputView;
    public final ImageView backScanImage;
    public final ImageView frontScanImage;
    public final LinearLayout scanResultLayout;
    public final LinearLayout scanClickLayout;
    public final WhiteActiveStatusButton completeButton;
    public final TopTitleBar titleBar;
    public final TextView backScanText;
    public final TextView frontScanText;
    private final RelativeLayout rootLayout;
    private final View.OnClickListener backScanTextClickListener;
    private final View.OnClickListener completeClickListener;
    private final View.OnClickListener backScanImageClickListener;
    private final View.OnClickListener frontScanTextClickListener;
    private final View.OnClickListener frontScanImageClickListener;

    static {
        sViewsWithIds.put(R.id.lb_ttb_title_bar, 6);
        sViewsWithIds.put(R.id.lb_rl_click_scan, 7);
        sViewsWithIds.put(R.id.lb_ll_scan_result, 8);
        sViewsWithIds.put(R.id.lb_itv_idcard_name, 9);
        sViewsWithIds.put(R.id.lb_itv_idcard_num, 10);
    }

    public ScreenPersonalInfoScanIdcardBinding(DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved; this layout observes no field, and onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Slots 0 to 5 come from the layout's binding tags, slots 6 to 10 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        nameInputView = (InputTextView) bindings[9];
        // Views found by id carry no binding tag, so only the tagged views have their tags
        // cleared.
        idNumberInputView = (InputTextView) bindings[10];
        backScanImage = (ImageView) bindings[3];
        backScanImage.setTag((Object) null);
        frontScanImage = (ImageView) bindings[1];
        frontScanImage.setTag((Object) null);
        scanResultLayout = (LinearLayout) bindings[8];
        scanClickLayout = (LinearLayout) bindings[7];
        completeButton = (WhiteActiveStatusButton) bindings[5];
        completeButton.setTag((Object) null);
        titleBar = (TopTitleBar) bindings[6];
        backScanText = (TextView) bindings[4];
        backScanText.setTag((Object) null);
        frontScanText = (TextView) bindings[2];
        frontScanText.setTag((Object) null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag((Object) null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // These ids match the sourceId cases of _internalCallbackOnClick(int, View): 1 and 2 are the front, 3 and 4 the
        // back, and 5 is complete.
        backScanTextClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        completeClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        backScanImageClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        frontScanTextClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        frontScanImageClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Sets bit 2 so the first executeBindings attaches all five listeners.
        invalidateAll();
    }

    public static ScreenPersonalInfoScanIdcardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view makes bind throw.
        if ("layout/screen_personal_info_scan_idcard_0".equals(view.getTag())) {
            return new ScreenPersonalInfoScanIdcardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        int i = 1;
        switch (sourceId) {
            case 1:
                ScanIDCardScreen scanIDCardScreen = this.screen;
                if (scanIDCardScreen == null) {
                    i = 0;
                }
                if (i == 0) {
                    return;
                }
                scanIDCardScreen.startIDCardScanFrontActivity();
                return;
            case 2:
                ScanIDCardScreen scanIDCardScreen2 = this.screen;
                if (scanIDCardScreen2 == null) {
                    i = 0;
                }
                if (i == 0) {
                    return;
                }
                scanIDCardScreen2.startIDCardScanFrontActivity();
                return;
            case 3:
                ScanIDCardScreen scanIDCardScreen3 = this.screen;
                if (scanIDCardScreen3 == null) {
                    i = 0;
                }
                if (i == 0) {
                    return;
                }
                scanIDCardScreen3.startIDCardScanBackActivity();
                return;
            case 4:
                ScanIDCardScreen scanIDCardScreen4 = this.screen;
                if (scanIDCardScreen4 == null) {
                    i = 0;
                }
                if (i == 0) {
                    return;
                }
                scanIDCardScreen4.startIDCardScanBackActivity();
                return;
            case 5:
                ScanIDCardScreen scanIDCardScreen5 = this.screen;
                if (scanIDCardScreen5 == null) {
                    i = 0;
                }
                if (i == 0) {
                    return;
                }
                scanIDCardScreen5.clickComplete();
                return;
            default:
                return;
        }
    }

    public void setScreen(ScanIDCardScreen screen) {
        // Bit 1 triggers no view work in executeBindings; it only keeps hasPendingBindings true
        // until the next pass clears it.
        this.screen = screen;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Id 46 is the same id setVariable accepts for the screen.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ScanIDCardScreen scanIDCardScreen = this.screen;
        if ((dirtyFlags & 2) != 0) {
            this.backScanImage.setOnClickListener(this.backScanImageClickListener);
            this.frontScanImage.setOnClickListener(this.frontScanImageClickListener);
            this.completeButton.setOnClickListener(this.completeClickListener);
            this.backScanText.setOnClickListener(this.backScanTextClickListener);
            this.frontScanText.setOnClickListener(this.frontScanTextClickListener);
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than 46 so the caller can tell the variable is not part
        // of this layout.
        boolean variableSet = true;
        switch (variableId) {
            case 46:
                setScreen((ScanIDCardScreen) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 covers all the work this binding has, so earlier bits need not be
            // kept.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is waiting for executeBindings.
        boolean z;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }
}
