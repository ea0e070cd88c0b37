/*
 * Module that holds the activity given to its constructor and returns it from
 * provideBankCardDisplayAct, so bindings in the subcomponent can depend on that exact instance.
 */
package com.lorrinex.staging.ui.bankCard.display.module;

import com.lorrinex.staging.ui.bankCard.display.BankCardDisplayAct;

import dagger.Module;
import dagger.Provides;

@Module
public class  BankCardDisplayModule {

	private BankCardDisplayAct act;

	public BankCardDisplayModule(BankCardDisplayAct act) {
		this.act = act;
	}

	@Provides
	public  BankCardDisplayAct provideBankCardDisplayAct(){
		return act;
	}
}
