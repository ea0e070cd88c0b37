/*
 * Dagger members injector for PaymentActivity that keeps one presenter provider. On each injection
 * it rejects a null activity and passes the provider to MVPActivity_MembersInjector, which sets
 * the presenter field in the MVPActivity base.
 */
package com.lorrinex.staging.ui.payment;

import com.lorrinex.staging.ui.MVPActivity_MembersInjector;
import com.lorrinex.staging.ui.payment.presenter.PaymentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentActivity_MembersInjector implements MembersInjector<PaymentActivity> {

  private final Provider<PaymentPresenter> presenterProvider;

  public PaymentActivity_MembersInjector(Provider<PaymentPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentActivity> create(Provider<PaymentPresenter> presenterProvider) {
    return new PaymentActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // The presenter field is declared in MVPActivity, so that class's injector performs the
      // assignment.
      MVPActivity_MembersInjector.injectPresenter(instance,presenterProvider);
    }
  }

}
