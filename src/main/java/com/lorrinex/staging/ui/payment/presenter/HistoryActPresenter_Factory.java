/*
 * Builds HistoryActPresenter instances for dependency injection: get() takes the activity from its
 * provider, constructs the presenter, then runs the members injector on it before returning it.
 */
package com.lorrinex.staging.ui.payment.presenter;

import com.lorrinex.staging.ui.payment.HistoryActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HistoryActPresenter_Factory implements Factory<HistoryActPresenter> {
  private final MembersInjector<HistoryActPresenter> historyActPresenterMembersInjector;
  private final Provider<HistoryActivity> activityProvider;

  public HistoryActPresenter_Factory(
      MembersInjector<HistoryActPresenter> historyActPresenterMembersInjector,
      Provider<HistoryActivity> activityProvider) {
    // Asserts run only when the JVM enables assertions; otherwise a null argument is stored
    // unchecked.
    assert historyActPresenterMembersInjector != null;
    this.historyActPresenterMembersInjector = historyActPresenterMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public HistoryActPresenter get() {
    // Each call builds a fresh presenter; nothing is cached here.
    return MembersInjectors.injectMembers(
        historyActPresenterMembersInjector,
        new HistoryActPresenter(activityProvider.get()));
  }

  /**
   * Static entry point that does the same wiring as the constructor.
   */
  public static Factory<HistoryActPresenter> create(
      MembersInjector<HistoryActPresenter> historyActPresenterMembersInjector,
      Provider<HistoryActivity> activityProvider) {
    return new HistoryActPresenter_Factory(historyActPresenterMembersInjector, activityProvider);
  }
}
