/*
 * Read-only holder of a credit calculation result: the same four strings as
 * CalculateJDHCreditModel plus a nested CreditLine whose two amounts are longs.
 */
package com.lorrinex.staging.proto.model;

import android.text.TextUtils;

import com.lorrinex.staging.proto.ISerializable;

public class CalculateJDHCreditResultModel implements ISerializable {
    private String inforAuthStatus;
    private CreditLine lendUserQuota;
    private String quotaMesg;
    private String quotaStatus;
    private String startMinute;

    public String getInforAuthStatus() {
        return inforAuthStatus;
    }

    public String getQuotaMesg() {
        return quotaMesg;
    }

    public int getQuotaStatus() {
        // Null or empty gives -1; otherwise Integer.parseInt runs unguarded, so "3" gives 3 and
        // "x" throws NumberFormatException to the caller.
        return TextUtils.isEmpty(quotaStatus) ? -1 : Integer.parseInt(quotaStatus);
    }

    public String getStartMinute() {
        return startMinute;
    }

    public CreditLine getUserQuota() {
        return lendUserQuota;
    }

    /**
     * Both amounts read 0 when never set, and getUserQuota returns null when no CreditLine is
     * present.
     */
    public static class CreditLine {
        private long takeCashAvailableAmount;
        private long takeCashTotalAmount;

        public long getTakeCashAvailableAmount() {
            return takeCashAvailableAmount;
        }

        public long getTakeCashTotalAmount() {
            return takeCashTotalAmount;
        }
    }
}
