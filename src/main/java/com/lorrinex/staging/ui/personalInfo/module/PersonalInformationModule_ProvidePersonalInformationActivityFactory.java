/*
 * Dagger Factory that supplies the PersonalInformationActivity kept by a
 * PersonalInformationModule; each get call delegates to the module's provide method.
 */
package com.lorrinex.staging.ui.personalInfo.module;

import com.lorrinex.staging.ui.personalInfo.PersonalInformationActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalInformationModule_ProvidePersonalInformationActivityFactory
        implements Factory<PersonalInformationActivity> {

    private final PersonalInformationModule module;

    public PersonalInformationModule_ProvidePersonalInformationActivityFactory(PersonalInformationModule module) {
        // The assert only checks anything when Java assertions are enabled; otherwise a null
        // module fails later, inside get.
        assert module != null;
        this.module = module;
    }

    public static Factory<PersonalInformationActivity> create(PersonalInformationModule module) {
        return new PersonalInformationModule_ProvidePersonalInformationActivityFactory(module);
    }

    @Override
    public PersonalInformationActivity get() {
        // A null result here raises a NullPointerException with the message below instead of
        // handing null to the caller.
        return Preconditions.checkNotNull(
                module.providePersonalInformationActivity(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
