/*
 * Shows the liveness result: it injects the view model, binds it to the layout, and starts the
 * model's query loop with the image strings passed under "fileList". The loop is stopped when the
 * activity is destroyed.
 */
package com.lorrinex.staging.ui.huoti;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.ActivityHuoTiResultBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;

import dagger.android.AndroidInjection;

import java.util.List;

public class HuoTiResultActivity extends AbstractContainerActivity {
    HuoTiResultViewModel model;
    private List<String> fileList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before binding, because model stays null until it runs.
        AndroidInjection.inject(this);
        ActivityHuoTiResultBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_huo_ti_result);
        binding.setViewModel(model);
        Intent intent = getIntent();
        // Returns null when the extra is absent, and that value goes to the model unchanged.
        fileList = intent.getStringArrayListExtra("fileList");
        model.startQueryLoop(fileList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //停止轮询
        model.stopLoop();
    }
}
