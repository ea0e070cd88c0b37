/*
 * Connects one address-entry layout to an AddressInfoScreen. The constructor maps the inflated
 * views into fields, creates two click listeners and calls invalidateAll, which sets the
 * full-rebind bit. The first executeBindings then attaches the listeners to the area item and the
 * complete button. setScreen, or setVariable with id 46, stores the screen and marks it dirty, but
 * no view is rewritten for it. Each click callback reads the screen field when the click happens
 * and forwards to clickShowSelectAreaDialog or clickComplete. The dirty flags are read and written
 * under the instance lock.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.basicInfo.AddressInfoScreen;
import com.lorrinex.staging.widget.ClearEditText;
import com.lorrinex.staging.widget.ItemTextView;
import com.lorrinex.staging.widget.TopTitleBar;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

public class AddressStep2Binding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to slots in the array built by mapBindings. Slots 3 to 5 are filled this way;
     * slots 0 to 2 are the root and the two clickable views whose tags are cleared in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lb_ttb_title_bar, 3);
        sViewsWithIds.put(R.id.textView6, 4);
        sViewsWithIds.put(R.id.lb_itv_address_street, 5);
    }

    private AddressInfoScreen screen;
    // bit 0: screen changed, bit 1: full rebind
    private long mDirtyFlags = -1;
    public final ItemTextView areaView;
    public final ClearEditText streetInput;
    public final WhiteActiveStatusButton completeButton;
    public final TopTitleBar titleBar;
    private final ScrollView rootScroll;
    public final TextView streetLabel;
    private final View.OnClickListener areaClickListener;
    private final View.OnClickListener completeClickListener;

    public AddressStep2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count: slot 0 is the ScrollView root, slots 1 and 2 are the area item and
        // the complete button, and slots 3 to 5 come from sViewsWithIds. A slot holding another
        // view type would throw ClassCastException on its cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.areaView = (com.lorrinex.staging.widget.ItemTextView) bindings[1];
        this.areaView.setTag(null);
        this.streetInput = (com.lorrinex.staging.widget.ClearEditText) bindings[5];
        this.completeButton = (com.lorrinex.staging.widget.WhiteActiveStatusButton) bindings[2];
        this.completeButton.setTag(null);
        this.titleBar = (com.lorrinex.staging.widget.TopTitleBar) bindings[3];
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.streetLabel = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // listeners
        areaClickListener = new OnClickListener(this, 1);
        // These numbers pair with the switch in _internalCallbackOnClick: 1 area picker, 2 complete.
        completeClickListener = new OnClickListener(this, 2);
        // Without this call the click listeners would never be attached, because executeBindings
        // attaches them only when bit 0x2 is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    /**
     * Only id 46 is accepted, and it sets the screen; any other id returns false and stores
     * nothing. A value of another type for id 46 throws ClassCastException, while null is
     * accepted.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 46:
                setScreen((AddressInfoScreen) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning replaces any pending screen bit 0x1; nothing is lost, because
                // executeBindings acts only on bit 0x2.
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
     * A null screen is accepted and makes both clicks do nothing. The property id 46 matches the
     * id that setVariable accepts.
     */
    public void setScreen(AddressInfoScreen Screen) {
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
            // The flags are copied and cleared in one locked step. A bit that another thread sets
            // after this point is kept for the next rebind and is not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AddressInfoScreen screen = this.screen;
        // Listeners are attached only on a full rebind. A screen change alone sets 0x1 and
        // attaches nothing, since each listener looks up the screen per click.
        if ((dirtyFlags & 0x2L) != 0) {
            this.areaView.setOnClickListener(areaClickListener);
            this.completeButton.setOnClickListener(completeClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId is the number given to the OnClickListener in the constructor. An unknown id
        // reaches default and does nothing, and a click before any screen is set is dropped.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                AddressInfoScreen screen = this.screen;
                if (screen != null) {
                    screen.clickShowSelectAreaDialog();
                }
                break;
            }
            case 2: {
                AddressInfoScreen screen = this.screen;
                if (screen != null) {
                    screen.clickComplete();
                }
                break;
            }
            default:
                break;
        }
    }

    public static AddressStep2Binding bind(android.view.View view, DataBindingComponent component) {
        // The root must carry this layout's tag. A view from another layout, or one with no tag,
        // throws instead of being mapped.
        if (!"layout/screen_basic_input_step2_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AddressStep2Binding(component, view);
    }
}
