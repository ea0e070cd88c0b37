/*
 * Response body whose list holds name and URL pairs that can only be read through getters.
 */
package com.lorrinex.staging.proto.entity;

import java.io.Serializable;
import java.util.List;

public class EntrustContractsResponse extends BaseResponse {

    /**
     * 委托协议列表
     */
    private List<EntrustContract> entrustContracts;

    public static class EntrustContract implements Serializable {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * Returns null if the response never set the list, so callers check before iterating.
     */
    public List<EntrustContract> getEntrustContracts() {
        return entrustContracts;
    }
}
