/*
 * Backs the main bank card screen. getIdInformation fetches the user's ID basic info and fills the
 * observable cardholder and masked card number. onClickChangeCard opens the change card notice
 * unless the activity reports a pending request. The cardholder text filled by the query is also
 * what the click handler forwards, so the name is passed on only after a successful query.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.presenter;

import android.content.Intent;
import android.os.Bundle;

import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.proto.model.IDCardBasicInfoModel;
import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.bankCard.changeCard.ChangeCardNoticeActivity;
import com.lorrinex.staging.ui.bankCard.changeCard.MyMainCardActivity;

@ActivityScope
public class MyMainCardPresenter {
    MyMainCardActivity activity;
    ObservableString cardholder = new ObservableString();
    ObservableString cardNum = new ObservableString();
    private IPersonalInfoBiz mBasicInfoBiz;

    public MyMainCardPresenter(MyMainCardActivity activity, IPersonalInfoBiz basicInfoBiz) {
        this.activity = activity;
        this.mBasicInfoBiz = basicInfoBiz;
    }

    public ObservableString getCardNum() {
        return cardNum;
    }

    public ObservableString getCardholder() {
        return cardholder;
    }

    /**
     * Loading is hidden on both outcomes, and a failure leaves both fields unchanged.
     */
    public void getIdInformation() {
        activity.showLoading();
        mBasicInfoBiz.queryBasicByPhone(
                new AbstractBizCallback() {
                    @Override
                    public void onFail(String s, String s1, Bundle bundle) {
                        activity.hideLoading();
                    }

                    @Override
                    public void onSuccess(Bundle bundle) {
                        IDCardBasicInfoModel idInfo = (IDCardBasicInfoModel) bundle.getSerializable("data_basic_info");
                        // The fields are set only when the identity state equals "1"; otherwise
                        // they keep their previous values.
                        if (idInfo.getIdentityState().equals("1")) {
                            cardholder.setText(idInfo.getIdName());
                            // Mask the ID number, showing only its first and last character
                            String[] chars = idInfo.getIdNum().split("");
                            // The middle is a fixed run of 16 asterisks whatever the ID length, so
                            // 15- and 18-character IDs show the same masked length.
                            cardNum.setText(chars[0] + "****************" + chars[chars.length - 1]);
                        }
                        activity.hideLoading();
                    }
                });

    }

    /**
     * The cardholder extra is added only when a name was loaded, so the next screen must cope with
     * it being absent.
     */
    public void onClickChangeCard() {
        if (activity.isVerifying) {
            activity.showToast("您有一笔换卡申请正在处理，请耐心等待。");
        } else {
            Intent intent = new Intent();
            intent.setClass(activity, ChangeCardNoticeActivity.class);
            if (!cardholder.isTextEmpty()) {
                intent.putExtra("cardholder", cardholder.getText());
            }
            activity.startActivity(intent);

        }
    }
}
