/*
 * Dagger component contract giving the injection entry point for HomeOrderFragment, scoped with
 * ActivityScope.
 */
package com.lorrinex.staging.ui.home.order.component;

import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.home.order.HomeOrderFragment;

/**
 * "订单" Fragment Component.
 */
@ActivityScope
public interface HomeOrderComponent {
    HomeOrderFragment inject(HomeOrderFragment fragment);
}
