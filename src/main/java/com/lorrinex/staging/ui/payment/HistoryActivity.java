/*
 * Screen that injects its presenter through the application's biz component, inflates act_history
 * with data binding, hands the presenter to the binding and then asks the presenter to show
 * PaymentPlanFragment. The public keys name intent extras that callers put on the launching
 * intent.
 */
package com.lorrinex.staging.ui.payment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.databinding.ActHistoryBinding;
import com.lorrinex.staging.ui.MVPActivity;
import com.lorrinex.staging.ui.payment.module.HistoryActModule;
import com.lorrinex.staging.ui.payment.plan.PaymentPlanFragment;
import com.lorrinex.staging.ui.payment.presenter.HistoryActPresenter;

public class HistoryActivity extends MVPActivity<HistoryActPresenter> {

    /**
     * PayResultActivity.toHistoryPage puts the order id under this key.
     */
    public static final String KEY_ORDER_ID = "order_id";//借款订单id
    public static final String KEY_PLAN_DATA = "plan_list";

    @Override
    protected void inject() {
        // Builds the history subcomponent with a HistoryActModule that holds this activity, then
        // fills this activity's fields.
        StagingApplication.from(this)
                .getBizComponent()
                .historyComponent(new HistoryActModule(this))
                .inject(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // DataBindingUtil both sets the content view and returns the generated binding for
        // act_history.
        ActHistoryBinding bind = DataBindingUtil.setContentView(this, R.layout.act_history);

        bind.setPresenter(presenter);


        // The presenter is bound first, so the layout can already reach it when the first fragment
        // is shown.
        presenter.change2Fragment(PaymentPlanFragment.class);

    }
}
