/*
 * Builds IStatusBiz from an HTTP client resolved through its provider, using
 * AppModule.provideStatusBiz.
 */
package com.lorrinex.staging;

import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideStatusBizFactory implements Factory {
  private final AppModule module;
  private final Provider<HttpClient<BaseRequest, BaseResponse>> httpClientProvider;

  public ProvideStatusBizFactory(
      AppModule module,
      Provider<HttpClient<BaseRequest, BaseResponse>> httpClientProvider) {
    // These checks run only with Java assertions on; with them off, null arguments fail later
    // inside provide.
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Resolves the client per call and returns a new BusinessInfoQuery each time; null from the
   * module raises NullPointerException.
   */
  public IStatusBiz provide() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideStatusBiz(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<IStatusBiz> create(
      AppModule module,
      Provider<HttpClient<BaseRequest, BaseResponse>> httpClientProvider) {
    return new ProvideStatusBizFactory(module, httpClientProvider);
  }
}
