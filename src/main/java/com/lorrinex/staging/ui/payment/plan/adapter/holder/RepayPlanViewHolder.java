/*
 * Binds one repayment-plan row. The holder inflates item_repay_plan through its base class and
 * attaches a data binding to itemView. Each updateView call sets the bound RmpList and writes the
 * amount and principal-plus-interest lines. It then sets visibility, enabled state and text of the
 * status lines according to the plan status, and finally sets the color of retMsg.
 */
package com.lorrinex.staging.ui.payment.plan.adapter.holder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.RmpList;
import com.lorrinex.staging.databinding.RepayPlanBinding;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

public class RepayPlanViewHolder extends ViewHolder<RmpList> {
    /**
     * Created once per holder and reused every time the holder is rebound to another row.
     */
    com.lorrinex.staging.databinding.RepayPlanBinding itemRepayPlanBinding;


    public RepayPlanViewHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.item_repay_plan);
        // Binds to the itemView that the super constructor set up from R.layout.item_repay_plan.
        itemRepayPlanBinding = DataBindingUtil.bind(itemView);
    }

    @Override
    protected void updateView(RmpList rmpList) {
        // Setting the variable lets layout expressions read the row. The setText calls below then
        // write payMoney, describe and the status lines directly.
        itemRepayPlanBinding.setRmpList(rmpList);

        RmpList.PlanStatus status = rmpList.getStatus();
        // Default retMsg color. The UNKNOWN branch assigns no color, so those rows keep black.
        int nextColor = Color.BLACK;
        itemRepayPlanBinding.payMoney.setText(getContext().getString(R.string.pay_plan_should_pay_money, rmpList.getRetAmt()));
        // Concatenates the raw getter values into a fixed text. For rePrincipal 1000 and
        // reInterest 50, the text ends with 本金(1000元)+利息(50元).
        itemRepayPlanBinding.describe.setText("        本金(" + rmpList.getRePrincipal() + "元)+利息(" + rmpList.getReInterest() + "元)");
        // Holders are recycled, so each branch sets the visibility and enabled flags it uses.
        // Switching on a null status throws NullPointerException, as Java requires for enum
        // switches.
        switch (status) {
            case PAY_NOT_START://还款未开始,只能提前还款
                itemRepayPlanBinding.nextContent.setVisibility(View.VISIBLE);
                itemRepayPlanBinding.nextContent.setEnabled(false);
                itemRepayPlanBinding.nextContent1.setVisibility(View.GONE);
                itemRepayPlanBinding.payMoney.setEnabled(false);
                nextColor = getContext().getResources().getColor(R.color.text_disable_gray);
                // A row that has not started shows the early payoff amount from getOnceRetAmt in a
                // disabled line.
                itemRepayPlanBinding.nextContent.setText(getContext().getString(R.string.pay_plan_advance_pay_off, rmpList.getOnceRetAmt()));
                break;
            case PAYING://只能提前还款
                itemRepayPlanBinding.nextContent.setVisibility(View.VISIBLE);
                itemRepayPlanBinding.nextContent.setEnabled(true);
                itemRepayPlanBinding.nextContent1.setVisibility(View.GONE);
                itemRepayPlanBinding.payMoney.setEnabled(true);
                nextColor = getContext().getResources().getColor(R.color.c_0083fe);
                itemRepayPlanBinding.nextContent.setText(getContext().getString(R.string.pay_plan_advance_pay_off, rmpList.getOnceRetAmt()));
                break;
            case PAY_OFF://已还款
                itemRepayPlanBinding.nextContent.setVisibility(View.VISIBLE);
                itemRepayPlanBinding.nextContent.setEnabled(true);
                itemRepayPlanBinding.nextContent1.setVisibility(View.VISIBLE);
                itemRepayPlanBinding.nextContent1.setEnabled(false);
                itemRepayPlanBinding.payMoney.setEnabled(true);
                nextColor = getContext().getResources().getColor(R.color.text_disable_gray);
                // Paid-off rows show the amount actually paid, and nextContent1 shows the overdue
                // fee with that line disabled.
                itemRepayPlanBinding.nextContent.setText(getContext().getString(R.string.pay_plan_actually_pay_money, rmpList.getRealAmt()));
                itemRepayPlanBinding.nextContent1.setText(getContext().getString(R.string.pay_plan_over_due_fee, rmpList.getOverDue()));
                break;
            case OVER_DUE://逾期
                itemRepayPlanBinding.nextContent.setVisibility(View.VISIBLE);
                itemRepayPlanBinding.nextContent.setEnabled(true);
                itemRepayPlanBinding.nextContent1.setVisibility(View.VISIBLE);
                itemRepayPlanBinding.nextContent1.setEnabled(true);
                itemRepayPlanBinding.payMoney.setEnabled(true);
                // Overdue rows take their color from an ARGB literal rather than a color resource,
                // and unlike PAY_OFF they keep nextContent1 enabled.
                nextColor = 0xfff78c8c;
                itemRepayPlanBinding.nextContent.setText(getContext().getString(R.string.pay_plan_actually_pay_money, rmpList.getRealAmt()));
                itemRepayPlanBinding.nextContent1.setText(getContext().getString(R.string.pay_plan_over_due_fee,rmpList.getOverDue()));
                break;
            // Only hides both status lines. payMoney's enabled flag and nextColor are not assigned
            // in this branch.
            case UNKNOWN:
                itemRepayPlanBinding.nextContent.setVisibility(View.GONE);
                itemRepayPlanBinding.nextContent1.setVisibility(View.GONE);
        }
        // Applied after the switch, so every status, including UNKNOWN, sets retMsg's color.
        itemRepayPlanBinding.retMsg.setTextColor(nextColor);
    }

}
