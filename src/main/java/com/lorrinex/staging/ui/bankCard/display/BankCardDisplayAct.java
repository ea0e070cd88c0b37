/*
 * Shows the bank card screen. onCreate binds the layout, sets up the title bar and wires the click
 * handlers. inject() builds the subcomponent from a module that holds this activity, fills the
 * presenter and asks it to query the cards. The card row opens MyMainCardActivity with the
 * presenter's current card, and the other-card link is handed to the presenter. The title's right
 * icon opens a full-screen popup.
 */
package com.lorrinex.staging.ui.bankCard.display;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.databinding.ActBankCardDisplayBinding;
import com.lorrinex.staging.proto.entity.QueryBankCardsResponse;
import com.lorrinex.staging.ui.MVPActivity;
import com.lorrinex.staging.ui.bankCard.changeCard.MyMainCardActivity;
import com.lorrinex.staging.ui.bankCard.display.component.BankCardDisplayComponent;
import com.lorrinex.staging.ui.bankCard.display.module.BankCardDisplayModule;
import com.lorrinex.staging.ui.bankCard.display.presenter.BankCardDisplayPresenter;

public class BankCardDisplayAct extends MVPActivity<BankCardDisplayPresenter> {

    private ActBankCardDisplayBinding actBankCardDisplayBinding;

    /**
     * Looks up the title views from the content view, so it must run after setContentView in
     * onCreate. Back finishes the activity and the right icon calls onClickPop.
     */
    private void initTitle() {
        ImageView ivTitleBack = (ImageView) findViewById(R.id.iv_title_back);
        ImageView ivTitleRight = (ImageView) findViewById(R.id.iv_title_right);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        ivTitleBack.setOnClickListener(v -> finish());
        Drawable qustion = getResources().getDrawable(R.drawable.icon_title_question);
        ivTitleRight.setImageDrawable(qustion);
        ivTitleRight.setScaleType(ImageView.ScaleType.CENTER);
        tvTitle.setText("银行卡");
        ivTitleRight.setOnClickListener(v -> onClickPop());
    }

    @Override
    protected void inject() {
        // component.inject must come before queryBankCards, because the injector is what sets the
        // inherited presenter field that the next line dereferences.
        BankCardDisplayComponent component = StagingApplication.from(this).getBizComponent().
                bankCardDisplayComponent(new BankCardDisplayModule(this));
        component.inject(this);
        presenter.queryBankCards();
    }

    //添加银行对应的popwindow
    public void onClickPop() {
        LayoutInflater inflater = getLayoutInflater();
        // The layout is inflated with a null root, so the root's layout params are not applied;
        // the popup's size is set explicitly below instead.
        View contentView = inflater.inflate(R.layout.pop_bank_card, null);
        View parent = findViewById(R.id.ll_container);
        // Every tap builds a new PopupWindow, and no field keeps a reference to it, so only its
        // own listener can dismiss it.
        PopupWindow popupWindow = new PopupWindow(contentView);
        //初始化高度全屏
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //点击popwindowz中的确定返回Act
        TextView tvYes = (TextView) contentView.findViewById(R.id.tv_ok);
        popupWindow.setFocusable(true);
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.update();
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored below ll_container; with MATCH_PARENT for both sides it covers the area beneath
        // that view.
        popupWindow.showAsDropDown(parent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actBankCardDisplayBinding = DataBindingUtil.setContentView(this, R.layout.act_bank_card_display);
        initTitle();
        actBankCardDisplayBinding.rlBankCard.setOnClickListener(v -> {
            // The row does nothing until the presenter holds a card. A receiver must read the
            // extras under the exact keys "isVerifying" and "model".
            QueryBankCardsResponse.BankCard model = presenter.model;
            if(model !=null){
                Intent intent = new Intent();
                intent.setClass(BankCardDisplayAct.this, MyMainCardActivity.class);
                intent.putExtra("isVerifying",presenter.isVerifying);
                intent.putExtra("model",model);
                startActivity(intent);
            }
        });
        // The activity adds no logic here; the presenter decides what choosing another card does.
        actBankCardDisplayBinding.tvOtherCard.setOnClickListener(v -> {
            presenter.onClickOtherCard();
        });
    }

    /**
     * Returns null if it is called before onCreate has set the content view.
     */
    public ActBankCardDisplayBinding provideDataBinding() {
        return actBankCardDisplayBinding;
    }
}
