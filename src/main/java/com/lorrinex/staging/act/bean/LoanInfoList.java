/*
 * Holds one entry of the order list and derives display values from it. Plain fields arrive
 * through setters; retStatus is looked up in OrderStatus to give the status name, the canceled
 * check and a status color, and businessType is compared with the JieDianHuan business type.
 * showPerRepayment combines those two checks, and getNotify adds a header to a non-empty notice.
 * The status color is worked out on first request and cached in statusColor, so retStatus has to
 * be set before that first call.
 */
package com.lorrinex.staging.act.bean;

import android.text.TextUtils;

import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.IOrderBiz;
import com.lorrinex.staging.proto.ISerializable;
import com.lorrinex.staging.proto.entity.OrderStatus;
import com.lorrinex.staging.AppBootstrap;

import java.util.List;

/**
 * 订单列表中每一项的详细信息
 */
public class LoanInfoList implements ISerializable,Cloneable {

    private String id;                            // 订单ID
    private String createDate;                    // 申请时间
    private String retAmtDate; // 下期还款日
    private String loanMoney;                    // 贷款期数
    private String personalNper;                // 剩余期数
    private String totalRetAmt;                    // 贷款总额
    private String retAmt;                        // 剩余还款金额
    private String demurrage;                    // 逾期金额
    private String retStatus;                    // 订单状态
    private String retMsg;  // 状态描述
    private String orgShortName;                // 平台
    private String orgName;                        // 商家
    private String orgAddr;                        // 商圈地址
    private String orgAddrDetailed;                // 商家详细地址
    private String orgImgPath;                    // 商家logo 路径
    private String recoCode;                    //机构编号
    private String businessType;                //业务品牌

    private String cName;
    private String planName;

    private String arrivalTime;             // 订单到达时间
    private String loanTime;
    /**
     * Repayment plan items; the reference is stored and returned as is, and clone copies the
     * reference, so a clone shares this list with its source.
     */
    private List<RmpList> rmpList;
    private String contractYIr;             //合同编号
    private String contranctMIr;            //合同同期编号
    private String revealYIr;
    private String notify;
    private String jumpHtUrl;
    private String loanCode;
    private String totalNper;


    /**
     * Object.clone gives a shallow field-by-field copy: the strings, the rmpList reference and the
     * cached statusColor are all carried over. The catch would return null, but since the class
     * implements Cloneable, super.clone does not throw here.
     */
    @Override
    public Object clone() {
    Object   ob  =null;
    try {
        ob     =   super.clone();
    } catch (CloneNotSupportedException e) {
        e.printStackTrace();
    }
    return   ob;
}

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getContractYIr() {
        return contractYIr;
    }

    public String getContranctMIr() {
        return contranctMIr;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDemurrage() {
        return demurrage;
    }

    public String getId() {
        return id;
    }

    public String getJumpHtUrl() {
        return jumpHtUrl;
    }

    public String getLoanCode() {
        return loanCode;
    }

    public String getLoanMoney() {
        return loanMoney;
    }

    public String getLoanTime() {
        return loanTime;
    }

    /**
     * Null or empty notify comes back unchanged; otherwise a header line is put in front, so "abc"
     * becomes "温馨提示：\nabc".
     */
    public String getNotify() {
        return TextUtils.isEmpty(notify)?notify:("温馨提示：\n" + notify);
    }

    /**
     * When OrderStatus.getOrderStatus returns null for this retStatus, the name falls back to an
     * empty string rather than null.
     */
    public String getOrderStatusName() {
        OrderStatus orderStatus = OrderStatus.getOrderStatus(retStatus);
        return orderStatus == null ? "" : orderStatus.getName();
    }

    public String getOrgAddr() {
        return orgAddr;
    }

    public String getOrgAddrDetailed() {
        return orgAddrDetailed;
    }

    public String getOrgImgPath() {
        return orgImgPath;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgShortName() {
        return orgShortName;
    }

    public String getPersonalNper() {
        return personalNper;
    }

    public String getPlanName() {
        return planName;
    }

    public String getRecoCode() {
        return recoCode;
    }

    public String getRetAmt() {
        return retAmt;
    }

    public String getRetAmtDate() {
        return retAmtDate;
    }

    public String getRetMsg() {
        return retMsg;
    }

    public String getRetStatus() {
        return retStatus;
    }

    public String getRevealYIr() {
        return revealYIr;
    }

    public List<RmpList> getRmpList() {
        return rmpList;
    }

    /**
     * The value -1 marks "not computed yet"; getStatusColor fills it on the first call, and later
     * calls return it without looking at retStatus again.
     */
    private int statusColor = -1;

    // 状态颜色按订单状态计算一次后缓存
    public int getStatusColor() {
        // Colors are read through AppBootstrap.appContext, so that context must be set before the
        // first call. Mapping: CANCELED gives gray, OVERDUE or REFUSED red, WAITING_CONFIRM
        // orange, and every other status, including a null lookup, blue. For example retStatus
        // matching REFUSED yields text_color_red, and a later setRetStatus to a canceled code
        // still returns that red.
        if (statusColor == -1) {
            OrderStatus orderStatus = OrderStatus.getOrderStatus(retStatus);
            statusColor = orderStatus == OrderStatus.CANCELED ? (AppBootstrap.appContext.getResources().getColor(R.color.text_disable_gray))
                    : (orderStatus == OrderStatus.OVERDUE || orderStatus == OrderStatus.REFUSED) ? (AppBootstrap.appContext.getResources().getColor(R.color.text_color_red))
                    : (orderStatus == OrderStatus.WAITING_CONFIRM ? (AppBootstrap.appContext.getResources().getColor(R.color.stand_orange))
                    : AppBootstrap.appContext.getResources().getColor(R.color.home_blue));
        }
        return statusColor;
    }
    public String getTotalNper() {
        return totalNper;
    }

    public String getTotalRetAmt() {
        return totalRetAmt;
    }

    public String getcName() {
        return cName;
    }

    /**
     * Delegates to OrderStatus.CANCELED.isEquals, so the comparison rules, including those for a
     * null retStatus, are that method's.
     */
    public boolean isCanceled() {
        return OrderStatus.CANCELED.isEquals(retStatus);
    }

    /**
     * True only when businessType equals the value of the JieDianHuan business type; equals is
     * called on that value, not on businessType.
     */
    public boolean isJDH() {
        return IOrderBiz.BusinessType.JieDianHuan.value().equals(businessType);
    }

    /**
     * A null or empty argument gives false even if this.retStatus is also empty; otherwise it is a
     * plain string equals, so "3" matches "3" but not " 3".
     */
    public boolean isOrderStateEqual(String retStatus) {
        return !TextUtils.isEmpty(retStatus) &&retStatus.equals(this.retStatus);
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setContractYIr(String contractYIr) {
        this.contractYIr = contractYIr;
    }

    public void setContranctMIr(String contranctMIr) {
        this.contranctMIr = contranctMIr;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDemurrage(String demurrage) {
        this.demurrage = demurrage;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJumpHtUrl(String jumpHtUrl) {
        this.jumpHtUrl = jumpHtUrl;
    }

    public void setLoanCode(String loanCode) {
        this.loanCode = loanCode;
    }

    public void setLoanMoney(String loanMoney) {
        this.loanMoney = loanMoney;
    }

    public void setLoanTime(String loanTime) {
        this.loanTime = loanTime;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public void setOrgAddr(String orgAddr) {
        this.orgAddr = orgAddr;
    }

    public void setOrgAddrDetailed(String orgAddrDetailed) {
        this.orgAddrDetailed = orgAddrDetailed;
    }

    public void setOrgImgPath(String orgImgPath) {
        this.orgImgPath = orgImgPath;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOrgShortName(String orgShortName) {
        this.orgShortName = orgShortName;
    }

    public void setPersonalNper(String personalNper) {
        this.personalNper = personalNper;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setRecoCode(String recoCode) {
        this.recoCode = recoCode;
    }

    public void setRetAmt(String retAmt) {
        this.retAmt = retAmt;
    }

    public void setRetAmtDate(String retAmtDate) {
        this.retAmtDate = retAmtDate;
    }

    public void setRetMsg(String retMsg) {
        this.retMsg = retMsg;
    }

    public void setRetStatus(String retStatus) {
        this.retStatus = retStatus;
    }

    public void setRevealYIr(String revealYIr) {
        this.revealYIr = revealYIr;
    }

    public void setRmpList(List<RmpList> rmpList) {
        this.rmpList = rmpList;
    }

    public void setTotalRetAmt(String totalRetAmt) {
        this.totalRetAmt = totalRetAmt;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    /**
     * JieDianHuan orders always show per-period repayment; other orders show it only when not
     * canceled. For example a canceled JieDianHuan order gives true, a canceled ordinary order
     * false.
     */
    public boolean showPerRepayment() {
        return isJDH() || !isCanceled();
    }

    /**
     * Lists the fields from id through rmpList, printing loanMoney under the label "period"; later
     * fields such as notify, loanCode and totalNper are left out of the text.
     */
    @Override
    public String toString() {
        return "LoanInfoList{" +
                "Id='" + id + '\'' +
                ", createDate='" + createDate + '\'' +
                ", retAmtDate='" + retAmtDate + '\'' +
                ", period='" + loanMoney + '\'' +
                ", personalNper='" + personalNper + '\'' +
                ", totalRetAmt='" + totalRetAmt + '\'' +
                ", retAmt='" + retAmt + '\'' +
                ", demurrage='" + demurrage + '\'' +
                ", retStatus='" + retStatus + '\'' +
                ", retMsg='" + retMsg + '\'' +
                ", orgShortName='" + orgShortName + '\'' +
                ", orgName='" + orgName + '\'' +
                ", orgAddr='" + orgAddr + '\'' +
                ", orgAddrDetailed='" + orgAddrDetailed + '\'' +
                ", orgImgPath='" + orgImgPath + '\'' +
                ", recoCode='" + recoCode + '\'' +
                ", businessType='" + businessType + '\'' +
                ", cName='" + cName + '\'' +
                ", planName='" + planName + '\'' +
                ", rmpList=" + rmpList +
                '}';
    }
}
