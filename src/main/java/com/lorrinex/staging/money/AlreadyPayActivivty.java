/*
 * Shows the user's current credit amount, read from SharedPreferencesUtil under free_mon, and
 * offers a withdrawal button. onCreate sets up an untitled window, registers the screen with
 * ActivityManage and calls initView. initView binds the views, sets the listeners and writes the
 * amount once. onClick sends the withdrawal button to DrawMoneyModeActivity and the back arrow to
 * HomeActivity.
 */
package com.lorrinex.staging.money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.SharedPreferencesUtil;

/**
 * 已还款
 */
public class AlreadyPayActivivty extends Activity  implements View.OnClickListener{
    private ImageView lb_mBack;
    private TextView lb_title_content;
    private TextView lb_tv_credit_sum;
    private Button lb_btn_enchashment;
    /**
     * Built when the activity object is created; free_mon is read from it only once, in initView.
     */
    private SharedPreferencesUtil mSP = SharedPreferencesUtil.getInstance(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lb_activity_already_pay);
        // Paired with removeActivity in onDestroy.
        ActivityManage.getInstance().addActivity(this);
        initView();
    }

    private void  initView() {

        lb_mBack=(ImageView) findViewById(R.id.lb_mBack);
        lb_title_content=(TextView) findViewById(R.id.lb_title_content);
        this.lb_tv_credit_sum=(TextView) findViewById(R.id.lb_tv_credit_sum);
        lb_btn_enchashment=(Button) findViewById(R.id.lb_btn_enchashment);

        lb_mBack.setVisibility(View.VISIBLE);
        lb_title_content.setText("借点花");

        lb_mBack.setOnClickListener(this);
        lb_btn_enchashment.setOnClickListener(this);

        // The text is written once, during onCreate, so a later change to free_mon appears only
        // when the screen is created again.
        this.lb_tv_credit_sum.setText("您当前的信用金额为" + mSP.getStirng("free_mon", "&") + "元");

    }
    @Override
    public void onClick(View v) {

        Intent  intent=new Intent();
        switch (v.getId()) {
            case R.id.lb_btn_enchashment:
                /**
                 * 提现
                 */
                intent.setClass(this, DrawMoneyModeActivity.class);
                // This screen is not finished here, so backing out of the withdrawal flow returns
                // to it.
                startActivity(intent);
                break;
            case R.id.lb_mBack :
                // Back opens HomeActivity and then finishes, which removes this screen from the
                // back stack.
                intent.setClass(this, HomeActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addActivity call made in onCreate.
        ActivityManage.getInstance().removeActivity(this);
    }


}
