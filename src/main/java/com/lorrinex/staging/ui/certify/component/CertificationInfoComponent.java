/*
 * Interface with one inject overload per certification screen type, each returning that same type;
 * Java picks the overload from the argument's static type, so a screen passed as a supertype
 * matches none.
 */
package com.lorrinex.staging.ui.certify.component;

import com.lorrinex.staging.ui.certify.LearnLoanCertificationInfoAct;
import com.lorrinex.staging.ui.certify.PettyLoanCertificationInfoAct;
import com.lorrinex.staging.ui.certify.SelfCertificationInfoAct;

/**
 * Injection entry points for the certification list screens; the overload is chosen by the type
 * of the activity passed in.
 */
public interface CertificationInfoComponent {
    LearnLoanCertificationInfoAct inject(LearnLoanCertificationInfoAct act);

    PettyLoanCertificationInfoAct inject(PettyLoanCertificationInfoAct act);

    SelfCertificationInfoAct inject(SelfCertificationInfoAct act);
}
