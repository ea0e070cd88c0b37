/*
 * Builds a BankCardBindPresenter from five providers: the activity plus list, personal-info, trade
 * and callback business objects. Every get call pulls a value from each provider and constructs a
 * new presenter, so any sharing of instances comes from the providers themselves and not from this
 * class. Field names differ from their types (resourceBizProvider holds IListBiz,
 * basicInfoBizProvider holds IPersonalInfoBiz), so match by type when editing.
 */
package com.lorrinex.staging.ui.bankCard;

import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.biz.ITradeBiz;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardBindPresenter_Factory implements Factory<BankCardBindPresenter> {
    private final Provider<BankCardBindAct> bankCardBindActProvider;
    private final Provider<IListBiz> resourceBizProvider;
    private final Provider<IPersonalInfoBiz> basicInfoBizProvider;
    private final Provider<ITradeBiz> tradeBizProvider;
    private final Provider<ICallbackBiz> bizProvider;

    public BankCardBindPresenter_Factory(
            Provider<BankCardBindAct> bankCardBindActProvider,
            Provider<IListBiz> resourceBizProvider,
            Provider<IPersonalInfoBiz> basicInfoBizProvider,
            Provider<ITradeBiz> tradeBizProvider,
            Provider<ICallbackBiz> bizProvider) {
        // These asserts run only when assertions are enabled on the VM; otherwise a null provider
        // is stored and fails on the first get.
        assert bankCardBindActProvider != null;
        this.bankCardBindActProvider = bankCardBindActProvider;
        assert resourceBizProvider != null;
        this.resourceBizProvider = resourceBizProvider;
        assert basicInfoBizProvider != null;
        this.basicInfoBizProvider = basicInfoBizProvider;
        assert tradeBizProvider != null;
        this.tradeBizProvider = tradeBizProvider;
        assert bizProvider != null;
        this.bizProvider = bizProvider;
    }

    public static Factory<BankCardBindPresenter> create(
            Provider<BankCardBindAct> bankCardBindActProvider,
            Provider<IListBiz> resourceBizProvider,
            Provider<IPersonalInfoBiz> basicInfoBizProvider,
            Provider<ITradeBiz> tradeBizProvider,
            Provider<ICallbackBiz> bizProvider) {
        return new BankCardBindPresenter_Factory(
                bankCardBindActProvider,
                resourceBizProvider,
                basicInfoBizProvider,
                tradeBizProvider,
                bizProvider);
    }

    @Override
    public BankCardBindPresenter get() {
        // Java evaluates arguments left to right, so the activity provider is asked first and the
        // callback provider last.
        return new BankCardBindPresenter(
                bankCardBindActProvider.get(),
                resourceBizProvider.get(),
                basicInfoBizProvider.get(),
                tradeBizProvider.get(),
                bizProvider.get());
    }
}
