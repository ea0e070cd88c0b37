/*
 * Injects the presenter into an invitation-code activity. The constructor keeps the presenter
 * provider, and the static create method wraps it. injectMembers rejects a null target and then
 * passes the target and the provider to the shared MVP activity injector's injectPresenter helper.
 */
package com.lorrinex.staging.ui.basicInfo;

import com.lorrinex.staging.ui.MVPActivity_MembersInjector;
import com.lorrinex.staging.ui.basicInfo.presenter.InvitationCodePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitationCodeInputAct_MembersInjector implements MembersInjector<InvitationCodeInputAct> {
  
  /**
   * This provider is kept for the life of the injector and is handed on unchanged on every
   * injectMembers call.
   */
  private final Provider<InvitationCodePresenter> presenterProvider;

  public InvitationCodeInputAct_MembersInjector(Provider<InvitationCodePresenter> presenterProvider) {  
    // This check runs only when Java assertions are enabled, so a null provider is otherwise
    // stored as is.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InvitationCodeInputAct> create(Provider<InvitationCodePresenter> presenterProvider) {  
      return new InvitationCodeInputAct_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InvitationCodeInputAct instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Presenter assignment is delegated to MVPActivity_MembersInjector, so this class sets no
    // field of its own.
    MVPActivity_MembersInjector.injectPresenter(instance, presenterProvider);
  }

}
