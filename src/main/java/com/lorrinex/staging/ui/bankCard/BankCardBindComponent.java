/*
 * Activity-scoped entry point for injecting the dependencies of a BankCardBindAct.
 */
package com.lorrinex.staging.ui.bankCard;

import com.lorrinex.staging.ui.ActivityScope;

@ActivityScope
public interface BankCardBindComponent
{
    BankCardBindAct inject ( BankCardBindAct bankCardBindAct ) ;
}
