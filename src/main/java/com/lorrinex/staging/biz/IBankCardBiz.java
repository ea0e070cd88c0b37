package com.lorrinex.staging.biz;

/**
 * 用户所绑定的银行卡
 */
public interface IBankCardBiz {
    /**
     * Loan confirmation pictures: uploadConfirmation takes five or two string arguments, and
     * lookConfirmation one. These are positional, so their order matters.
     */
    void uploadConfirmation(String imgPath1, String imgPath2, String loanId, String imgId1, String imgId2, BizCallback callback);

    void uploadConfirmation(String imgPath1, String imgPath2, BizCallback callback);

    void lookConfirmation(String loanId, BizCallback callback);
}
