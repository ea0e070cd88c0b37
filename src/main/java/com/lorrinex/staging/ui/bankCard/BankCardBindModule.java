/*
 * Keeps the activity passed in and returns that same instance whenever provideBankCardBindAct is
 * called.
 */
package com.lorrinex.staging.ui.bankCard;

import com.lorrinex.staging.ui.ActivityScope;

public class BankCardBindModule
{
	private final BankCardBindAct bankCardBindAct ;

	public BankCardBindModule( BankCardBindAct bankCardBindAct )
	{
		this.bankCardBindAct = bankCardBindAct ;
	}

	@ActivityScope
	public BankCardBindAct provideBankCardBindAct()
	{
		return bankCardBindAct ;
	}
}
