/*
 * Creates a plain QRCodePresenter from three providers, reading each one afresh on every get()
 * call. No field injection step follows construction, unlike the factory for its
 * HandInputPresenter subclass.
 */
package com.lorrinex.staging.ui.orgcode.presenter;

import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.ui.orgcode.HandInputAct;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRCodePresenter_Factory implements Factory<QRCodePresenter> {
    private final Provider<HandInputAct> activityProvider;
    private final Provider<IStatusBiz> iBusinessBizProvider;
    private final Provider<ITradeBiz> mTradeBizProvider;

    /**
     * Providers are only stored here; nothing is read until get().
     */
    public QRCodePresenter_Factory(Provider<HandInputAct> activityProvider, Provider<IStatusBiz> iBusinessBizProvider, Provider<ITradeBiz> mTradeBizProvider) {
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert iBusinessBizProvider != null;
        this.iBusinessBizProvider = iBusinessBizProvider;
        assert mTradeBizProvider != null;
        this.mTradeBizProvider = mTradeBizProvider;
    }

    public static Factory<QRCodePresenter> create(Provider<HandInputAct> activityProvider, Provider<IStatusBiz> iBusinessBizProvider, Provider<ITradeBiz> mTradeBizProvider) {
        return new QRCodePresenter_Factory(activityProvider, iBusinessBizProvider, mTradeBizProvider);
    }

    @Override
    public QRCodePresenter get() {
        // The activity value decides the container: a non-null activity becomes the container
        // itself, as the QRCodePresenter constructor shows.
        return new QRCodePresenter(activityProvider.get(), iBusinessBizProvider.get(), mTradeBizProvider.get());
    }
}
