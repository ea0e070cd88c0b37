/*
 * Connects an ID-card entry layout to an IDCardInfoScreen. The constructor maps eleven views,
 * creates five click listeners and calls invalidateAll. The first executeBindings then attaches
 * the listeners to the front and back card images, their two labels and the complete button. Both
 * front views start the front scan, both back views start the back scan, and the button calls
 * clickComplete. Each callback reads the screen field when the click happens, so setScreen only
 * stores the screen and flags it. The dirty flags are guarded by the instance lock.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen;
import com.lorrinex.staging.widget.InputTextView;
import com.lorrinex.staging.widget.TopTitleBar;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

public class IdCardStep1Binding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps ids to slots 6 to 10: the title bar, the scan area, the result area and the name and
     * number inputs.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lb_ttb_title_bar, 6);
        sViewsWithIds.put(R.id.lb_rl_click_scan, 7);
        sViewsWithIds.put(R.id.lb_ll_scan_result, 8);
        sViewsWithIds.put(R.id.lb_itv_idcard_name, 9);
        sViewsWithIds.put(R.id.lb_itv_idcard_num, 10);
    }

    private IDCardInfoScreen screen;
    // bit 0: screen changed, bit 1: full rebind
    private long mDirtyFlags = -1;
    public final InputTextView nameInput;
    public final InputTextView idNumInput;
    public final ImageView backIdCardImage;
    public final ImageView frontIdCardImage;
    public final LinearLayout nameAndNumLayout;
    public final LinearLayout clickScanLayout;
    public final WhiteActiveStatusButton completeBtn;
    public final TopTitleBar titleBar;
    public final TextView backScanText;
    public final TextView frontScanText;
    private final RelativeLayout rootLayout;
    private final View.OnClickListener frontImageClickListener;
    private final View.OnClickListener frontTextClickListener;
    private final View.OnClickListener completeClickListener;
    private final View.OnClickListener backImageClickListener;
    private final View.OnClickListener backTextClickListener;

    public IdCardStep1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 is the slot count: 0 root, 1 front image, 2 front label, 3 back image, 4 back label,
        // 5 complete button, 6 to 10 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.nameInput = (com.lorrinex.staging.widget.InputTextView) bindings[9];
        this.idNumInput = (com.lorrinex.staging.widget.InputTextView) bindings[10];
        this.backIdCardImage = (android.widget.ImageView) bindings[3];
        this.backIdCardImage.setTag(null);
        this.frontIdCardImage = (android.widget.ImageView) bindings[1];
        this.frontIdCardImage.setTag(null);
        this.nameAndNumLayout = (android.widget.LinearLayout) bindings[8];
        this.clickScanLayout = (android.widget.LinearLayout) bindings[7];
        this.completeBtn = (com.lorrinex.staging.widget.WhiteActiveStatusButton) bindings[5];
        this.completeBtn.setTag(null);
        this.titleBar = (com.lorrinex.staging.widget.TopTitleBar) bindings[6];
        this.backScanText = (android.widget.TextView) bindings[4];
        this.backScanText.setTag(null);
        this.frontScanText = (android.widget.TextView) bindings[2];
        this.frontScanText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        frontImageClickListener = new OnClickListener(this, 1);
        // These numbers pair with the switch in _internalCallbackOnClick: 1 front image, 2 front text, 3 back image, 4
        // back text, 5 complete.
        frontTextClickListener = new OnClickListener(this, 2);
        completeClickListener = new OnClickListener(this, 5);
        backImageClickListener = new OnClickListener(this, 3);
        backTextClickListener = new OnClickListener(this, 4);
        // Sets bit 0x2; without it none of the five listeners is attached.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only id 46 is accepted, as the screen; other ids return false. A value of another type
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 46:
                setScreen((com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning drops a pending 0x1 bit; executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null is accepted and makes all five clicks do nothing.
     */
    public void setScreen(com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen Screen) {
        this.screen = Screen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a bit set after this point waits
            // for the next rebind.
            mDirtyFlags = 0;
        }
        com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen screen = this.screen;
        // All five listeners are attached only on a full rebind; a screen change sets 0x1 alone
        // and attaches nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backIdCardImage.setOnClickListener(backImageClickListener);
            this.frontIdCardImage.setOnClickListener(frontImageClickListener);
            this.completeBtn.setOnClickListener(completeClickListener);
            this.backScanText.setOnClickListener(backTextClickListener);
            this.frontScanText.setOnClickListener(frontTextClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Cases 1 and 2 call the same method, and so do cases 3 and 4, so an image and its label
        // act alike. Editing one case changes only one of the pair. A null screen or an unknown id
        // does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen screen = this.screen;
                if (screen != null) {
                    screen.startIDCardScanFrontActivity();
                }
                break;
            }
            case 2: {
                com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen screen = this.screen;
                if (screen != null) {
                    screen.startIDCardScanFrontActivity();
                }
                break;
            }
            case 3: {
                com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen screen = this.screen;
                if (screen != null) {
                    screen.startIDCardScanBackActivity();
                }
                break;
            }
            case 4: {
                com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen screen = this.screen;
                if (screen != null) {
                    screen.startIDCardScanBackActivity();
                }
                break;
            }
            case 5: {
                com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen screen = this.screen;
                if (screen != null) {
                    screen.clickComplete();
                }
                break;
            }
            default:
                break;
        }
    }

    public static IdCardStep1Binding bind(android.view.View view, DataBindingComponent component) {
        // The root must carry this layout's tag; a missing or different tag throws.
        if (!"layout/screen_basic_input_step1_idcard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IdCardStep1Binding(component, view);
    }
}
