/*
 * Shows the notice for changing the main card and forwards to the security-certification screen.
 * The cardholder name from the launching Intent is read once in onCreate. It is copied into a new
 * Intent each time the changeCardText view is tapped. finish is not called, so this screen stays
 * on the back stack.
 */
package com.lorrinex.staging.ui.bankCard.changeCard;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.ActivityChangeCardNoticeBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;

public class ChangeCardNoticeActivity extends AbstractContainerActivity {

    private ActivityChangeCardNoticeBinding binding ;



    //初始化标题栏
    private void initTitle () {
        ImageView back = (ImageView) findViewById(R.id.lbcx_iv_title_back);
        TextView title = (TextView) findViewById(R.id.tv_title);
        back.setOnClickListener(v -> finish());
        title.setText("变更主卡流程须知");
    }

    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this , R.layout.activity_change_card_notice);
        // Read before the listener is set so the lambda can capture it; a missing extra passes
        // null along to the next screen.
        String name = this.getIntent().getStringExtra("cardholder");
        initTitle () ;
        binding.changeCardText.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("cardholder", name);
            intent.setClass(this , ChangeCardSecurityCertifyActivity.class);
            startActivity(intent);
        });

    }

}
