/*
 * Dagger factory that builds a StagingFragmentPresenter from four providers, one for the fragment
 * and one for each of the three business interfaces, each of which is asked for a value on every
 * get call.
 */
package com.lorrinex.staging.ui.home.staging.presenter;

import com.lorrinex.staging.biz.IProfileBiz;
import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.ui.home.staging.StagingFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StagingFragmentPresenter_Factory implements Factory<StagingFragmentPresenter> {
    private final Provider<StagingFragment> stagingFragmentProvider;
    private final Provider<ITradeBiz> tradeBizProvider;
    private final Provider<IProfileBiz> commonBizProvider;
    private final Provider<IStatusBiz> businessBizProvider;

    /**
     * The asserts run only when JVM assertions are enabled; otherwise the providers are stored as
     * given.
     */
    public StagingFragmentPresenter_Factory(Provider<StagingFragment> stagingFragmentProvider, Provider<ITradeBiz> tradeBizProvider, Provider<IProfileBiz> commonBizProvider, Provider<IStatusBiz> businessBizProvider) {
        assert stagingFragmentProvider != null;
        this.stagingFragmentProvider = stagingFragmentProvider;
        assert tradeBizProvider != null;
        this.tradeBizProvider = tradeBizProvider;
        assert commonBizProvider != null;
        this.commonBizProvider = commonBizProvider;
        assert businessBizProvider != null;
        this.businessBizProvider = businessBizProvider;
    }

    @Override
    public StagingFragmentPresenter get() {
        return new StagingFragmentPresenter(this.stagingFragmentProvider.get(), this.tradeBizProvider.get(), this.commonBizProvider.get(), this.businessBizProvider.get());
    }

    /**
     * Equivalent to calling the constructor, with the result typed as the Factory interface.
     */
    public static Factory<StagingFragmentPresenter> create(Provider<StagingFragment> stagingFragmentProvider, Provider<ITradeBiz> tradeBizProvider, Provider<IProfileBiz> commonBizProvider, Provider<IStatusBiz> businessBizProvider) {
        return new StagingFragmentPresenter_Factory(stagingFragmentProvider, tradeBizProvider, commonBizProvider, businessBizProvider);
    }
}
