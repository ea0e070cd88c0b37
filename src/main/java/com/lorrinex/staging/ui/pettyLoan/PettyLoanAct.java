/*
 * Hosts the petty loan flow. Before creation the activity builds its own dependency component, and
 * in onCreate it uses that component to inject its presenter. The flow then opens on
 * PettyLoanPreviewScreen1. Screens use getPettyLoanComponent to build their own sub-components,
 * and they can ask the activity to prompt the user to bind a bank card.
 */
package com.lorrinex.staging.ui.pettyLoan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.ui.FlowContainerActivity;
import com.lorrinex.staging.ui.bankCard.BankCardBindAct;
import com.lorrinex.staging.ui.pettyLoan.component.PettyLoanComponent;
import com.lorrinex.staging.ui.pettyLoan.module.PettyLoanModule;
import com.lorrinex.staging.ui.pettyLoan.presenter.PettyLoanPresenter;

/**
 * 小额贷款
 */

public class PettyLoanAct extends FlowContainerActivity {

    PettyLoanPresenter mPresenter;

    private PettyLoanComponent pettyLoanComponent;

    @Override
    protected void onPreCreate(Context baseContext) {
        super.onPreCreate(baseContext);
        // The component is built in onPreCreate so that the inject call in onCreate and every
        // screen created later find it already set. The module receives this activity.
        pettyLoanComponent = StagingApplication.from(baseContext).getBizComponent().pettyLoanComponent(new PettyLoanModule(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPettyLoanComponent().inject(this);
    }

    @Override
    protected FlowScreen onCreateDefaultScreen() {
        return new PettyLoanPreviewScreen1();
    }

    public PettyLoanComponent getPettyLoanComponent() {
        return pettyLoanComponent;
    }

    public void showBindCardDialog() {
        // BankCardBindAct is started only from the dialog's confirm callback; dismissing the
        // dialog does nothing.
        alertDialog("请先绑定一张有效的银行卡，才能继续，现在去绑定？", () -> {
            startActivity(new Intent(this, BankCardBindAct.class));
        });
    }
}
