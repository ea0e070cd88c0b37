/*
 * Wraps the IDCardDisplayAct given at construction and returns it from provideIDCardDisplayAct, so
 * the activity can be injected elsewhere.
 */
package com.lorrinex.staging.ui.personalInfo.module;

import com.lorrinex.staging.ui.personalInfo.IDCardDisplayAct;

public class IDCardDisplayModule {

    private final IDCardDisplayAct act;

    public IDCardDisplayModule(IDCardDisplayAct act) {
        this.act = act;
    }

    public IDCardDisplayAct provideIDCardDisplayAct() {
        return act;
    }

}
