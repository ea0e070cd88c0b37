/*
 * Holds the activity passed in at construction and returns that same instance each time it is
 * asked for one.
 */
package com.lorrinex.staging.ui.proto.module;

import com.lorrinex.staging.ui.proto.LoanProtoAct;

/**
 * 合同页面 module
 */
public class LoanProtoModule {
    /**
     * Fixed for the module's lifetime, so every provide call yields the same activity, never a new
     * one.
     */
    private final LoanProtoAct act;

    public LoanProtoModule(LoanProtoAct act) {
        this.act = act;
    }

    public LoanProtoAct provideLoanAct() {
        return act;
    }
}
