/*
 * Builds a HandInputPresenter from three providers and then runs a MembersInjector over the new
 * object, so the constructor arguments are applied first and field injection second.
 */
package com.lorrinex.staging.ui.orgcode.presenter;

import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.ui.orgcode.HandInputAct;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HandInputPresenter_Factory implements Factory<HandInputPresenter> {
    /**
     * Applied after construction to any fields injected into the presenter; fields set by the
     * constructor, such as activity and container, are already in place by then.
     */
    private final MembersInjector<HandInputPresenter> handInputPresenterMembersInjector;
    private final Provider<HandInputAct> activityProvider;
    private final Provider<IStatusBiz> iBusinessBizProvider;
    private final Provider<ITradeBiz> mTradeBizProvider;

    /**
     * Each argument is stored as given; get() is the first place a provider is read.
     */
    public HandInputPresenter_Factory(MembersInjector<HandInputPresenter> handInputPresenterMembersInjector, Provider<HandInputAct> activityProvider, Provider<IStatusBiz> iBusinessBizProvider, Provider<ITradeBiz> mTradeBizProvider) {
        assert handInputPresenterMembersInjector != null;
        this.handInputPresenterMembersInjector = handInputPresenterMembersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert iBusinessBizProvider != null;
        this.iBusinessBizProvider = iBusinessBizProvider;
        assert mTradeBizProvider != null;
        this.mTradeBizProvider = mTradeBizProvider;
    }

    public static Factory<HandInputPresenter> create(MembersInjector<HandInputPresenter> handInputPresenterMembersInjector, Provider<HandInputAct> activityProvider, Provider<IStatusBiz> iBusinessBizProvider, Provider<ITradeBiz> mTradeBizProvider) {
        return new HandInputPresenter_Factory(handInputPresenterMembersInjector, activityProvider, iBusinessBizProvider, mTradeBizProvider);
    }

    /**
     * Each call reads every provider anew and creates a new presenter; the activity provider
     * decides which HandInputAct the presenter and its container point at.
     */
    @Override
    public HandInputPresenter get() {
        return MembersInjectors.injectMembers(handInputPresenterMembersInjector, new HandInputPresenter(activityProvider.get(), iBusinessBizProvider.get(), mTradeBizProvider.get()));
    }
}
