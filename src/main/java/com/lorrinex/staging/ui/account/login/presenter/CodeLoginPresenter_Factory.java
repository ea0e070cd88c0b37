/*
 * Builds CodeLoginPresenter instances for Dagger from four providers: the activity, the login
 * business object, the list business object and the order business object. create and the
 * constructor only store the providers, and nothing is resolved until get. get asks each provider
 * for its value, passes the values in constructor order and returns a new presenter on each call.
 */
package com.lorrinex.staging.ui.account.login.presenter;

import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.ui.account.login.CodeLoginActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeLoginPresenter_Factory implements Factory<CodeLoginPresenter> {
    private final Provider<CodeLoginActivity> actProvider;
    private final Provider<ICallbackBiz> bizProvider;
    private final Provider<IListBiz> iResourceBizProvider;
    private final Provider<IOrderBiz> orderBizProvider;

    public CodeLoginPresenter_Factory(
            Provider<CodeLoginActivity> actProvider,
            Provider<ICallbackBiz> bizProvider,
            Provider<IListBiz> iResourceBizProvider,
            Provider<IOrderBiz> orderBizProvider
    ) {

        // These asserts run only when JVM assertions are enabled. Otherwise a null provider is
        // stored anyway and fails later, when get dereferences it.
        assert actProvider != null;
        this.actProvider = actProvider;
        assert bizProvider != null;
        this.bizProvider = bizProvider;
        assert iResourceBizProvider != null;
        this.iResourceBizProvider = iResourceBizProvider;
        assert orderBizProvider != null;
        this.orderBizProvider = orderBizProvider;
    }

    public static Factory<CodeLoginPresenter> create(
            Provider<CodeLoginActivity> actProvider,
            Provider<ICallbackBiz> bizProvider,
            Provider<IListBiz> iResourceBizProvider,
            Provider<IOrderBiz> orderBizProvider
    ) {
        return new CodeLoginPresenter_Factory(actProvider, bizProvider, iResourceBizProvider, orderBizProvider);
    }

    @Override
    public CodeLoginPresenter get() {

        return new CodeLoginPresenter(
                actProvider.get(), bizProvider.get(), iResourceBizProvider.get(), orderBizProvider
                        .get()
                        );
    }
}
