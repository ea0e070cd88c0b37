/*
 * Builds IProfileBiz from an HTTP client resolved through its provider, using
 * AppModule.provideProfileBiz.
 */
package com.lorrinex.staging;

import com.lorrinex.staging.biz.IProfileBiz;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideProfileBizFactory implements Factory {
  private final AppModule module;
  private final Provider<HttpClient<BaseRequest, BaseResponse>> httpClientProvider;

  public ProvideProfileBizFactory(
      AppModule module,
      Provider<HttpClient<BaseRequest, BaseResponse>> httpClientProvider) {
    // Checked only with Java assertions enabled; a null argument otherwise shows up as a failure
    // in provide.
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Every call gets the client from the provider again and builds a new AppInfoService; a null
   * result raises NullPointerException.
   */
  public IProfileBiz provide() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideProfileBiz(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<IProfileBiz> create(
      AppModule module,
      Provider<HttpClient<BaseRequest, BaseResponse>> httpClientProvider) {
    return new ProvideProfileBizFactory(module, httpClientProvider);
  }
}
