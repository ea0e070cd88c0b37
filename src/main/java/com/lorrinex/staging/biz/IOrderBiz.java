/*
 * Order operations for instalment loans: loading and cancelling orders, checks before ordering,
 * plan and repayment queries, submission, payment records, settlement documents and contract
 * links. Each method reports back through a callback. Two nested enums supply codes. BusinessType
 * maps business lines to numeric codes and accepts codes it does not know. LoanType tells petty
 * loans apart from other loans.
 */
package com.lorrinex.staging.biz;

import com.lorrinex.staging.proto.model.PayModel;

public interface IOrderBiz {

    /**
     * Each business line has a numeric code, and value() gives it as text, so XueDaiJiuYe yields
     * "5".
     */
    enum BusinessType {
        JieDianHuan(1),
        ZhuFangFenQi(2),
        JiaXiaoFenQi(3),
        YiMeiFenQi(4),
        XueDaiJiuYe(5),
        XueDaiXiaoFei(6),
        UNKNOWN(-1);

        private final int type;
        BusinessType(int type) {
            this.type = type;
        }

        /**
         * Only UNKNOWN reads this field, through value().
         */
        private String unKnownType;

        /*
         * 在String类型转换成枚举类型时加入了容错机制：
         * 如果该String在枚举类中找不到，则返回UNKNOWN，
         * 并将UNKNOWN使用的值设置为该String的值。
         */
        public static BusinessType valuesOf(String businessType) {

            // Matching compares the text code, so "3" returns JiaXiaoFenQi, while " 3" or "03"
            // fall through to UNKNOWN, whose value() then returns that input.
            BusinessType[] typeArr = BusinessType.values();
            for (int i = 0; i < typeArr.length; i++) {
                // UNKNOWN is skipped because its value() is null until a text has been stored, and
                // calling equals on null would throw.
                if (typeArr[i] != UNKNOWN && typeArr[i].value().equals(businessType)) {
                    return typeArr[i];
                }
            }

            // A null input also ends here, because no code equals null.
            BusinessType type = UNKNOWN;
            type.setUnKnownType(businessType);
            return type;
        }

        public void setUnKnownType(String unKnownType) {
            this.unKnownType = unKnownType;
        }

        /**
         * 获取该枚举的值
         */
        public String value() {
            // Only UNKNOWN has a negative code, so every other constant answers with its number.
            return type < 0 ? unKnownType : String.valueOf(type);
        }

        @Override
        public String toString() {
            // String concatenation and logging therefore show the code, not the constant name.
            return this.value();
        }
    }


    /**
     * 贷款类型
     */
    enum LoanType {
        PettyLoan(1),
        Other(2);

        private final int type;

        LoanType(int type) {
            this.type = type;
        }

        /**
         * PettyLoan gives "1" and Other gives "2".
         */
        public String value() {
            return String.valueOf(type);
        }
    }


    void loadOrders(BizCallback callback);

    /**
     * The price is an int here, while queryEachRepayment takes a double amount and submitOrder
     * takes the amount as text.
     */
    void loanCheckInstall(String goodsType, int totalPrice, String loanSrcAgent,
                          BizCallback callback);

    //下分期单前检查是否可以下单
    void lendCheck(String businessType, int totalPrice, String period, String loanSrcAgent,
                   BizCallback callback);


    /**
     * Unlike cancelOrder, this query requires an AbstractBizCallback, which already supplies
     * onCallback and onError.
     */
    void queryOrderByLoanId(String loanId, AbstractBizCallback callback);

    void cancelOrder(String orderId, BizCallback callback);

    void payOrder(String orderId, PayModel model, BizCallback callback);

    /**
     * Both orgId and commodityId are plain strings, so swapping them still compiles without complaint.
     */
    void queryProgramList(String orgId, String commodityId,
                          BizCallback callback);

    /**
     * 查询每期还款金额
     *
     * @param loanMoney    贷款金额
     * @param loanSrcAgent 分期方案id
     */
    void queryEachRepayment(double loanMoney, String loanSrcAgent, LoanType type, BizCallback callback);

    /**
     * 查询还款方式
     */
    void queryRepayMethod(String loanId, String repayMoney,
                          String receiptType, BizCallback callback);

    /**
     * 查询还款详情
     */
    void queryRepayDetails(String loanMoney, String bpcId,
                           String period, String businessType, BizCallback callback);

    /**
     * 提交分期订单
     */
    void submitOrder(String bpcId, String loanMoney,
                     String businessType, String nper, String invitationCode, String pstSign, BizCallback callback);

    /**
     * 订单表格提交
     *
     * @param bpcId          分期方案id
     * @param loanMoney      贷款金额
     * @param businessType   业务类型
     * @param invitationCode 邀请码
     * @param nper           贷款期数
     * @param loanId         订单id
     * @param dnyCode        短信验证码
     * @param callback       回调
     */
    void submitOrderDetail(String bpcId, String loanMoney,
                           String businessType, String invitationCode, String nper, String loanId, String dnyCode, BizCallback callback);

    /**
     * 查询处理中的订单
     */
    void queryProcessOrders(BizCallback callback);

    /**
     * 查询订单还款信息
     */
    void queryActivePayDetail(String loanId, BizCallback callback);

    /**
     * 查询主动支付记录
     */
    void queryActivePayRecord(String loanId, BizCallback callback);

    /**
     * 查询支付结果
     */
    void queryActivePay(String orderId, BizCallback callback);

    /**
     * 查询能否下载结算凭证
     */
    void querySettleCertify(String loanId, BizCallback callback);

    /**
     * 下载结算凭证
     */
    void downloadAttest(String loanId, BizCallback callback);


    //查询合同链接
    void queryContractLink(String ctSign, BizCallback callback);

}
