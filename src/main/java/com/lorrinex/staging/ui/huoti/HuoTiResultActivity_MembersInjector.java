/*
 * Dagger members injector for HuoTiResultActivity. It assigns the activity's model field from the
 * provider held here.
 */
package com.lorrinex.staging.ui.huoti;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HuoTiResultActivity_MembersInjector implements MembersInjector<HuoTiResultActivity> {
    private final Provider<HuoTiResultViewModel> modelProvider;

    public HuoTiResultActivity_MembersInjector(Provider<HuoTiResultViewModel> modelProvider) {
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    public static MembersInjector<HuoTiResultActivity> create(
            Provider<HuoTiResultViewModel> modelProvider) {
        return new HuoTiResultActivity_MembersInjector(modelProvider);
    }

    @Override
    public void injectMembers(HuoTiResultActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is package-private, which lets this injector in the same package assign it
        // directly.
        instance.model = modelProvider.get();
    }

    /**
     * Performs the same assignment from a caller-supplied provider, without the null check that
     * injectMembers makes.
     */
    public static void injectModel(HuoTiResultActivity instance, Provider<HuoTiResultViewModel> modelProvider) {
        instance.model = modelProvider.get();
    }
}
