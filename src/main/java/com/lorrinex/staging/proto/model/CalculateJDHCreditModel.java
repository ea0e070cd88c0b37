/*
 * Read-only holder of four strings about a credit calculation, one of which getQuotaStatus turns
 * into an int.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.ISerializable;

public class CalculateJDHCreditModel implements ISerializable {
    private String inforAuthStatus;
    private String quotaMesg;
    private String quotaStatus;
    private String startMinute;

    public String getInforAuthStatus() {
        return inforAuthStatus;
    }

    public String getQuotaMesg() {
        return quotaMesg;
    }

    /**
     * Falls back to 1 whenever parsing fails: null, "", "abc" or a value past int range all give
     * 1, while "3" gives 3.
     */
    public int getQuotaStatus() {
        int i = 1;
        try {
            i = Integer.parseInt(quotaStatus);
        } catch (Exception e) {
        }
        return i;
    }

    public String getStartMinute() {
        return startMinute;
    }
}
