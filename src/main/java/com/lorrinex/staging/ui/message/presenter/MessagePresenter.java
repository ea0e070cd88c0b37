/*
 * Looks up an order by its loan id through IOrderBiz and, on success, records the order's jump URL
 * in PreferenceStore. The activity and the biz object both arrive through the constructor, and
 * registerEnable is an observable flag exposed for data binding.
 */
package com.lorrinex.staging.ui.message.presenter;

import android.databinding.ObservableBoolean;
import android.os.Bundle;

import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.ui.message.MessageContentActivity;

public class MessagePresenter {

    private MessageContentActivity mAct;

    private IOrderBiz mOrderBiz;

    public ObservableBoolean registerEnable = new ObservableBoolean();

    public MessagePresenter(MessageContentActivity act, IOrderBiz orderBiz) {
        this.mOrderBiz = orderBiz;
        this.mAct = act;
    }

    public void loadData(String orderNo) {

        mOrderBiz.queryOrderByLoanId(orderNo, new AbstractBizCallback() {

            @Override
            public void onSuccess(Bundle nextStep) {
                // Expects the loan list to be serialized under the "extra" key; if it is absent
                // the cast yields null and the next line throws.
                LoanInfoList loanInfoList = (LoanInfoList) nextStep.getSerializable("extra");
                String htUrl = loanInfoList.getJumpHtUrl();
                // The URL becomes the preference key, stored with an empty string as its value.
                PreferenceStore.instance().putString(htUrl, "");
            }

            // Failures are ignored: nothing is stored and nothing is reported.
            @Override
            public void onFail(String msg, String code, Bundle nextStep) {

            }
        });
    }

}
