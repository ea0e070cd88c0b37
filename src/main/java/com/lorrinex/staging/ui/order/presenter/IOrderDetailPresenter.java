/*
 * Actions the order detail screen can trigger: cancelling or replacing an order, opening the
 * protocol, repayment or overdue-detail pages, an external page, and a popup.
 */
package com.lorrinex.staging.ui.order.presenter;

import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.proto.model.OrderRepaymentInfoModel;

public interface IOrderDetailPresenter {

    void cancelOrder(LoanInfoList orderResult);

    void replaceOrder(LoanInfoList orderResult);

    void toProtoPage(LoanInfoList orderResult);

    void toRepayPage(LoanInfoList orderResult, OrderRepaymentInfoModel orderRepaymentInfoModel);

    void toOverDueDetailPage(OrderRepaymentInfoModel orderRepaymentInfoModel);

    void toKingOfMoney();

    void clickPop();
}
