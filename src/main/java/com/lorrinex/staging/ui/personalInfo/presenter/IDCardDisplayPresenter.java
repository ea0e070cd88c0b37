/*
 * Fetches the user's ID card basic info through IPersonalInfoBiz.queryBasicByPhone and shows it
 * through IDCardDisplayAct's data binding. loadIDCardInfo raises a loading state, and whichever
 * callback runs hides it, then either passes the error to ErrorHandler or sets the model on the
 * binding.
 */
package com.lorrinex.staging.ui.personalInfo.presenter;

import android.os.Bundle;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.proto.model.IDCardBasicInfoModel;
import com.lorrinex.staging.ui.BaseActivityPresenter;
import com.lorrinex.staging.ui.personalInfo.IDCardDisplayAct;
import com.lorrinex.staging.util.ErrorHandler;

public class IDCardDisplayPresenter extends BaseActivityPresenter<IDCardDisplayAct> {

    private IPersonalInfoBiz mBasicInfoBiz;

    public IDCardDisplayPresenter(IDCardDisplayAct act, IPersonalInfoBiz biz) {
        super(act);
        this.mBasicInfoBiz = biz;
    }

    /**
     * The loading indicator shown here stays up until onFail or onSuccess runs, and both hide it
     * first.
     */
    public void loadIDCardInfo() {
        showLoading();
        mBasicInfoBiz.queryBasicByPhone(new AbstractBizCallback() {

            @Override
            public void onFail(String code, String msg, Bundle extra) {
                hideLoading();
                // The error code and extra Bundle go to ErrorHandler together with the activity;
                // msg is not used.
                ErrorHandler.handleError(activity, code, extra);
            }

            @Override
            public void onSuccess(Bundle extra) {
                hideLoading();
                // Reads the model under the key data_basic_info; if that key is absent,
                // getSerializable gives null and the binding receives a null model.
                final IDCardBasicInfoModel model = (IDCardBasicInfoModel) extra.getSerializable
                        ("data_basic_info");
                // Binding updates must happen on the UI thread
                AppBootstrap.getInstance().runOnUiThread(() -> {
                    activity.provideActIdCardDisplayBinding().setModel(model);
                });
            }

        });
    }

}
