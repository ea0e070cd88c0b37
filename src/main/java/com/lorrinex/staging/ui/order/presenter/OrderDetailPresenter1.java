/*
 * Presenter for the order detail screen, which fills the activity's data binding from a
 * LoanInfoList. loadData either uses the order it is given or first re-queries it by id. The order
 * then goes to updateLoanInfo, which updates the binding and the item view model and picks the
 * view set by order status. Overdue and paying orders first fetch repayment details asynchronously
 * before OrderDetailCreator builds the views, while other statuses build at once with null
 * repayment info. Most interface actions are forwarded to an OrderDetailPresenterImp delegate, and
 * a successful result from a launched activity makes onResume reload the order.
 */
package com.lorrinex.staging.ui.order.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.exception.order.UNKnownOrderStatusException;
import com.lorrinex.staging.proto.entity.OrderStatus;
import com.lorrinex.staging.proto.model.OrderRepaymentInfoModel;
import com.lorrinex.staging.ui.BaseActivityPresenter;
import com.lorrinex.staging.ui.home.order.viewModel.HomeOrderItemModel;
import com.lorrinex.staging.ui.order.OrderDetailAct;
import com.lorrinex.staging.ui.order.OrderDetailCreator;
import com.lorrinex.staging.ui.payment.HistoryActivity;
import com.lorrinex.staging.util.ArrayUtil;
import com.lorrinex.staging.util.DensityUtil;
import com.lorrinex.staging.util.DialogHelper;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.widget.OverDueFeeCalculateRuleView;
import com.lorrinex.staging.widget.loading.model.LoadingModel;

import java.io.Serializable;

public class OrderDetailPresenter1 extends BaseActivityPresenter<OrderDetailAct> implements IOrderDetailPresenter {

    private IOrderBiz mOrderBiz;
    private ITradeBiz mTradeBiz;

    /**
     * Order currently shown. It is set by loadData and updateLoanInfo, and read by the repayment
     * callback, the history button and the reload in onResume.
     */
    LoanInfoList mLoanInfoList;
    /**
     * Bound to the layout in installViewModel. Loading stays true while a repayment-detail request
     * is in flight.
     */
    LoadingModel mLoadingModel = new LoadingModel();
    /**
     * Title-bar history button, inflated lazily on first need and then reused, so repeated updates
     * never add a second copy to the title bar.
     */
    private View mRepayHistoryView;
    /**
     * Delegate that handles most interface calls. installViewModel also binds it as the layout's
     * presenter, so layout clicks reach it directly rather than this class.
     */
    private IOrderDetailPresenter mIOrderDetailPresenter;

    private HomeOrderItemModel homeOrderItemModel;

    /**
     * businessBiz is used only to build the delegate.
     */
    public OrderDetailPresenter1(OrderDetailAct activity, IOrderBiz orderBiz, IStatusBiz businessBiz, ITradeBiz tradeBiz) {
        super(activity);
        this.mOrderBiz = orderBiz;
        this.mTradeBiz = tradeBiz;
        mIOrderDetailPresenter = new OrderDetailPresenterImp(orderBiz , businessBiz , tradeBiz , activity);
        homeOrderItemModel = new HomeOrderItemModel(activity, orderBiz);
    }

    /**
     * Builds the status-specific detail views. orderRepaymentInfoModel is null for statuses other
     * than overdue and paying. If the status is unknown, the creator throws, and the screen is
     * closed instead of being shown half-built.
     */
    final void initRepayView(LoanInfoList orderResult, OrderRepaymentInfoModel orderRepaymentInfoModel) {
        try {
            OrderDetailCreator.create(OrderDetailPresenter1.this, orderResult, orderRepaymentInfoModel)
                    .createView(activity.getLayoutInflater(), activity.providerActOrderDetailBinding());
        } catch (UNKnownOrderStatusException e) {
            e.printStackTrace();
            activity.finish();
        }
    }

    /**
     * 加载还款信息
     */
    private void loadRepayInfo(String orderId) {
        // The callback may arrive off the main thread, so all view and model changes are posted
        // through runOnUiThread.
        mOrderBiz.queryActivePayDetail(orderId, new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle data) {
                AppBootstrap.getInstance().runOnUiThread(() -> {
                    mLoadingModel.setLoading(false);
                    mLoadingModel.setEmpty(false);
                    // The repayment details arrive in the bundle under the key "extra".
                    OrderRepaymentInfoModel orderRepaymentInfoModel = (OrderRepaymentInfoModel) data.getSerializable("extra");
                    // For reason codes R100 or R102, an alert shows the server's reason message
                    // with a dismiss-only button. The detail views are still built afterwards.
                    if (ArrayUtil.contains(orderRepaymentInfoModel.getReasonCode(), "R100", "R102")) {
                        DialogHelper.showConfirmAlert(activity, orderRepaymentInfoModel.getRealReasonMesg(), "知道了", () -> {
                        });
                    }
                    // Uses the order stored in mLoanInfoList when the response arrives, not a copy
                    // taken when the request started.
                    initRepayView(mLoanInfoList, orderRepaymentInfoModel);
                });
            }

            @Override
            public void onFail(String errorCode, String message, Bundle data) {
                // On failure, no detail views are built and only the loading flag is cleared, so
                // actionLayout stays hidden from the request start.
                ErrorHandler.handleError(activity, errorCode, data);
                AppBootstrap.getInstance().runOnUiThread(() -> mLoadingModel.setLoading(false));
            }
        });
    }

    final void updateLoanInfo(LoanInfoList orderResult) {

        this.mLoanInfoList = orderResult;
        activity.providerActOrderDetailBinding().setLoanInfo(mLoanInfoList);
        homeOrderItemModel.update(orderResult);
        // The order's status is derived from its retStatus value, and every branch below depends
        // on it.
        OrderStatus mOrderStatus = OrderStatus.getOrderStatus(orderResult.getRetStatus());

        // Overdue and paying orders need repayment details, so the request is started, loading is
        // shown and the action area is hidden until the response arrives.
        if (mOrderStatus == OrderStatus.OVERDUE || mOrderStatus == OrderStatus.PAYING) {
            loadRepayInfo(orderResult.getId());
            mLoadingModel.setLoading(true);
            activity.providerActOrderDetailBinding().actionLayout.setVisibility(View.GONE);
        } else {

            // Every other status builds its views immediately, without repayment details.
            initRepayView(orderResult , null);
            mLoadingModel.setLoading(false);
        }

        // 逾期、还款中、已结清、成功待还款的订单显示还款历史
        if (mOrderStatus == OrderStatus.OVERDUE
                || mOrderStatus == OrderStatus.PAYING
                || mOrderStatus == OrderStatus.PAY_OFF
                || mOrderStatus == OrderStatus.SUCCESS_WAIT_REPAY_LEARN_LOAN) {

            // Overdue, paying, paid-off and success-wait-repay orders get the repayment history
            // entry point.
            activity.providerActOrderDetailBinding().repayHistoryLayout.setVisibility(View.VISIBLE);
            if (mRepayHistoryView == null) {
                mRepayHistoryView = activity.getLayoutInflater().inflate(R.layout.layout_order_deatil_repay_history_btn, null, false);
                // The button's minimum height is 50dp, converted to pixels for the current screen
                // density.
                mRepayHistoryView.setMinimumHeight(DensityUtil.dpToPx(50));
                activity.providerActOrderDetailBinding().titleBar.addViewInRight(mRepayHistoryView);
            }
            // Made visible again because an earlier update for a status without history may have
            // hidden it.
            mRepayHistoryView.setVisibility(View.VISIBLE);
            // 监听还款历史
            mRepayHistoryView.setOnClickListener(v -> {

                // The click reads mLoanInfoList at click time, so it always opens the history of
                // the latest loaded order.
                toRepayHistory();
            });

            // 【已逾期】时显示滞纳金计算规则
            if (mOrderStatus == OrderStatus.OVERDUE) {
                // Only overdue orders show the late-fee rule link, which opens a rule view
                // anchored on the window's decor view.
                activity.providerActOrderDetailBinding().orderItem.overdueRule.setVisibility(View.VISIBLE);
                activity.providerActOrderDetailBinding().orderItem.overdueRule.setOnClickListener(v -> {
                    new OverDueFeeCalculateRuleView(activity).show(activity.getWindow().getDecorView());
                });
            } else {
                activity.providerActOrderDetailBinding().orderItem.overdueRule.setVisibility(View.GONE);
            }
        } else {
             // Once the history button exists, only the button is hidden and repayHistoryLayout
             // keeps its current visibility. The layout is hidden here only when the button was
             // never created.
             if (mRepayHistoryView != null) {
                 mRepayHistoryView.setVisibility(View.GONE);
             } else {
                 activity.providerActOrderDetailBinding().repayHistoryLayout.setVisibility(View.GONE);
             }
        }
    }

    @Override
    public void cancelOrder(LoanInfoList orderResult) {
        mIOrderDetailPresenter.cancelOrder(orderResult);
    }

    @Override
    public void clickPop() {
        // Shows a full-screen popup below ll_container with a close button. Part of its text is
        // coloured red, and the popup is focusable.
        View view = activity.getLayoutInflater().inflate(R.layout.pop_king_of_money, null);
        View llContainer = activity.findViewById(R.id.ll_container);
        final PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
        TextView tv = (TextView) view.findViewById(R.id.textView);
        SpannableStringBuilder spBuilder = new SpannableStringBuilder(tv.getText().toString());
        ForegroundColorSpan fcs = new ForegroundColorSpan(Color.RED);
        // Colours characters 37 to 59 (the end index 60 is exclusive), so 23 characters in all.
        // The popup text must be at least 60 characters long, or setSpan throws.
        spBuilder.setSpan(fcs, 37, 60, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spBuilder);
        //设置PopupWindow是否能响应外部点击事件
        popupWindow.setFocusable(true);
        iv_close.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popupWindow.update();
        // An empty BitmapDrawable becomes the popup's background.
        BitmapDrawable bd = new BitmapDrawable();
        popupWindow.setBackgroundDrawable(bd);
        //设置PopupWindow显示相对于某个控件的位置
        popupWindow.showAsDropDown(llContainer);
    }

    /**
     * Wires the binding: the embedded order item gets the item model with its detail and operation
     * areas hidden, and the layout gets the loading model and the delegate presenter.
     */
    public void installViewModel() {
        activity.providerActOrderDetailBinding().orderItem.setModel(homeOrderItemModel);
        homeOrderItemModel.setDisplayDetail(false);
        // 不显示操作区域
        activity.providerActOrderDetailBinding().orderItem.operationLayout.setVisibility(View.GONE);
        activity.providerActOrderDetailBinding().setLoadingModel(mLoadingModel);
        activity.providerActOrderDetailBinding().setPresenter(mIOrderDetailPresenter);

    }

    public void loadData(final LoanInfoList orderResult, boolean auto) {
        // Stored before any request so that onResume and the history button already have the order
        // and its id.
        this.mLoanInfoList = orderResult;
        // An order without a business type is always refreshed from the server, whatever auto
        // says.
        if (orderResult.getBusinessType() == null) {
            auto = true;

        }
        if (!auto) {
            updateLoanInfo(orderResult);
        } else {

            // 请求最新的订单信息
            mOrderBiz.queryOrderByLoanId(orderResult.getId(), new AbstractBizCallback() {
                @Override
                public void onSuccess(Bundle data) {
                    // The fresh order is read from "extra" and applied on the UI thread. Both
                    // outcomes end the scroll view's pull-to-refresh.
                    LoanInfoList orderResult = (LoanInfoList) data.getSerializable("extra");
                    AppBootstrap.getInstance().runOnUiThread(() -> {
                        updateLoanInfo(orderResult);
                        activity.providerActOrderDetailBinding().scrollView.onRefreshComplete();
                    });
                }

                @Override
                public void onFail(String errorCode, String message, Bundle data) {
                    ErrorHandler.handleError(activity, errorCode, data);
                    AppBootstrap.getInstance().runOnUiThread(
                            () -> activity.providerActOrderDetailBinding().scrollView.onRefreshComplete());
                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code counts: every RESULT_OK marks the shown order as stale.
        if (resultCode == Activity.RESULT_OK) {
            dataInvalid = true;
        }
    }

    private boolean dataInvalid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stale order is re-queried by its id with auto set to true, through the same path as
        // a first load.
        if (dataInvalid) loadData(mLoanInfoList , true);
    }

    @Override
    public void replaceOrder(LoanInfoList orderResult) {
        mIOrderDetailPresenter.replaceOrder(orderResult);
    }

    @Override

    public void toKingOfMoney() {
        // Opens a fixed web address through a chooser titled with a prompt to pick a browser.
        Intent intent=new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("https://s.growingio.com/amnEEk");
        intent.setData(content_url);
        activity.startActivity(Intent.createChooser(intent,"请选择浏览器"));
    }

    @Override
    public void toOverDueDetailPage(OrderRepaymentInfoModel orderRepaymentInfoModel) {
        mIOrderDetailPresenter.toOverDueDetailPage(orderRepaymentInfoModel);
    }

    @Override
    public void toProtoPage(LoanInfoList orderResult) {
        mIOrderDetailPresenter.toProtoPage(orderResult);
    }

    @Override
    public void toRepayPage(LoanInfoList orderResult, OrderRepaymentInfoModel orderRepaymentInfoModel) {
        mIOrderDetailPresenter.toRepayPage(orderResult, orderRepaymentInfoModel);
    }

    /**
     * 查看还款历史还款计划
     */
    public void toRepayHistory() {
        // Passes the order id and its repayment plan list to the history screen. The plan list is
        // cast to Serializable, so its runtime type must be serializable or a ClassCastException
        // follows.
        Intent historyIntent = new Intent(activity, HistoryActivity.class);
        historyIntent.putExtra("order_id", mLoanInfoList.getId());
        historyIntent.putExtra("plan_list",(Serializable)mLoanInfoList.getRmpList());
        activity.startActivity(historyIntent);
    }
}
