/*
 * Hosts the credit-calculation result screen. After Dagger field injection, onCreate binds the
 * layout to the injected view model and starts its polling and countdown, and onDestroy stops them
 * so no timer or delayed query outlives the screen. The reapply area opens a fixed web address
 * through a system chooser.
 */
package com.lorrinex.staging.ui.certify;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.ActivityJdhCreditResultBinding;
import com.lorrinex.staging.ui.MVVMActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * 额度计算结果页面
 */
public class JDHCreditResultActivity extends MVVMActivity {
    @Inject
    JDHCreditResultViewModel viewModel;


    ActivityJdhCreditResultBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before viewModel is read on the next lines, because the field is null until
        // injection.
        AndroidInjection.inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_jdh_credit_result);
        binding.setViewModel(viewModel);
        viewModel.startCountDown();
        binding.reapplyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://s.growingio.com/amnEEk");
                intent.setData(content_url);
                // The chooser makes the user pick which app handles the VIEW intent each time,
                // instead of a saved default.
                startActivity(Intent.createChooser(intent, "请选择浏览器"));


            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown and any pending poll; a query already in flight is ignored
        // afterwards because stop sets the model's stopped flag.
        viewModel.stop();
    }
}
