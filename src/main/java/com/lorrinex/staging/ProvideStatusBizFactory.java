package com.lorrinex.staging;

import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;

import dagger.a.c;

import javax.a.a;

public final class ProvideStatusBizFactory implements c {
  private final AppModule module;
  private final a<HttpClient<BaseRequest, BaseResponse>> httpClientProvider;

  public ProvideStatusBizFactory(
      AppModule module,
      a<HttpClient<BaseRequest, BaseResponse>> httpClientProvider) {
    // Asserts run only with assertions enabled, so a null argument may pass here and fail later.
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
  }

  /**
   * Builds a new BusinessInfoQuery on every call; nothing is cached here.
   */
  public IStatusBiz provide() {
    return dagger.a.g.a(
        module.provideStatusBiz(httpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Object get() {
    return provide();
  }

  public static c<IStatusBiz> create(
      AppModule module,
      a<HttpClient<BaseRequest, BaseResponse>> httpClientProvider) {
    return new ProvideStatusBizFactory(module, httpClientProvider);
  }
}
