/*
 * Activity-scoped parent component for the petty loan flow. It injects PettyLoanAct directly. For
 * each screen it also offers a factory method that takes that screen's module and returns a child
 * component. A caller first builds the module around the screen instance, then passes it here, and
 * then calls inject on the returned component.
 */
package com.lorrinex.staging.ui.pettyLoan.component;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.pettyLoan.PettyLoanAct;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanCheckModule;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanConfirmModule;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanConfirmReviewModule;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanPreview1Module;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanPreviewModule;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanProtoConfirmModule;

/**
 * The scope annotation ties instances bound under this component to the component's own lifetime.
 */
@ActivityScope
public interface PettyLoanComponent {
    PettyLoanAct inject(PettyLoanAct pettyLoanAct);
    PettyLoanCheckComponent newPettyLoanCheckComponent(PettyLoanCheckModule pettyLoanCheckModule);
    PettyLoanPreviewComponent newPettyLoanPreviewComponent(PettyLoanPreviewModule pettyLoanPreviewModule);
    /**
     * Despite its name, this method returns the child component for PettyLoanPreviewScreen1, built
     * from PettyLoanPreview1Module.
     */
    PettyLoanPreviewComponent1 newPettyLoanPreviewPresenter1(PettyLoanPreview1Module pettyLoanPreviewModule1);
    PettyLoanProtoConfirmComponent newPettyLoanProtoConfirmComponent(PettyLoanProtoConfirmModule pettyLoanProtoConfirmModule);
    PettyLoanConfirmComponent newPettyLoanConfirmComponent(PettyLoanConfirmModule pettyLoanConfirmModule);
    PettyLoanConfirmReviewComponent newPettyLoanConfirmReviewComponent(PettyLoanConfirmReviewModule pettyLoanConfirmReviewModule);
}
