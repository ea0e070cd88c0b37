/*
 * Holds the HomeOrderFragment passed in at construction and hands out that same instance from
 * providerHomeOrderFragment, marked with ActivityScope, for code that depends on the fragment.
 */
package com.lorrinex.staging.ui.home.order.module;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.home.order.HomeOrderFragment;

/**
 * "订单" Fragment Module.
 */
public class HomeOrderModule {

    private final HomeOrderFragment homeOrderFragment;

    public HomeOrderModule(HomeOrderFragment homeOrderFragment) {
        this.homeOrderFragment = homeOrderFragment;
    }

    @ActivityScope
    public HomeOrderFragment providerHomeOrderFragment() {
        return homeOrderFragment;
    }
}
