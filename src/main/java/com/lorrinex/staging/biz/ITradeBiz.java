/*
 * Trade and account operations: saving education, binding, changing and deleting bank cards,
 * signing contracts, computing and querying credit and quota, and payment. Each reports through a
 * BizCallback. The nested Education enum lists the degree levels that saveEducation accepts.
 */
package com.lorrinex.staging.biz;

import com.lorrinex.staging.proto.entity.ChangeBankCardRequest;
import com.lorrinex.staging.proto.model.QuerySignRelationModel;
import com.lorrinex.staging.proto.model.SaveUserBankCardModel;

/**
 * <pre>
 * 交易信息
 * </pre>
 */
public interface ITradeBiz {

    /**
     * Each constant carries a Chinese display label that toString returns, so bachelor_degree
     * prints as "本科" while name() still gives "bachelor_degree".
     */
    enum Education {
        high_degree("高中及以下"),
        college_degree("专科"),
        bachelor_degree("本科"),
        master_degree("硕士"),
        phd_degree("博士");

        private String name;

        Education(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        @Override
        public String toString() {
            return name;
        }
    }


    /**
     *     用户学历信息保存
     */
    void saveEducation(Education education,String schoolName, BizCallback callback);

    /**
     * 加载信息
     */
    void queryEveryStatus(BizCallback callback);

    /**
     * Takes a request entity directly, while querySignRelation and saveBankCard take model
     * objects.
     */
    void changeBankCard(ChangeBankCardRequest request, BizCallback callback);

    void querySignRelation(QuerySignRelationModel querySignRelationModel, BizCallback callback);

    void saveBankCard(SaveUserBankCardModel saveUserBankCardModel, BizCallback callback);

    void deleteBankCard(String cardNo, BizCallback callback);

    /**
     * The card number comes first and the bank type second.
     */
    void entrustContracts(String cardNo, String bankType, BizCallback callback);

    /**
     * The boolean is the only input, and the outcome returns only through the callback.
     */
    void doCredit(boolean enabled, BizCallback callback);

    void calculateCredit(BizCallback callback);

    void pay(String key, BizCallback callback);


    void reCalculateCredit(BizCallback callback);

    void doCreditAlt(BizCallback callback);

    void queryUserQuota(BizCallback callback);

    void queryUserBankByPhone(BizCallback callback);

    void queryLendQuota(BizCallback callback);

    void queryBankTypes(BizCallback callback);

    void queryBankCardsByPhone(BizCallback callback);

    void queryLendPosition(BizCallback callback);

    void queryIsFirstPay(BizCallback callback);

    void queryIsOpenAccount(BizCallback callback);

}
