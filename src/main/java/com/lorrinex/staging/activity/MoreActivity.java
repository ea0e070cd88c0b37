/*
 * Shows the "more" tab screen inside the frame inherited from BaseActivity, with rows to change
 * the password, open the about screen and log out, plus tab buttons that switch to the home or my
 * screens. Every row and tab tap goes to one onClick(View), which either starts another activity
 * or opens the quit dialog. The quit dialog is also shown for the back key. Its quit button goes
 * to dialogListener and its negative button goes to onClick(DialogInterface). Registration with
 * ActivityManage in onCreate is paired with removal in onDestroy.
 */
package com.lorrinex.staging.activity;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.dialog.CustomDialog;
import com.lorrinex.staging.login.LoginActivity;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.SharedPreferencesUtil;

public class MoreActivity extends BaseActivity implements View.OnClickListener,DialogInterface.OnClickListener {

    private RelativeLayout lb_modification_password,lb_exit,lb_rl_correlation;
    private SharedPreferencesUtil mSP;
    /**
     * A new builder is made on each showQuitDialog call, and only the latest one is kept here.
     */
    CustomDialog.Builder builder ;

    /**
     * Handles the quit button of the custom dialog: it calls ActivityManage exit, removes the
     * stored business-type key, then opens the login screen and finishes this one.
     */
    CustomDialog.Builder.LeaveMyDialogListener dialogListener = new CustomDialog.Builder.LeaveMyDialogListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.lb_btn_quit:
                    Log.v("DDD", "1111111111111111111111111");
                    ActivityManage.getInstance().exit();
                    SharedPreferences settings = getSharedPreferences("settings", MODE_PRIVATE);
                    // commit writes synchronously, so the key is already gone when the login
                    // screen starts.
                    settings
                            .edit()
                            .remove("agency_business_types")
                            .commit();
                    Intent intent = new Intent(
                            getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                    finish();
                    break;
            }
        }
    };

    private View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManage.getInstance().addActivity(this);
        // The inherited tab buttons are set so that only the more tab shows as checked.
        lb_rb_more.setChecked(true);
        lb_rb_my.setChecked(false);
        lb_rb_home.setChecked(false);
        view = LayoutInflater.from(this).inflate(R.layout.lb_activity_more,
                null);
        // Clears whatever the base frame held so it contains only this screen's inflated view;
        // bindViews must run after this, since its lookups find views inside it.
        lb_fl_baseview.removeAllViews();
        lb_fl_baseview.addView(view);
        bindViews();
    }

    private void bindViews() {
        lb_modification_password = (RelativeLayout) findViewById(R.id.lb_modification_password);
        lb_exit = (RelativeLayout) findViewById(R.id.lb_exit);
        lb_rl_correlation = (RelativeLayout) findViewById(R.id.lb_rl_correlation);
        lb_title_content.setText("更多");

        lb_rl_correlation.setOnClickListener(this);
        lb_modification_password.setOnClickListener(this);
        lb_exit.setOnClickListener(this);

        lb_rb_home.setOnClickListener(this);
        lb_rb_my.setOnClickListener(this);


    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.lb_rb_home:
                intent.setClass(getApplicationContext(),  HomeActivity.class);
                startActivity(intent);
                // Zero animations make the tab change look instant, and finish keeps tab screens
                // from piling up on the stack.
                overridePendingTransition(0, 0);
                finish();
                break;

            case R.id.lb_rb_my:
                intent.setClass(getApplicationContext(),  MyActivity.class);
                startActivity(intent);

                overridePendingTransition(0, 0);
                finish();
                break;
            // The password and about screens are stacked on top without finishing this one, so
            // back returns here.
            case R.id.lb_modification_password:
                intent.setClass(getApplicationContext(), ModificationPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.lb_exit:
                showQuitDialog();
                break;
            case R.id.lb_rl_correlation:
                intent.setClass(getApplicationContext(), MoreCorrelationActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    protected void showQuitDialog() {
        builder = new CustomDialog.Builder(this,dialogListener);
        builder.setTitle("");
        builder.setNegativeButton(this);
        builder.create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Back never closes this screen directly; it opens the quit dialog and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            showQuitDialog();
            return true;
        }else{
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManage.getInstance();
        ActivityManage.removeActivity(this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();

    }
}
