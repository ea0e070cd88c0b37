/*
 * Holds the home screen activity and an order service, both handed in through the injected
 * constructor, and decides whether an ad is shown on that screen.
 */
package com.lorrinex.staging.ui.home.presenter;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.update.ad.AdManager;
import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.home.HomeAct;
import com.lorrinex.staging.widget.loading.model.LoadingModel;

import javax.inject.Inject;

@ActivityScope
public class HomePresenter {

    private final HomeAct mHomeAct;
    private final IOrderBiz orderBiz;
    private LoadingModel mLoadingViewModel = new LoadingModel();

    @Inject
    public HomePresenter(HomeAct mHomeAct, IOrderBiz orderBiz) {
        this.mHomeAct = mHomeAct;
        this.orderBiz = orderBiz;
    }

    /**
     * Gets the AdManager from the application context, then passes the activity itself to showAd
     * only when shouldDisplayAd returns true.
     */
    public void disPlayAD(){
        AdManager adManager = AdManager.getInstance(mHomeAct.getApplicationContext());
        if (adManager.shouldDisplayAd()) {
            adManager.showAd(mHomeAct);
        }
    }

}
