/*
 * Holds the views of a family and emergency contacts layout and routes clicks on five views to the
 * bound FamilyContactsInfoScreen. The constructor fills a 12-slot bindings array, keeps typed
 * references and builds five click listeners, each carrying a numeric id. invalidateAll() then
 * raises bit 2, and the first executeBindings() pass attaches those listeners. When a view is
 * clicked, the listener calls _internalCallbackOnClick with its id, and the switch picks a screen
 * method. The screen can be set or replaced at any time through setScreen() or setVariable(),
 * because it is read only when a click arrives.
 */
package com.lorrinex.staging.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.basicInfo.FamilyContactsInfoScreen;
import com.lorrinex.staging.widget.InputTextView;
import com.lorrinex.staging.widget.ItemTextView;
import com.lorrinex.staging.widget.TopTitleBar;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

public class ScreenBasicInputStep4FamilyContactsBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ItemTextView pickContactsLayout;
    private final View.OnClickListener emergencyPickListener;
    public final ItemTextView emergencyContactsItem;
    public final WhiteActiveStatusButton completeBtn;
    private final View.OnClickListener completeListener;
    public final ImageButton contactsIcon;
    private final View.OnClickListener editSwitchListener;
    public final ImageButton editSwitchEmergencyButton;
    private final View.OnClickListener editSwitchEmergencyListener;
    public final InputTextView nameEmergencyInput;
    public final InputTextView nameInput;
    public final InputTextView phoneEmergencyInput;
    public final InputTextView phoneInput;
    private final View.OnClickListener pickContactsListener;
    private FamilyContactsInfoScreen screen;
    /**
     * All bits are set until the constructor's invalidateAll() call leaves only 2. Bit 1 marks a new screen,
     * bit 2 the one-time listener wiring.
     */
    private long mDirtyFlags = -1;
    private final ScrollView scrollRoot;
    public final TextView tipText;
    public final TopTitleBar titleBar;

    static {
        sIncludes = null;
        // Slots 6 to 11 are found through these layout ids. Slots 0 to 5 are found by binding
        // tags, and the constructor clears those tags after lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lb_ttb_title_bar, 6);
        sViewsWithIds.put(R.id.lb_itv_family_member_name, 7);
        sViewsWithIds.put(R.id.lb_itv_family_member_phone_num, 8);
        sViewsWithIds.put(R.id.lb_itv_family_member_name_emergency, 9);
        sViewsWithIds.put(R.id.lb_itv_family_member_phone_num_emergency, 10);
        sViewsWithIds.put(R.id.ib_tv_tip_info, 11);
    }

    public ScreenBasicInputStep4FamilyContactsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 must cover the highest slot used, which is 11.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.pickContactsLayout = (ItemTextView) bindings[2];
        this.pickContactsLayout.setTag(null);
        this.emergencyContactsItem = (ItemTextView) bindings[4];
        this.emergencyContactsItem.setTag(null);
        this.tipText = (TextView) bindings[11];
        this.completeBtn = (WhiteActiveStatusButton) bindings[5];
        this.completeBtn.setTag(null);
        this.contactsIcon = (ImageButton) bindings[1];
        this.contactsIcon.setTag(null);
        this.editSwitchEmergencyButton = (ImageButton) bindings[3];
        this.editSwitchEmergencyButton.setTag(null);
        this.nameEmergencyInput = (InputTextView) bindings[9];
        this.nameInput = (InputTextView) bindings[7];
        this.phoneEmergencyInput = (InputTextView) bindings[10];
        this.phoneInput = (InputTextView) bindings[8];
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.titleBar = (TopTitleBar) bindings[6];
        setRootTag(root);
        // Listener ids 1 to 5 must line up with the cases in _internalCallbackOnClick(int, View). A mismatch sends the
        // click to the wrong screen method or to none.
        this.emergencyPickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.completeListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        this.editSwitchListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.editSwitchEmergencyListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.pickContactsListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Accepts only variable id 46 and casts the value to FamilyContactsInfoScreen. Any other id
     * returns false, so the caller can tell the variable does not belong to this layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 46:
                setScreen((FamilyContactsInfoScreen) variable);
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
        // Stays true from any setScreen() call or invalidateAll() until the next executeBindings()
        // pass clears the flags.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public static ScreenBasicInputStep4FamilyContactsBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with this layout's tag; any other tag, including null, ends
        // in a RuntimeException.
        if ("layout/screen_basic_input_step4_family_contacts_0".equals(view.getTag())) {
            return new ScreenBasicInputStep4FamilyContactsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    // Click callback from the generated listeners; the id tells which view was clicked
    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        boolean hasScreen = true;
        FamilyContactsInfoScreen screen;
        // Worked example: tapping completeBtn fires completeListener, built with id 5, so case 5
        // runs and calls clickComplete(). Ids outside 1 to 5 fall through the switch with no
        // effect.
        switch(i) {
            case 1:
                screen = this.screen;
                // Each case reads the screen field at click time and skips the call when no screen
                // is bound.
                if (screen == null) {
                    hasScreen = false;
                }
                if (hasScreen) {
                    screen.clickEditSwitch();
                }
                break;
            case 2:
                screen = this.screen;
                if (screen == null) {
                    hasScreen = false;
                }
                if (hasScreen) {
                    screen.clickPickContacts();
                }
                break;
            case 3:
                screen = this.screen;
                if (screen == null) {
                    hasScreen = false;
                }
                if (hasScreen) {
                    screen.clickEditSwitch();
                }
                break;
            case 4:
                screen = this.screen;
                if (screen == null) {
                    hasScreen = false;
                }
                if (hasScreen) {
                    screen.clickPicEmergencyContacts();
                }
                break;
            case 5:
                screen = this.screen;
                if (screen == null) {
                    hasScreen = false;
                }
                if (hasScreen) {
                    screen.clickComplete();
                }
                break;
        }
    }

    public void setScreen(FamilyContactsInfoScreen screen) {
        this.screen = screen;
        // The screen is only read at click time, so raising bit 1 leads to no view updates in executeBindings().
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of property 46 before scheduling the rebind. The rebind itself runs
        // later, not inside this call.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        // Reads and clears the flags under the lock, so a setScreen() racing with this pass leaves
        // its bit for the next pass.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FamilyContactsInfoScreen screen = this.screen;
        // Bit 2 is raised only by invalidateAll(). So the five listeners are attached on the first
        // pass and on any later invalidateAll(), not on every setScreen().
        if ((j & 2) != 0) {
            this.contactsIcon.setOnClickListener(this.editSwitchListener);
            this.editSwitchEmergencyButton.setOnClickListener(this.editSwitchEmergencyListener);
            this.pickContactsLayout.setOnClickListener(this.pickContactsListener);
            this.emergencyContactsItem.setOnClickListener(this.emergencyPickListener);
            this.completeBtn.setOnClickListener(this.completeListener);
        }
    }
}
