/*
 * Supplies the app's shared objects: one HTTP client, the business-logic implementations built on
 * top of it, and a location engine. Each provide method except provideHttpClient returns a new
 * object on every call; provideHttpClient returns whatever HttpManager.getInstance() gives. The
 * Provide*Factory classes call these methods with the client they resolve. The methods are
 * package-private, so only code in this package can call them.
 */
package com.lorrinex.staging;

import com.lorrinex.staging.biz.IActionBiz;
import com.lorrinex.staging.biz.IBankCardBiz;
import com.lorrinex.staging.biz.ICallbackBiz;
import com.lorrinex.staging.biz.IInitBiz;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.biz.IProfileBiz;
import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.biz.account.AccountBiz;
import com.lorrinex.staging.biz.account.AppInfoService;
import com.lorrinex.staging.biz.account.AreaDataLoader;
import com.lorrinex.staging.biz.account.BusinessInfoQuery;
import com.lorrinex.staging.biz.account.ContactsReporter;
import com.lorrinex.staging.biz.account.CreditAuthStatusLoader;
import com.lorrinex.staging.biz.account.LoanConfirmationService;
import com.lorrinex.staging.biz.account.LoanInfoBiz;
import com.lorrinex.staging.biz.account.OrderBizImpl;
import com.lorrinex.staging.biz.account.TradeBizImpl;
import com.lorrinex.staging.location.LocationProxy;
import com.lorrinex.staging.location.engine.LocationEngine;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.net.http.HttpManager;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;

public class AppModule {
    /**
     * Returned by getApplication for ApplicationFactory; none of the provide methods uses it.
     */
    private StagingApplication application;

    public AppModule(StagingApplication application) {
        this.application = application;
    }

    public StagingApplication getApplication() {
        return application;
    }

    /**
     * Every biz provider below takes this client as its argument.
     */
    HttpClient<BaseRequest, BaseResponse> provideHttpClient() {
        return HttpManager.getInstance();
    }

    /**
     * The interfaces are paired with classes of different names, e.g. IProfileBiz is built as
     * AppInfoService and IBankCardBiz as LoanConfirmationService.
     */
    IProfileBiz provideProfileBiz(HttpClient<BaseRequest, BaseResponse> httpClient) {
        return new AppInfoService(httpClient);
    }

    /**
     * Returns LocationProxy as the LocationEngine that provideInitBiz needs.
     */
    LocationEngine provideDataSource() {
        return new LocationProxy();
    }

    /**
     * The only provider with two dependencies: ContactsReporter gets both the HTTP client and the
     * location engine.
     */
    IInitBiz provideInitBiz(HttpClient<BaseRequest, BaseResponse> httpClient, LocationEngine locationEngine) {
        return new ContactsReporter(httpClient, locationEngine);
    }

    IPersonalInfoBiz providePersonalInfoBiz(HttpClient<BaseRequest, BaseResponse> httpClient) {
        return new LoanInfoBiz(httpClient);
    }

    IOrderBiz provideOrderBiz(HttpClient<BaseRequest, BaseResponse> httpClient) {
        return new OrderBizImpl(httpClient);
    }

    ITradeBiz provideTradeBiz(HttpClient<BaseRequest, BaseResponse> httpClient) {
        return new TradeBizImpl(httpClient);
    }

    IBankCardBiz provideBankCardBiz(HttpClient<BaseRequest, BaseResponse> httpClient) {
        return new LoanConfirmationService(httpClient);
    }

    IActionBiz provideActionBiz(HttpClient<BaseRequest, BaseResponse> httpClient) {
        return new CreditAuthStatusLoader(httpClient);
    }

    IListBiz provideListBiz(HttpClient<BaseRequest, BaseResponse> httpClient) {
        return new AreaDataLoader(httpClient);
    }

    IStatusBiz provideStatusBiz(HttpClient<BaseRequest, BaseResponse> httpClient) {
        return new BusinessInfoQuery(httpClient);
    }

    ICallbackBiz provideCallbackBiz(HttpClient<BaseRequest, BaseResponse> httpClient) {
        return new AccountBiz(httpClient);
    }
}
