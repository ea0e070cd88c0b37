/*
 * Turns a tap on a certification item into navigation. onClick ignores taps with no bound item,
 * shows the error message of a flagged item, and otherwise maps the item id to a screen and its
 * extras, where the first matching id wins. Only ids with no match fall through to ActionRouter,
 * which runs the item's link.
 */
package com.lorrinex.staging.ui.certify.adpter.holder;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.ActionRouter;
import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.CertificationInfoBinding;
import com.lorrinex.staging.proto.model.CertificationInfoModel;
import com.lorrinex.staging.proto.model.CertificationInfoModel.CertificationInfoType;
import com.lorrinex.staging.ui.bankCard.BankCardBindAct;
import com.lorrinex.staging.ui.basicInfo.BasicInfoInputAct;
import com.lorrinex.staging.ui.basicInfo.InvitationCodeInputAct;
import com.lorrinex.staging.ui.basicInfo.education.EducationActivity;
import com.lorrinex.staging.ui.huoti.HuoTiDelegateAct;
import com.lorrinex.staging.utils.ToastUtil;
import com.lorrinex.staging.widget.recycleview.ViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * One certification item. A tap opens the item's own screen for result (request code 1), so the
 * list reloads when the user comes back; an item with no screen of its own follows its linkUrl.
 */
public class CertificationInfoViewHolder extends ViewHolder<CertificationInfoModel> implements View.OnClickListener {

    /**
     * Kept as Activity, not just Context, because startActivityForResult needs one.
     */
    private final Activity mActivity;

    /**
     * Bound to itemView once by field initialization; updateView only swaps the model.
     */
    CertificationInfoBinding binding = DataBindingUtil.bind(itemView);

    public CertificationInfoViewHolder(Activity activity, ViewGroup parent) {
        super(activity, parent, R.layout.item_certification_info);
        this.mActivity = activity;
        // The whole row is the click target, and since the listener is this holder it reads the
        // current item at tap time.
        itemView.setOnClickListener(this);
    }

    @Override
    protected void updateView(CertificationInfoModel info) {
        binding.setInfo(info);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // VdsAgent.onClick is called first, before any check, so it also sees taps that are then
        // ignored.
        VdsAgent.onClick(this, v);
        CertificationInfoModel info = get();
        if (info == null) {
            return;
        }
        // Items flagged by the list (ID card not done yet) only show the list's prompt.
        if (info.isNeedExtraInfo()) {
            ToastUtil.show(info.getErrorMsg());
            return;
        }
        Intent intent = null;
        String id = info.getId();
        // Constant-first equals, so a null id matches nothing and falls through to the link.
        if (CertificationInfoType.IDCARD.getValue().equals(id)) {
            intent = new Intent(mActivity, BasicInfoInputAct.class);
            // BasicInfoInputAct serves several items; KEY_TYPE tells it which form to show.
            intent.putExtra(BasicInfoInputAct.KEY_TYPE, BasicInfoInputAct.TYPE_ID_CARD);
        } else if (CertificationInfoType.ADDRESS.getValue().equals(id)) {
            intent = new Intent(mActivity, BasicInfoInputAct.class);
            intent.putExtra(BasicInfoInputAct.KEY_TYPE, BasicInfoInputAct.TYPE_ADDRESS);
        } else if (CertificationInfoType.SOCIAL_INFO.getValue().equals(id)) {
            intent = new Intent(mActivity, BasicInfoInputAct.class);
            intent.putExtra(BasicInfoInputAct.KEY_TYPE, BasicInfoInputAct.TYPE_SOCIAL);
        } else if (CertificationInfoType.FAMILY_CONTACT.getValue().equals(id)) {
            intent = new Intent(mActivity, BasicInfoInputAct.class);
            intent.putExtra(BasicInfoInputAct.KEY_TYPE, BasicInfoInputAct.TYPE_CONTACT);
            // Both contact items use TYPE_CONTACT, and KEY_CONTACT_TYPE then picks family or
            // emergency.
            intent.putExtra(BasicInfoInputAct.KEY_CONTACT_TYPE, BasicInfoInputAct.TYPE_CONTACTS_FAMILY);
        } else if (CertificationInfoType.EMERGENCY_CONTACT.getValue().equals(id)) {
            intent = new Intent(mActivity, BasicInfoInputAct.class);
            intent.putExtra(BasicInfoInputAct.KEY_TYPE, BasicInfoInputAct.TYPE_CONTACT);
            intent.putExtra(BasicInfoInputAct.KEY_CONTACT_TYPE, BasicInfoInputAct.TYPE_CONTACTS_EMERGENCY);
        } else if (CertificationInfoType.BANKCARD.getValue().equals(id)) {
            intent = new Intent(mActivity, BankCardBindAct.class);
        } else if (CertificationInfoType.HUO_TI.getValue().equals(id)) {
            intent = new Intent(mActivity, HuoTiDelegateAct.class);
        } else if (CertificationInfoType.INVITATION_CODE.getValue().equals(id)) {
            intent = new Intent(mActivity, InvitationCodeInputAct.class);
        } else if (CertificationInfoType.EDUCATION.getValue().equals(id)) {
            intent = new Intent(mActivity, EducationActivity.class);
        }
        // Example: an id equal to BANKCARD's value opens BankCardBindAct with request code 1; an
        // id of no listed type opens no screen here.
        if (intent != null) {
            mActivity.startActivityForResult(intent, 1);
        } else {
            // Hands the item's linkUrl to ActionRouter; what happens for an empty or null link is
            // up to the router.
            ActionRouter.getInstance(mActivity).executeAction(info.getLinkUrl());
        }
    }
}
