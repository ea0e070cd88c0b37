/*
 * Factory with no dependencies that hands out the HTTP client from AppModule.provideHttpClient.
 */
package com.lorrinex.staging;

import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;

import dagger.internal.Factory;

public final class ProvideHttpClientFactory implements Factory {

  private final AppModule module;

  public ProvideHttpClientFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  /**
   * Whether callers share one client depends on HttpManager.getInstance(), not on this factory; a
   * null result raises NullPointerException.
   */
  public HttpClient<BaseRequest, BaseResponse> provide() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<HttpClient<BaseRequest, BaseResponse>> create(AppModule module) {
    return new ProvideHttpClientFactory(module);
  }
}
