/*
 * Drives the address step of the basic-info flow by validating the area code and street address,
 * saving them through the personal-info business object, and finishing the owning activity with
 * RESULT_OK on success. The area picker is fed province data cached on the shared
 * BasicInfoInputPresenter, so only an open with no cached data loads it through the list business
 * object. Failures from either call are shown via ErrorHandler.
 */
package com.lorrinex.staging.ui.basicInfo.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.proto.model.AddressInfoModel;
import com.lorrinex.staging.proto.model.ProvinceDataPersistModel;
import com.lorrinex.staging.ui.basicInfo.AddressInfoScreen;
import com.lorrinex.staging.ui.basicInfo.BasicInfoInputAct;
import com.lorrinex.staging.util.ErrorHandler;

public class AddressInfoPresenter {

    /**
     * Shared flow presenter used for toasts, going back and the province data cache.
     */
    final BasicInfoInputPresenter basicInfoInputPresenter;
    final AddressInfoScreen addressInfoScreen;


    private IListBiz mResourceBiz;
    private IPersonalInfoBiz mBasicInfoBiz;




    public AddressInfoPresenter(BasicInfoInputPresenter basicInfoInputPresenter, AddressInfoScreen addressInfoScreen, IListBiz mResourceBiz, IPersonalInfoBiz mBasicInfoBiz) {
        this.basicInfoInputPresenter = basicInfoInputPresenter;
        this.addressInfoScreen = addressInfoScreen;
        this.mResourceBiz = mResourceBiz;
        this.mBasicInfoBiz = mBasicInfoBiz;
    }

    /**
     * The checks run in order, so an empty area code is reported before an empty address, and
     * nothing is saved if either is empty.
     */
    public void doOnComplete(String cityCode, String address) {


        if (TextUtils.isEmpty(cityCode)) {
            basicInfoInputPresenter.doShowToast("请选择省市县信息");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            basicInfoInputPresenter.doShowToast("请输入街道地址信息");
            return;
        }

        AddressInfoModel model = new AddressInfoModel();
        model.setAddress(address);
        model.setCityCode(cityCode);

        // Loading is shown before the async save and each callback hides it; both callbacks cast
        // the owner activity to BasicInfoInputAct, so the screen must belong to one.
        addressInfoScreen.getOwnerActivity().showLoading();
        mBasicInfoBiz.saveAddress(model, new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle output) {
                ((BasicInfoInputAct) addressInfoScreen.getOwnerActivity()).hideLoading();
                ((BasicInfoInputAct) addressInfoScreen.getOwnerActivity()).setResult(Activity.RESULT_OK);
                ((BasicInfoInputAct) addressInfoScreen.getOwnerActivity()).finish();
            }

            @Override
            public void onFail(String errorCode, String errorMsg, Bundle output) {
                ((BasicInfoInputAct) addressInfoScreen.getOwnerActivity()).hideLoading();
                ErrorHandler.showError(addressInfoScreen.getOwnerActivity(), errorCode, output);
            }
        });


    }

    public void doShowSelectAreaDialog() {
        // Use the cached province data if present, otherwise load and cache it first
        final ProvinceDataPersistModel provinceData = basicInfoInputPresenter.getCacheProvinceDataPersistModel();
        if (provinceData != null) {
            // Both branches post dialog setup through runOnUiThread, so the dialog is built on the
            // UI thread whichever thread reaches this point.
            AppBootstrap.getInstance().runOnUiThread(() -> {
                addressInfoScreen.initSelectAreaDialog(provinceData);
                addressInfoScreen.showSelectAreaDialog();
            });
        } else {
            mResourceBiz.loadAreaData(new AbstractBizCallback() {
                @Override
                public void onSuccess(Bundle output) {
                    final ProvinceDataPersistModel provinceData = (ProvinceDataPersistModel) output.getSerializable("data_province_data");
                    // Caching here lets later calls take the cached branch and skip the load.
                    basicInfoInputPresenter.setCacheProvinceDataPersistModel(provinceData);
                    AppBootstrap.getInstance().runOnUiThread(() -> {
                        addressInfoScreen.initSelectAreaDialog(provinceData);
                        addressInfoScreen.showSelectAreaDialog();
                    });
                }

                // No loading indicator was shown for the area load, so a failure only reports the
                // error.
                @Override
                public void onFail(String errorCode, String errorMsg, Bundle output) {
                    ErrorHandler.showError(addressInfoScreen.getOwnerActivity(), errorCode, output);
                }
            });
        }
    }

    /**
     * Going back is delegated to the shared flow presenter.
     */
    public void onClickGoBack() {
        basicInfoInputPresenter.doOnGoBack();
    }
}
