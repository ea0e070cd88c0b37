/*
 * Fetches an order's contract data for the contract screen and passes it back to the activity. The
 * loading indicator is shown before the request and hidden in both callback branches, so the two
 * branches never leave it on screen.
 */
package com.lorrinex.staging.ui.proto.presenter;

import android.os.Bundle;

import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.model.ProtoModel;
import com.lorrinex.staging.ui.BaseActivityPresenter;
import com.lorrinex.staging.ui.proto.LoanProtoAct;
import com.lorrinex.staging.util.ErrorHandler;

public class LoanProtoPresenter extends BaseActivityPresenter<LoanProtoAct> {

    protected final IPersonalInfoBiz mBasicBiz;

    public LoanProtoPresenter(LoanProtoAct act, IPersonalInfoBiz basicBiz) {
        super(act);
        mBasicBiz = basicBiz;
    }

    /**
     * loanCode is final so the anonymous callback can capture it; it is not sent with the request
     * and is only handed back to the activity with the result.
     */
    public final void loadOrderProto(String orderNo, final String loanCode) {
        showLoading();
        // The stored "pstSign" preference is read fresh on every call, with "2" used when nothing
        // is stored.
        mBasicBiz.queryOrderProto(orderNo, PreferenceStore.getDefault().getString("pstSign", "2"), new AbstractBizCallback() {

            @Override
            public void onFail(String code, String msg, Bundle extra) {
                hideLoading();
                ErrorHandler.handle(activity, code, extra);
            }

            @Override
            public void onSuccess(Bundle extra) {
                hideLoading();
                // Bundle.getSerializable gives null when the "extra" key is absent, and that null
                // reaches loadProData unchanged; a value of another type fails here with a
                // ClassCastException.
                ProtoModel pro = (ProtoModel) extra.getSerializable("extra");
                activity.loadProData(pro, loanCode);
            }
        });
    }

}
