/*
 * Declares an ActivityScope interface whose Inject method accepts and returns a
 * MyMainCardActivity.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.component;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.bankCard.changeCard.MyMainCardActivity;

@ActivityScope
public interface MyMainCardComponent {
    MyMainCardActivity Inject(MyMainCardActivity activity);
}
