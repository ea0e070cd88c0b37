/*
 * Displays the user's main bank card passed in the launching Intent. onCreate binds the layout and
 * injects the presenter through the business component. initData then reads the "isVerifying" flag
 * and the "model" card, binds both card and presenter, and loads the bank logo and watermark.
 * Finally it asks the presenter for identity information. initData depends on the presenter being
 * injected first.
 */
package com.lorrinex.staging.ui.bankCard.changeCard;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.databinding.ActivityMyMainCardBinding;
import com.lorrinex.staging.proto.entity.QueryBankCardsResponse;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.bankCard.changeCard.module.MyMainCardModule;
import com.lorrinex.staging.ui.bankCard.changeCard.presenter.MyMainCardPresenter;
import com.facebook.drawee.drawable.ScalingUtils;

public class MyMainCardActivity extends AbstractContainerActivity {

    public ActivityMyMainCardBinding myMainCardBinding;

    MyMainCardPresenter presenter ;

    public boolean isVerifying;

    //初始化标题栏
    private void initTitle() {
        ImageView back = (ImageView) findViewById(R.id.lbcx_iv_title_back);
        TextView title = (TextView) findViewById(R.id.tv_title);
        back.setOnClickListener(v -> finish());
        title.setText("我的主卡");
    }

    public void initData() {
        // Defaults to false when the extra is absent; the field is public, so other code can read
        // it after initData.
        isVerifying = getIntent().getBooleanExtra("isVerifying" , false);
        QueryBankCardsResponse.BankCard bankCard = (QueryBankCardsResponse.BankCard) getIntent().getSerializableExtra("model");
        myMainCardBinding.setBankCard(bankCard);
        myMainCardBinding.setPresenter(presenter);
        // The "model" extra is required: without it bankCard is null and this call throws.
        myMainCardBinding.ivBankLogo.setImageURI(bankCard.getBankIcon());
        myMainCardBinding.ivWaterMark.setImageURI(bankCard.getBankWaterMark());
        // Fresco fits the watermark inside the view, keeping its aspect ratio and never enlarging
        // it.
        myMainCardBinding.ivWaterMark.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);

        presenter.getIdInformation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        myMainCardBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_main_card);
        StagingApplication.from(this).getBizComponent().myMainCardComponent(new MyMainCardModule(this)).Inject(this);
        initTitle();
        initData();
    }
}
