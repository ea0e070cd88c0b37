/*
 * Loads an order's payment records for PayHistoryFragment through IOrderBiz and retries a failed
 * load once the fragment becomes visible again. A failure sets reload and stores the order id. A
 * success clears reload and posts the record list to the fragment on the UI thread.
 */
package com.lorrinex.staging.ui.payment.history.presenter;

import android.os.Bundle;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.proto.model.ActivePayRecordModel;
import com.lorrinex.staging.ui.BaseFragmentPresenter;
import com.lorrinex.staging.ui.payment.history.PayHistoryFragment;
import com.lorrinex.staging.util.ErrorHandler;

public class PayHistoryPresenter extends BaseFragmentPresenter<PayHistoryFragment> {

    private IOrderBiz mOrderBiz;
    /**
     * This is set only on failure, so onHiddenChanged reads it only while reload is true.
     */
    String mOrderId;

    public PayHistoryPresenter(PayHistoryFragment fragment, IOrderBiz biz) {
        super(fragment);
        mOrderBiz = biz;
    }

    boolean reload;

    /**
     * The records for one order are fetched through queryActivePayRecord. The loading indicator is
     * hidden on both success and failure.
     */
    public void loadPayHistory(final String orderId) {
        showLoading();
        mOrderBiz.queryActivePayRecord(orderId, new AbstractBizCallback() {
            @Override
            public void onFail(String retCode, String retMessage, Bundle bundle) {
                hideLoading();
                ErrorHandler.handleError(mFragment.getActivity(), retCode, bundle);
                // remember the request so it is retried when the fragment is shown again
                reload = true;
                mOrderId = orderId;
            }

            @Override
            public void onSuccess(Bundle bundle) {
                hideLoading();
                reload = false;
                // The record model arrives as the serializable "extra" entry of the result bundle.
                final ActivePayRecordModel model = (ActivePayRecordModel) bundle.getSerializable("extra");
                AppBootstrap.getInstance().runOnUiThread(() -> mFragment.update(model.getPayRecordList()));
            }
        });
    }

    @Override
    protected void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Retries only when the fragment becomes visible after a failure; a hide event or an
        // earlier success does nothing.
        if (!hidden && reload) {
            loadPayHistory(mOrderId);
        }
    }

}
