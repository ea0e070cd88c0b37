/*
 * Shows a UserInfoViewModel's name, phone and verify state on the review page, and drives
 * login-dependent visibility, the message icon and all row clicks from a HomeSelfReviewPresenter.
 * The model and three of its ObservableString fields, plus the presenter's messageIcon, are
 * watched in five observer slots. Setters and change reports each OR one bit into mDirtyFlags and
 * request a rebind. executeBindings then snapshots the bits and redoes only the reads and view
 * updates whose masks match. One shared SelfReviewClickListener hands every click to the
 * presenter's onClick.
 */
package com.lorrinex.staging.databinding;

import android.view.View;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.self.presenter.HomeSelfReviewPresenter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Code instrumented by GrowingIO
 */
public class FragmentSelfReviewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 18 to 23 are found by view id. Slots 0 to 17 come from tags in the layout and get
     * their tags cleared in the constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_crayon_title, 18);
        sViewsWithIds.put(R.id.tab_text, 19);
        sViewsWithIds.put(R.id.header, 20);
        sViewsWithIds.put(R.id.top, 21);
        sViewsWithIds.put(R.id.id_card_icon, 22);
        sViewsWithIds.put(R.id.bank_card_icon, 23);
    }
    // views
    public final com.lorrinex.staging.widget.SelfMenu menuTop;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.LinearLayout verifiedRow;
    private final android.widget.TextView verifyHintText;
    private final android.widget.TextView verifyStatusText;
    public final com.lorrinex.staging.widget.SelfMenu menuBank;
    public final android.widget.LinearLayout menuHistory;
    public final android.widget.LinearLayout rowCreditA;
    public final android.widget.LinearLayout rowCreditB;
    public final android.widget.LinearLayout rootContent;
    public final android.widget.RelativeLayout headerLayout;
    public final android.widget.TextView titleText;
    public final com.lorrinex.staging.widget.SelfMenu menuLogout;
    public final com.lorrinex.staging.widget.SelfMenu menuMore;
    public final com.lorrinex.staging.widget.SelfMenu menuSettings;
    private final android.widget.TextView nameText;
    private final android.widget.TextView phoneText;
    public final android.widget.RelativeLayout topLayout;
    private final android.widget.LinearLayout tabRow;
    public final android.widget.TextView tabText;
    public final android.widget.ImageView bankCardIcon;
    public final com.lorrinex.staging.widget.DImageView headerImage;
    public final android.widget.ImageView idCardIcon;
    public final android.widget.ImageView messageIcon;
    // variables
    private com.lorrinex.staging.ui.home.self.presenter.HomeSelfReviewPresenter mPresenter;
    /**
     * Watched in observer slot 0. Its verifyString, name and phone objects are watched in slots 2,
     * 3 and 4.
     */
    private com.lorrinex.staging.ui.home.self.UserInfoViewModel mViewModel;
    // listeners
    private SelfReviewClickListener mPresenterClickListener;
    /**
     * Id 57 goes to setModel and id 42 to setPresenter. Any other id changes nothing and returns
     * false. A value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 57:
                setModel((com.lorrinex.staging.ui.home.self.UserInfoViewModel) variable);
                break;
            case 42:
                setPresenter((com.lorrinex.staging.ui.home.self.presenter.HomeSelfReviewPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    // runtime
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 is part of every mask executeBindings tests, so this single bit rebuilds
                // every bound view. Clearing the other bits loses nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public FragmentSelfReviewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Five observer slots, 0 to 4, matching the cases in onFieldChange.
        super(bindingComponent, root, 5);
        // 24 slots. Views found by id, such as titleText and headerImage, are not tagged and keep
        // their tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.menuTop = (com.lorrinex.staging.widget.SelfMenu) bindings[13];
        this.menuTop.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.verifiedRow = (android.widget.LinearLayout) bindings[12];
        this.verifiedRow.setTag(null);
        this.verifyHintText = (android.widget.TextView) bindings[8];
        this.verifyHintText.setTag(null);
        this.verifyStatusText = (android.widget.TextView) bindings[6];
        this.verifyStatusText.setTag(null);
        this.menuBank = (com.lorrinex.staging.widget.SelfMenu) bindings[16];
        this.menuBank.setTag(null);
        this.menuHistory = (android.widget.LinearLayout) bindings[11];
        this.menuHistory.setTag(null);
        this.rowCreditA = (android.widget.LinearLayout) bindings[9];
        this.rowCreditA.setTag(null);
        this.rowCreditB = (android.widget.LinearLayout) bindings[10];
        this.rowCreditB.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[3];
        this.headerLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[18];
        this.menuLogout = (com.lorrinex.staging.widget.SelfMenu) bindings[17];
        this.menuLogout.setTag(null);
        this.menuMore = (com.lorrinex.staging.widget.SelfMenu) bindings[14];
        this.menuMore.setTag(null);
        this.menuSettings = (com.lorrinex.staging.widget.SelfMenu) bindings[15];
        this.menuSettings.setTag(null);
        this.nameText = (android.widget.TextView) bindings[5];
        this.nameText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[7];
        this.phoneText.setTag(null);
        this.topLayout = (android.widget.RelativeLayout) bindings[21];
        this.tabRow = (android.widget.LinearLayout) bindings[4];
        this.tabRow.setTag(null);
        this.tabText = (android.widget.TextView) bindings[19];
        this.bankCardIcon = (android.widget.ImageView) bindings[23];
        this.headerImage = (com.lorrinex.staging.widget.DImageView) bindings[20];
        this.idCardIcon = (android.widget.ImageView) bindings[22];
        this.messageIcon = (android.widget.ImageView) bindings[2];
        this.messageIcon.setTag(null);
        this.rootContent = (android.widget.LinearLayout) bindings[1];
        this.rootContent.setTag(null);
        setRootTag(root);
        // Sets 0x400 so the first executeBindings fills in every bound view.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the model, 1 the presenter's
        // messageIcon, and 2 to 4 the model's verifyString, name and phone. A true result is what
        // leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.lorrinex.staging.ui.home.self.UserInfoViewModel) object, fieldId);
            case 1 :
                return onChangeMessageIcon((android.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVerifyString((com.lorrinex.staging.model.ObservableString) object, fieldId);
            case 3 :
                return onChangeName((com.lorrinex.staging.model.ObservableString) object, fieldId);
            case 4 :
                return onChangePhone((com.lorrinex.staging.model.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.lorrinex.staging.ui.home.self.UserInfoViewModel ViewModel, int fieldId) {
        // fieldId 0 reports the whole model as changed, so bit 0x1 refreshes every model-backed
        // view. Ids 59 and 49 dirty only the 0x100 and 0x200 paths, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 59) {
            // feeds the enabled state of the verify text
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // feeds the visibility of the verify text
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessageIcon(android.databinding.ObservableInt MessageIcon, int fieldId) {
        // Only a whole-value report counts. Bit 0x2 refreshes just the message icon image.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVerifyString(com.lorrinex.staging.model.ObservableString VerifyString, int fieldId) {
        // Bit 0x4 re-reads the verify string and rebinds only the verify status text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(com.lorrinex.staging.model.ObservableString Name, int fieldId) {
        // Bit 0x8 re-reads the name and rebinds only nameText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePhone(com.lorrinex.staging.model.ObservableString Phone, int fieldId) {
        // Bit 0x10 re-reads the phone and rebinds only phoneText.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public void setModel(com.lorrinex.staging.ui.home.self.UserInfoViewModel ViewModel) {
        // Moves the slot 0 observer from the previous model to this one, so reports from a
        // replaced model no longer reach this binding. A null model leaves the slot empty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in all five model masks, so the name, phone, verify text, enabled state
            // and visibility are all redone on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    public void setPresenter(com.lorrinex.staging.ui.home.self.presenter.HomeSelfReviewPresenter Presenter) {
        // The presenter itself is not observed. Its login state is read only when 0x40 or 0x400 is
        // set, so a later login change shows only after setPresenter or invalidateAll runs again.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Bits set during this pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelVerify = false;
        com.lorrinex.staging.ui.home.self.presenter.HomeSelfReviewPresenter presenter = mPresenter;
        com.lorrinex.staging.ui.home.self.UserInfoViewModel viewModel = mViewModel;
        com.lorrinex.staging.model.ObservableString viewModelVerifyString = null;
        com.lorrinex.staging.model.ObservableString viewModelName = null;
        com.lorrinex.staging.model.ObservableString viewModelPhone = null;
        int presenterLoginViewGONEViewVISIBLE;
        SelfReviewClickListener presenterClickListener;
        int messageIconGet;
        int presenterLoginViewVISIBLEViewGONE;

        // 0x442 covers invalidateAll, a new presenter and a messageIcon change. The inner 0x440
        // test narrows this to the first two, so a messageIcon change alone skips the listener and
        // login work.
        if ((dirtyFlags & 0x442L) != 0) {
                if ((dirtyFlags & 0x440L) != 0) {
                        boolean presenterLogin;
                        if (presenter != null) {
                            SelfReviewClickListener presenterClickListenerValue;
                            // Inside this branch presenter is non-null, so setPresenter on the
                            // listener always returns the listener itself.
                            if (mPresenterClickListener == null) {
                                presenterClickListenerValue = new SelfReviewClickListener();
                                mPresenterClickListener = presenterClickListenerValue;
                            }
                            else {
                                presenterClickListenerValue = mPresenterClickListener;
                            }
                            presenterClickListener = presenterClickListenerValue.setPresenter(presenter);
                            // read presenter.login
                            presenterLogin = presenter.isLogin();
                        }
                        else {
                            // No presenter is treated as logged out, and every clickable view gets
                            // a null listener.
                            presenterLogin = false;
                            presenterClickListener = null;
                        }
                        if((dirtyFlags & 0x440L) != 0) {
                            if(presenterLogin) {
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x4000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x2000L;
                            }
                        }
                    // read (presenter.login) ? (View.GONE) : (View.VISIBLE)
                    presenterLoginViewGONEViewVISIBLE = ((presenterLogin) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read (presenter.login) ? (View.VISIBLE) : (View.GONE)
                    presenterLoginViewVISIBLEViewGONE = ((presenterLogin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                else {
                    // Placeholders for a messageIcon-only pass. They are never applied, because
                    // the 0x440 block at the end is skipped on such a pass.
                    presenterClickListener = null;
                    presenterLoginViewGONEViewVISIBLE = 0;
                    presenterLoginViewVISIBLEViewGONE = 0;
                }
                android.databinding.ObservableInt messageIcon;
                if (presenter != null) {
                    // read presenter.messageIcon
                    messageIcon = presenter.messageIcon;
                }
                else {
                    messageIcon = null;
                }
                // Re-registering on each pass keeps slot 1 on the presenter's current messageIcon
                // object, or empties it when there is none.
                updateRegistration(1, messageIcon);

                if (messageIcon != null) {
                    // read presenter.messageIcon.get()
                    messageIconGet = messageIcon.get();
                }
                else {
                    // A missing presenter or icon field yields 0, and that 0 is still handed to
                    // bindImageResource.
                    messageIconGet = 0;
                }
        }
        else {
            // These defaults are never applied: the 0x440 and 0x442 blocks at the end test the
            // same bits that were just found clear.
            messageIconGet = 0;
            presenterClickListener = null;
            presenterLoginViewGONEViewVISIBLE = 0;
            presenterLoginViewVISIBLEViewGONE = 0;
        }

        int viewModelShowVerifyViewVISIBLEViewGONE;
        // 0x71d is 0x400 plus every model-related bit: 0x1, 0x4, 0x8, 0x10, 0x100 and 0x200.
        if ((dirtyFlags & 0x71dL) != 0) {
                // A null model leaves verify false, so the status text ends up disabled.
                if ((dirtyFlags & 0x501L) != 0 && viewModel != null) {
                    // read viewModel.verify
                    viewModelVerify = viewModel.isVerify();
                }
                if ((dirtyFlags & 0x405L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.verifyString
                            viewModelVerifyString = viewModel.getVerifyString();
                        }
                        else {
                            viewModelVerifyString = null;
                        }
                        // Points slot 2 at whatever string object the model holds now and drops
                        // the observer on the old one.
                        updateRegistration(2, viewModelVerifyString);
                }
                // Example: a name change sets only 0x8. That passes 0x71d and 0x409 but none of
                // 0x501, 0x405, 0x601 or 0x411, so only the name is re-read, re-registered in slot
                // 3 and bound to nameText.
                if ((dirtyFlags & 0x409L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.name
                            viewModelName = viewModel.getName();
                        }
                        else {
                            viewModelName = null;
                        }
                        updateRegistration(3, viewModelName);
                }
                if ((dirtyFlags & 0x601L) != 0) {
                        boolean viewModelShowVerify;
                        if (viewModel != null) {
                            // read viewModel.showVerify
                            viewModelShowVerify = viewModel.isShowVerify();
                        }
                        else {
                            // No model means the verify status text is hidden.
                            viewModelShowVerify = false;
                        }
                        if((dirtyFlags & 0x601L) != 0) {
                            if(viewModelShowVerify) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                    // read viewModel.showVerify ? View.VISIBLE : View.GONE
                    viewModelShowVerifyViewVISIBLEViewGONE = ((viewModelShowVerify) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                else {
                    // Never applied: the 0x601 block below is false on this pass too, so the view
                    // keeps its current visibility.
                    viewModelShowVerifyViewVISIBLEViewGONE = 0;
                }
                if ((dirtyFlags & 0x411L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.getPhone();
                        }
                        else {
                            viewModelPhone = null;
                        }
                        updateRegistration(4, viewModelPhone);
                }
        }
        else {
            viewModelShowVerifyViewVISIBLEViewGONE = 0;
            viewModelVerify = false;
        }
        // Ten views share the one listener, and the presenter's onClick receives whichever view
        // was tapped. A null presenter clears all ten listeners.
        if ((dirtyFlags & 0x440L) != 0) {
            this.menuTop.setOnClickListener(presenterClickListener);
            // Logged in gives tabRow VISIBLE and verifyHintText GONE. Logged out, or no presenter,
            // gives the reverse.
            this.tabRow.setVisibility(presenterLoginViewVISIBLEViewGONE);
            this.verifyHintText.setVisibility(presenterLoginViewGONEViewVISIBLE);
            this.menuBank.setOnClickListener(presenterClickListener);
            this.menuHistory.setOnClickListener(presenterClickListener);
            this.rowCreditA.setOnClickListener(presenterClickListener);
            this.rowCreditB.setOnClickListener(presenterClickListener);
            this.headerLayout.setOnClickListener(presenterClickListener);
            this.menuLogout.setOnClickListener(presenterClickListener);
            this.menuMore.setOnClickListener(presenterClickListener);
            this.menuSettings.setOnClickListener(presenterClickListener);
            this.rootContent.setOnClickListener(presenterClickListener);
        }
        if ((dirtyFlags & 0x409L) != 0) {
            // A null string object is passed through to bindText as is.
            com.lorrinex.staging.util.BindingAdapters.bindText(this.nameText, viewModelName);
        }
        if ((dirtyFlags & 0x501L) != 0) {
            // Enabled state, visibility and text of this one view are driven by three separate
            // masks, so each can update without the others.
            this.verifyStatusText.setEnabled(viewModelVerify);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.verifyStatusText.setVisibility(viewModelShowVerifyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x405L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.bindText(this.verifyStatusText, viewModelVerifyString);
        }
        if ((dirtyFlags & 0x411L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.bindText(this.phoneText, viewModelPhone);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            // Runs for a presenter change as well as an icon change, because a new presenter may
            // carry a different messageIcon value.
            com.lorrinex.staging.util.BindingAdapters.bindImageResource(this.messageIcon, messageIconGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static FragmentSelfReviewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag, including none, throws.
        if (!"layout/fragment_self_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelfReviewBinding(bindingComponent, view);
    }
    /**
     * One instance serves every clickable view and holds the presenter from the last bind that had
     * one.
     */
    public static class SelfReviewClickListener implements View.OnClickListener{
        private HomeSelfReviewPresenter value;
        public SelfReviewClickListener setPresenter(HomeSelfReviewPresenter value) {
            this.value = value;
            // Returns null for a null presenter so the caller sets no listener at all, rather than
            // one with nothing to call.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            // The agent call runs first on every click, before the presenter sees the view.
            VdsAgent.onClick(this, arg0);
            this.value.onClick(arg0);
        }
    }
}
