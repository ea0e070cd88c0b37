/*
 * Singleton raw Func3 that casts its arguments to fee rate (Double), stage count (Integer) and
 * loan amount (Float) and returns calculateInstallment's boxed per-stage payment.
 */
package com.lorrinex.staging.util;

import rx.functions.Func3;

final class InstallmentFunction implements Func3 {
    private static final InstallmentFunction instance = new InstallmentFunction();

    private InstallmentFunction() {}

    public static Func3 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object p1, Object p2, Object p3) {
        return InstallmentUtil.InstallmentCalculator.calculateInstallment((double) p1, (int) p2, ((Float) p3).doubleValue());
    }
}
