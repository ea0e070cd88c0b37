/*
 * Holds typed references to the views of a bank-card display layout and writes one card's bank
 * name, card number and login phone into three of them. The constructor looks up every view once.
 * setModel or setVariable stores the card, sets a dirty bit and requests a rebind. executeBindings
 * later takes and clears the dirty bits under the object lock, and only then reads the card. The
 * constructor ends with invalidateAll, so the first pass writes all three views even if no card
 * was set; they then receive null. No observable is registered, so changes made inside a card are
 * not seen until setModel is called again.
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
import com.lorrinex.staging.proto.entity.QueryBankCardsResponse;
import com.lorrinex.staging.util.BindingAdapters;
import com.facebook.drawee.view.SimpleDraweeView;

public class ActBankCardDisplayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array built by mapBindings. Every view reached this way is one
     * that no card value is written to.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final SimpleDraweeView bankIcon;
    public final SimpleDraweeView otherBankIcon;
    public final SimpleDraweeView bankWaterMark;
    public final LinearLayout llChangeCard;
    public final LinearLayout llRoot;
    public final RelativeLayout otherCardLayout;
    public final TextView tvPhone;
    public final RelativeLayout rlBankCard;
    public final TextView tvBankName;
    public final TextView otherBankName;
    public final TextView otherCardNo;
    public final TextView bindWarnText;
    public final TextView tvOtherCard;
    public final TextView otherBindMsg;
    public final TextView warmMessageText;
    public final ImageView verifyingIcon;
    public final TextView otherCardStatus;
    /**
     * Card last given to setModel. It may be null, and executeBindings then writes null to all
     * three bound views.
     */
    private QueryBankCardsResponse.BankCard bankCard;
    /**
     * Bit 0x2 means the card was replaced and bit 0x4 means everything is invalid. The
     * constructor's call to invalidateAll overwrites this -1 with 0x4.
     */
    private long dirtyFlags = -1;
    private final TextView tvCardNo;

    /**
     * 初始化
     */
    static {
        // Slots 4 to 17 are found by id. Slots 0 to 3 are the root and the three bound views, so
        // the array size is 18.
        sViewsWithIds.put(R.id.rl_bank_card, 4);
        sViewsWithIds.put(R.id.iv_bank_logo, 5);
        sViewsWithIds.put(R.id.iv_water_mark, 6);
        sViewsWithIds.put(R.id.ll_change_card, 7);
        sViewsWithIds.put(R.id.tv_error_tips, 8);
        sViewsWithIds.put(R.id.ll_verifying_card, 9);
        sViewsWithIds.put(R.id.iv_bank_logo_verifying, 10);
        sViewsWithIds.put(R.id.tv_bank_name, 11);
        sViewsWithIds.put(R.id.tv_card_no, 12);
        sViewsWithIds.put(R.id.tv_status, 13);
        sViewsWithIds.put(R.id.tv_other_card, 14);
        sViewsWithIds.put(R.id.tv_tips, 15);
        sViewsWithIds.put(R.id.verifying_icon, 16);
        sViewsWithIds.put(R.id.other_card_status, 17);
    }

    /**
     * 构造方法
     *
     * @param bindingComponent 绑定组件
     * @param root 视图组
     */
    public ActBankCardDisplayBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 declares no observable field slots, which is consistent with onFieldChange
        // always returning false.
        super(bindingComponent, root, 0);
        // Each cast below relies on its slot holding the view type the layout declares. If the
        // layout changes a view's type, construction fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.bankIcon = (SimpleDraweeView) bindings[5];
        this.otherBankIcon = (SimpleDraweeView) bindings[10];
        this.bankWaterMark = (SimpleDraweeView) bindings[6];
        this.llChangeCard = (LinearLayout) bindings[7];
        this.llRoot = (LinearLayout) bindings[0];
        // Tags are cleared only on the root and the three bound views in slots 0 to 3. Views found
        // by id keep their tags.
        this.llRoot.setTag(null);
        this.otherCardLayout = (RelativeLayout) bindings[9];
        this.tvCardNo = (TextView) bindings[3];
        this.tvCardNo.setTag(null);
        this.tvPhone = (TextView) bindings[2];
        this.tvPhone.setTag(null);
        this.rlBankCard = (RelativeLayout) bindings[4];
        this.tvBankName = (TextView) bindings[1];
        this.tvBankName.setTag(null);
        this.otherBankName = (TextView) bindings[11];
        this.otherCardNo = (TextView) bindings[12];
        this.bindWarnText = (TextView) bindings[8];
        this.tvOtherCard = (TextView) bindings[14];
        this.otherBindMsg = (TextView) bindings[13];
        this.warmMessageText = (TextView) bindings[15];
        this.verifyingIcon = (ImageView) bindings[16];
        this.otherCardStatus = (TextView) bindings[17];
        // Stores this binding on the root view, so the binding can later be reached from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the three texts are written even
        // if setModel is never called.
        invalidateAll();
    }

    /**
     * 获取视图
     *
     * @param view 视图
     * @param bindingComponent 绑定组件
     * @return 类
     */
    public static ActBankCardDisplayBinding bind(final View view,
            final DataBindingComponent bindingComponent) {
        // Only a root carrying this exact layout tag is accepted. Any other view, including one
        // whose tag is null, throws before any view is cast.
        if (!"layout/act_bank_card_display_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActBankCardDisplayBinding(bindingComponent, view);
    }

    /**
     * @param bankCard 银行卡信息
     */
    public void setModel(QueryBankCardsResponse.BankCard bankCard) {
        // The field is written before the dirty bit is set, so a pass triggered by that bit reads
        // the new card.
        this.bankCard = bankCard;
        synchronized(this) {
            // ORs in 0x2 instead of assigning it, so a pending full invalidation (0x4) is not
            // lost.
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners with variable id 34, the same id that setVariable routes to this
        // method.
        notifyPropertyChanged(34);
        // Schedules executeBindings instead of running it now. Bits from several calls made before
        // the pass are ORed together and handled in a single pass.
        super.requestRebind();
    }

    /**
     * 匹配任意字段改变
     *
     * @param localFieldId 字段Id
     * @param object 类
     * @param localFieldId2 字段Id2
     * @return Boolean
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int localFieldId2) {
        // No field is registered, so every reported change is declined and none causes a rebind.
        return false;
    }

    /**
     * 将银行卡信息绑定到视图
     */
    @Override
    protected void executeBindings() {
        String bankCardCardNo = null;
        long dirtyFlags = 0;
        // Copying and clearing happen together under the lock, so a bit set during the pass stays
        // set for the next pass instead of being erased.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        QueryBankCardsResponse.BankCard bankCard = this.bankCard;
        String bankCardBankName;
        String bankCardLoginPhone;

        // Both bits fall in mask 0x6. For example, after invalidateAll the flags are 0x4, and 0x4
        // & 0x6 = 0x4, so the card is read. With a null card all three values stay null.
        if ((dirtyFlags & 0x6L) != 0 && bankCard != null) {
            bankCardBankName = bankCard.getBankName();
            bankCardLoginPhone = bankCard.getLoginPhone();
            bankCardCardNo = bankCard.getCardNo();
        } else {
            bankCardLoginPhone = null;
            bankCardBankName = null;
        }
        // Views are written only when a bit in 0x6 is set, so a pass with no relevant bit leaves
        // them unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            // Card number and phone go through the app's BindingAdapters, while the bank name is
            // set directly as plain text.
            BindingAdapters.bindCardNo(this.tvCardNo, bankCardCardNo);
            BindingAdapters.bindPhone(this.tvPhone, bankCardLoginPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBankName, bankCardBankName);
        }
    }

    /**
     * Only id 34 is accepted, and its value is cast to BankCard, so a value of another type throws
     * ClassCastException. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 34:
                setModel((QueryBankCardsResponse.BankCard) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * 标记全部需要重新绑定
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x4 alone already satisfies the only mask
            // executeBindings tests, so earlier bits add nothing.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * 是否有待执行的绑定
     *
     * @return 是否有待执行的绑定
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first pass clears the flags, and again
            // after any setModel or invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
