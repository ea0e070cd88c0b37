/*
 * Hosts the screen where a code is typed by hand. onCreate binds the layout, injects a
 * HandInputPresenter through the org-code component and hands it to the binding. The presenter
 * later calls back into showSignDialog. The one Dialog created in onCreate is reused by every
 * showSignDialog call, which fills it with a tip layout and, on confirmation, opens a web page for
 * the URL it was given.
 */
package com.lorrinex.staging.ui.orgcode;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.databinding.ActQrcodeHandInputBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.orgcode.module.OrgCodeModule;
import com.lorrinex.staging.ui.orgcode.presenter.HandInputPresenter;

import javax.inject.Inject;

public class HandInputAct extends AbstractContainerActivity {

    /**
     * Created once in onCreate with the translucent no-title style; showSignDialog replaces its
     * content on each call, so it must not be shown before onCreate has run.
     */
    private Dialog dialog;

    @Inject
    HandInputPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActQrcodeHandInputBinding binding =
                DataBindingUtil.setContentView(this, R.layout.act_qrcode_hand_input);
        dialog = new Dialog(this, R.style.Translucent_NoTitle);
        // Injection has to run before setPresenter below, otherwise the binding would receive a
        // null presenter.
        StagingApplication
                .from(this)
                .getBizComponent()
                .orgCodeComponent(new OrgCodeModule(this))
                .inject(this);

        binding.setPresenter(presenter);
    }

    /**
     * 显示签约对话框
     */
    public void showSignDialog(final String url) {
        LayoutInflater inflater = LayoutInflater.from(this);

        View view = inflater.inflate(R.layout.dialog_sign_tip, null);

        // Replacing the content view on every call keeps one dialog instance while rebuilding its
        // views and listeners each time.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Window dialogWindow = dialog.getWindow();

        dialogWindow.setGravity(Gravity.CENTER);

        TextView title = (TextView) view.findViewById(R.id.title);

        TextView negative = (TextView) view.findViewById(R.id.tv_close);

        TextView positive = (TextView) view.findViewById(R.id.open);

        TextView signTip = (TextView) view.findViewById(R.id.sign_tip);

        title.setText("授权提醒");

        negative.setText("我考虑下");

        positive.setText("去授权");

        signTip.setText(R.string.operate_tip);


        negative.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Dismisses first, then opens the web page for url with an empty title; url is passed on
        // as given, null included.
        positive.setOnClickListener(v -> {
            dialog.dismiss();
            //活动组件调取路径
            Intent intent = new Intent(HandInputAct.this, com.lorrinex.staging.act.web.NewWebPageActivity.class);
            //活动组件调取路径URL
            intent.putExtra("extra_load_url", url);
            //活动组件页面Title
            intent.putExtra("extra_title", "");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        });

        // Full width but wrapped height, applied through onWindowAttributesChanged, so the tip
        // appears as a horizontal band centered by the gravity set above.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.x = 0; // 新位置X坐标

        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialog.onWindowAttributesChanged(lp);

        // Touches outside the dialog are ignored; the buttons wired above dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


}
