/*
 * Computes a per-stage repayment, exposed as the installmentFunc Func3.
 */
package com.lorrinex.staging.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

import rx.functions.Func3;

public class InstallmentUtil {

    public static Func3<Double, Integer, Float, Double> installmentFunc = InstallmentFunction.getInstance();

    static class InstallmentCalculator {

        /**
         * m = loan × (1/stage + fee rate), rounded HALF_UP to cents and then raised by 0.01: loan
         * 1000, 12 stages, rate 0.005 gives 88.333…, then 88.33, then 88.34. A stage count of 0 or
         * less, or a non-finite m that BigDecimal rejects, returns 0.0.
         */
        static double calculateInstallment(double fee_rate, int stage, double loan_money) {
            double ret = 0.0;
            if (stage > 0) {
                double m = loan_money * ((1.0 / stage) + fee_rate); //每期还款额
                try {
                    double rounded = new BigDecimal(m).setScale(2, RoundingMode.HALF_UP).doubleValue();
                    ret = new BigDecimal(rounded + 0.01).setScale(2, RoundingMode.HALF_UP).doubleValue();
                } catch (Exception e) {
                }
            }
            return ret;
        }


    }


}
