/*
 * Row holder for an order list that binds each LoanInfoList through data binding to a
 * HomeOrderItemModel and opens an order screen when the row is tapped. The constructor attaches
 * the model to the inflated layout once, and updateView afterwards only refreshes that model, so
 * the bound views follow it. A tap reads the loan currently held and its adapter position and
 * starts an activity from the holder's context.
 */
package com.lorrinex.staging.ui.home.order.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.act.web.NewWebPageActivity;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.HomeOrderItemBinding;
import com.lorrinex.staging.ui.home.order.viewModel.HomeOrderItemModel;
import com.lorrinex.staging.ui.order.OrderDetailAct;
import com.lorrinex.staging.widget.recycleview.ViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class HomeOrderItemViewHolder extends ViewHolder<LoanInfoList> implements View.OnClickListener {

    /**
     * One model per holder, reused across recycled rows; updateView overwrites it for each new
     * loan.
     */
    private final HomeOrderItemModel viewModel = new HomeOrderItemModel();
    private HomeOrderItemBinding binding;

    public HomeOrderItemViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.home_order_item);

        final AppCompatActivity activity = (AppCompatActivity) getContext();

        // bind attaches to the view the superclass already inflated from home_order_item, so that
        // layout must be a data-binding layout producing HomeOrderItemBinding.
        binding = (HomeOrderItemBinding) DataBindingUtil.bind(itemView);
        binding.setModel(viewModel);


        itemView.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO analytics agent before handling it.
        VdsAgent.onClick(this, v);
        LoanInfoList loanInfoList = get();
        int index = getAdapterPosition();


        if (TextUtils.isEmpty("")) {
            // OrderDetailAct receives the loan under "loanInfoList" and the row index under
            // "position"; putExtra needs LoanInfoList to be Serializable or Parcelable.
            Intent intent = new Intent(getContext(), OrderDetailAct.class);
            intent.putExtra("loanInfoList", loanInfoList);// 将集合元素传入intent
            intent.putExtra("position", index);
            if (getContext() instanceof AppCompatActivity) {
                ((AppCompatActivity) getContext()).startActivity(intent);
            } else {
                getContext().startActivity(intent);
            }
        } else {
            final PreferenceStore preferenceStore = PreferenceStore.getInstance(AppBootstrap.appContext);
            String hostUrl = preferenceStore.getString("GOD_MODE", "");
            String androidUrl = "https://" + (TextUtils.isEmpty(hostUrl) ? "www.app-host.example" : hostUrl) + "/gateway2server/";
            String token = PreferenceStore.getDefault().getString("token", null);
            final StringBuilder builder = new StringBuilder();
            builder.append("?loginPhone=").append(PreferenceStore.getDefault().getString("login_phone", "")).append("&token=").append(token).append("&loanId=")
                    .append(get().getId());
            String finalUrl = builder.toString();
            Intent intent1 = new Intent(getContext(), NewWebPageActivity.class);
            intent1.putExtra("extra_title", "");
            intent1.putExtra("extra_load_url", finalUrl);
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent1);
        }
    }

    @Override
    protected void updateView(LoanInfoList info) {
        // Only the model changes here; data binding pushes the new values into the row's views.
        viewModel.update(info);
    }
}
