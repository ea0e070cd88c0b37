/*
 * Backs the co-borrower screen with observable fields for name, ID card, phone and relationship
 * label, plus an edit-mode flag. loadCommonLoaner fills these fields from the business layer, or
 * switches to edit mode when no borrower with a name exists. The user picks a relationship from a
 * wheel dialog, which sets relationShipCode as an index into relationArrays. saveCommonBorrower
 * validates the fields, then sends them with the code as a decimal string, which is the same form
 * that load parses back.
 */
package com.lorrinex.staging.ui.loanApply;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.proto.model.CommonBorrowerModel;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.BaseViewModel;
import com.lorrinex.staging.util.DialogHelper;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.util.NameValidator;
import com.lorrinex.staging.utils.ToastUtil;
import com.lorrinex.staging.widget.wheel.adapters.AbstractWheelTextAdapter;

public class CommonLoanerViewModel extends BaseViewModel {

    /**
     * The labels that relationShipCode indexes; the wheel adapter and the label text both read
     * from this one array.
     */
    String[] relationArrays = new String[2];

    public final ObservableString name = new ObservableString();
    public final ObservableString idCard = new ObservableString();
    public final ObservableString phone = new ObservableString();
    public final ObservableString relationShip = new ObservableString();
    public ObservableBoolean editMode = new ObservableBoolean();

    /**
     * -1 means no relationship is chosen; checkValid accepts only 0 and 1, the valid indices of
     * relationArrays.
     */
    private int relationShipCode = -1;

    DialogHelper.WheelSelectDialog relationShipSelector;
    IPersonalInfoBiz mBasicInfoBiz;

    public CommonLoanerViewModel(IPersonalInfoBiz basicInfoBiz) {
        super();
        relationArrays[0] = "父亲";
        relationArrays[1] = "母亲";

        mBasicInfoBiz = basicInfoBiz;
    }


    /**
     * Shows a toast for the first failing check only and returns true only when every check
     * passes. For example, with a relationship chosen and an empty name, only the empty-name toast
     * appears and the result is false.
     */
    private boolean checkValid() {
        if (relationShipCode < 0 || relationShipCode >= relationArrays.length) {
            ToastUtil.showToast("请选择与本人关系");
        } else if (name.isTextEmpty()) {
            ToastUtil.showToast("姓名不能为空");
        } else if (phone.isTextEmpty()) {
            ToastUtil.showToast("手机号不能为空");
        } else if (idCard.isTextEmpty()) {
            ToastUtil.showToast("身份证号码不能为空");
        } else {
            // The format checks run only after all four fields are non-empty, so an empty field
            // never reaches the validators.
            if (name.getText().length() < 2) {
                ToastUtil.showToast("姓名长度不能小于2位");
            } else if (!NameValidator.isChineseName(name.getText())) {
                ToastUtil.showToast("请使用中文输入真实姓名");
            } else if (!NameValidator.isValidPhone(phone.getText())) {
                ToastUtil.showToast("请输入正确的手机号");
            } else if (!NameValidator.isValidIdCard(idCard.getText())) {
                ToastUtil.showToast("请输入正确的身份证号码");
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Resetting the code to -1 along with the text means a save is rejected until a relationship
     * is picked again.
     */
    public void changeToEditMode() {
        editMode.set(true);
        relationShip.setText("");
        relationShipCode = -1;
        name.setText("");
        idCard.setText("");
        phone.setText("");
    }

    public void loadCommonLoaner(AbstractContainerActivity activity) {
        activity.showLoading();
        mBasicInfoBiz.queryBorrowers(new AbstractBizCallback() {
            @Override
            public void onFail(String errorCode, String message, Bundle bundle) {
                ErrorHandler.handle(activity, errorCode, bundle);
                activity.hideLoading();
            }

            @Override
            public void onSuccess(Bundle data) {
                activity.hideLoading();
                // The result is read as a serializable stored under "extra"; if it is not a
                // CommonBorrowerModelW, the cast throws.
                CommonBorrowerModel.CommonBorrowerModelW w = (CommonBorrowerModel.CommonBorrowerModelW) data.getSerializable("extra");
                CommonBorrowerModel borrowerModel = w.getBorrower();
                // A missing borrower or one with an empty name is treated as a new entry; the
                // fields keep their current values.
                if (borrowerModel == null || TextUtils.isEmpty(borrowerModel.getName())) {
                    //创建
                    editMode.set(true);
                } else {
                    editMode.set(false);
                    name.setText(borrowerModel.getName());
                    idCard.setText(borrowerModel.getIdCard());
                    phone.setText(borrowerModel.getRelationPhone());
                    // The code defaults to 0. If parsing throws, it stays 0, and any parsed value
                    // of 2 or more is reset to 0. For example, "1" gives index 1, while "5" or "x"
                    // gives 0.
                    int code = 0;
                    try {
                        code = Integer.parseInt(borrowerModel.getRelationship());
                    } catch (Exception e) {
                    }
                    if(code >= relationArrays.length){
                        code = 0;
                    }
                    relationShipCode = code;
                    relationShip.setText(relationArrays[relationShipCode]);
                }
            }
        });
    }

    /**
     * When validation fails, no loading indicator is shown and nothing is sent.
     */
    public void saveCommonBorrower(AbstractContainerActivity activity) {
        if (checkValid()) {
            activity.showLoading("正在提交...");
            CommonBorrowerModel model = new CommonBorrowerModel();
            model.setName(name.getText());
            model.setIdCard(idCard.getText());
            // The code is stored as its decimal string, for example 1 becomes "1", which matches
            // the Integer.parseInt in loadCommonLoaner.
            model.setRelationship(String.valueOf(relationShipCode));
            model.setRelationPhone(phone.getText());
            mBasicInfoBiz.saveCommonBorrower(model, new AbstractBizCallback() {
                @Override
                public void onFail(String errorCode, String message, Bundle bundle) {
                    activity.hideLoading();
                    ErrorHandler.handle(activity, errorCode, bundle);
                }

                @Override
                public void onSuccess(Bundle data) {
                    activity.hideLoading();
                    ToastUtil.showToast("保存成功");
                    // The screen closes only on success; on failure it stays open so the user can
                    // retry.
                    activity.finish();
                }
            });
        }
    }

    /**
     * The dialog is created once and reused; its callback writes both the code and the matching
     * label.
     */
    public void showRelationShipSelector(AbstractContainerActivity activity) {
        if (relationShipSelector == null) {
            relationShipSelector = DialogHelper.createWheelDialog(activity, "请选择与本人关系", new RelationSelectorAdapter(activity, relationArrays), (selected) -> {
                relationShipCode = selected;
                relationShip.setText(relationArrays[relationShipCode]);
            });
            // The preselection is applied only when the dialog is first built, and only for a code
            // above 0 that is within range.
            if (relationShipCode > 0 && relationShipCode < relationArrays.length) {
                relationShipSelector.setSelectedIndex(relationShipCode);
            }
        }
        relationShipSelector.show();
    }

    /**
     * Supplies the wheel's rows directly from the label array, one row per index.
     */
    private static class RelationSelectorAdapter extends AbstractWheelTextAdapter {

        String[] relationArrays;

        RelationSelectorAdapter(Context context, String[] relations) {
            super(context);
            this.relationArrays = relations;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return relationArrays[index];
        }

        @Override
        public int getItemsCount() {
            return relationArrays.length;
        }
    }
}
