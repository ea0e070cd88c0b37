/*
 * Screen that lists entrust contracts handed over in the launching Intent under the "response"
 * extra. onCreate binds the layout, sets the title and attaches an empty adapter. It fills the
 * adapter only when the extra is present, so a missing extra leaves an empty list rather than
 * crashing.
 */
package com.lorrinex.staging.ui.bankCard.changeCard;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.ActivityAuthorizationBinding;
import com.lorrinex.staging.proto.entity.EntrustContractsResponse;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.bankCard.changeCard.adapter.AuthorizationAdapter;

public class AuthorizationActivity extends AbstractContainerActivity {

    private ActivityAuthorizationBinding binding ;
    AuthorizationAdapter adapter ;


    //初始化标题栏
    private void initTitle () {
        ImageView back = (ImageView) findViewById(R.id.lbcx_iv_title_back);
        TextView title = (TextView) findViewById(R.id.tv_title);
        back.setOnClickListener(v -> finish());
        title.setText("确认签约");
    }

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this , R.layout.activity_authorization);
        binding.setActivity(this);
        // Must follow setContentView, because findViewById returns null before the layout is set.
        initTitle () ;
        EntrustContractsResponse response = (EntrustContractsResponse) this.getIntent().getSerializableExtra("response");
        adapter = new AuthorizationAdapter(this);
        // The adapter is attached before any data so the list always has one, even with no
        // response.
        binding.authorizationList.setAdapter(adapter);
        if (response != null) {
            adapter.setList(response.getEntrustContracts());
            adapter.notifyDataSetChanged();
        }

    }

}
