/*
 * Builds a new InfoCertificationViewModel on each get() by taking the fragment, personal-info biz
 * and trade biz from their providers at that moment, so nothing is cached here. The constructor
 * asserts that each provider is non-null, which only has effect when Java assertions are enabled.
 * create() is the static entry that wraps the three providers. Because the view model reads the
 * fragment's arguments in its constructor, the fragment provider must supply a fragment whose
 * arguments are already set.
 */
package com.lorrinex.staging.ui.certify.model;

import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.ui.certify.InfoCertificationFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoCertificationViewModel_Factory implements Factory<InfoCertificationViewModel> {
    private final Provider<InfoCertificationFragment> fragmentProvider;

    private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

    private final Provider<ITradeBiz> iTradeBizProvider;

    public InfoCertificationViewModel_Factory(
            Provider<InfoCertificationFragment> fragmentProvider,
            Provider<IPersonalInfoBiz> basicInfoBizProvider,
            Provider<ITradeBiz> iTradeBizProvider) {
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert basicInfoBizProvider != null;
        this.basicInfoBizProvider = basicInfoBizProvider;
        assert iTradeBizProvider != null;
        this.iTradeBizProvider = iTradeBizProvider;
    }

    @Override
    public InfoCertificationViewModel get() {
        return new InfoCertificationViewModel(fragmentProvider.get(), basicInfoBizProvider.get(), iTradeBizProvider.get());
    }

    public static Factory<InfoCertificationViewModel> create(
            Provider<InfoCertificationFragment> fragmentProvider,
            Provider<IPersonalInfoBiz> basicInfoBizProvider,
            Provider<ITradeBiz> iTradeBizProvider) {
        return new InfoCertificationViewModel_Factory(fragmentProvider, basicInfoBizProvider, iTradeBizProvider);
    }
}
