/*
 * Dagger Factory that creates a fresh PersonalInfoPresenter on each get call, constructing it with
 * the PersonalInfoAct from actProvider and then running the members injector on it.
 */
package com.lorrinex.staging.ui.personalInfo.presenter;

import com.lorrinex.staging.ui.personalInfo.PersonalInfoAct;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonalInfoPresenter_Factory implements Factory<PersonalInfoPresenter> {

	private final MembersInjector<PersonalInfoPresenter> personalInfoPresenterMembersInjector;
	private final Provider<PersonalInfoAct> actProvider;

	public PersonalInfoPresenter_Factory(
			MembersInjector<PersonalInfoPresenter> personalInfoPresenterMembersInjector,
			Provider<PersonalInfoAct> actProvider) {
		// The asserts check the arguments only when Java assertions are enabled.
		assert personalInfoPresenterMembersInjector != null;
		this.personalInfoPresenterMembersInjector = personalInfoPresenterMembersInjector;
		assert actProvider != null;
		this.actProvider = actProvider;
	}

	public static Factory<PersonalInfoPresenter> create(
			MembersInjector<PersonalInfoPresenter> personalInfoPresenterMembersInjector,
			Provider<PersonalInfoAct> actProvider) {
		return new PersonalInfoPresenter_Factory(personalInfoPresenterMembersInjector, actProvider);
	}

	@Override
	public PersonalInfoPresenter get() {
		// Nothing is cached here: two get calls give two presenters, even if actProvider returns
		// the same activity both times.
		return MembersInjectors.injectMembers(
				personalInfoPresenterMembersInjector, new PersonalInfoPresenter(actProvider.get()));
	}
}
