/*
 * Connects an emergency-contact layout to a FamilyContactsInfoScreen. The constructor maps seven
 * views, creates three click listeners and calls invalidateAll. The first executeBindings then
 * attaches those listeners to the contacts icon, the pick-contacts item and the complete button.
 * setScreen only stores the screen and flags it. Each click callback reads the screen field when
 * the click happens and calls clickEditSwitch, clickPickContacts or clickComplete. The dirty flags
 * are guarded by the instance lock.
 */
package com.lorrinex.staging.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.basicInfo.FamilyContactsInfoScreen;
import com.lorrinex.staging.widget.InputTextView;
import com.lorrinex.staging.widget.ItemTextView;
import com.lorrinex.staging.widget.TopTitleBar;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;

public class EmergencyContactsBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Maps view ids to slots 4 to 6: the title bar and the name and phone inputs. Slots 0 to 3 are
     * the root and the three clickable views.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.lb_ttb_title_bar, 4);
        sViewsWithIds.put(R.id.lb_itv_family_member_name, 5);
        sViewsWithIds.put(R.id.lb_itv_family_member_phone_num, 6);
    }

    private FamilyContactsInfoScreen screen;
    // bit 0: screen changed, bit 1: full rebind
    private long mDirtyFlags = -1;
    public final ImageButton contactsIcon;
    public final ItemTextView pickContactsLayout;
    public final InputTextView nameInput;
    public final InputTextView phoneInput;
    public final WhiteActiveStatusButton completeBtn;
    public final TopTitleBar titleBar;
    private final ScrollView rootScroll;
    private final View.OnClickListener pickContactsClickListener;
    private final View.OnClickListener completeClickListener;
    private final View.OnClickListener editSwitchClickListener;

    public EmergencyContactsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the slot count: 0 root, 1 contacts icon, 2 pick-contacts item, 3 complete button, 4
        // to 6 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.contactsIcon = (android.widget.ImageButton) bindings[1];
        this.contactsIcon.setTag(null);
        this.pickContactsLayout = (com.lorrinex.staging.widget.ItemTextView) bindings[2];
        this.pickContactsLayout.setTag(null);
        this.nameInput = (com.lorrinex.staging.widget.InputTextView) bindings[5];
        this.phoneInput = (com.lorrinex.staging.widget.InputTextView) bindings[6];
        this.completeBtn = (com.lorrinex.staging.widget.WhiteActiveStatusButton) bindings[3];
        this.completeBtn.setTag(null);
        this.titleBar = (com.lorrinex.staging.widget.TopTitleBar) bindings[4];
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        setRootTag(root);
        // listeners
        pickContactsClickListener = new OnClickListener(this, 2);
        // These numbers pair with the switch in _internalCallbackOnClick: 1 edit switch, 2 pick contacts, 3 complete.
        // Renumbering one side alone misroutes the click.
        completeClickListener = new OnClickListener(this, 3);
        editSwitchClickListener = new OnClickListener(this, 1);
        // Without this call bit 0x2 is never set, and no listener would be attached.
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
                setScreen((com.lorrinex.staging.ui.basicInfo.FamilyContactsInfoScreen) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning drops a pending 0x1 bit; executeBindings acts only on 0x2, so nothing
                // is lost.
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
     * Null is accepted and makes all three clicks do nothing; the bit set here attaches no
     * listener.
     */
    public void setScreen(com.lorrinex.staging.ui.basicInfo.FamilyContactsInfoScreen Screen) {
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
            // The flags are copied and cleared under the lock, so a bit set after this point waits
            // for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrinex.staging.ui.basicInfo.FamilyContactsInfoScreen screen = this.screen;
        // The contacts icon gets the edit-switch listener, not the pick-contacts one. The icon and
        // the item row therefore trigger different screen actions.
        if ((dirtyFlags & 0x2L) != 0) {
            this.contactsIcon.setOnClickListener(editSwitchClickListener);
            this.pickContactsLayout.setOnClickListener(pickContactsClickListener);
            this.completeBtn.setOnClickListener(completeClickListener);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // A click with no screen set, or with an unknown id, does nothing.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                com.lorrinex.staging.ui.basicInfo.FamilyContactsInfoScreen screen = this.screen;
                if (screen != null) {
                    screen.clickPickContacts();
                }
                break;
            }
            case 3: {
                com.lorrinex.staging.ui.basicInfo.FamilyContactsInfoScreen screen = this.screen;
                if (screen != null) {
                    screen.clickComplete();
                }
                break;
            }
            case 1: {
                com.lorrinex.staging.ui.basicInfo.FamilyContactsInfoScreen screen = this.screen;
                if (screen != null) {
                    screen.clickEditSwitch();
                }
                break;
            }
            default:
                break;
        }
    }

    public static EmergencyContactsBinding bind(android.view.View view, DataBindingComponent component) {
        // The root must carry this layout's tag; otherwise it throws.
        if (!"layout/screen_basic_input_emergency_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmergencyContactsBinding(component, view);
    }
}
