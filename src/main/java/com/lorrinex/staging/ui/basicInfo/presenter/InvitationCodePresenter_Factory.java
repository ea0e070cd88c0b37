/*
 * Dagger Factory for InvitationCodePresenter. Each get() builds a new presenter from the activity
 * and IPersonalInfoBiz providers, then runs it through a MembersInjector before returning it. The
 * order matters: constructor arguments come first, and any field or method injection runs on the
 * finished object. All three dependencies are fixed in the constructor, and create() only wraps
 * that constructor.
 */
package com.lorrinex.staging.ui.basicInfo.presenter;

import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.ui.basicInfo.InvitationCodeInputAct;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class InvitationCodePresenter_Factory implements Factory<InvitationCodePresenter> {
    /**
     * Applied to every new presenter after it is constructed and before it is handed out.
     */
    private final MembersInjector<InvitationCodePresenter> invitationCodePresenterMembersInjector;
    private final Provider<InvitationCodeInputAct> activityProvider;
    private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

    public InvitationCodePresenter_Factory(MembersInjector<InvitationCodePresenter> invitationCodePresenterMembersInjector, Provider<InvitationCodeInputAct> activityProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider) {
        // These asserts check only with assertions enabled; otherwise a null argument is stored
        // and fails inside get().
        assert invitationCodePresenterMembersInjector != null;
        this.invitationCodePresenterMembersInjector = invitationCodePresenterMembersInjector;
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert basicInfoBizProvider != null;
        this.basicInfoBizProvider = basicInfoBizProvider;
    }

    public static Factory<InvitationCodePresenter> create(MembersInjector<InvitationCodePresenter> invitationCodePresenterMembersInjector, Provider<InvitationCodeInputAct> activityProvider, Provider<IPersonalInfoBiz> basicInfoBizProvider) {
        return new InvitationCodePresenter_Factory(invitationCodePresenterMembersInjector, activityProvider, basicInfoBizProvider);
    }

    @Override
    public InvitationCodePresenter get() {
        // MembersInjectors.injectMembers injects into the instance and returns it, so the caller
        // always receives a presenter that is both constructed and member-injected.
        return MembersInjectors.injectMembers(this.invitationCodePresenterMembersInjector, new InvitationCodePresenter(this.activityProvider.get(), this.basicInfoBizProvider.get()));
    }
}
