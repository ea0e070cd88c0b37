/*
 * Presenter for the cash withdrawal certification list. It fetches entries with
 * queryBorrowMoneyAuthInfo and adds a continue button that is enabled only when the list is
 * complete. A click runs a credit check through ITradeBiz. Status "1" shows a toast. Any other
 * status waits two seconds, notifies CREDIT_LINE observers and finishes with RESULT_OK. List
 * loading, flagging and view setup come from BaseCertificationInfoPresenter.
 */
package com.lorrinex.staging.ui.certify.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.proto.model.CertificationInfoListModel;
import com.lorrinex.staging.proto.model.CheckCreditStatusModel;
import com.lorrinex.staging.ui.certify.BaseCertificationInfoAct;
import com.lorrinex.staging.ui.certify.adpter.CertificationInfoAdapter;
import com.lorrinex.staging.ui.certify.adpter.LoanCertifyInfoAdapter;
import com.lorrinex.staging.ui.certify.model.ButtonInfo;
import com.lorrinex.staging.util.ErrorHandler;

public class PettyLoanCertificationInfoPresenter extends BaseCertificationInfoPresenter {

    private ITradeBiz mTradeBiz;

    /**
     * Reassigned on every onCreateAdapter call, so after a reload it points to the button of the
     * newest adapter.
     */
    ButtonInfo mButtonInfo;

    public PettyLoanCertificationInfoPresenter(BaseCertificationInfoAct activity, IPersonalInfoBiz basicInfoBiz,
                                               ITradeBiz tradeBiz) {
        super(activity, basicInfoBiz);
        mTradeBiz = tradeBiz;
    }

    @Override
    CertificationInfoAdapter onCreateAdapter(CertificationInfoListModel infoModel) {
        // Built anew for every init, since the base class replaces its adapter on each load.
        LoanCertifyInfoAdapter loanCertifyInfoAdapter = new LoanCertifyInfoAdapter(activity);
        loanCertifyInfoAdapter.addAll(infoModel.getList());
        // On click, doCredit(false) runs. Credit status "1" means the limit calculation
        // failed, and the user stays on the screen. Any other status leads on to notifying
        // observers and finishing.
        loanCertifyInfoAdapter.setButtonInfo(mButtonInfo = new ButtonInfo("继续取现", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading indicator is hidden again in both callback paths below.
                showLoading();
                mTradeBiz.doCredit(false, new AbstractBizCallback() {
                    @Override
                    public void onSuccess(Bundle data) {
                        hideLoading();
                        // Reads the status from the Bundle key "data_check_credit_status"; the
                        // check below relies on that entry being there.
                        CheckCreditStatusModel checkCreditStatusModel = (CheckCreditStatusModel) data
                                .getSerializable("data_check_credit_status");
                        if ("1".equals(checkCreditStatusModel.getCreditStatus())) {
                            showToast("额度计算失败");
                        } else {
                            try {
                                // Blocks the thread that runs this callback for 2000 ms before
                                // observers are notified. If interrupted, the stack trace is
                                // printed and the flow still goes on to notify and finish.
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            ObservableManager.getInstance()
                                    .notifyObservers(ObservableManager.ObservableType.CREDIT_LINE, null);
                            activity.setResult(Activity.RESULT_OK);
                            activity.finish();
                        }
                    }

                    @Override
                    public void onFail(String respCode, String failReason, Bundle extraData) {
                        hideLoading();
                        ErrorHandler.showError(activity, respCode, extraData);
                    }
                });
            }
        }));

        // Unlike the base class flags, which mark single entries, this gate looks only at the
        // list's isComplete.
        mButtonInfo.setEnable(infoModel.isComplete());
        return loanCertifyInfoAdapter;
    }

    @Override
    void queryCertificationInfo(IPersonalInfoBiz infoBiz, AbstractBizCallback callback) {
        // Uses queryBorrowMoneyAuthInfo, while the installment presenter uses queryLoanAuthInfo
        // for the same screen.
        infoBiz.queryBorrowMoneyAuthInfo(callback);
    }

    @Override
    String getTitle() {
        // Shares this title with the installment screen.
        return "信息认证";
    }
}
