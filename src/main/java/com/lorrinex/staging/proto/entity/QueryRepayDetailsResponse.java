/*
 * Models the reply to a repayment-details query: top-level installDate, contractYIr and
 * totalMoney, plus two nested blocks, FeeDetail and OrDetail, each holding its own contract
 * figures and a list of per-period rows. Both blocks use the one row type OrDetail.Order, so a
 * change to that class reshapes both schedules. Every amount, count and date is kept as a String
 * as received. Nothing here parses, validates or computes, so callers convert and handle null
 * themselves. Fields stay null until a setter fills them.
 */
package com.lorrinex.staging.proto.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable reaches the nested blocks too. FeeDetail and OrDetail are inner classes, so Java
 * serialization of either one also writes the enclosing response through its hidden outer
 * reference.
 */
public class QueryRepayDetailsResponse extends BaseResponse implements Serializable {

    private String installDate;
    private String contractYIr;
    private String totalMoney;
    private FeeDetail feeDetail;
    /**
     * Typed with the inner class OrDetail, so any instance assigned here is bound to some
     * enclosing response object.
     */
    private OrDetail orDetail;

    public String getContractYIr() {
        return contractYIr;
    }

    public FeeDetail getFeeDetail() {
        return feeDetail;
    }

    public String getInstallDate() {
        return installDate;
    }

    public OrDetail getOrDetail() {
        return orDetail;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setContractYIr(String contractYIr) {
        this.contractYIr = contractYIr;
    }

    public void setFeeDetail(FeeDetail feeDetail) {
        this.feeDetail = feeDetail;
    }

    public void setInstallDate(String installDate) {
        this.installDate = installDate;
    }

    public void setOrDetail(OrDetail orDetail) {
        this.orDetail = orDetail;
    }


    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    /**
     * Non-static, so creating one with new needs an enclosing response, as in response.new
     * FeeDetail().
     */
    public class FeeDetail implements Serializable{

        private String contranctMIr;//每期金额
        private String nper;//期数
        private String revealYIr;
        private String contractMsg_1;
        private String contractMsg_2;
        private String servConsumFee;
        private String securityFee;
        private String mediservFee;
        /**
         * Rows share the OrDetail.Order type with OrDetail.rmpList. A null list means it was never
         * set, not that the schedule is empty.
         */
        private List<OrDetail.Order> rmpList;

        public String getContractMsg_1() {
            return contractMsg_1;
        }

        public String getContractMsg_2() {
            return contractMsg_2;
        }

        public String getContranctMIr() {
            return contranctMIr;
        }

        public String getMediservFee() {
            return mediservFee;
        }

        public String getNper() {
            return nper;
        }

        public String getRevealYIr() {
            return revealYIr;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes rows
         * changes this object.
         */
        public List<OrDetail.Order> getRmpList() {
            return rmpList;
        }

        public String getSecurityFee() {
            return securityFee;
        }

        public String getServConsumFee() {
            return servConsumFee;
        }


        public void setContractMsg_1(String contractMsg_1) {
            this.contractMsg_1 = contractMsg_1;
        }

        public void setContractMsg_2(String contractMsg_2) {
            this.contractMsg_2 = contractMsg_2;
        }

        public void setContranctMIr(String contranctMIr) {
            this.contranctMIr = contranctMIr;
        }

        public void setMediservFee(String mediservFee) {
            this.mediservFee = mediservFee;
        }

        public void setNper(String nper) {
            this.nper = nper;
        }

        public void setRevealYIr(String revealYIr) {
            this.revealYIr = revealYIr;
        }

        public void setRmpList(List<OrDetail.Order> rmpList) {
            this.rmpList = rmpList;
        }

        public void setSecurityFee(String securityFee) {
            this.securityFee = securityFee;
        }

        public void setServConsumFee(String servConsumFee) {
            this.servConsumFee = servConsumFee;
        }


    }

    /**
     * Also non-static. Its Order rows are inner classes of it, so a row built with new needs an
     * OrDetail instance, as in detail.new Order().
     */
    public class OrDetail implements Serializable{

        private String contranctMIr;
        private String revealYIr;
        /**
         * One contract message here, where FeeDetail carries two separate fields, contractMsg_1
         * and contractMsg_2.
         */
        private String contractMsg;
        private List<Order> rmpList;

        public String getContractMsg() {
            return contractMsg;
        }

        public String getContranctMIr() {
            return contranctMIr;
        }

        public String getRevealYIr() {
            return revealYIr;
        }

        public List<Order> getRmpList() {
            return rmpList;
        }


        public void setContractMsg(String contractMsg) {
            this.contractMsg = contractMsg;
        }

        public void setContranctMIr(String contranctMIr) {
            this.contranctMIr = contranctMIr;
        }

        public void setRevealYIr(String revealYIr) {
            this.revealYIr = revealYIr;
        }

        public void setRmpList(List<Order> rmpList) {
            this.rmpList = rmpList;
        }

        /**
         * One period of a schedule, used by both FeeDetail and OrDetail. Every figure is text, and
         * nothing checks that retAmt agrees with the other amounts or that numNper values are
         * unique or in order.
         */
        public class Order implements Serializable{

            private String numNper;
            private String retAmtDate;
            private String retAmt;
            private String onceRetAmt;
            private String reInterest;
            private String rePrincipal;

            public String getNumNper() {
                return numNper;
            }

            public String getOnceRetAmt() {
                return onceRetAmt;
            }

            public String getReInterest() {
                return reInterest;
            }

            public String getRePrincipal() {
                return rePrincipal;
            }

            public String getRetAmt() {
                return retAmt;
            }

            public String getRetAmtDate() {
                return retAmtDate;
            }

            public void setNumNper(String numNper) {
                this.numNper = numNper;
            }

            public void setOnceRetAmt(String onceRetAmt) {
                this.onceRetAmt = onceRetAmt;
            }

            public void setReInterest(String reInterest) {
                this.reInterest = reInterest;
            }

            public void setRePrincipal(String rePrincipal) {
                this.rePrincipal = rePrincipal;
            }

            public void setRetAmt(String retAmt) {
                this.retAmt = retAmt;
            }

            public void setRetAmtDate(String retAmtDate) {
                this.retAmtDate = retAmtDate;
            }
        }
    }
}
