/*
 * Wraps a single LoanInfoList, readable through getLoanInfo and null until filled.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.proto.ISerializable;

public class OrderModel implements ISerializable {
    private LoanInfoList loanInfo;

    public LoanInfoList getLoanInfo() {
        return loanInfo;
    }
}
