/*
 * Wraps the list of PlansModel installment options, which is stored and returned as the same list
 * reference.
 */
package com.lorrinex.staging.proto.model;

import java.io.Serializable;
import java.util.List;

public class QueryStagingSchemeModel implements Serializable {
    private List<PlansModel> plans;

    public void setPlans(List<PlansModel> plans) {
        this.plans = plans;
    }

    public List<PlansModel> getPlans() {
        return plans;
    }
}
