package com.lorrinex.staging;

import com.lorrinex.staging.biz.IInitBiz;
import com.lorrinex.staging.location.engine.LocationEngine;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideInitBizFactory implements Factory {
  private final AppModule module;
  private final Provider<HttpClient<BaseRequest, BaseResponse>> httpClientProvider;
  private final Provider<LocationEngine> locationEngineProvider;

  public ProvideInitBizFactory(
      AppModule module,
      Provider<HttpClient<BaseRequest, BaseResponse>> httpClientProvider,
      Provider<LocationEngine> locationEngineProvider) {
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert locationEngineProvider != null;
    this.locationEngineProvider = locationEngineProvider;
  }

  /**
   * Builds a new ContactsReporter on every call; nothing is cached here.
   */
  public IInitBiz provide() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideInitBiz(httpClientProvider.get(), locationEngineProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<IInitBiz> create(
      AppModule module,
      Provider<HttpClient<BaseRequest, BaseResponse>> httpClientProvider,
      Provider<LocationEngine> locationEngineProvider) {
    return new ProvideInitBizFactory(module, httpClientProvider, locationEngineProvider);
  }
}
