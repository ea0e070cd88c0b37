/*
 * Declares a Dagger Android injector for KFFragment, plus an abstract builder that a module binds
 * as its factory.
 */
package com.lorrinex.staging.ui.home.kefu.component;

import com.lorrinex.staging.ui.home.kefu.KFFragment;

import dagger.android.AndroidInjector;

public interface KFFragmentComponent extends AndroidInjector<KFFragment> {

    abstract class Builder extends AndroidInjector.Builder<KFFragment> {
    }

}
