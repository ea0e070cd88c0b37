/*
 * Dagger Factory that supplies the PersonalInfoAct held by a PersonalInfoModule, asking the module
 * again on every get call.
 */
package com.lorrinex.staging.ui.personalInfo.module;

import com.lorrinex.staging.ui.personalInfo.PersonalInfoAct;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalInfoModule_ProvidePersonalInfoActFactory implements Factory<PersonalInfoAct> {

    private final PersonalInfoModule module;

    public PersonalInfoModule_ProvidePersonalInfoActFactory(PersonalInfoModule module) {
        assert module != null;
        this.module = module;
    }

    public static Factory<PersonalInfoAct> create(PersonalInfoModule module) {
        return new PersonalInfoModule_ProvidePersonalInfoActFactory(module);
    }

    @Override
    public PersonalInfoAct get() {
        // A null from the module, such as one built with a null activity, becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.providePersonalInfoAct(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
