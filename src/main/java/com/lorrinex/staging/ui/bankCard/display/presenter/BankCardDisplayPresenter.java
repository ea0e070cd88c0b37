/*
 * Loads the user's bank cards through the trade business layer and fills the display activity's
 * data binding with the results. It shows the warm message and uses the first card as the main
 * model. When at least two cards come back, it also shows a second-card panel with that card's
 * binding status. queryBankCards stores the response, and onClickOtherCard later forwards it, so a
 * click before a successful query forwards null. isVerifying and model are public state that is
 * set while the screen is filled.
 */
package com.lorrinex.staging.ui.bankCard.display.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.entity.QueryBankCardsResponse;
import com.lorrinex.staging.ui.BaseActivityPresenter;
import com.lorrinex.staging.ui.bankCard.changeCard.OtherBankCardActivity;
import com.lorrinex.staging.ui.bankCard.display.BankCardDisplayAct;
import com.lorrinex.staging.util.ErrorHandler;
import com.facebook.drawee.drawable.ScalingUtils;

import java.util.List;

public class BankCardDisplayPresenter
        extends BaseActivityPresenter<BankCardDisplayAct> {

    BankCardDisplayAct act;

    /**
     * Set true only when the second card's status is "B01"; nothing here resets it to false.
     */
    public boolean isVerifying;
    private ITradeBiz tradeBiz;
    /**
     * Null until a successful query returns a non-null response; replaced on each later success.
     */
    QueryBankCardsResponse response;
    public QueryBankCardsResponse.BankCard model;
    List<QueryBankCardsResponse.BankCard> bankCardList;


    public BankCardDisplayPresenter(BankCardDisplayAct activity,
                                    ITradeBiz biz) {
        super(activity);
        tradeBiz = biz;
        act = activity;
    }

    public void onClickOtherCard() {

        Intent intent = new Intent(act, OtherBankCardActivity.class);
        // Sends whatever response currently holds to the other-card screen, so it can be null or
        // stale.
        intent.putExtra("response", response);
        act.startActivity(intent);

    }
    /**
     * Shows loading, then hides it in both callbacks; on success it is hidden again at the end of
     * the posted UI work.
     */
    public void queryBankCards() {
        showLoading();
        tradeBiz.queryBankCardsByPhone(new AbstractBizCallback() {

            @Override
            public void onFail(String code, String extendCode, Bundle data) {
                hideLoading();
                // Only code and data go to the error handler; extendCode is not used.
                ErrorHandler.handle(act, code, data);
            }

            @Override
            public void onSuccess(Bundle data) {
                hideLoading();

                // If the bundle holds no response, nothing on screen changes apart from the
                // loading indicator being hidden.
                response = (QueryBankCardsResponse) data.getSerializable("response");

                if (response != null) {
                    // View updates run through runOnUiThread, and bankCardList and model are
                    // assigned inside this runnable, so they change only once it runs.
                    AppBootstrap.getInstance().runOnUiThread(() -> {
                        act.provideDataBinding().warmMessageText.setText(response.getWarmMesg());


                        bankCardList = response.getBankCards();

                        // A null or empty list returns before model is set, so model keeps its
                        // earlier value (null on a first load) and the binding gets no model.
                        if (bankCardList == null || bankCardList.size() == 0) {
                            return;

                        } else if (bankCardList.size() >= 2) {

                            act.provideDataBinding().otherCardLayout.setVisibility(View.VISIBLE);

                            // Index 1 is the second card; a list of exactly one card skips this
                            // block and only fills the main card.
                            QueryBankCardsResponse.BankCard otherBankCard = bankCardList.get(1);

                            //鉴权中的情况
                            if (otherBankCard.getBindStatus().equals("B01")) {
                                // "B01" marks the second card as still being verified, which also
                                // turns on the verifying icon below.
                                isVerifying = true;
                            }

                            // Details and the warning are filled only for "B01" or "B03"; for any
                            // other status the panel becomes visible but these views are left as
                            // they were.
                            if (otherBankCard.getBindStatus().equals("B01") || otherBankCard.getBindStatus().equals("B03")) {

                                act.provideDataBinding().bindWarnText.setText(otherBankCard.getBindWarn());

                                act.provideDataBinding().otherBankIcon.setImageURI(otherBankCard.getBankIcon());//icon
                                act.provideDataBinding().otherCardNo.setText(otherBankCard.getCardNo());//cardNo
                                act.provideDataBinding().otherBankName.setText(otherBankCard.getBankName());//银行卡名称
                                act.provideDataBinding().otherBindMsg.setText(otherBankCard.getBindMsg());//状态信息

                                act.provideDataBinding().bindWarnText.setVisibility(View.VISIBLE);

                                if (otherBankCard.getBindStatus().equals("B01")) {
                                    act.provideDataBinding().verifyingIcon.setVisibility(View.VISIBLE);
                                }

                                act.provideDataBinding().otherCardStatus.setVisibility(View.VISIBLE);
                            }
                        }

                        // The first card is always the main model; the login phone comes from
                        // preferences under "login_phone", defaulting to an empty string.
                        model = bankCardList.get(0);
                        model.setLoginPhone(PreferenceStore.getInstance(activity.getApplicationContext()).getString("login_phone", ""));

                        //主要信息
                        act.provideDataBinding().bankIcon.setImageURI(model.getBankIcon());//icon
                        act.provideDataBinding().bankWaterMark.setImageURI(model.getBankWaterMark());
                        // Watermark images are scaled with CENTER_INSIDE through the Fresco drawee
                        // hierarchy.
                        act.provideDataBinding().bankWaterMark.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);

                        // setModel runs after the login phone is set on the model, so binding
                        // expressions can read it.
                        act.provideDataBinding().setModel(model);
                        hideLoading();

                    });
                }
            }
        });


    }

}
