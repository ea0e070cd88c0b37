/*
 * Rate and quota data: a minimum loan amount, a quota state, cash amounts as longs, and a list of
 * per-term rates that rate2Map turns into a lookup keyed by nper.
 */
package com.lorrinex.staging.proto.model;

import android.util.SparseArray;

import com.lorrinex.staging.proto.ISerializable;

import java.util.List;

public class JDHRateModel implements ISerializable {
    private long minLoanMoney; //最小借款金额

    private String quotaState;  //计算额度状态

    private List<Rate> rateInfoList; //费率信息

    private long takeCashAvailableAmount; //提现可用额度

    private long takeCashTotalAmount; //提现总额度

    public long getMinLoanMoney() {
        return minLoanMoney;
    }

    public String getQuotaState() {
        return quotaState;
    }

    public List<Rate> getRateInfoList() {
        return rateInfoList;
    }

    public long getTakeCashAvailableAmount() {
        return takeCashAvailableAmount;
    }

    public long getTakeCashTotalAmount() {
        return takeCashTotalAmount;
    }

    /**
     * Builds a new SparseArray on each call, and a null list gives an empty map. When two entries
     * share an nper the later rate wins, so (3, 0.01), (6, 0.02), (3, 0.015) gives 3→0.015 and
     * 6→0.02.
     */
    public SparseArray<Double> rate2Map() {
        SparseArray<Double> map = new SparseArray<>();
        if (rateInfoList != null)
            for (int i=0;i<rateInfoList.size();i++)
                map.put(rateInfoList.get(i).getNper(), rateInfoList.get(i).getRate());

        return map;
    }

    public static class Rate {
        private int nper;
        private double rate;

        public int getNper() {
            return nper;
        }

        public double getRate() {
            return rate;
        }
    }
}
