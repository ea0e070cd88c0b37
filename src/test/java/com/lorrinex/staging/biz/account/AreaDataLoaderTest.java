/*
 * Tests AreaDataLoader through a fake HttpClient that answers each URL from a map and calls back
 * at once, on the calling thread. Each test sets the JSON for the URLs it needs, calls one loader
 * method and checks what reached a recording callback: onSuccess, onFail or onCallback with a
 * BizStatus. The tests cover SMS codes, the area tree the loader flattens and keeps in a device
 * file, and the reload that fetches the tree again only when the server reports a newer
 * lastModified. The file is deleted before each test, so every test starts with nothing kept.
 */
package com.lorrinex.staging.biz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.net.GsonHelper;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.net.http.HttpRetryPolicy;
import com.lorrinex.staging.proto.ISerializable;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.proto.entity.SendBankCodeRequest;
import com.lorrinex.staging.proto.entity.XBaseResponse;
import com.lorrinex.staging.proto.model.ProvinceDataPersistModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** SMS codes (send, limit, check) and the area tree kept on the device. */
@RunWith(RobolectricTestRunner.class)
public class AreaDataLoaderTest {

    /** Answers each URL with the JSON given for it, the way HttpManager hands over a parsed reply. */
    static final class FakeClient implements HttpClient<BaseRequest, BaseResponse> {
        /**
         * The answer JSON for each URL. A URL with no entry gives a null string, which Gson turns
         * into a null response.
         */
        final Map<String, String> answers = new HashMap<>();
        /**
         * Every URL posted, in call order. The caching and reload tests count these to tell which
         * requests the loader actually made.
         */
        final List<String> urls = new ArrayList<>();
        /**
         * The requests in the same order as urls, so the tests can check the fields the loader put
         * into them.
         */
        final List<BaseRequest> requests = new ArrayList<>();

        @SuppressWarnings("unchecked")
        @Override
        public void post(String url, BaseRequest request, Class<? extends BaseResponse> responseClass,
                         Callback<? extends BaseResponse> callback) {
            // The callback runs before post returns, so by the time a loader call returns, its
            // results are already in the Result.
            urls.add(url);
            requests.add(request);
            ((Callback<BaseResponse>) callback).onSuccess(GsonHelper.getInstance().fromJson(answers.get(url), responseClass));
        }

        @Override
        public void postUrl(String action, String url, BaseRequest request, Class<? extends BaseResponse> responseClass,
                            Callback<? extends BaseResponse> callback, Object tag) {
            // The loader under test is expected to use only post. A call to any other method fails
            // the test with this exception.
            throw new UnsupportedOperationException();
        }

        @Override
        public void postUrlWithType(String action, String url, BaseRequest request, Type type, HttpRetryPolicy retryPolicy,
                                    Callback<XBaseResponse> callback, Object tag) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void postSerializable(String url, BaseRequest request, Class<? extends ISerializable> responseClass,
                                     Callback<XBaseResponse> callback) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void postSerializableUrl(String action, String url, BaseRequest request,
                                        Class<? extends ISerializable> responseClass, Callback<XBaseResponse> callback, Object tag) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Records what the loader hands back. successes counts onSuccess calls so a test can prove
     * none happened, failure keeps the onFail message, and status with statusData keeps the last
     * onCallback.
     */
    static final class Result extends AbstractBizCallback {
        Bundle success;
        String failure;
        BizStatus status;
        Bundle statusData;
        int successes;

        @Override
        public void onSuccess(Bundle data) {
            successes++;
            success = data;
        }

        @Override
        public void onFail(String respCode, String msgInfo, Bundle data) {
            failure = msgInfo;
        }

        @Override
        public void onCallback(BizStatus status, Bundle data) {
            this.status = status;
            statusData = data;
        }
    }

    private final FakeClient client = new FakeClient();
    /**
     * The loader is built on the fake client, so no real HTTP request is made.
     */
    private final AreaDataLoader loader = new AreaDataLoader(client);

    /**
     * A three-level tree in which each level's children sit under nextAddr: one province, one city
     * with a zip code, and one district with an id and a zip code.
     */
    private static final String AREAS = "{\"respCode\":\"000\",\"areaJson\":[{\"address\":\"广东省\",\"addressLevel\":1,"
            + "\"nextAddr\":[{\"address\":\"广州市\",\"addressLevel\":2,\"zipCode\":\"510000\","
            + "\"nextAddr\":[{\"id\":\"440106\",\"address\":\"天河区\",\"addressLevel\":3,\"zipCode\":\"510630\"}]}]}]}";

    @Before
    public void noAreaDataKept() throws Exception {
        // AppRun.begin comes first because the file is deleted through AppBootstrap.appContext.
        // Deleting the kept file makes each test fetch the tree from the server on its first load.
        AppRun.begin();
        AppBootstrap.appContext.deleteFile(AreaDataLoader.AREA_DATA_FILE);
    }

    @Test
    public void sentCodeHandsOnTheServersText() {
        // The send URL answers 081, and the loader passes the server's respMesg to onSuccess under
        // the data_sms_validate_result_msg key.
        client.answers.put(ApiUrls.sendDnyCodeUrl, "{\"respCode\":\"081\",\"respMesg\":\"验证码已发送\"}");
        Result result = new Result();

        loader.sendSmsCode("13800000001", result);

        assertEquals("13800000001", client.requests.get(0).getLoginPhone());
        assertEquals("验证码已发送", result.success.getString("data_sms_validate_result_msg"));
        // A plain send must not also report a status through onCallback.
        assertNull(result.status);
    }

    @Test
    public void sendingLimitIsReportedAsSendSmsInvalid() {
        // Answer 085 on the bank card code URL has to reach onCallback as SendSmsInvalid, with the
        // message under the same key as a successful send, and never reach onSuccess.
        client.answers.put(ApiUrls.getSignVerfiyCodeUrl, "{\"respCode\":\"085\",\"respMesg\":\"发送次数超限\"}");
        Result result = new Result();

        loader.sendBankCardCode("13800000001", "6222020000000000", result);

        // The bank card send builds a SendBankCodeRequest with the reserved phone and card number,
        // not the plain request type.
        SendBankCodeRequest request = (SendBankCodeRequest) client.requests.get(0);
        assertEquals("13800000001", request.getReservedPhone());
        assertEquals("6222020000000000", request.getCardNo());
        assertSame(BizStatus.SendSmsInvalid, result.status);
        assertEquals("发送次数超限", result.statusData.getString("data_sms_validate_result_msg"));
        assertEquals(0, result.successes);
    }

    @Test
    public void codeCheckPassesOnlyOn083() {
        // Only 083 counts as a passed check. The 084 answer below goes to onFail with the server's
        // message and adds no success.
        client.answers.put(ApiUrls.checkCodeUrl, "{\"respCode\":\"083\",\"respMesg\":\"验证通过\"}");
        Result passed = new Result();
        loader.checkSmsCode("13800000001", "123456", passed);
        assertEquals(1, passed.successes);

        client.answers.put(ApiUrls.checkCodeUrl, "{\"respCode\":\"084\",\"respMesg\":\"验证码错误\"}");
        Result failed = new Result();
        loader.checkSmsCode("13800000001", "000000", failed);
        assertEquals(0, failed.successes);
        assertEquals("验证码错误", failed.failure);
    }

    @Test
    public void areaTreeIsFlattenedAndKeptOnTheDevice() {
        client.answers.put(ApiUrls.queryAreaUrl, AREAS);
        Result first = new Result();
        loader.loadAreaData(first);

        // The tree comes back flattened: a list of provinces, a map from each province to its city
        // names, and a map from each city to its district entries.
        ProvinceDataPersistModel model = (ProvinceDataPersistModel) first.success.getSerializable("data_province_data");
        assertEquals(Arrays.asList("广东省"), model.getProvinceList());
        assertEquals(Arrays.asList("广州市"), model.getCityMap().get("广东省"));
        assertEquals("440106", model.getDistrictMap().get("广州市").get(0).getId());

        Result second = new Result();
        // A new loader on the same client still gets the tree, while the URL count stays at 1.
        // This shows the second load read the kept file, and the zip code shows district fields
        // survive storage.
        new AreaDataLoader(client).loadAreaData(second);
        assertEquals(1, client.urls.size());
        ProvinceDataPersistModel kept = (ProvinceDataPersistModel) second.success.getSerializable("data_province_data");
        assertEquals("510630", kept.getDistrictMap().get("广州市").get(0).getZipCode());
    }

    @Test
    public void reloadFetchesTheTreeOnlyWhenTheServersCopyIsNewer() {
        // Trace of the reload. The first call asks for the last time and then the tree, since
        // nothing is kept, giving 2 URLs. The second call sees the same lastModified and asks only
        // for the time, giving 3. After a later lastModified, the time query is at index 3 and the
        // tree fetch at index 4.
        client.answers.put(ApiUrls.queryAreaLastTimeUrl, "{\"respCode\":\"000\",\"lastModified\":\"2018-03-01 10:00:00\"}");
        client.answers.put(ApiUrls.queryAreaUrl, AREAS);

        loader.updateAreaData(new Result());
        assertEquals(Arrays.asList(ApiUrls.queryAreaLastTimeUrl, ApiUrls.queryAreaUrl), client.urls);

        loader.updateAreaData(new Result());
        assertEquals(3, client.urls.size());

        client.answers.put(ApiUrls.queryAreaLastTimeUrl, "{\"respCode\":\"000\",\"lastModified\":\"2018-04-01 10:00:00\"}");
        loader.updateAreaData(new Result());
        assertEquals(ApiUrls.queryAreaUrl, client.urls.get(4));
    }
}
