/*
 * Manages the list of the user's other bank cards. queryBankList loads the cards through tradeBiz,
 * drops the first one and hands the rest to the activity. A long press on a row asks for
 * confirmation before deleteBankCard is called. bankCardList is the state these steps share: the
 * dialog reads a card number from it by row position, so it must hold the same list the activity
 * shows, and each successful delete reloads it. setOnClickListener must be called once the binding
 * exists for deletion to be reachable.
 */
package com.lorrinex.staging.ui.bankCard.changeCard.presenter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.proto.entity.QueryBankCardsResponse;
import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.bankCard.changeCard.OtherBankCardActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

@ActivityScope
public class OtherBankCardPresenter {
    OtherBankCardActivity activity;
    /**
     * The list is null until the first successful load and is replaced on each later one.
     */
    List<QueryBankCardsResponse.BankCard> bankCardList;

    private ITradeBiz tradeBiz;

    public OtherBankCardPresenter(OtherBankCardActivity activity, ITradeBiz tradeBiz) {
        this.activity = activity;
        this.tradeBiz = tradeBiz;
    }

    /**
     * The card number goes to deleteBankCard. On success the whole list is reloaded, and that
     * reload hides the loading view. Failure shows the server message.
     */
    public void DeleteCard(String id) {
        activity.showLoading();
        tradeBiz.deleteBankCard(id,
                new AbstractBizCallback() {
                    @Override
                    public void onFail(String message, String code, Bundle bundle) {
                        activity.hideLoading();
                        activity.showToast(message);
                    }

                    @Override
                    public void onSuccess(Bundle bundle) {
                        queryBankList();
                    }
                }
        );
    }

    public void queryBankList() {
        activity.showLoading();
        tradeBiz.queryBankCardsByPhone(
                new AbstractBizCallback() {
                    @Override
                    public void onFail(String message, String code, Bundle bundle) {
                        activity.hideLoading();
                        activity.showToast(message);
                    }

                    @Override
                    public void onSuccess(Bundle bundle) {
                        activity.hideLoading();
                        // For example, if the server returns cards A, B and C, the list becomes B
                        // and C, and row 1 in the view maps to C for deletion.
                        QueryBankCardsResponse res = (QueryBankCardsResponse) bundle.getSerializable("response");
                        bankCardList = res.getBankCards();
                        // The first card is left out of this list
                        bankCardList.remove(0);
                        // The same list object is passed to the activity, so the indexes that
                        // showDialog uses line up with the rows shown.
                        AppBootstrap.getInstance().runOnUiThread(() -> activity.setBankCardList(bankCardList));
                    }
                }
        );
    }

    public void setOnClickListener() {
        // Returns false, so the long press is not reported as consumed.
        activity.binding.lvBankCards.setOnItemLongClickListener((parent, view, position, id) -> {
            showDialog(position);
            return false;
        });
    }

    public void showDialog(int position) {
        final String id;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("确定删除?");
        builder.setTitle("提示");
        // The card number is read when the dialog opens and captured by the button, so a reload
        // before confirming does not change which card is deleted.
        id = bankCardList.get(position).getCardNo();
        builder.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Reports the click to VdsAgent before deleting.
                        VdsAgent.onClick(this, dialog, which);
                        DeleteCard(id);
                    }
                }
        );
        builder.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only reports the click; AlertDialog closes itself.
                        VdsAgent.onClick(this, dialog, which);
                    }
                }
        );
        builder.create().show();
    }
}
