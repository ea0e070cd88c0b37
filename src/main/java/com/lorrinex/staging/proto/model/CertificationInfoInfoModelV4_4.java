/*
 * Describes certification items as a three-level tree: authInfoList holds pages, each page's
 * authGroup holds groups, and each group's authDetailList holds CertificationInfoModel items.
 * Pages add a percentage string, a perfect flag and a quota state; groups add a title and a title
 * flag. Every level has getters and setters, and the list setters store the given reference as it
 * is.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.ISerializable;

import java.util.List;

public class CertificationInfoInfoModelV4_4 implements ISerializable {

    /**
     * Null until set; no level creates its list, so code walking the tree must check each level's
     * list for null.
     */
    private List<CertificationPageInfo> authInfoList;

    public List<CertificationPageInfo> getAuthInfoList() {
        return authInfoList;
    }

    public void setAuthInfoList(List<CertificationPageInfo> authInfoList) {
        this.authInfoList = authInfoList;
    }

    public static class CertificationPageInfo implements ISerializable {
        private List<CertificationGroupInfo> authGroup;
        private String percentage;
        /**
         * A primitive, so it reads false when never set.
         */
        private boolean perfect;
        private String quotaState;

        public List<CertificationGroupInfo> getAuthGroup() {
            return authGroup;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getQuotaState() {
            return quotaState;
        }

        public boolean isPerfect() {
            return perfect;
        }

        public void setAuthGroup(List<CertificationGroupInfo> authGroup) {
            this.authGroup = authGroup;
        }

        public void setPercentage(String percentage) {
            this.percentage = percentage;
        }

        public void setPerfect(boolean perfect) {
            this.perfect = perfect;
        }

        public void setQuotaState(String quotaState) {
            this.quotaState = quotaState;
        }
    }

    /**
     * Middle level of the tree: one page holds many groups, and each group holds the items listed
     * under its title.
     */
    public static class CertificationGroupInfo implements ISerializable {
        private List<CertificationInfoModel> authDetailList;
        private String authTitleDesc;
        private String authTitleFlag;

        public List<CertificationInfoModel> getAuthDetailList() {
            return authDetailList;
        }

        public String getAuthTitleDesc() {
            return authTitleDesc;
        }

        public String getAuthTitleFlag() {
            return authTitleFlag;
        }

        public void setAuthDetailList(List<CertificationInfoModel> authDetailList) {
            this.authDetailList = authDetailList;
        }

        public void setAuthTitleDesc(String authTitleDesc) {
            this.authTitleDesc = authTitleDesc;
        }

        public void setAuthTitleFlag(String authTitleFlag) {
            this.authTitleFlag = authTitleFlag;
        }
    }
}
