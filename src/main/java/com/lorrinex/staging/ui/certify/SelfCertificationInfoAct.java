/*
 * The certification info screen for the self flow, a BaseCertificationInfoAct typed to
 * SelfCertificationInfoPresenter.
 */
package com.lorrinex.staging.ui.certify;

import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.ui.certify.module.CertificationInfoModule;
import com.lorrinex.staging.ui.certify.presenter.SelfCertificationInfoPresenter;

public class SelfCertificationInfoAct extends BaseCertificationInfoAct<SelfCertificationInfoPresenter> {

    @Override
    protected void inject() {

        // Uses the same injection path as the petty loan screen: the biz component, then the
        // certification info component with a module bound to this activity, then inject.
        StagingApplication.from(this).getBizComponent().certificationInfoComponent(new CertificationInfoModule(this)).inject(this);
    }

}
