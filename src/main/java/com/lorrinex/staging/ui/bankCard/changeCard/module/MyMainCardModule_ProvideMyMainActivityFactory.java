/*
 * Supplies a MyMainCardActivity on each get by calling provideMyMainActivity on the held
 * MyMainCardModule. create simply builds the factory.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.module;

import com.lorrinex.staging.ui.bankCard.changeCard.MyMainCardActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyMainCardModule_ProvideMyMainActivityFactory
        implements Factory<MyMainCardActivity> {
    private final MyMainCardModule module;

    public MyMainCardModule_ProvideMyMainActivityFactory(MyMainCardModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MyMainCardActivity get() {
        // A null from the module turns into a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideMyMainActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyMainCardActivity> create(MyMainCardModule module) {
        return new MyMainCardModule_ProvideMyMainActivityFactory(module);
    }
}
