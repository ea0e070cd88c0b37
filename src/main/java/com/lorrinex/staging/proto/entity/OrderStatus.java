/*
 * Maps the string status codes an order carries to enum constants, each with a display label.
 * getOrderStatus scans all constants and returns the one whose code equals the input.
 */
package com.lorrinex.staging.proto.entity;

/**
 * 订单状态
 * <p>
 * 订单状态 1: 待确认 2:待付款 3:还款中 4:已逾期 5:未通过 6:已取消 7:已还清
 */
public enum OrderStatus {
    /** 1: 待确认*/
    WAITING_CONFIRM("1", "待确认"),
    /**2:待付款*/
    WAITING_PAY("2", "待付款"),
    /**3:还款中*/
    PAYING("3", "还款中"),
    /**4:已逾期*/
    OVERDUE("4", "已逾期"),
    /**6:已取消*/
    CANCELED("6", "已取消"),
    /**5:未通过*/
    REFUSED("5", "未通过"),
    /**7:已还清*/
    PAY_OFF("7", "已还清"),
    /** -1:学贷分期成功*/
    SUCCESS_WAIT_REPAY_LEARN_LOAN("-1", "学贷分期成功"),
    /**-2:借点花已放款*/
    SUCCESS_WAIT_REPAY_PETTY_LOAN("-2", "借点花已放款");

    private final String code;
    private final String name;

    private OrderStatus(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * For example, "3" gives PAYING and "-2" gives SUCCESS_WAIT_REPAY_PETTY_LOAN. An unknown code
     * or null gives null, so callers must handle a null result.
     */
    public static OrderStatus getOrderStatus(String code) {
        for (int i = 0; i < OrderStatus.values().length; i++) {
            if (OrderStatus.values()[i].isEquals(code)) {
                return OrderStatus.values()[i];
            }
        }
        return null;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns the label passed to the constructor, not the constant name that Enum.name() gives.
     */
    public String getName() {
        return name;
    }

    public boolean isEquals(String code) {
        return this.code.equals(code);
    }
}
