/*
 * Builds ICallbackBiz by resolving an HTTP client from its provider and handing it to
 * AppModule.provideCallbackBiz.
 */
package com.lorrinex.staging;

import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideCallbackBizFactory implements Factory {
  private final AppModule module;
  private final Provider<HttpClient<BaseRequest, BaseResponse>> httpClientProvider;

  public ProvideCallbackBizFactory(
      AppModule module,
      Provider<HttpClient<BaseRequest, BaseResponse>> httpClientProvider) {
    // Checked only with Java assertions on; a null module or provider otherwise surfaces as a
    // NullPointerException in provide.
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Every call yields a fresh AccountBiz around the client the provider returns at that moment;
   * null from the module is rejected.
   */
  public ICallbackBiz provide() {
    return dagger.internal.Preconditions.checkNotNull(
        module.provideCallbackBiz(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static Factory<ICallbackBiz> create(
      AppModule module,
      Provider<HttpClient<BaseRequest, BaseResponse>> httpClientProvider) {
    return new ProvideCallbackBizFactory(module, httpClientProvider);
  }
}
