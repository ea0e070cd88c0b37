/*
 * Holds one repayment's details for display and for deciding whether the payment can go ahead.
 * setBankCode maps the bank code to a BankInfo entry. getBankIcon and getBankInfo then use that
 * entry for the icon resource and for the name-plus-card text. payEnable requires a bank code and
 * a positive count of remaining pay attempts. getPayMoney returns the amount with the 元 unit, and
 * getPayMoneyUnFormat returns the raw string.
 */
package com.lorrinex.staging.ui.payment.viewModel;

import android.text.TextUtils;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.observable.ObservableModel;
import com.lorrinex.staging.proto.ISerializable;
import com.lorrinex.staging.widget.DImageView;

public class PaymentModel extends ObservableModel implements ISerializable{

    private String receiptType;
    private String payMoney;
    private String orderId;
    private String payActionAvailableTimes;
    private String bankCardId;
    private String bankCode;
    private String bankName;
    private BankInfo bankInfo;

    /**
     * A parse failure such as "abc" falls through to false, as do a missing bank code and a count
     * of "0". A count of "3" gives true.
     */
    public boolean payEnable(){
        if(payActionAvailableTimes!=null&&bankCode!=null){
            try{
                return Integer.valueOf(Integer.parseInt(payActionAvailableTimes))>0;
            }catch(Exception e){}
        }
        return false;
    }

    public void setBankCardId(String bankCardId) {
        this.bankCardId = bankCardId;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
        try {
            // Lower-casing matches the enum constant names, e.g. "ICBC" gives icbc. An unknown or
            // null code throws, the exception is swallowed, and the previous bankInfo is kept.
            bankInfo=BankInfo.valueOf(bankCode.toLowerCase());
        }catch (Exception e){}
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPayActionAvailableTimes(String payActionAvailableTimes) {
        this.payActionAvailableTimes = payActionAvailableTimes;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setReceiptType(String receiptType) {
        this.receiptType = receiptType;
    }

    //操作银行卡图标Uri
    public String getBankIcon(){
        return bankInfo==null?null: DImageView.getResUri(bankInfo.getIcon());
    }

    //操作银行卡信息字符串
    public String getBankInfo(){
        // Returns empty text unless a known bank and a non-empty card id are both present.
        if(bankInfo!=null&&!TextUtils.isEmpty(bankCardId)){
            // keeps only the last four digits of the card id
            if(bankCardId.length()>4){
                // The field itself is overwritten, so later calls see only the last four digits,
                // e.g. 123456789 becomes 6789.
                bankCardId=bankCardId.substring(bankCardId.length()-4,bankCardId.length());
            }
            return AppBootstrap.appContext.getString(R.string.format_payment_bank_info,bankInfo.getName(),bankCardId);
        }
        return "";
    }

    /**
     *
     * @return the amount followed by " 元"
     */
    public String getPayMoney() {
        return payMoney+" 元";
    }

    public String getPayMoneyUnFormat(){
        return payMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPayActionAvailableTimes() {
        return payActionAvailableTimes;
    }

    public String getReceiptType() {
        return receiptType;
    }

    /**
     * Constant names must match the lower-cased bank codes for setBankCode's valueOf lookup. Each
     * constant pairs a display name with an icon drawable.
     */
    public enum BankInfo{
        boc("中国银行",R.drawable.icon_boc),//BOC
        ccb("建设银行",R.drawable.icon_ccb),//CCB
        ceb("光大银行",R.drawable.icon_ceb),//CEB
        cib("兴业银行",R.drawable.icon_cib),//CIB
        cmb("招商银行",R.drawable.icon_cmb),//CMB
        cmbc("民生银行",R.drawable.icon_cmbc),//CMBC
        psbc("中国邮政储蓄银行",R.drawable.icon_psbc),//PSBC
        abc("中国农业银行",R.drawable.icon_abc),//ABC
        icbc("工商银行",R.drawable.icon_icbc),//ICBC
        bcm("交通银行",R.drawable.icon_bcm),//BCM
        cncb("中信银行",R.drawable.icon_cnbc),//CNCB
        gdb("广发银行",R.drawable.icon_gdb),//GDB
        hxb("华夏银行",R.drawable.icon_hxb),//HXB
        pab("平安银行",R.drawable.icon_pab);//PAB

        private String name;
        private int icon;

        BankInfo(String name, int icon) {
            this.name = name;
            this.icon = icon;
        }

        public int getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }
    }
}
