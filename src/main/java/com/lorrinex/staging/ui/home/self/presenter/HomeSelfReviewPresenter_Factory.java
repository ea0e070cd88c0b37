/*
 * Builds a HomeSelfReviewPresenter on each get() by pulling one value from each of four providers,
 * passing them to the constructor in a fixed order, then running the members injector on the new
 * object before returning it. The static create() builds the same factory as the constructor. No
 * instance is cached here, so every get() call yields a separate presenter.
 */
package com.lorrinex.staging.ui.home.self.presenter;

import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.ui.home.self.HomeSelfFragment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeSelfReviewPresenter_Factory implements Factory<HomeSelfReviewPresenter> {
  /**
   * Applies any field or method injection to a presenter after its constructor has run, so those
   * members are set only once the constructor arguments are in place.
   */
  private final MembersInjector<HomeSelfReviewPresenter>
      homeSelfReviewPresenterMembersInjector;

  private final Provider<HomeSelfFragment> fragmentProvider;

  private final Provider<ICallbackBiz> userBizProvider;

  private final Provider<IPersonalInfoBiz> basicInfoBizProvider;

  private final Provider<ITradeBiz> mTradeBizProvider;

  public HomeSelfReviewPresenter_Factory(
      MembersInjector<HomeSelfReviewPresenter> homeSelfReviewPresenterMembersInjector,
      Provider<HomeSelfFragment> fragmentProvider,
      Provider<ICallbackBiz> userBizProvider,
      Provider<IPersonalInfoBiz> basicInfoBizProvider,
      Provider<ITradeBiz> mTradeBizProvider) {
    // These assertions run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails later, inside get().
    assert homeSelfReviewPresenterMembersInjector != null;
    this.homeSelfReviewPresenterMembersInjector = homeSelfReviewPresenterMembersInjector;
    assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
    assert userBizProvider != null;
    this.userBizProvider = userBizProvider;
    assert basicInfoBizProvider != null;
    this.basicInfoBizProvider = basicInfoBizProvider;
    assert mTradeBizProvider != null;
    this.mTradeBizProvider = mTradeBizProvider;
  }

  @Override
  public HomeSelfReviewPresenter get() {
    // Construction comes first and member injection second. MembersInjectors.injectMembers hands
    // back the same instance once its members are filled.
    return MembersInjectors.injectMembers(
        homeSelfReviewPresenterMembersInjector,
        new HomeSelfReviewPresenter(
            fragmentProvider.get(),
            userBizProvider.get(),
            basicInfoBizProvider.get(),
            mTradeBizProvider.get()));
  }

  public static Factory<HomeSelfReviewPresenter> create(
      MembersInjector<HomeSelfReviewPresenter> homeSelfReviewPresenterMembersInjector,
      Provider<HomeSelfFragment> fragmentProvider,
      Provider<ICallbackBiz> userBizProvider,
      Provider<IPersonalInfoBiz> basicInfoBizProvider,
      Provider<ITradeBiz> mTradeBizProvider) {
    // Does the same as calling the constructor directly; callers can use either.
    return new HomeSelfReviewPresenter_Factory(
        homeSelfReviewPresenterMembersInjector,
        fragmentProvider,
        userBizProvider,
        basicInfoBizProvider,
        mTradeBizProvider);
  }
}
