/*
 * Builds contract presenters on demand: each get() makes a new LoanProtoPresenter from the current
 * activity and business object, then runs the members injector over it before returning it. The
 * two providers and the injector are fixed at construction and shared by every presenter this
 * factory makes.
 */
package com.lorrinex.staging.ui.proto.presenter;

import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.proto.LoanProtoAct;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoanProtoPresenter_Factory implements Factory<LoanProtoPresenter> {
    private final MembersInjector<LoanProtoPresenter> loanProtoPresenterMembersInjector;
    private final Provider<LoanProtoAct> activityProvider;
    private final Provider<IPersonalInfoBiz> iBasicInfoBizProvider;

    public LoanProtoPresenter_Factory(MembersInjector<LoanProtoPresenter> loanProtoPresenterMembersInjector,
            Provider<LoanProtoAct> activityProvider,
            Provider<IPersonalInfoBiz> iBasicInfoBizProvider) {
        // These asserts run only when assertions are enabled, so with them off a null argument is
        // stored and fails only on the first get().
        assert loanProtoPresenterMembersInjector != null;
        this.loanProtoPresenterMembersInjector = loanProtoPresenterMembersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert iBasicInfoBizProvider != null;
        this.iBasicInfoBizProvider = iBasicInfoBizProvider;
    }

    @Override
    public LoanProtoPresenter get() {
        // The activity provider is called before the business provider, and member injection runs
        // only after the constructor has finished, so injected fields are not yet set while the
        // constructor runs.
        return MembersInjectors.injectMembers(
            loanProtoPresenterMembersInjector, new LoanProtoPresenter(activityProvider.get(), iBasicInfoBizProvider.get()));
    }

    public static Factory<LoanProtoPresenter> create(
            MembersInjector<LoanProtoPresenter> loanProtoPresenterMembersInjector,
            Provider<LoanProtoAct> activityProvider,
            Provider<IPersonalInfoBiz> iBasicInfoBizProvider) {
        return new LoanProtoPresenter_Factory(
                loanProtoPresenterMembersInjector, activityProvider, iBasicInfoBizProvider);
    }
}
