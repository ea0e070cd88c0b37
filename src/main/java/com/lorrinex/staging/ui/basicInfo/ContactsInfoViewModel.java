/*
 * Drives a form for two contacts, an emergency contact and a family contact, each held in a
 * ContactsPickerViewModel on the activity. bindAll registers one callback on all four name and
 * phone fields, so btnEnable stays true only while all four are non-empty. save runs valid(),
 * which reads the fields, normalises them into package fields and shows a toast for the first rule
 * broken. Only when every rule passes does uploadContacts build a FamilyContactsInfoModel from
 * those normalised values and submit it, closing the activity on success.
 */
package com.lorrinex.staging.ui.basicInfo;

import android.databinding.Observable;
import android.databinding.ObservableBoolean;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.model.ContactModel;
import com.lorrinex.staging.proto.model.FamilyContactsInfoModel;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.util.NameValidator;
import com.lorrinex.staging.util.Validator;

import java.util.ArrayList;
import java.util.List;

public class ContactsInfoViewModel {
    /**
     * Starts false and changes only in updateSaveBtn, so the button stays off until a bound field
     * reports a change.
     */
    public ObservableBoolean btnEnable = new ObservableBoolean();
    private ContactsInfoActivity activity;
    private IPersonalInfoBiz mBasicInfoBiz;

    public ContactsInfoViewModel(ContactsInfoActivity activity,
                                 IPersonalInfoBiz mBasicInfoBiz) {
        this.activity = activity;
        this.mBasicInfoBiz = mBasicInfoBiz;
    }

    /**
     * Needs the activity's picker fields already injected, otherwise this throws. The callback
     * field is initialised before the constructor body runs, so it is never null here.
     */
    public void bindAll() {
        activity.emergencyContactViewModel.contactsName.addOnPropertyChangedCallback(callback);
        activity.emergencyContactViewModel.contactsPhone.addOnPropertyChangedCallback(callback);
        activity.familyContactViewModel.contactsName.addOnPropertyChangedCallback(callback);
        activity.familyContactViewModel.contactsPhone.addOnPropertyChangedCallback(callback);
    }

    private Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            updateSaveBtn();
        }
    };

    private void updateSaveBtn() {
        // Example: emergency name and phone filled, family name filled, family phone empty gives
        // false.
        boolean nextBtnEnable = !activity.emergencyContactViewModel.contactsName.isTextEmpty() &&
                !activity.emergencyContactViewModel.contactsPhone.isTextEmpty() &&
                !activity.familyContactViewModel.contactsName.isTextEmpty() &&
                !activity.familyContactViewModel.contactsPhone.isTextEmpty();

        if (nextBtnEnable != btnEnable.get()) {
            btnEnable.set(nextBtnEnable);
        }
    }

    public void save() {
        if (valid()) {
            uploadContacts();
        }
    }

    /**
     * Written by valid() with normalised values and read by uploadContacts; they hold meaningful
     * data only right after valid() returns true.
     */
    String userPhone;
    String emergencyContactName;
    String emergencyContactPhone;
    String familyContactName;
    String familyContactPhone;

    /**
     * Matched by exact equality after spaces are removed, so "妈妈" is rejected but a longer name
     * containing it is not.
     */
    private static final String NICKNAME_FILTER[] = new String[]{
            "爸", "妈", "爸爸", "妈妈", "老爸", "老妈", "爹", "娘",
            "哥", "姐", "哥哥", "姐姐", "老哥", "老姐", "老妹", "妹",
            "爷爷", "奶奶", "舅舅", "舅妈", "弟弟", "弟", "兄弟", "兄妹",
            "父亲", "母亲", "妹妹", "姐姐"
    };

    private boolean valid() {
        // May be null when no login phone is stored; null skips the two self-number checks further
        // down.
        userPhone = PreferenceStore.getDefault().getString(
                "login_phone", null);
        //获取数据
        emergencyContactName = activity.emergencyContactViewModel.contactsName.getText();
        emergencyContactPhone = activity.emergencyContactViewModel.contactsPhone.getText();
        familyContactName = activity.familyContactViewModel.contactsName.getText();
        familyContactPhone = activity.familyContactViewModel.contactsPhone.getText();

        if (TextUtils.isEmpty(emergencyContactName) || TextUtils.isEmpty(familyContactName)) {
            activity.showToast("真实姓名不能为空");
            return false;
        }

        // Removes only ASCII spaces, e.g. "张 三" becomes "张三"; the length and Chinese-name checks
        // then apply to the compacted name.
        emergencyContactName = emergencyContactName.replaceAll(" ", "");
        familyContactName = familyContactName.replaceAll(" ", "");

        // One character left after compaction fails here, e.g. "李".
        if (emergencyContactName.length() < 2 || familyContactName.length() < 2) {//做数量的限制
            activity.showToast("真实姓名长度不能小于2位");
            return false;
        }

        if (!NameValidator.isChineseName(emergencyContactName) ||
                !NameValidator.isChineseName(familyContactName)) {
            activity.showToast("请使用中文输入真实姓名");
            return false;
        }

        // For each list entry the emergency name is tested before the family name, so the first
        // matching entry and side decide the toast.
        for (String filter : NICKNAME_FILTER) {
            if (filter.equals(emergencyContactName)) {
                activity.showToast("直系亲属姓名不能为昵称");
                return false;
            } else if (filter.equals(familyContactName)) {
                activity.showToast("紧急联系人姓名不能为昵称");
                return false;
            }
        }

        // Strips dashes and spaces, e.g. "+86 138-0000-0000" becomes "+8613800000000", and the
        // step below then drops the country code to leave "13800000000".
        emergencyContactPhone = emergencyContactPhone.trim().replace("-", "").replace(" ", "");
        familyContactPhone = familyContactPhone.trim().replace("-", "").replace(" ", "");

        if (emergencyContactPhone.startsWith("+86")) {
            // The startsWith guard decides whether to act, but replace removes every occurrence of
            // "+86" in the string.
            emergencyContactPhone = emergencyContactPhone.replace("+86", "");
        }

        if (familyContactPhone.startsWith("+86")) {
            familyContactPhone = familyContactPhone.replace("+86", "");
        }

        // Checks run in order and stop at the first failure, so an invalid emergency phone is
        // reported even when the family phone is also invalid.
        if (!Validator.isValidPhone(emergencyContactPhone)) {
            activity.showToast("紧急联系人的手机号格式有误,请重新填写");
            return false;
        } else if (!Validator.isValidPhone(familyContactPhone)) {
            activity.showToast("直系亲属的手机号格式有误,请重新填写");
            return false;
        } else if (emergencyContactPhone.equals(familyContactPhone)) {
            activity.showToast("直系亲属与紧急联系人号码不能重复");
            return false;
        } else if (userPhone != null && emergencyContactPhone.equals(userPhone)) {
            activity.showToast("紧急联系人与用户本人号码不能重复");
            return false;
        } else if (userPhone != null && familyContactPhone.equals(userPhone)) {
            activity.showToast("直系亲属与用户本人号码不能重复");
            return false;
        } else if (familyContactName.equals(emergencyContactName)) {
            activity.showToast("直系亲属与紧急联系人不能重复,请按要求重新填写");
            return false;
        } else if (familyContactPhone.equals(emergencyContactPhone)) {
            activity.showToast("直系亲属与紧急联系人不能重复,请按要求重新填写");
            return false;
        } else if (PreferenceStore.getInstance(activity).getString("login_phone", "")
                .equals(emergencyContactPhone)
                || PreferenceStore.getInstance(activity).getString("login_phone", "")
                .equals(familyContactPhone)) {

            activity.showToast("手机号不能与注册手机号一致");
            return false;
        }

        return true;
    }

    /**
     * The family contact goes in as the single contact and the emergency contact as a one-element
     * list, both built from the values valid() normalised.
     */
    private void uploadContacts() {
        FamilyContactsInfoModel contactsInfoModel = new FamilyContactsInfoModel();
        ContactModel emergencyContactModel = new ContactModel();
        emergencyContactModel.setPhone(emergencyContactPhone);
        emergencyContactModel.setName(emergencyContactName);
        List<ContactModel> emergencyContacts = new ArrayList<>();
        emergencyContacts.add(emergencyContactModel);

        ContactModel relativeContactModel = new ContactModel();
        relativeContactModel.setPhone(familyContactPhone);
        relativeContactModel.setName(familyContactName);
        contactsInfoModel.setContact(relativeContactModel);

        contactsInfoModel.setEmergencyContacts(emergencyContacts);

        // Paired with hideLoading in both callbacks, so the loading state ends on either outcome.
        activity.showLoading();
        mBasicInfoBiz.saveFamilyContacts(contactsInfoModel, new AbstractBizCallback() {
            @Override
            public void onFail(String errorCode, String errorMsg, Bundle errorData) {
                activity.hideLoading();
                // On failure the activity stays open so the user can correct the input; the error
                // code and data go to ErrorHandler.
                ErrorHandler.handle(activity, errorCode, errorData);
            }

            @Override
            public void onSuccess(Bundle data) {
                activity.hideLoading();
                // Closing the screen is the only success signal the shown code gives.
                activity.finish();
            }
        });
    }
}
