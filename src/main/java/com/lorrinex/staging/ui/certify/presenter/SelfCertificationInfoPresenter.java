/*
 * Builds the "other materials" certification screen by overriding three hooks of its base
 * presenter. It creates the list adapter from the certification model after removing the bank card
 * and ID card entries. It fetches its data through the personal-info biz's own-auth query and
 * supplies the screen title.
 */
package com.lorrinex.staging.ui.certify.presenter;

import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.proto.model.CertificationInfoListModel;
import com.lorrinex.staging.proto.model.CertificationInfoModel;
import com.lorrinex.staging.ui.certify.BaseCertificationInfoAct;
import com.lorrinex.staging.ui.certify.adpter.CertificationInfoAdapter;

import java.util.List;

/**
 * 其它资料
 */
public class SelfCertificationInfoPresenter extends BaseCertificationInfoPresenter {

    public SelfCertificationInfoPresenter(BaseCertificationInfoAct activity, IPersonalInfoBiz biz) {
        super(activity, biz);
    }

    @Override
    CertificationInfoAdapter onCreateAdapter(CertificationInfoListModel model) {
        CertificationInfoAdapter adapter = new CertificationInfoAdapter(activity);

        CertificationInfoModel card = null;
        CertificationInfoModel idCard = null;
        List<CertificationInfoModel> list = model.getList();
        // Finds the first BANKCARD entry and the first IDCARD entry by id. The break is reached
        // only after both are found and a later entry matches neither type.
        for (int i = 0; i < list.size(); i++) {
            CertificationInfoModel model1 = list.get(i);
            if (card == null && CertificationInfoModel.CertificationInfoType.BANKCARD.getValue().equals(model1.getId())) {
                card = model1;
            } else if (idCard == null && CertificationInfoModel.CertificationInfoType.IDCARD.getValue().equals(model1.getId())) {
                idCard = model1;
            } else if (card != null && idCard != null){
                break;
            }
        }
        // Both entries are removed only when both were found. For example, [BANKCARD, IDCARD, X]
        // leaves [X], but [BANKCARD, X] keeps the bank card. The removal changes the list returned
        // by getList.
        if (card != null && idCard != null) {
            list.remove(card);
            list.remove(idCard);
        }
        adapter.addAll(list);
        return adapter;
    }

    @Override
    void queryCertificationInfo(IPersonalInfoBiz biz, AbstractBizCallback callback) {
        // The base presenter's callback is passed straight through to queryMyAuthInfo.
        biz.queryMyAuthInfo(callback);
    }

    @Override
    String getTitle() {
        return "其它资料";
    }
}
