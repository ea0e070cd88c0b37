/*
 * An AndroidInjector for PayResultActivity, with an abstract nested Builder that extends the
 * AndroidInjector builder for that type.
 */
package com.lorrinex.staging.ui.payment.component;

import com.lorrinex.staging.ui.payment.PayResultActivity;

import dagger.android.AndroidInjector;

public interface PayResultActComponent extends AndroidInjector<PayResultActivity> {

    public abstract class Builder extends AndroidInjector.Builder<PayResultActivity> {

    }
}
