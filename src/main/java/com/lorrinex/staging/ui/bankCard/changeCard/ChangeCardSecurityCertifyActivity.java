/*
 * Security-certification step of the card change. onCreate binds the layout and has the
 * application's business component inject the presenter. It then hands that presenter to the
 * binding and puts the cardholder name from the Intent into the presenter's name view. onDestroy
 * passes the call on to the presenter after the activity's own teardown.
 */
package com.lorrinex.staging.ui.bankCard.changeCard;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.databinding.SecurityCertifyBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.bankCard.changeCard.module.ChangeCardSecurityCertifyModule;
import com.lorrinex.staging.ui.bankCard.changeCard.presenter.ChangeCardSecurityCertifyPresenter;

public class ChangeCardSecurityCertifyActivity extends AbstractContainerActivity {

    public SecurityCertifyBinding binding;

    ChangeCardSecurityCertifyPresenter presenter;

    //初始化标题栏
    private void initTitle() {
        ImageView back = (ImageView) findViewById(R.id.lbcx_iv_title_back);
        TextView title = (TextView) findViewById(R.id.tv_title);
        back.setOnClickListener(v -> finish());
        title.setText("安全认证");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_security_certify);
        // Injection must happen before setPresenter and getName below, which would otherwise act
        // on a null presenter field.
        StagingApplication.from(this).getBizComponent().changeCardSecurityCertifyComponent(new ChangeCardSecurityCertifyModule(this)).Inject(this);
        binding.setPresenter(presenter);
        String name = this.getIntent().getStringExtra("cardholder");
        presenter.getName().setText(name);
        initTitle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

}
