/*
 * Dagger members injector for LoanProtoAct. injectMembers rejects a null activity and otherwise
 * hands the stored presenter provider to MVPActivity_MembersInjector.injectPresenter.
 */
package com.lorrinex.staging.ui.proto;

import com.lorrinex.staging.ui.MVPActivity_MembersInjector;
import com.lorrinex.staging.ui.proto.presenter.LoanProtoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoanProtoAct_MembersInjector implements MembersInjector<LoanProtoAct> {
    private final Provider<LoanProtoPresenter> presenterProvider;

    public LoanProtoAct_MembersInjector(Provider<LoanProtoPresenter> presenterProvider) {
        // The assert runs only when assertions are enabled, so otherwise a null provider is stored
        // and fails only at injection.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoanProtoAct> create(Provider<LoanProtoPresenter> presenterProvider) {
        return new LoanProtoAct_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoanProtoAct instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            MVPActivity_MembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
