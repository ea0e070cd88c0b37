/*
 * Supplies the presenter to a BankCardDisplayAct. It keeps the presenter Provider passed to its
 * constructor, and injectMembers passes the activity and that provider to
 * MVPActivity_MembersInjector.injectPresenter. A null activity throws NullPointerException. The
 * constructor's null check runs only when assertions are enabled.
 */
package com.lorrinex.staging.ui.bankCard.display;

import com.lorrinex.staging.ui.MVPActivity_MembersInjector;
import com.lorrinex.staging.ui.bankCard.display.presenter.BankCardDisplayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankCardDisplayAct_MembersInjector implements MembersInjector<BankCardDisplayAct> {
	  private final Provider<BankCardDisplayPresenter> presenterProvider;

	  public BankCardDisplayAct_MembersInjector(Provider<BankCardDisplayPresenter> presenterProvider) {  
	    assert presenterProvider != null;
	    this.presenterProvider = presenterProvider;
	  }

	  public static MembersInjector<BankCardDisplayAct> create(Provider<BankCardDisplayPresenter> presenterProvider) {  
	    return new BankCardDisplayAct_MembersInjector(presenterProvider);
	  }

	  @Override
	  public void injectMembers(BankCardDisplayAct instance) {
	    if (instance == null) {
	      throw new NullPointerException("Cannot inject members into a null reference");
	    }
	    MVPActivity_MembersInjector.injectPresenter(instance, presenterProvider);
	  }

}
