/*
 * Dagger factory that returns the activity held by a HuoTiDelegateModule. get() asks the module on
 * every call and throws with the stated message if it returns null, since the provide method is
 * not marked nullable.
 */
package com.lorrinex.staging.ui.huoti.module;

import com.lorrinex.staging.ui.huoti.HuoTiDelegateAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HuoTiDelegateModule_ProvideHuoTiDelegateActFactory
    implements Factory<HuoTiDelegateAct> {
  private final HuoTiDelegateModule module;

  public HuoTiDelegateModule_ProvideHuoTiDelegateActFactory(HuoTiDelegateModule module) {
    assert module != null;
    this.module = module;
  }

  public static Factory<HuoTiDelegateAct> create(HuoTiDelegateModule module) {
    return new HuoTiDelegateModule_ProvideHuoTiDelegateActFactory(module);
  }

  @Override
  public HuoTiDelegateAct get() {
        return Preconditions.checkNotNull(
        module.provideHuoTiDelegateAct(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
