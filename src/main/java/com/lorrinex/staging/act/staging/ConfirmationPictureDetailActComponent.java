/*
 * Declares an activity-scoped component whose inject method takes a ConfirmationPictureDetailAct
 * and returns it.
 */
package com.lorrinex.staging.act.staging;

import com.lorrinex.staging.ui.ActivityScope;

/**
 * Component for {@link ConfirmationPictureDetailAct}
 */
@ActivityScope
public interface ConfirmationPictureDetailActComponent {

    ConfirmationPictureDetailAct inject(ConfirmationPictureDetailAct activity);
}
