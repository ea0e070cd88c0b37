/*
 * Subcomponent that installs BankCardDisplayModule and fills the injectable members of a
 * BankCardDisplayAct, then returns that same activity.
 */
package com.lorrinex.staging.ui.bankCard.display.component;

import com.lorrinex.staging.ui.bankCard.display.BankCardDisplayAct;
import com.lorrinex.staging.ui.bankCard.display.module.BankCardDisplayModule;

import dagger.Subcomponent;

@Subcomponent(modules = BankCardDisplayModule.class)
public interface BankCardDisplayComponent {
	BankCardDisplayAct inject(BankCardDisplayAct act);
}
