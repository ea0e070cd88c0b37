/*
 * Activity-scoped presenter for HomeActivity. disPlayAD gets the AdManager instance from the
 * application context and shows an ad on the activity only when the manager reports that one
 * should be displayed.
 */
package com.lorrinex.staging.ui.home;

import com.lorrinex.staging.update.ad.AdManager;
import com.lorrinex.staging.ui.ActivityScope;

@ActivityScope
public class HomeActivityPresenter {

    HomeActivity homeActivity;

    public HomeActivityPresenter(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    public void disPlayAD() {

        AdManager adManager = AdManager.getInstance(homeActivity.getApplicationContext());
        if (adManager.shouldDisplayAd()) {
            adManager.showAd(homeActivity);
        }
    }

}
