/*
 * Declares one inject method that takes a HomeFragment and returns one.
 */
package com.lorrinex.staging.ui.home.home.component;

import com.lorrinex.staging.ui.home.home.HomeFragment;

public interface HomeFragmentComponent {
    HomeFragment inject(HomeFragment homeFragment);
}
