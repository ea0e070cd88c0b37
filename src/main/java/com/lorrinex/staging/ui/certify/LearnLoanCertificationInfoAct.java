/*
 * Certification-info screen whose inject() builds the certification-info subcomponent from the
 * application's biz component, with a CertificationInfoModule bound to this activity, and injects
 * this instance through it.
 */
package com.lorrinex.staging.ui.certify;

import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.ui.certify.module.CertificationInfoModule;
import com.lorrinex.staging.ui.certify.presenter.LearnLoanCertificationInfoPresenter;

public class LearnLoanCertificationInfoAct extends BaseCertificationInfoAct<LearnLoanCertificationInfoPresenter> {
    @Override
    protected void inject() {
        StagingApplication.from(this)
                .getBizComponent()
                .certificationInfoComponent(new CertificationInfoModule(this))
                .inject(this);
    }
}
