/*
 * Dagger factory that builds an OrderDetailPresenter1 from the activity and the three
 * business-service providers. Each get() call asks every provider once and constructs a new
 * presenter. It then runs the members injector on that presenter before returning it.
 */
package com.lorrinex.staging.ui.order.presenter;

import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.ui.order.OrderDetailAct;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderDetailPresenter1_Factory
    implements Factory<OrderDetailPresenter1> {
  private final MembersInjector<OrderDetailPresenter1> orderDetailPresenter1MembersInjector;
  private final Provider<OrderDetailAct> activityProvider;
  private final Provider<IOrderBiz> orderBizProvider;
  private final Provider<IStatusBiz> businessBizProvider;
  private final Provider<ITradeBiz> mTradeBizProvider;

  public OrderDetailPresenter1_Factory(
      MembersInjector<OrderDetailPresenter1> orderDetailPresenter1MembersInjector,
      Provider<OrderDetailAct> activityProvider,
      Provider<IOrderBiz> orderBizProvider,
      Provider<IStatusBiz> businessBizProvider,
      Provider<ITradeBiz> mTradeBizProvider) {
    // These asserts run only when Java assertions are enabled. Without them, a null provider is
    // stored here and fails only when get() calls it.
    assert orderDetailPresenter1MembersInjector != null;
    this.orderDetailPresenter1MembersInjector = orderDetailPresenter1MembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert orderBizProvider != null;
    this.orderBizProvider = orderBizProvider;
    assert businessBizProvider != null;
    this.businessBizProvider = businessBizProvider;
    assert mTradeBizProvider != null;
    this.mTradeBizProvider = mTradeBizProvider;
  }

  @Override
  public OrderDetailPresenter1 get() {
    // Constructor arguments are resolved first. injectMembers then applies any field or method
    // injection to the finished presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        orderDetailPresenter1MembersInjector,
        new OrderDetailPresenter1(
            activityProvider.get(),
            orderBizProvider.get(),
            businessBizProvider.get(),
            mTradeBizProvider.get()));
  }

  /**
   * Static creation entry that forwards all five arguments unchanged to the constructor.
   */
  public static Factory<OrderDetailPresenter1> create(
      MembersInjector<OrderDetailPresenter1> orderDetailPresenter1MembersInjector,
      Provider<OrderDetailAct> activityProvider,
      Provider<IOrderBiz> orderBizProvider,
      Provider<IStatusBiz> businessBizProvider,
      Provider<ITradeBiz> mTradeBizProvider) {
    return new OrderDetailPresenter1_Factory(
        orderDetailPresenter1MembersInjector,
        activityProvider,
        orderBizProvider,
        businessBizProvider,
        mTradeBizProvider);
  }
}
