/*
 * Binds a main bank card screen to two variables. A BankCard fills three TextViews with its bank
 * name, login phone and card number. A MyMainCardPresenter supplies observable card number and
 * cardholder strings and handles the change-card click. Setters and observable changes set bits in
 * mDirtyFlags; executeBindings snapshots them, rereads only the sources whose masks match and
 * writes the matching views. The logo and watermark images and tvTitle are only looked up by id
 * and never written here.
 */
package com.lorrinex.staging.databinding;

import android.view.View;

public class ActivityMyMainCardBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    public final com.facebook.drawee.view.SimpleDraweeView ivBankLogo;
    public final com.facebook.drawee.view.SimpleDraweeView ivWaterMark;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    public final android.widget.TextView tvLoginPhone;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvCardNo;
    public final android.widget.TextView tvCardholder;
    public final android.widget.TextView btnChangeCard;
    public final android.widget.TextView tvCardNum;
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Read only through its getters in executeBindings; a null card leaves the three strings null.
     */
    private com.lorrinex.staging.proto.entity.QueryBankCardsResponse.BankCard mBankCard;
    private com.lorrinex.staging.ui.bankCard.changeCard.presenter.MyMainCardPresenter mPresenter;
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.lorrinex.staging.R.id.iv_bank_logo, 7);
        sViewsWithIds.put(com.lorrinex.staging.R.id.iv_water_mark, 8);
        sViewsWithIds.put(com.lorrinex.staging.R.id.textView3, 9);
    }

    public ActivityMyMainCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two observable fields, matching local ids 0 for getCardNum and 1 for getCardholder.
        super(bindingComponent, root, 2);
        // Ten slots: tagged bound views at 0 to 6 and the id-mapped images and title at 7 to 9.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivBankLogo = (com.facebook.drawee.view.SimpleDraweeView) bindings[7];
        this.ivWaterMark = (com.facebook.drawee.view.SimpleDraweeView) bindings[8];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvLoginPhone = (android.widget.TextView) bindings[2];
        this.tvLoginPhone.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[9];
        this.tvCardNo = (android.widget.TextView) bindings[3];
        this.tvCardNo.setTag(null);
        this.tvCardholder = (android.widget.TextView) bindings[4];
        this.tvCardholder.setTag(null);
        this.btnChangeCard = (android.widget.TextView) bindings[6];
        this.btnChangeCard.setTag(null);
        this.tvCardNum = (android.widget.TextView) bindings[5];
        this.tvCardNum.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // mCallback5 above carries id 1, but _internalCallbackOnClick does not check the id, so
        // any callback routed there ends in onClickChangeCard.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the card number observable and 1 the cardholder observable; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterGetCardNum((com.lorrinex.staging.model.ObservableString) object, fieldId);
                case 1 :
                    return onChangePresenterGetCardholder((com.lorrinex.staging.model.ObservableString) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterGetCardNum(com.lorrinex.staging.model.ObservableString PresenterGetCardNum, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the observable dirty; other property ids return false and cause
            // no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePresenterGetCardholder(com.lorrinex.staging.model.ObservableString PresenterGetCardholder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 34 goes to setBankCard and 42 to setPresenter; any other id returns
            // false.
            case 34:
                setBankCard((com.lorrinex.staging.proto.entity.QueryBankCardsResponse.BankCard) variable);
                break;
            case 42:
                setPresenter((com.lorrinex.staging.ui.bankCard.changeCard.presenter.MyMainCardPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x10, which every mask in executeBindings
                // contains, so every step reruns.
                mDirtyFlags = 0x10L;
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

    public void setBankCard(com.lorrinex.staging.proto.entity.QueryBankCardsResponse.BankCard BankCard) {
        this.mBankCard = BankCard;
        synchronized(this) {
                // Bit 0x8 is tested only by the bank name, phone and card number steps; the
                // presenter observables are not reread.
                mDirtyFlags |= 0x8L;
            }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public void setPresenter(com.lorrinex.staging.ui.bankCard.changeCard.presenter.MyMainCardPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
                // Bit 0x4 is in both the 0x15 and 0x16 masks, so a new presenter rereads and
                // re-registers both observables.
                mDirtyFlags |= 0x4L;
            }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes that arrive during the view updates
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorrinex.staging.model.ObservableString presenterGetCardholder = null;
        com.lorrinex.staging.proto.entity.QueryBankCardsResponse.BankCard bankCard = mBankCard;
        com.lorrinex.staging.ui.bankCard.changeCard.presenter.MyMainCardPresenter presenter = mPresenter;
        java.lang.String bankCardLoginPhone = null;
        java.lang.String bankCardCardNo = null;
        com.lorrinex.staging.model.ObservableString presenterGetCardNum = null;
        java.lang.String bankCardBankName = null;

        // 0x1f is the union of all five flags.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after setBankCard the flags are 0x8; 0x8 & 0x18 is 0x8, so the card is
            // read, while 0x8 & 0x15 and 0x8 & 0x16 are both 0, so neither presenter getter is
            // called.
            if ((dirtyFlags & 0x18L) != 0) {

                if (bankCard != null) {
                    // read bankCard.bankName
                    bankCardBankName = bankCard.getBankName();
                    // read bankCard.loginPhone
                    bankCardLoginPhone = bankCard.getLoginPhone();
                    // read bankCard.cardNo
                    bankCardCardNo = bankCard.getCardNo();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (presenter != null) {
                    // read presenter.getCardNum
                    presenterGetCardNum = presenter.getCardNum();
                }
                // Replaces the observable held under local id 0 with the current one, or with null
                // when there is no presenter, so later changes arrive through onFieldChange case
                // 0.
                updateRegistration(0, presenterGetCardNum);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                if (presenter != null) {
                    // read presenter.getCardholder
                    presenterGetCardholder = presenter.getCardholder();
                }
                updateRegistration(1, presenterGetCardholder);
            }
        }
        // Each view step uses the same mask as the read that fills its locals, so a null default
        // is written only when its read block also ran.
        if ((dirtyFlags & 0x18L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bankCardBankName);
            com.lorrinex.staging.util.BindingAdapters.setPhone(this.tvLoginPhone, bankCardLoginPhone);
            com.lorrinex.staging.util.BindingAdapters.setCardNo(this.tvCardNo, bankCardCardNo);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.bindText(this.tvCardholder, presenterGetCardholder);
        }
        // The listener is attached only on a full invalidation; it looks up mPresenter when
        // clicked, so a new presenter needs no re-wiring.
        if ((dirtyFlags & 0x10L) != 0) {
            this.btnChangeCard.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            com.lorrinex.staging.util.BindingAdapters.bindText(this.tvCardNum, presenterGetCardNum);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.lorrinex.staging.ui.bankCard.changeCard.presenter.MyMainCardPresenter presenter = mPresenter;



        // Without a presenter the click does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClickChangeCard();
        }
    }

    /**
     * Only a root tagged "layout/activity_my_main_card_0" is wrapped; any other tag, null
     * included, throws with the tag in the message.
     */
    public static ActivityMyMainCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
            // check the view tag
            if ("layout/activity_my_main_card_0".equals(view.getTag())) {
                return new ActivityMyMainCardBinding(bindingComponent, view);
            }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /* flag mapping
        flag 0 (0x1L): presenter.getCardNum
        flag 1 (0x2L): presenter.getCardholder
        flag 2 (0x4L): presenter
        flag 3 (0x8L): bankCard
        flag 4 (0x10L): null
    flag mapping end*/
}
