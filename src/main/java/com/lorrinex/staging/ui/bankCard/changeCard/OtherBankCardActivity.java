/*
 * Lists the user's other bank cards. onCreate binds the layout, exposes this activity to it and
 * injects the presenter. It then puts an empty BankListAdapter on the list view and starts the
 * presenter's bank query and click wiring. setBankCardList is the public hook that puts a list
 * into the adapter and redraws it.
 */
package com.lorrinex.staging.ui.bankCard.changeCard;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.databinding.ActivityOtherBankCardBinding;
import com.lorrinex.staging.proto.entity.QueryBankCardsResponse;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.bankCard.changeCard.adapter.BankListAdapter;
import com.lorrinex.staging.ui.bankCard.changeCard.module.OtherBankCardModule;
import com.lorrinex.staging.ui.bankCard.changeCard.presenter.OtherBankCardPresenter;

import java.util.List;

public class OtherBankCardActivity extends AbstractContainerActivity {

    public ActivityOtherBankCardBinding binding;
    private BankListAdapter adapter;

    OtherBankCardPresenter presenter ;

    //初始化标题栏
    private void initTitle() {
        // Uses iv_title_back, not the lbcx_iv_title_back id of the other card screens, so it
        // depends on this layout's title bar.
        ImageView back = (ImageView) findViewById(R.id.iv_title_back);
        TextView title = (TextView) findViewById(R.id.tv_title);
        back.setOnClickListener(v -> finish());
        title.setText("其他银行卡");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_other_bank_card);
        binding.setActivity(this);
        StagingApplication.from(this).getBizComponent().otherBankCardComponent(new OtherBankCardModule(this)).Inject(this);
        initTitle();

        // The adapter must exist before queryBankList runs, in case a list reaches setBankCardList
        // during that call.
        adapter = new BankListAdapter(this);
        binding.lvBankCards.setAdapter(adapter);
        presenter.queryBankList();
        presenter.setOnClickListener();
    }

    public void setBankCardList( List<QueryBankCardsResponse.BankCard> bankCardList ) {
        adapter.setBankCardList(bankCardList);
        adapter.notifyDataSetChanged();
    }
}
