package com.lorrinex.staging;

import com.lorrinex.staging.biz.IActionBiz;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideActionBizFactory implements Factory {
  private final AppModule module;
  private final Provider<HttpClient<BaseRequest, BaseResponse>> httpClientProvider;

  public ProvideActionBizFactory(
      AppModule module,
      Provider<HttpClient<BaseRequest, BaseResponse>> httpClientProvider) {
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Builds a new CreditAuthStatusLoader on every call; nothing is cached here.
   */
  public IActionBiz provide() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideActionBiz(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<IActionBiz> create(
      AppModule module,
      Provider<HttpClient<BaseRequest, BaseResponse>> httpClientProvider) {
    return new ProvideActionBizFactory(module, httpClientProvider);
  }
}
