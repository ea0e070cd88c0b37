/*
 * Shows a full-screen popup that breaks down the installment periods of one PlansModel. The popup,
 * binding and texts are built lazily on the first show and reused afterwards. The low and high
 * parts count toward the real total only when their rate is above 0. When a part is excluded, its
 * original count is shown next to a real count of 0, and the original total appears beside the
 * real one.
 */
package com.lorrinex.staging.widget;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.LearnLoanPeriodDetailBinding;
import com.lorrinex.staging.proto.model.PlansModel;
import com.growingio.android.sdk.agent.VdsAgent;

public class LearnLoanPeriodDetailView
{
    private Activity mParent;
    private PlanSelectorView.PlanSelectorViewModel viewModel;
    private PopupWindow popupWindow;
    private PlansModel plansModel;

    public LearnLoanPeriodDetailView(Activity activity, PlansModel plansModel)
    {
        this.mParent = activity;
        this.plansModel = plansModel;
        // A fresh view model owned by this popup; init fills it and binds it to the layout.
        this.viewModel = new PlanSelectorView.PlanSelectorViewModel();

    }

    private void init()
    {
        // MATCH_PARENT in both directions, so the popup covers the window and the layout handles
        // its own centering.
        popupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        LearnLoanPeriodDetailBinding headerBinding = DataBindingUtil.inflate(mParent.getLayoutInflater(), R.layout.layout_learn_loan_period_detail, null, false);
        headerBinding.closeButton.setOnClickListener(view -> popupWindow.dismiss());
        headerBinding.setViewModel(viewModel);
        popupWindow.setContentView(headerBinding.getRoot());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //初始化参数
        viewModel.topSelectPlanText.setText(String.format("已选方案: “%s”", plansModel.getPlanName()));
        // The seller period always shows the plan's full count, whatever the rates are.
        viewModel.sellerPayPeriod.setText(String.format("%d期", plansModel.getOrgNper()));
        // The original count appears only when the part is excluded (rate at most 0) and has
        // periods; otherwise it is blank. Example: lowNper 6 with lowRate 0 shows 6 here and 0 as
        // the real count.
        viewModel.lowPayPeriod.setText(plansModel.getLowRate() > 0 || plansModel.getLowNper() == 0 ?
                "" : String.format("%d期", plansModel.getLowNper()));
        viewModel.lowPayRealPeriod.setText(String.format("%d期", plansModel.getLowRate() <= 0 ? 0 : plansModel.getLowNper()));
        viewModel.highPayPeriod.setText(plansModel.getHighRate() > 0 || plansModel.getHighNper() == 0 ?
                "" : String.format("%d期", plansModel.getHighNper()));
        viewModel.realHighPayPeriod
                .setText(String.format("%d期", plansModel.getHighRate() <= 0 ? 0 : plansModel.getHighNper()));
        //计算总期数
        int lowNparams = plansModel.getLowNper();
        int highNparams = plansModel.getHighNper();
        int finalNparams = lowNparams + highNparams;
        // Subtracts each part whose rate is at most 0. Example: low 6 at rate 0 and high 12 at
        // rate 0.5 gives 18 - 6 = 12.
        finalNparams = plansModel.getLowRate() > 0 ? finalNparams : finalNparams - plansModel.getLowNper();
        finalNparams = plansModel.getHighRate() > 0 ? finalNparams : finalNparams - plansModel.getHighNper();
        // When nothing was subtracted, the original total is blanked. In the example, 12 differs
        // from 18, so the original total shows 18 and the real total shows 12.
        if(finalNparams == lowNparams + highNparams) {
            viewModel.totalPayPeriod.setText("");
        }else {
            viewModel.totalPayPeriod.setText(String.format("%d期", lowNparams + highNparams));
        }
        viewModel.realTotalPayPeriod.setText(String.format("%d期", finalNparams));
    }

    public void show()
    {
        // init runs once, so the texts reflect the model as it was at the first show.
        if (popupWindow == null) init();
        // Shows only when the activity's decor view has a window token; before the window is
        // attached, the call does nothing.
        if(mParent.getWindow().getDecorView().getWindowToken() != null) {
            VdsAgent.showAtLocation(popupWindow, mParent.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
    }
}
