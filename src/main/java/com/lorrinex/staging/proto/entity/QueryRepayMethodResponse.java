/*
 * Holds the reply to a repayment-method query as a list of Data entries, each giving a method's
 * code, key, message and URL as Strings.
 */
package com.lorrinex.staging.proto.entity;

import java.util.List;

public class QueryRepayMethodResponse extends BaseResponse {

    /**
     * Null until set. The getter hands back this same list, not a copy.
     */
    private List<Data> list;

    public List<Data> getList() {
        return list;
    }

    public void setList(List<Data> list) {
        this.list = list;
    }

    /**
     * A non-static inner class, so an instance created with new needs an enclosing response, as in
     * response.new Data(). Unlike the repay-details blocks, it is not Serializable.
     */
    public class Data {
        private String atreMethCode;
        private String atreMethKey;
        private String atreMethMsg;
        private String atreMethUrl;

        public String getAtreMethCode() {
            return atreMethCode;
        }

        public String getAtreMethKey() {
            return atreMethKey;
        }

        public String getAtreMethMsg() {
            return atreMethMsg;
        }

        public String getAtreMethUrl() {
            return atreMethUrl;
        }

        public void setAtreMethCode(String atreMethCode) {
            this.atreMethCode = atreMethCode;
        }

        public void setAtreMethKey(String atreMethKey) {
            this.atreMethKey = atreMethKey;
        }

        public void setAtreMethMsg(String atreMethMsg) {
            this.atreMethMsg = atreMethMsg;
        }

        public void setAtreMethUrl(String atreMethUrl) {
            this.atreMethUrl = atreMethUrl;
        }
    }
}
