/*
 * Builds the order-detail screen for one loan by picking, from the loan's status, a private
 * subclass that supplies the bottom tab, the extra content view and the footer visibility for an
 * already-inflated ActOrderDetailBinding. create maps the status to a subclass and then injects
 * the loan info, repayment info and presenter into the shared protected fields. createView calls
 * the three hooks and attaches what they return. The hooks read the injected fields, so a creator
 * is only usable once create has returned it. Click handlers in every variant forward to the
 * presenter.
 */
package com.lorrinex.staging.ui.order;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.databinding.ActOrderDetailBinding;
import com.lorrinex.staging.databinding.OrderDetailRepayingBinding;
import com.lorrinex.staging.databinding.RepayingBottomTabBinding;
import com.lorrinex.staging.exception.order.UNKnownOrderStatusException;
import com.lorrinex.staging.proto.entity.OrderStatus;
import com.lorrinex.staging.proto.model.OrderRepaymentInfoModel;
import com.lorrinex.staging.ui.order.presenter.IOrderDetailPresenter;
import com.lorrinex.staging.ui.order.presenter.RepaymentBottomTabModel;
import com.lorrinex.staging.ui.order.presenter.RepaymentViewModel;

public abstract class OrderDetailCreator {
    protected LoanInfoList loanInfoList;
    protected OrderRepaymentInfoModel orderRepaymentInfoModel;
    protected IOrderDetailPresenter presenter;

    /**
     * The private constructor means only the nested classes can extend this one, so the set of
     * variants is closed to this file and instances come only from create.
     */
    private OrderDetailCreator() {

    }

    public static OrderDetailCreator create(IOrderDetailPresenter presenter,
                                            LoanInfoList loanInfoList,
                                            OrderRepaymentInfoModel orderRepaymentInfoModel) throws UNKnownOrderStatusException {
        OrderDetailCreator creator = null;
        // getOrderStatus may give null for an unrecognized code, which the null check turns into
        // the exception below. WAITING_PAY and both SUCCESS_WAIT_REPAY statuses share
        // OrderDetailPaySuccess, and PAYING and OVERDUE share OrderDetailRepaying.
        final OrderStatus orderStatus = OrderStatus.getOrderStatus(loanInfoList.getRetStatus());
        if (orderStatus != null) {
            switch (orderStatus) {
                case WAITING_CONFIRM:
                    creator = new OrderDetailVerify();
                    break;
                case WAITING_PAY:
                    creator = new OrderDetailPaySuccess();
                    break;
                case PAYING:
                    creator = new OrderDetailRepaying();
                    // The repaying views bind orderRepaymentInfoModel directly. This assert states
                    // that precondition but is only evaluated when the runtime has assertions
                    // enabled.
                    assert orderRepaymentInfoModel != null;
                    break;
                case OVERDUE:
                    creator = new OrderDetailRepaying();
                    assert orderRepaymentInfoModel != null;
                    break;
                case CANCELED:
                    creator = new OrderDetailReplace();
                    break;
                case REFUSED:
                    creator = new OrderDetailDeny();
                    break;
                case PAY_OFF:
                    creator = new OrderDetailPayOff();
                    break;
                case SUCCESS_WAIT_REPAY_LEARN_LOAN:
                    creator = new OrderDetailPaySuccess();
                    break;
                case SUCCESS_WAIT_REPAY_PETTY_LOAN:
                    creator = new OrderDetailPaySuccess();
                    break;
                default:
                    break;

            }
        }
        // A null creator covers both an unparseable status and an enum value with no case above.
        // Either way the raw status is put in the message.
        if (creator == null) {
            throw new UNKnownOrderStatusException("unknown order status " + loanInfoList.getRetStatus());
        }
        // The fields are set after construction, so subclass constructors cannot use them. That is
        // why OrderDetailRepaying's constructor builds only models that need none of these fields.
        creator.loanInfoList = loanInfoList;
        creator.orderRepaymentInfoModel = orderRepaymentInfoModel;
        creator.presenter = presenter;
        return creator;
    }

    public final View createView(final LayoutInflater inflater,
                                 final ActOrderDetailBinding actOrderDetailBinding) {
        // With the subclasses shown here, displayProto is always true, so the footer ends up
        // visible.
        actOrderDetailBinding.footer.setVisibility(displayProto() ? View.VISIBLE : View.GONE);

        // The holder is passed only for layout parameters, because the subclasses inflate with
        // attachToRoot false. Clearing the holder afterwards keeps repeated createView calls from
        // stacking tabs. When the hook returns null, the holder is left empty but its visibility
        // is not changed.
        final View bottomTab = createBottomTab(inflater, actOrderDetailBinding.bottomHolder);
        actOrderDetailBinding.bottomHolder.removeAllViews();
        if (bottomTab != null) {
            actOrderDetailBinding.bottomHolder.addView(bottomTab);
            actOrderDetailBinding.bottomHolder.setVisibility(View.VISIBLE);
        }

        // Same clear-then-add pattern as the bottom tab. Here no visibility is touched, so a null
        // result simply leaves the area empty.
        final View extraContent = createExtraView(inflater, actOrderDetailBinding.extraContent);
        actOrderDetailBinding.extraContent.removeAllViews();
        if (extraContent != null) {
            actOrderDetailBinding.extraContent.addView(extraContent);
        }
        // Returns the root of the caller's binding rather than a newly inflated view.
        return actOrderDetailBinding.getRoot();
    }

    /**
     * Returning null means no bottom tab is added.
     */
    protected abstract View createBottomTab(final LayoutInflater inflater, final ViewGroup parent);

    /**
     * Returning null leaves the extra content area empty.
     */
    protected abstract View createExtraView(final LayoutInflater inflater, final ViewGroup parent);

    protected abstract boolean displayProto();

    /**
     * Used for CANCELED orders and extended by OrderDetailPayOff. The whole inflated tab is the
     * click target that asks the presenter to replace the order.
     */
    private static class OrderDetailReplace extends OrderDetailCreator {

        @Override
        protected View createBottomTab(LayoutInflater inflater, ViewGroup parent) {
            final View replace = inflater.inflate(R.layout.layout_replace_order, parent, false);
            replace.setOnClickListener((v) -> presenter.replaceOrder(this.loanInfoList));
            return replace;
        }

        @Override
        protected View createExtraView(LayoutInflater inflater, ViewGroup parent) {
            return null;
        }

        @Override
        protected boolean displayProto() {
            return true;
        }
    }

    /**
     * Used for WAITING_CONFIRM. It has no bottom tab and shows only the loan's notify text.
     */
    private static class OrderDetailVerify extends OrderDetailCreator {

        @Override
        protected View createBottomTab(LayoutInflater inflater, ViewGroup parent) {
            return null;
        }

        @Override
        protected View createExtraView(final LayoutInflater inflater, final ViewGroup parent) {
            final TextView msg = (TextView) inflater.inflate(R.layout.layout_order_detail_msg, parent, false);
            msg.setText(loanInfoList.getNotify());
            return msg;
        }

        @Override
        protected boolean displayProto() {
            return true;
        }
    }

    /**
     * create never picks this class directly. It serves as the base that gives
     * OrderDetailPaySuccess a null bottom tab.
     */
    private static class OrderDetailWaitingPay extends OrderDetailCreator {

        @Override
        protected View createBottomTab(LayoutInflater inflater, ViewGroup parent) {
            return null;
        }

        @Override
        protected View createExtraView(LayoutInflater inflater, ViewGroup parent) {
            return null;
        }

        @Override
        protected boolean displayProto() {
            return true;
        }
    }

    /**
     * Keeps the parent's empty bottom tab and adds the notify text, like OrderDetailVerify.
     */
    private static class OrderDetailPaySuccess extends OrderDetailWaitingPay {

        @Override
        protected View createExtraView(final LayoutInflater inflater, final ViewGroup parent) {
            final TextView msg = (TextView) inflater.inflate(R.layout.layout_order_detail_msg, parent, false);
            msg.setText(loanInfoList.getNotify());
            return msg;
        }
    }

    /**
     * Splits on business type. For JieDianHuan there is no tab, only the deny panel. For any other
     * type, including a null business type, there is a replace tab and no extra view. If
     * loanInfoList is null, both hooks return null.
     */
    private static class OrderDetailDeny extends OrderDetailCreator {

        @Override
        protected View createBottomTab(LayoutInflater inflater, ViewGroup parent) {
            View replace = null;
            // The check compares the enum constant's toString against the loan's business type
            // string. It is the exact negation of the check in createExtraView, so at most one of
            // the two views is produced.
            if (loanInfoList != null && !IOrderBiz.BusinessType.JieDianHuan.toString()
                    .equals(loanInfoList.getBusinessType())) {
                replace = inflater.inflate(R.layout.layout_replace_order, parent, false);
                replace.setOnClickListener((v) -> presenter.replaceOrder(loanInfoList));
            }
            return replace;
        }

        @Override
        protected View createExtraView(LayoutInflater inflater, ViewGroup parent) {
            View view = null;
            //如果是捷点还就这么产品类型 则显示下面
            if (loanInfoList != null && IOrderBiz.BusinessType.JieDianHuan.toString()
                    .equals(loanInfoList.getBusinessType())) {
                view = inflater.inflate(R.layout.layout_order_detail_deny, parent, false);

                // The three views found here come from layout_order_detail_deny. Each gets its own
                // presenter action: reapply, the toKingOfMoney jump, and a popup.
                TextView replace = (TextView) view.findViewById(R.id.tv_reapply);
                LinearLayout tryKog = (LinearLayout) view.findViewById(R.id.btn_try_king);
                TextView specification = (TextView) view.findViewById(R.id.tv_specification);

                replace.setOnClickListener(v -> presenter.replaceOrder(loanInfoList));
                tryKog.setOnClickListener(v -> presenter.toKingOfMoney());
                specification.setOnClickListener(v -> presenter.clickPop());
            }
            return view;
        }

        @Override
        protected boolean displayProto() {
            return true;
        }
    }

    /**
     * Inherits the replace-order tab and the null extra view from OrderDetailReplace. Its
     * displayProto override returns the same value as the parent's.
     */
    private static class OrderDetailPayOff extends OrderDetailReplace {

        @Override
        protected boolean displayProto() {
            return true;
        }
    }

    private static class OrderDetailRepaying extends OrderDetailCreator {

        /**
         * The view model is built around this bottom-tab model, so the repaying content and the
         * bottom tab share one model instance per creator.
         */
        RepaymentBottomTabModel repaymentBottomTabModel;
        RepaymentViewModel model;

        private OrderDetailRepaying() {
            this.repaymentBottomTabModel = new RepaymentBottomTabModel();
            this.model = new RepaymentViewModel(repaymentBottomTabModel);
        }

        @Override
        protected View createBottomTab(final LayoutInflater inflater, final ViewGroup parent) {
            final RepayingBottomTabBinding b =
                    DataBindingUtil.inflate(inflater, R.layout.layout_order_detail_repaying_bottom_tab, parent, false);
            // The tab binding gets the shared tab model, the presenter and both data objects, so
            // its layout can bind to them directly.
            b.setModel(repaymentBottomTabModel);
            b.setPresenter(presenter);
            b.setRepaymentInfo(orderRepaymentInfoModel);
            b.setLoanInfo(loanInfoList);
            return b.getRoot();
        }

        @Override
        protected View createExtraView(final LayoutInflater inflater, final ViewGroup parent) {
            final OrderDetailRepayingBinding b =
                    DataBindingUtil.inflate(inflater, R.layout.layout_order_detail_repaying, parent, false);
            b.setViewModel(model);
            // Each call to createExtraView pushes the current repayment info into the view model
            // bound just above.
            model.update(orderRepaymentInfoModel);
            return b.getRoot();
        }

        @Override
        protected boolean displayProto() {
            return true;
        }
    }
}
