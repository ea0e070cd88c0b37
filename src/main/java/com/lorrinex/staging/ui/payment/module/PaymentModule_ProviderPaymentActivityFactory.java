/*
 * Adapts PaymentModule to the Dagger Factory interface. Each get call asks the module for its
 * activity and refuses to hand out null, so anything built from this factory receives the exact
 * activity the module was created with.
 */
package com.lorrinex.staging.ui.payment.module;

import com.lorrinex.staging.ui.payment.PaymentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentModule_ProviderPaymentActivityFactory implements Factory<PaymentActivity> {
  private final PaymentModule module;

  public PaymentModule_ProviderPaymentActivityFactory(PaymentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PaymentActivity get() {  
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // holds a null activity, so get never returns null.
    return Preconditions.checkNotNull(
        module.providerPaymentActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart to the constructor; every call wraps the given module in a new factory.
   */
  public static Factory<PaymentActivity> create(PaymentModule module) {  
    return new PaymentModule_ProviderPaymentActivityFactory(module);  
  }
}
