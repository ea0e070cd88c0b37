/*
 * Dagger module that keeps the certification activity passed to its constructor and returns that
 * same instance whenever a BaseCertificationInfoAct is injected.
 */
package com.lorrinex.staging.ui.certify.module;

import com.lorrinex.staging.ui.certify.BaseCertificationInfoAct;

import dagger.Module;
import dagger.Provides;

@Module
public class CertificationInfoModule {

    private BaseCertificationInfoAct act;

    public CertificationInfoModule(BaseCertificationInfoAct act) {
        this.act = act;
    }

    @Provides
    public BaseCertificationInfoAct provideBaseCertificationInfoAct() {
        return act;
    }

}
