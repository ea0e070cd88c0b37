/*
 * Supplies MyMainCardPresenter instances to Dagger, holding one provider for the activity and one
 * for the personal info business object. On every call, get pulls one value from each provider and
 * builds a new presenter. No instance is shared unless the caller keeps it.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.presenter;

import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.bankCard.changeCard.MyMainCardActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyMainCardPresenter_Factory implements
        Factory<MyMainCardPresenter> {
    private final Provider<MyMainCardActivity> activityProvider;
    private final Provider<IPersonalInfoBiz> mBasicInfoBizProvider;

    public MyMainCardPresenter_Factory(
            Provider<MyMainCardActivity> activityProvider,
            Provider<IPersonalInfoBiz> mBasicInfoBizProvider) {
        // These checks run only when Java assertions are enabled.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert mBasicInfoBizProvider != null;
        this.mBasicInfoBizProvider = mBasicInfoBizProvider;
    }

    public static Factory<MyMainCardPresenter> create(
            Provider<MyMainCardActivity> activityProvider,
            Provider<IPersonalInfoBiz> mBasicInfoBizProvider) {
        return new MyMainCardPresenter_Factory(activityProvider, mBasicInfoBizProvider);
    }

    @Override
    public MyMainCardPresenter get() {
        return new MyMainCardPresenter(activityProvider.get(), mBasicInfoBizProvider.get());
    }
}
