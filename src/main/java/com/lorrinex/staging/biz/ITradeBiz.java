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
     * toString returns the Chinese display label, not the identifier. Use name() when the constant
     * identifier is needed, for example "bachelor_degree".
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
    void saveEducation(Education education,String majorName, BizCallback callback);

    /**
     * 加载信息
     */
    void loadTradeInfo(BizCallback callback);

    void changeBankCard(ChangeBankCardRequest request, BizCallback callback);

    void querySignRelation(QuerySignRelationModel querySignRelationModel, BizCallback callback);

    void saveBankCard(SaveUserBankCardModel saveUserBankCardModel, BizCallback callback);

    void queryTradeByKey(String key, BizCallback callback);

    /**
     * This is the two-key form of queryTradeByKey. The key comes first and the id second.
     */
    void queryTradeByPair(String key, String id, BizCallback callback);

    /**
     * The flag is passed as a boolean, and the result arrives only through the callback.
     */
    void setTradeEnabled(boolean enabled, BizCallback callback);

    void loadBalance(BizCallback callback);

    void loadBalanceByKey(String key, BizCallback callback);


    void loadRecords(BizCallback callback);

    void loadHistory(BizCallback callback);

    void loadStatus(BizCallback callback);

    void loadSummary(BizCallback callback);

    void loadDetails(BizCallback callback);

    void loadPlans(BizCallback callback);

    void loadSchedule(BizCallback callback);

    void loadNotice(BizCallback callback);

    void loadLimit(BizCallback callback);

    void loadSettings(BizCallback callback);

}
