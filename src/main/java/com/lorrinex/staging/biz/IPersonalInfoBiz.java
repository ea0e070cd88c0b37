/*
 * Personal-information operations. They save each part of the customer profile from its model
 * object and upload images by file path. They also run security and living-status checks, and
 * query authorisation info, borrowers, rates, loan agreements and repayment figures. Each reports
 * through a BizCallback.
 */
package com.lorrinex.staging.biz;

import com.lorrinex.staging.proto.model.AddressInfoModel;
import com.lorrinex.staging.proto.model.BasicInfoModel;
import com.lorrinex.staging.proto.model.CommonBorrowerModel;
import com.lorrinex.staging.proto.model.FamilyContactsInfoModel;
import com.lorrinex.staging.proto.model.SaveIDCardInfoModel;
import com.lorrinex.staging.proto.model.SocialInfoModel;

import java.util.List;

/**
 * 用户个人信息
 */

public interface IPersonalInfoBiz {

    /**
     * The amount is a double and the instalment count an int, while IOrderBiz's order calls pass
     * amounts and periods as text.
     */
    void queryJDHRepayment(double amount, int nper, BizCallback callback);

    /**
     * businessType is an IOrderBiz.BusinessType. Its string form is the numeric code, or the raw
     * input string when the type is UNKNOWN.
     */
    void queryProto(double loanMoney, String planCommodityId, int periods, IOrderBiz.BusinessType businessType, String pstSign, BizCallback callback);

    void queryBasicByPhone(BizCallback callback);


    //客户基础资料
    void saveAddress(AddressInfoModel addressInfoModel, BizCallback callback);

    void saveBasicInfo(BasicInfoModel basicModel, BizCallback callback);

    void saveCommonBorrower(CommonBorrowerModel commonBorrowerModel, BizCallback callback);

    void saveFamilyContacts(FamilyContactsInfoModel familyContactsInfoModel, BizCallback callback);

    void saveIdCard(SaveIDCardInfoModel saveIDCardInfoModel, BizCallback callback);

    void saveSocialInfo(SocialInfoModel socialInfoModel, BizCallback callback);

    void saveInvitationCode(String invitationCode, BizCallback callback);

    /**
     * The order is named by its id together with a pstSign value, the same kind of value that
     * queryProto takes.
     */
    void queryOrderProto(String orderId, String pstSign, BizCallback callback);

    /**
     * Takes all image paths as one list in a single call.
     */
    void saveImages(List<String> pathLists, BizCallback callback);

    void queryLivingStatus(String huotiType, BizCallback callback);

    void queryBorrowMoneyAuthInfo(BizCallback callback);

    void securityAuth(String idNum, BizCallback callback);

    void queryLoanAuthInfo(BizCallback callback);


    void queryMyAuthInfo(BizCallback callback);

    void fetchMoneyRates(BizCallback callback);

    void reQueryAuthInfo(BizCallback callback);

    void queryBorrowers(BizCallback callback);
}
