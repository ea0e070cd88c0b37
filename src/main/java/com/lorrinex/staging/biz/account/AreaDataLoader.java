package com.lorrinex.staging.biz.account;

import android.content.Context;
import android.os.Bundle;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.biz.BaseBiz;
import com.lorrinex.staging.biz.BizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.net.http.HttpClient;
import com.lorrinex.staging.proto.entity.AreaDataLastModifyResponse;
import com.lorrinex.staging.proto.entity.BaseRequest;
import com.lorrinex.staging.proto.entity.BaseResponse;
import com.lorrinex.staging.proto.entity.CheckSmsCodeRequest;
import com.lorrinex.staging.proto.entity.ProvinceDataResponse;
import com.lorrinex.staging.proto.entity.SendBankCodeRequest;
import com.lorrinex.staging.proto.model.CityDataModel;
import com.lorrinex.staging.proto.model.DistrictDataModel;
import com.lorrinex.staging.proto.model.ProvinceDataJsonModel;
import com.lorrinex.staging.proto.model.ProvinceDataPersistModel;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Area data and SMS codes. loadAreaData reads the area tree kept on the device (fetching it when
 * there is none) and updateAreaData fetches it again when the server's copy is newer. sendSmsCode
 * sends an SMS code to a phone (null: the session's phone), sendBankCardCode sends a bank card SMS
 * code to the reserved phone, and checkSmsCode checks an SMS code.
 */
public class AreaDataLoader extends BaseBiz implements IListBiz {

    /**
     * The area tree is kept in this private file, and the server time it was fetched for under
     * this preference key.
     */
    static final String AREA_DATA_FILE = "area_data";
    static final String KEY_AREA_LAST_MODIFIED = "key_area_data_last_modified";

    private final HttpClient<BaseRequest, BaseResponse> httpClient;

    public AreaDataLoader(HttpClient<BaseRequest, BaseResponse> httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void loadAreaData(final BizCallback callback) {
        ProvinceDataPersistModel model = readAreaData();
        if (model != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("data_province_data", model);
            callback.onSuccess(bundle);
        } else {
            fetchAreaData(0, callback);
        }
    }

    @Override
    public void sendSmsCode(String phone, final BizCallback callback) {
        BaseRequest request = new BaseRequest();
        request.setLoginPhone(phone);
        httpClient.post(ApiUrls.sendDnyCodeUrl, request, BaseResponse.class, new SmsCodeCallback(callback));
    }

    @Override
    public void sendBankCardCode(String phone, String cardNo, final BizCallback callback) {
        SendBankCodeRequest request = new SendBankCodeRequest();
        request.setReservedPhone(phone);
        request.setCardNo(cardNo);
        httpClient.post(ApiUrls.getSignVerfiyCodeUrl, request, BaseResponse.class, new SmsCodeCallback(callback));
    }

    @Override
    public void updateAreaData(final BizCallback callback) {
        httpClient.post(ApiUrls.queryAreaLastTimeUrl, new BaseRequest(), AreaDataLastModifyResponse.class,
                new BizHttpCallback<AreaDataLastModifyResponse>(callback) {
                    @Override
                    public void onSuccess(AreaDataLastModifyResponse response) {
                        if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                            long lastModified = response.getLastModified() == null ? 0 : response.getLastModified().getTime();
                            long stored = PreferenceStore.getDefault().getLong(KEY_AREA_LAST_MODIFIED, -1);
                            // Fetched again only when the server's data is newer than the kept copy.
                            if (stored >= lastModified && readAreaData() != null) {
                                callback.onSuccess(null);
                            } else {
                                fetchAreaData(lastModified, callback);
                            }
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                });
    }

    @Override
    public void checkSmsCode(String phone, String code, final BizCallback callback) {
        CheckSmsCodeRequest request = new CheckSmsCodeRequest();
        request.setLoginPhone(phone);
        request.setDnyCode(code);
        httpClient.post(ApiUrls.checkCodeUrl, request, BaseResponse.class, new BizHttpCallback<BaseResponse>(callback) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (ResponseCode.SMS_VALIDATE_CODE_VERIFY_PASS.isEquals(response.getRespCode())) {
                    callback.onSuccess(null);
                } else {
                    notifyFailure(response, callback);
                }
            }
        });
    }

    /**
     * Fetches the whole area tree, keeps it with the given server time and hands it on under
     * "data_province_data".
     */
    private void fetchAreaData(final long lastModified, final BizCallback callback) {
        httpClient.post(ApiUrls.queryAreaUrl, new BaseRequest(), ProvinceDataResponse.class,
                new BizHttpCallback<ProvinceDataResponse>(callback) {
                    @Override
                    public void onSuccess(ProvinceDataResponse response) {
                        if (ResponseCode.SUCCESS.isEquals(response.getRespCode())) {
                            ProvinceDataPersistModel model = toPersistModel(response.getAreaJson());
                            if (writeAreaData(model)) {
                                PreferenceStore.getDefault().putLong(KEY_AREA_LAST_MODIFIED, lastModified);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("data_province_data", model);
                            callback.onSuccess(bundle);
                        } else {
                            notifyFailure(response, callback);
                        }
                    }
                });
    }

    /**
     * Flattens the tree: the province names in order, each province's city names keyed by the
     * province name, and each city's districts keyed by the city name.
     */
    static ProvinceDataPersistModel toPersistModel(List<ProvinceDataJsonModel> provinces) {
        List<String> provinceList = new ArrayList<>();
        Map<String, List<String>> cityMap = new HashMap<>();
        Map<String, List<DistrictDataModel>> districtMap = new HashMap<>();
        if (provinces != null) {
            for (ProvinceDataJsonModel province : provinces) {
                provinceList.add(province.getAddress());
                List<String> cityNames = new ArrayList<>();
                if (province.getNextAddr() != null) {
                    for (CityDataModel city : province.getNextAddr()) {
                        cityNames.add(city.getAddress());
                        if (city.getNextAddr() != null) {
                            districtMap.put(city.getAddress(), new ArrayList<>(city.getNextAddr()));
                        }
                    }
                }
                cityMap.put(province.getAddress(), cityNames);
            }
        }
        ProvinceDataPersistModel model = new ProvinceDataPersistModel();
        model.setProvinceList(provinceList);
        model.setCityMap(cityMap);
        model.setDistrictMap(districtMap);
        return model;
    }

    public static ProvinceDataPersistModel readAreaData() {
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(AppBootstrap.appContext.openFileInput(AREA_DATA_FILE));
            return (ProvinceDataPersistModel) in.readObject();
        } catch (Exception e) {
            // No file yet, or one that can no longer be read: the caller fetches the data again.
            return null;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean writeAreaData(ProvinceDataPersistModel model) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(AppBootstrap.appContext.openFileOutput(AREA_DATA_FILE, Context.MODE_PRIVATE));
            out.writeObject(model);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 081: sent, the server's text goes under "data_sms_validate_result_msg". 085: the sending
     * limit is reached, reported as SendSmsInvalid with the text under the same key.
     */
    private static final class SmsCodeCallback extends BizHttpCallback<BaseResponse> {
        private final BizCallback callback;

        SmsCodeCallback(BizCallback callback) {
            super(callback);
            this.callback = callback;
        }

        @Override
        public void onSuccess(BaseResponse response) {
            Bundle bundle = new Bundle();
            bundle.putString("data_sms_validate_result_msg", response.getRespMesg());
            if (ResponseCode.SEND_SMS_VALIDATE_CODE_SUCC.isEquals(response.getRespCode())) {
                callback.onSuccess(bundle);
            } else if (ResponseCode.SEND_SMS_VALIDATE_CODE_INVALID.isEquals(response.getRespCode())) {
                callback.onCallback(BizStatus.SendSmsInvalid, bundle);
            } else {
                notifyFailure(response, callback);
            }
        }
    }
}
