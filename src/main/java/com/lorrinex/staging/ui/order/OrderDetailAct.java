/*
 * Shows an order's details through the act_order_detail layout and lets the user pull down to
 * reload them. The loan list comes from the launching intent under KEY_LOAN. The presenter,
 * supplied through inject(), loads it with a false flag on every resume and with a true flag on
 * pull-down. The presenter can also reach the binding through providerActOrderDetailBinding.
 * showSignDialog offers a confirmation dialog that leads to a web page for authorization.
 */
package com.lorrinex.staging.ui.order;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.act.web.NewWebPageActivity;
import com.lorrinex.staging.databinding.ActOrderDetailBinding;
import com.lorrinex.staging.ui.MVPActivity;
import com.lorrinex.staging.ui.order.module.OrderDetailActModule;
import com.lorrinex.staging.ui.order.presenter.OrderDetailPresenter1;
import com.growingio.android.sdk.agent.VdsAgent;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class OrderDetailAct extends MVPActivity<OrderDetailPresenter1> {

    public static final String KEY_LOAN = "loanInfoList";
    private LoanInfoList loanInfoList;
    private ActOrderDetailBinding binding;

    private Dialog dialog;

    /**
     * Returns null until onCreate has set the content view.
     */
    public ActOrderDetailBinding providerActOrderDetailBinding() {
        return binding;
    }

    @Override
    protected void inject() {
        // Builds the order-detail subcomponent with a module that wraps this activity, then
        // injects this activity's fields, including the presenter.
        StagingApplication.from(this).getBizComponent()
                .orderDetailComponent(new OrderDetailActModule(this))
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and the dialog are created before the presenter installs its view model, and
        // the loan list is read before any refresh can fire.
        binding = DataBindingUtil.setContentView(this, R.layout.act_order_detail);
        dialog = new Dialog(this, R.style.Translucent_NoTitle);
        presenter.installViewModel();
        // A missing extra leaves loanInfoList null, and that null is passed to every loadData
        // call.
        loanInfoList = (LoanInfoList) this.getIntent().getSerializableExtra(KEY_LOAN);
        binding.scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down passes true while onResume passes false, so the presenter can tell a
                // user refresh from a routine reload.
                presenter.loadData(loanInfoList, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on each return to the foreground, so the details reload
        // every time the screen is shown.
        presenter.loadData(loanInfoList, false);
    }

    public void showSignDialog(String url) {
        // Reuses the single Dialog made in onCreate and replaces its content with a freshly
        // inflated layout on each call.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_sign_tip, null);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView cancel = (TextView) view.findViewById(R.id.tv_close);
        TextView open = (TextView) view.findViewById(R.id.open);
        TextView signTipTv = (TextView) view.findViewById(R.id.sign_tip);
        title.setText("授权提醒");
        cancel.setText("我考虑下");
        open.setText("去授权");
        signTipTv.setText(R.string.operate_tip);
        cancel.setOnClickListener(v -> dialog.dismiss());
        // Dismisses first, then opens NewWebPageActivity with the given URL and an empty title;
        // FLAG_ACTIVITY_NEW_TASK lets it start as a new task.
        open.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(this, NewWebPageActivity.class);
            intent.putExtra("extra_load_url", url);
            intent.putExtra("extra_title", "");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.startActivity(intent);
        });

        // Stretches the dialog to full width with its height fitted to the content, then applies
        // the edited attributes.
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(params);
        dialog.setCanceledOnTouchOutside(false);
        // Touching outside does not close the dialog; it is shown through VdsAgent rather than by
        // calling show directly.
        VdsAgent.showDialog(dialog);
    }

}
