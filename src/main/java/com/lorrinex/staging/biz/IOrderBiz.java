package com.lorrinex.staging.biz;

import com.lorrinex.staging.proto.model.PayModel;

/**
 * Order operations. Every method returns void and reports its outcome only through the callback it
 * is given.
 */
public interface IOrderBiz {

    /**
     * Business type codes. value() gives the code as a decimal string, so YiMeiFenQi yields "4".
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

        private String unKnownType;

        /*
         * 在String类型转换成枚举类型时加入了容错机制：
         * 如果该String在枚举类中找不到，则返回UNKNOWN，
         * 并将UNKNOWN使用的值设置为该String的值。
         */
        public static BusinessType valuesOf(String businessType) {

            BusinessType[] typeArr = BusinessType.values();
            for (int i = 0; i < typeArr.length; i++) {
                // Matching is exact string equality, so "04" or " 4" does not match YiMeiFenQi and
                // falls through to UNKNOWN.
                if (typeArr[i] != UNKNOWN && typeArr[i].value().equals(businessType)) {
                    return typeArr[i];
                }
            }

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
            // A negative code marks UNKNOWN, whose value is the unmatched input string rather than
            // "-1".
            return type < 0 ? unKnownType : String.valueOf(type);
        }

        /**
         * String concatenation therefore yields the code, so ZhuFangFenQi gives "2" and not its
         * constant name.
         */
        @Override
        public String toString() {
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
         * PettyLoan yields "1" and Other yields "2".
         */
        public String value() {
            return String.valueOf(type);
        }
    }


    void loadOrders(BizCallback callback);

    void createOrder(String orderAmount, int orderType, String productId,
                     BizCallback callback);

    //创建订单带备注
    void createOrderWithNote(String orderAmount, int orderType, String productId, String note,
                             BizCallback callback);


    /**
     * Unlike cancelOrder, this variant requires an AbstractBizCallback, which already supplies
     * onCallback and onError.
     */
    void cancelOrderWithResult(String orderId, AbstractBizCallback callback);

    void cancelOrder(String orderId, BizCallback callback);

    void payOrder(String orderId, PayModel model, BizCallback callback);

    /**
     * Both orderId and order are plain strings, so swapping them still compiles without complaint.
     */
    void confirmOrder(String orderId, String order,
                      BizCallback callback);

    /**
     * 申请贷款订单
     *
     * @param amount      贷款金额
     * @param incomeLevel 收入水平标识
     */
    void applyPettyLoan(double amount, String incomeLevel, LoanType type, BizCallback callback);

    /**
     * 更新订单的业务类型(businessType)、所属机构(orgCode)
     */
    void updateOrder(String orderId, String businessType,
                     String orgCode, BizCallback callback);

    /**
     * 根据订单id，流程id 更新订单详情
     */
    void updateOrderDetail(String orderId, String processId,
                           String orderAmount, String orderPeriod, BizCallback callback);

    /**
     * 根据订单id，提交订单详情
     */
    void submitOrder(String orderId, String businessType,
                     String loanAmount, String loanPeriod, String applicationForm, String standardTravelBusList, BizCallback callback);

    /**
     * 订单表格提交
     *
     * @param orderId           订单id
     * @param businessType      业务类型
     * @param loanAmount        贷款金额
     * @param loanPeriod        贷款期限
     * @param applicationForm   申请表
     * @param standardTravelBus 标准详情表
     * @param ordinaryTravelBus 普通详情表
     * @param callback          回调
     */
    void submitOrderDetail(String orderId, String businessType,
                           String loanAmount, String loanPeriod, String applicationForm, String standardTravelBus, String ordinaryTravelBus, BizCallback callback);

    /**
     * 刷新订单列表
     */
    void refreshOrders(BizCallback callback);

    /**
     * 删除订单
     */
    void deleteOrder(String orderId, BizCallback callback);

    /**
     * 作废订单
     */
    void closeOrder(String orderId, BizCallback callback);

    /**
     * 接单
     */
    void receiveOrder(String orderId, BizCallback callback);

    /**
     * 查看订单进度
     */
    void queryOrder(String orderId, BizCallback callback);

    /**
     * 撤回订单
     */
    void reviewOrder(String orderId, BizCallback callback);


    //确认完成
    void finishOrder(String orderId, BizCallback callback);

}
