/*
 * Shows one contact-entry form whose layout, chosen by the intent's key_contact_type extra, is
 * either the family-contact or the emergency-contact variant. onCreateBind sets one of the two
 * binding fields, and every other method branches on which one is non-null. Text watchers attached
 * in onStart and removed in onStop set the name and phone completion flags, and the complete
 * button is enabled only when both hold. Contacts are picked through the presenter; the returned
 * contact URI arrives in onActivityResult, and the presenter can prefill the fields by calling
 * changeStateToEditMode. clickComplete hands the typed values back to the presenter.
 */
package com.lorrinex.staging.ui.basicInfo;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.EmergencyContactsBinding;
import com.lorrinex.staging.databinding.ScreenBasicInputStep4FamilyContactsBinding;
import com.lorrinex.staging.ui.basicInfo.module.FamilyContactsInfoScreenModule;
import com.lorrinex.staging.ui.basicInfo.presenter.FamilyContactsInfoPresenter;

/**
 * 「基本信息录入」 「亲属联系人」 「紧急联系人」 页面
 * <p/>
 */

public class FamilyContactsInfoScreen extends FlowScreen<BasicInfoInputAct> {

  public static final String TYPE = "key_contact_type";
  public static final int TYPE_CONTACTS = 0; //亲属联系人
  public static final int TYPE_EMERGENCY = 1; //紧急联系人
  /**
   * Read from the intent in onCreate and defaults to TYPE_CONTACTS when the extra is absent;
   * screenLayout chooses the layout from it.
   */
  private int type = TYPE_CONTACTS;
  FamilyContactsInfoPresenter mFamilyContactsPresenter;
  private ScreenBasicInputStep4FamilyContactsBinding mScreenBasicInputStep4FamilyContactsBinding;
  private EmergencyContactsBinding mScreenBasicInputEmergencyContactsBinding;
  /**
   * Completion flags combined by updateCompleteBtn; each is recomputed by its text watcher on
   * every edit and can also be set true by changeStateToEditMode.
   */
  private boolean mNameInputOver;
  private boolean mPhoneNumberInputOver;
  /**
   * Becomes true on the first switch to edit mode and is never reset, so the view swap runs once
   * and clickEditSwitch afterwards opens the contact picker instead.
   */
  private boolean mIsEditState;
  /**
   * Set by the two pick buttons to record which one started the pick.
   */
  private boolean emergencyContacts;

  /**
   * Switches to edit mode without filling any field.
   */
  private void changeStateToEditMode() {
    changeStateToEditMode(null, null);
  }

  /**
   * Enables the complete button of whichever layout is bound, and only when both the name and
   * phone flags are true.
   */
  private void updateCompleteBtn() {
    boolean isSave = mPhoneNumberInputOver && mNameInputOver;
    if (mScreenBasicInputStep4FamilyContactsBinding != null) {
      mScreenBasicInputStep4FamilyContactsBinding.completeBtn.setEnabledClick(isSave);
    } else {
      mScreenBasicInputEmergencyContactsBinding.completeBtn.setEnabledClick(isSave);
    }
  }

  /**
   * 切换到{编辑}模式
   */
  public void changeStateToEditMode(String relationship, String phoneNumber) {
    // The view swap hides the picker row and reveals the two inputs; the guard makes repeated
    // calls only refill the fields.
    if (!mIsEditState) {
      if (mScreenBasicInputStep4FamilyContactsBinding != null) {
        mScreenBasicInputStep4FamilyContactsBinding.contactsIcon.setImageResource(R.drawable.icon_add_contacts);
        mScreenBasicInputStep4FamilyContactsBinding.pickContactsLayout.setVisibility(View.GONE);
        mScreenBasicInputStep4FamilyContactsBinding.nameInput.setVisibility(View.VISIBLE);
        mScreenBasicInputStep4FamilyContactsBinding.phoneInput.setVisibility(View.VISIBLE);
      } else {
        mScreenBasicInputEmergencyContactsBinding.contactsIcon.setImageResource(R.drawable.icon_add_contacts);
        mScreenBasicInputEmergencyContactsBinding.pickContactsLayout.setVisibility(View.GONE);
        mScreenBasicInputEmergencyContactsBinding.nameInput.setVisibility(View.VISIBLE);
        mScreenBasicInputEmergencyContactsBinding.phoneInput.setVisibility(View.VISIBLE);
      }
      mIsEditState = true;
    }
    // The phone number is written only when a relationship is also given, so passing null, null
    // changes the mode alone.
    if (relationship != null) {
      if (mScreenBasicInputStep4FamilyContactsBinding != null) {
        mScreenBasicInputStep4FamilyContactsBinding.nameInput.setInputText(relationship);
      } else {
        mScreenBasicInputEmergencyContactsBinding.nameInput.setInputText(relationship);
        mNameInputOver = true;
      }
      if (phoneNumber != null) {
        if (mScreenBasicInputStep4FamilyContactsBinding != null) {
          mScreenBasicInputStep4FamilyContactsBinding.phoneInput.setInputText(phoneNumber);
        } else {
          mScreenBasicInputEmergencyContactsBinding.phoneInput.setInputText(phoneNumber);
        }
        mPhoneNumberInputOver = true;
      }
    }
  }

  /**
   * Marks the name complete once it has at least two characters after spaces are removed.
   */
  private TextWatcher mNameTextWatcher = new TextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // 去除空格后的字符数大于 1 时视为姓名输入完成
      int nameLength = s.toString().trim().replace(" ", "").length();
      // For example " A B " trims to "A B" and loses its space to become "AB", length 2, so the
      // flag is true; a single letter leaves it false.
      mNameInputOver = nameLength > 1;
      updateCompleteBtn();
    }
  };

  private TextWatcher mNumberTextWatcher = new TextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // 去除空格后的字符数不少于 11 时视为手机号输入完成
      int phoneNumberLength = s.toString().trim().replace(" ", "").length();
      // For example "123 4567 8901" becomes 11 characters and sets the flag, while ten digits do
      // not; there is no upper bound, so longer input also counts as complete.
      mPhoneNumberInputOver = phoneNumberLength >= 11;
      updateCompleteBtn();
    }
  };

  /**
   * Both pick buttons share the presenter's picker and differ only in the emergencyContacts value
   * they record.
   */
  public void clickPickContacts() {
    emergencyContacts = false;
    mFamilyContactsPresenter.doPickContacts();
  }

  public void clickPicEmergencyContacts() {
    emergencyContacts = true;
    mFamilyContactsPresenter.doPickContacts();
  }

  /**
   * Reads the current text from whichever layout is bound and passes it to the presenter without
   * checking it here; the button is only clickable once updateCompleteBtn has enabled it.
   */
  public void clickComplete() {
    String relationship = null;
    String phoneNumber = null;
    if (mScreenBasicInputStep4FamilyContactsBinding != null) {
      relationship = mScreenBasicInputStep4FamilyContactsBinding.nameInput.getInputText();
      phoneNumber = mScreenBasicInputStep4FamilyContactsBinding.phoneInput.getInputText();
    } else {
      relationship = mScreenBasicInputEmergencyContactsBinding.nameInput.getInputText();
      phoneNumber = mScreenBasicInputEmergencyContactsBinding.phoneInput.getInputText();
    }
    mFamilyContactsPresenter.onComplete(relationship, phoneNumber);
  }

  /**
   * The same control reveals the manual inputs on the first tap, then opens the phone's contact
   * list on later taps.
   */
  public void clickEditSwitch() {
    if (mIsEditState) {
      // 调取手机通讯录
      mFamilyContactsPresenter.doPickContacts();
    } else {
      changeStateToEditMode();
    }
  }

  @Override
  public int screenLayout() {
    // Depends on type having been read in onCreate; the layout picked here decides which binding
    // class onCreateBind receives.
    return (getContactType() == TYPE_CONTACTS) ? R.layout.screen_basic_input_step4_family_contacts : R.layout.screen_basic_input_emergency_contacts;
  }

  @Override
  protected void onCreate(BasicInfoInputAct activity) {
    super.onCreate(activity);
    // Injection must come before any presenter call, because every click and lifecycle handler
    // below uses mFamilyContactsPresenter.
    this.activity.getBasicInfoInputComponent()
        .newFamilyContactsInfoScreenComponent(new FamilyContactsInfoScreenModule
            (this))
        .inject(this);
    type = getOwnerActivity().getIntent().getIntExtra(TYPE, 0);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result with request code 1 carries a contact URI to the presenter;
    // cancelled results and other codes go only to the superclass.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      Uri contactData = data.getData();
      mFamilyContactsPresenter.resolverContactData(contactData);
    }
  }

  @Override
  protected void onCreateBind(ViewDataBinding binding) {
    super.onCreateBind(binding);
    // Any binding that is not the family layout is cast to the emergency layout, so a third layout
    // would throw ClassCastException here.
    if (binding instanceof ScreenBasicInputStep4FamilyContactsBinding) {
      mScreenBasicInputStep4FamilyContactsBinding = (ScreenBasicInputStep4FamilyContactsBinding)
          binding;
    } else {
      mScreenBasicInputEmergencyContactsBinding = (EmergencyContactsBinding)
          binding;
    }
    if (mScreenBasicInputStep4FamilyContactsBinding != null) {
      mScreenBasicInputStep4FamilyContactsBinding.setScreen(this);
      mScreenBasicInputStep4FamilyContactsBinding.titleBar.setOnGoBackListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mFamilyContactsPresenter.onClickGoBack();
        }
      });
    } else {
      mScreenBasicInputEmergencyContactsBinding.setScreen(this);
      mScreenBasicInputEmergencyContactsBinding.titleBar.setOnGoBackListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mFamilyContactsPresenter.onClickGoBack();
        }
      });
    }
  }

  @Override
  public void onStart(View view) {
    super.onStart(view);
    // Watchers are added here and removed in onStop, so a restarted screen never stacks duplicate
    // listeners.
    if (mScreenBasicInputStep4FamilyContactsBinding != null) {
      mScreenBasicInputStep4FamilyContactsBinding.nameInput.addTextChangedListener(mNameTextWatcher);
      mScreenBasicInputStep4FamilyContactsBinding.phoneInput.addTextChangedListener(mNumberTextWatcher);
    } else {
      mScreenBasicInputEmergencyContactsBinding.nameInput.addTextChangedListener(mNameTextWatcher);
      mScreenBasicInputEmergencyContactsBinding.phoneInput.addTextChangedListener(mNumberTextWatcher);
    }
  }

  @Override
  public void onStop(View view) {
    super.onStop(view);
    if (mScreenBasicInputStep4FamilyContactsBinding != null) {
      mScreenBasicInputStep4FamilyContactsBinding.nameInput.removeTextChangeListener(mNameTextWatcher);
      mScreenBasicInputStep4FamilyContactsBinding.phoneInput.removeTextChangeListener(mNumberTextWatcher);
    } else {
      mScreenBasicInputEmergencyContactsBinding.nameInput.removeTextChangeListener(mNameTextWatcher);
      mScreenBasicInputEmergencyContactsBinding.phoneInput.removeTextChangeListener(mNumberTextWatcher);
    }
  }

  public int getContactType() {
    return type;
  }
}
