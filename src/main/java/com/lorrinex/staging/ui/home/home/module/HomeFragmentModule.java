/*
 * Keeps the HomeFragment given at construction and returns that same instance each time
 * provideHomeFragment is called.
 */
package com.lorrinex.staging.ui.home.home.module;

import com.lorrinex.staging.ui.home.home.HomeFragment;

public class HomeFragmentModule {
    HomeFragment homeFragment;

    public HomeFragmentModule(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public HomeFragment provideHomeFragment() {
        return homeFragment;
    }

}
