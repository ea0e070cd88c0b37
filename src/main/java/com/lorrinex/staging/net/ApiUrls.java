/*
 * Builds the absolute HTTPS endpoint URLs the client calls, all as constants of one interface. A
 * host is picked once from the stored GOD_MODE preference, falling back to a fixed default host
 * when that preference is empty. baseUrl joins the host with the gateway2server root, and every
 * endpoint constant appends a controller/action path to baseUrl. Because the whole chain is
 * evaluated during interface initialization, the chosen host stays fixed for the life of the
 * process.
 */
package com.lorrinex.staging.net;

import android.text.TextUtils;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.bus.store.PreferenceStore;

/**
 * Interface fields are implicitly public static final, and these depend on a runtime preference
 * lookup, so they are not compile-time constants. The first read of any of them initializes the
 * interface in declaration order, so hostOverride, host and baseUrl are set before any endpoint
 * string is built.
 */
public interface ApiUrls {

    /** 可通过 GOD_MODE 配置覆盖服务器地址 */
    String hostOverride = PreferenceStore.getInstance(AppBootstrap.appContext).getString("GOD_MODE","");

    /**
     * Any non-empty stored value is used verbatim as the host. The preference is read through
     * AppBootstrap.appContext at initialization time, so that context has to be assigned first,
     * and later edits to GOD_MODE only take effect in a new process.
     */
    String host   = TextUtils.isEmpty(hostOverride)?"www.lender-app.example":hostOverride;

    /**
     * Only the host part can be replaced: the scheme and root path are fixed, so an override must
     * be a bare host, optionally with a port, with no scheme or slash. For example, an override of
     * myhost:8443 gives a baseUrl with scheme https, host myhost, port 8443 and path
     * /gateway2server/. The trailing slash means the endpoint paths below must not start with one.
     */
    String baseUrl = "https://" + host + "/gateway2server/";

    String doCreditUrl = baseUrl + "rulecheckController/doCredit";

    String doCreditAltUrl = baseUrl + "rulecheckController/doCredit";

    /**
     * Resolves to lendApplyQuota, whereas lendQueryQuotaUrl below targets lendQueryQuota on the
     * same controller.
     */
    String calculateCreditUrl = baseUrl + "rulecheckController/lendApplyQuota";

    String lendQueryQuotaUrl = baseUrl + "rulecheckController/lendQueryQuota";

    String saveRegiUserBaseUrl = baseUrl + "tradeController/saveRegiUserBase";

    String saveBasicInfoUrl = baseUrl + "tradeController/saveBasicInfo";

    String saveUserBankcardUrl = baseUrl + "tradeController/saveUserBankcard";
    
    /** 上传人脸图片 */
    String uploadFaceRecognitionUrl = baseUrl + "vivoController/uploadFaceRecognition";
    
    /** 上传人脸图片 新接口*/
    String uploadFaceRecognitionsNewUrl = baseUrl + "settleController/uploadFaceRecognitionsNew";
    
    /** 查询活体检测状态 */
    String queryLivingStatusNewUrl = baseUrl + "rulecheckController/queryLivingStatusNew";
    
    /** 重新查询认证状态 */
    String reQueryAuthInfoUrl = baseUrl + "rulecheckController/reQueryAuthInfo";

    String queryBorrowersUrl = baseUrl + "borrowerController/queryBorrowers";

    String saveBorrowersUrl = baseUrl + "borrowerController/saveBorrowers";

    String isShowBorrowersUrl = baseUrl + "borrowerController/isShowBorrowers";

    String loginUrl = baseUrl + "rulecheckController/login";

    String loginNotPwdUrl = baseUrl + "coCoController/loginNotPwd";

    String registeredUrl = baseUrl + "rulecheckController/registered";

    String findBackPwdNewUrl = baseUrl + "basicFController/findBackPwdNew";

    String installPwdUrl = baseUrl + "coCoController/installPwd";

    String updatePwdUrl = baseUrl + "basicController/updatePwd";

    String loginOutUrl = baseUrl + "basicController/loginOut";

    String saveRegistrationUrl = baseUrl + "basicController/saveRegistration";

    String sendDnyCodeUrl = baseUrl + "basicController/sendDnyCode";

    String checkCodeUrl = baseUrl + "basicController/checkCode";

    /**
     * Resolves to the bfOrderContract action of basicFController; go by the path, not the constant
     * name, when matching server routes.
     */
    String queryProtoUrl = baseUrl + "basicFController/bfOrderContract";

    String afContractLinkUrl = baseUrl + "custodyController/afContractLink";

    String saveQQInfoUrl = baseUrl + "basicFController/saveQQInfo";

    String saveFamilyInfoUrl = baseUrl + "basicFController/saveFamilyInfo";

    String saveLinkInfoUrl = baseUrl + "basicFController/saveLinkInfo";

    String infoAuthUrl = baseUrl + "basicFController/infoAuth";

    String saveRecCodeInfoUrl = baseUrl + "basicFController/saveRecCodeInfo";

    String queryAuthInfoUrl = baseUrl + "rulecheckController/queryAuthInfo";

    String helpInfoUrl = baseUrl + "ruleController/helpInfo";

    String saveEduInfoNewUrl = baseUrl + "rulecheckController/saveEduInfoNew";

    String adBannerUrl = baseUrl + "common/adBanner";

    String queryAreaUrl = baseUrl + "basicController/queryArea";

    String queryAreaLastTimeUrl = baseUrl + "basicController/queryAreaLastTime";

    String popInfoUrl = baseUrl + "basicFController/popInfo";

    String queryBusinessInfoAndProgramUrl = baseUrl + "basicFController/queryBusinessInfoAndProgram";

    String fetchMoneyRatesUrl = baseUrl + "rulecheckController/fetchMoneyRates";

    /**
     * Resolves to basicFController/queryEachRepayment, while queriesEachRepaymentUrl targets
     * beforeOrder/queriesEachRepayment; these are distinct routes.
     */
    String queryJDHRepaymentUrl = baseUrl + "basicFController/queryEachRepayment";

    String queryUserQuotaUrl = baseUrl + "tradeController/queryUserQuota";

    String queryEveryStatusUrl = baseUrl + "tradeController/queryEveryStatus";

    String queryHandImgAndNikeNameUrl = baseUrl + "tradeController/queryHandImgAndNikeName";

    String queryBasicByPhoneUrl = baseUrl + "tradeController/queryBasicByPhone";

    String queriesProgramListNewUrl = baseUrl + "borrowerController/queriesProgramListNew";

    String queriesEachRepaymentUrl = baseUrl + "beforeOrder/queriesEachRepayment";

    String queryUserBankByPhoneUrl = baseUrl + "tradeController/queryUserBankByPhone";

    String queryAuthStatusUrl = baseUrl + "tripartite/queryAuthStatus";

    String phoneStateUrl = baseUrl + "basicController/phoneState";

    String queryLoanInfoListNewUrl = baseUrl + "afterOrderController/queryLoanInfoListNew";

    String checkInstallUrl = baseUrl + "beforeOrder/checkInstall";

    String loanCheckInstallUrl = baseUrl + "rulecheckController/loanCheckInstall";

    String lendCheckUrl = baseUrl + "rulecheckController/lendCheck";

    String cancelLoanUrl = baseUrl + "afterOrderController/cancelLoan";

    String installOrderNewUrl = baseUrl + "basicFController/installOrderNew";

    String queryProcessOrderNewUrl = baseUrl + "rulecheckController/queryProcessOrderNew";

    String queryOrderByLoanIDNewUrl = baseUrl + "basicFController/queryOrderByLoanIDNew";

    /**
     * Holds a complete endpoint URL for rulecheckController/lendCash, built from baseUrl like
     * every other constant here.
     */
    String ljUrlPlaceholder = baseUrl + "rulecheckController/lendCash";

    String loanInstallOrderXfUrl = baseUrl + "custodyController/loanInstallOrderXf";

    String activePayDetailUrl = baseUrl + "activePayController/activePayDetail";

    String activePayRecordUrl = baseUrl + "activePayController/activePayRecord";

    String overRecordUrl = baseUrl + "activePayController/overRecord";

    String doPayUrl = baseUrl + "activePayController/doPay";

    String queryActivePayUrl = baseUrl + "activePayController/queryActivePay";

    String saveLocationUrl = baseUrl + "common/saveLocation";

    String saveContactsUrl = baseUrl + "common/saveContacts";

    String lookConfirmationUrl = baseUrl + "beforeOrder/lookConfirmation";

    String uploadConfirmationUrl = baseUrl + "beforeOrder/uploadConfirmation";

    String versionCheckUrl = baseUrl + "common/versionCheck";

    String settleCertifyUrl = baseUrl + "settleController/settleCertify";

    String securityAuthUrl = baseUrl + "bankCardController/securityAuth";

    String entrustContractsUrl = baseUrl + "bankCardController/entrustContracts";

    String changeUserBankCardUrl = baseUrl + "bankCardController/changeUserBankCard";

    String queryBankTypesUrl = baseUrl + "bankCardController/queryBankTypes";

    String deleUserBankCardUrl = baseUrl + "bankCardController/deleUserBankCard";

    String queryBankCardsByPhoneUrl = baseUrl + "bankCardController/queryBankCardsByPhone";

    String queryRepayDetailsUrl = baseUrl + "custodyController/queryRepayDetails";

    String bfContractLinkUrl = baseUrl + "custodyController/bfContractLink";

    String queryRepayMethodUrl = baseUrl + "activePayController/queryRepayMethod";

    String lendPositionUrl = baseUrl + "basicFController/lendPosition";

    String getSignVerfiyCodeUrl = baseUrl + "tradeController/getSignVerfiyCode";

    String querySignRelationUrl = baseUrl + "tradeController/querySignRelation";

    String payUrl = baseUrl + "depositPayController/pay";

    String isFirstPayUrl = baseUrl + "depositPayController/isFirstPay";
    
    String isOpenAcountUrl = baseUrl+"userBackCardController/isOpenAcount";

}
