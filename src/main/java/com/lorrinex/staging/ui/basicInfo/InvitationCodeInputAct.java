/*
 * Activity for entering an invitation code. It builds its Dagger component in inject, binds the
 * layout and gives the binding the presenter so the layout's handlers can reach it. The presenter
 * can then toggle the submit button through updateSaveBtnState.
 */
package com.lorrinex.staging.ui.basicInfo;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.databinding.ActInvitationCodeInputBinding;
import com.lorrinex.staging.ui.MVPActivity;
import com.lorrinex.staging.ui.basicInfo.module.InvitationCodeModule;
import com.lorrinex.staging.ui.basicInfo.presenter.InvitationCodePresenter;

public class InvitationCodeInputAct extends MVPActivity<InvitationCodePresenter> {

  ActInvitationCodeInputBinding mInvitationCodeInputBinding;

  @Override
  protected void inject() {
    // Creates the invitation-code component from the application's business component and injects
    // this activity.
    StagingApplication.from(this).getBizComponent()
        .invitationCodeComponent(new InvitationCodeModule(this))
        .inject(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    mInvitationCodeInputBinding = DataBindingUtil.setContentView
        (this, R.layout.act_invitation_code_input);
    // presenter is read right after super.onCreate, so it must already hold the injected instance
    // by then or the layout binds null.
    mInvitationCodeInputBinding.setPresenter(presenter);
  }

  /**
   * Usable only after onCreate has created the binding; before that the field is null.
   */
  public void updateSaveBtnState(boolean active) {
    mInvitationCodeInputBinding.submitButton.setEnabled(active);
  }
}
