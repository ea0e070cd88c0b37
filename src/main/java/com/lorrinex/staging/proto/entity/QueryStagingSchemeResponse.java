/*
 * Holds the reply to a staging-scheme query as a list of PlansModel entries.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.proto.model.PlansModel;

import java.util.List;

public class QueryStagingSchemeResponse extends BaseResponse {

    private List<PlansModel> plans;

    public List<PlansModel> getPlans() {
        return plans;
    }

    /**
     * Stores the caller's list as given, without copying.
     */
    public void setPlans(List<PlansModel> models) {
        this.plans = models;
    }
}
