/*
 * Five credit calculation states, plus a lookup from an int position.
 */
package com.lorrinex.staging.proto.model;

public enum JDHCreditCalculateState {
    calculating,      //计算中
    not_start,        //未开始计算
    succeed,          //计算成功
    failed,           //计算失败
    under_artificial_calculating;  //等待人工计算

    /**
     * Indexes values() by position, so value(2) gives succeed; a negative index or one of 5 or
     * more throws, the catch swallows it, and the result is null.
     */
    public static JDHCreditCalculateState value(int i) {
        JDHCreditCalculateState value = null;
        try {
            value = values()[i];
        } catch (Exception e) {
        }
        return value;
    }
}
