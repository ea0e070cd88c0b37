/*
 * Shows a full-screen popup where the user picks one instalment plan from a three-column grid and
 * sees a period breakdown for it. The constructor builds everything in init, including the view
 * model, a PlanAdapter filled with the plans, and a selection of the first plan. A grid click
 * calls PlanAdapter.select, which checks the plan, moves the selected flag and runs onSelected to
 * refresh the texts. Confirm passes the current selection to onResult and closes the window.
 */
package com.lorrinex.staging.widget;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.PlanItemBinding;
import com.lorrinex.staging.databinding.PlanSelectorBinding;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.proto.model.PlansModel;
import com.lorrinex.staging.util.NullCheckUtils;
import com.lorrinex.staging.utils.ToastUtil;
import com.lorrinex.staging.widget.recycleview.SimpleArrayRecycleAdapter;
import com.lorrinex.staging.widget.recycleview.ViewHolder;

import java.util.List;

import rx.functions.Action0;
import rx.functions.Action1;

public class PlanSelectorView {

    PopupWindow mWindow;

    private Activity mParent;
    private List<PlansModel> plansModels;

    private PlanSelectorViewModel viewModel;

    private PlanAdapter adapter;

    private Action1<PlansModel> onResult;

    public PlanSelectorView(Activity context, List<PlansModel> models, Action1<PlansModel> onResult) {
        this.mParent = context;
        this.plansModels = models;
        this.onResult = onResult;

        init();
    }

    /**
     * The lambda is created before the constructor runs init, but it reads viewModel only when
     * called. That first happens from adapter.select, after init has assigned viewModel.
     */
    private Action1<PlansModel> onSelected = (model) -> {
        viewModel.topSelectPlanText.setText(String.format("已选方案: “%s”",model.getPlanName()));
        viewModel.sellerPayPeriod.setText(String.format("%d期", model.getOrgNper()));
        // A low-period count shows here only when its rate is not positive and the count is
        // nonzero, and the real line then counts it as 0. For example, lowNper 3 with lowRate 0
        // gives "3期" here and "0期" below.
        viewModel.lowPayPeriod.setText(!(model.getLowRate() > 0) && model.getLowNper() != 0 ? String.format("%d期", model.getLowNper()) : "");
        viewModel.lowPayRealPeriod.setText(String.format("%d期", model.getLowRate() <= 0 ? 0 : model.getLowNper()));
        viewModel.highPayPeriod.setText(!(model.getHighRate() > 0) && model.getHighNper() != 0 ? String.format("%d期", model.getHighNper()) : "");
        viewModel.realHighPayPeriod.setText(String.format("%d期", model.getHighRate() <= 0 ? 0 : model.getHighNper()));

        // Periods without a rate are not counted in the real total
        int total = model.getLowNper() + model.getHighNper();
        // Example: lowNper 3 with rate 0 and highNper 6 with a positive rate gives total 9 and
        // realTotal 6, so "9期" and "6期" both show. When both rates are positive the totals match
        // and the first text is blanked.
        int realTotal = total;
        if (model.getLowRate() <= 0) realTotal -= model.getLowNper();
        if (model.getHighRate() <= 0) realTotal -= model.getHighNper();

        if (total == realTotal)
            viewModel.totalPayPeriod.setText("");
        else
            viewModel.totalPayPeriod.setText(String.format("%d期", total));

        viewModel.realTotalPayPeriod.setText(String.format("%d期", realTotal));
    };

    private void init() {
        mWindow = new PopupWindow(-1, -1);
        final PlanSelectorBinding binding = DataBindingUtil.inflate(mParent.getLayoutInflater(), R.layout.layout_plan_selector_window, null, false);
        viewModel = new PlanSelectorViewModel();
        // With no selection, for example when the first plan failed the check in select, confirm
        // leaves the window open and does not call onResult.
        viewModel.confirm = () -> {
            if (onResult != null) {
                PlansModel selected = adapter.selectedItem;
                if(selected != null) {
                    onResult.call(adapter.selectedItem);
                    mWindow.dismiss();
                }
            }
        };

        viewModel.dismiss = () -> mWindow.dismiss();


        binding.setViewModel(viewModel);

        adapter = new PlanAdapter();
        adapter.addAll(plansModels);
        binding.plansList.setAdapter(adapter);
        binding.plansList.setLayoutManager(new GridLayoutManager(mParent, 3));

        // Limit the list height to 3.5 rows when there are many plans
        if(plansModels.size() > 9) {
            View child = mParent.getLayoutInflater().inflate(R.layout.item_plan_item, null, false);
            child.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final float height = child.getMeasuredHeight() * 3.5f;

            ViewGroup.LayoutParams params = binding.plansList.getLayoutParams();
            params.height = (int) height;
            binding.plansList.setLayoutParams(params);
        }

        // The list must not be empty, because get(0) throws on an empty list. This call also fills
        // the breakdown texts before the window is first shown.
        adapter.select(plansModels.get(0));

        mWindow.setContentView(binding.getRoot());
        // Together these let a touch outside the popup dismiss it and give the popup key focus.
        mWindow.setOutsideTouchable(true);
        mWindow.setFocusable(true);
    }

    public void hide() {
        mWindow.dismiss();
    }

    public void show() {
        // Without a window token the activity's decor view is not attached yet, and show then does
        // nothing.
        if (mParent.getWindow().getDecorView().getWindowToken() != null)
            mWindow.showAtLocation(mParent.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    class PlanAdapter extends SimpleArrayRecycleAdapter<PlansModel> {


        PlansModel selectedItem;

        private PlanAdapter() {}

        @Override
        public ViewHolder<PlansModel> onCreateViewHolder(ViewGroup parent, int viewType) {
            PlanHolder holder = new PlanHolder(parent.getContext(), parent);
            // The holder's item is read at click time rather than at creation, because
            // RecyclerView reuses holders for other positions.
            holder.itemView.setOnClickListener(v -> {
                PlansModel model = holder.get();
                select(model);
            });
            return holder;
        }

        void select(PlansModel model) {
            // All five rate and period fields must be non-null. Otherwise a toast is shown and the
            // previous selection, flags and texts stay unchanged.
            if(!NullCheckUtils.allNotNull( model.getHighNper(),
                    model.getHighRate(),
                    model.getLowNper(),
                    model.getLowRate(),
                    model.getOrgNper())) {
                ToastUtil.show("数据错误");
                return;
            }

            // Clearing the old flag before setting the new one keeps exactly one plan marked.
            // Reselecting the same plan ends with its flag true.
            if (selectedItem != null) selectedItem.selected.set(false);
            selectedItem = model;
            selectedItem.selected.set(true);
            onSelected.call(selectedItem);
        }
    }

    static class PlanHolder extends ViewHolder<PlansModel> {

        private PlanItemBinding binding = DataBindingUtil.bind(itemView);

        public PlanHolder(Context context, ViewGroup container) {
            super(context, container, R.layout.item_plan_item);
        }

        @Override
        protected void updateView(PlansModel data) {
            binding.setPlans(data);
        }
    }

    public static class PlanSelectorViewModel {
        public final ObservableString topSelectPlanText = new ObservableString();
        public final ObservableString sellerPayPeriod = new ObservableString();
        public final ObservableString lowPayPeriod = new ObservableString();
        public final ObservableString lowPayRealPeriod = new ObservableString();
        public final ObservableString highPayPeriod = new ObservableString();
        public final ObservableString realHighPayPeriod = new ObservableString();
        public final ObservableString totalPayPeriod = new ObservableString();
        public final ObservableString realTotalPayPeriod = new ObservableString();

        Action0 confirm;

        Action0 dismiss;

        public void confirm() {
            if (confirm != null) confirm.call();
        }

        public void dismiss() {
            if (dismiss != null) dismiss.call();
        }
    }
}
