/*
 * Shows the details of a loan that has been paid out. Every value on screen is read from
 * SharedPreferencesUtil under keys such as apply_loan_money, loan_time, nper, ret_amt_date,
 * bank_no and bank_name. onCreate sets up an untitled window, registers the screen with
 * ActivityManage and calls initView. initView binds the views, sets the listeners and then calls
 * setIndentInfo to fill the text. Each of the two clickable views opens another screen and
 * finishes this one.
 */
package com.lorrinex.staging.money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
 * One onClick serves both the back arrow and the repayment-plan button, told apart by view id.
 */
public class AlreadyMoneyActivity extends Activity implements View.OnClickListener{

    private ImageView lb_mBack;
    private TextView lb_title_content;
    private TextView lb_tv_already_money_apply_how_money;
    private TextView lb_tv_already_money_open_money_time;
    private TextView lb_tv_already_money_how_mode_money;
    private TextView lb_tv_already_money_month_repayment;
    private TextView lb_tv_already_money_repayment_first;
    private TextView lb_tv_already_money_apply_particulars;
    private Button lb_btn_already_money_look_repayment;
    /**
     * Built when the activity object is created; setIndentInfo takes every displayed value from
     * it, each lookup passing "&" as the second argument.
     */
    private SharedPreferencesUtil mSP = SharedPreferencesUtil.getInstance(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lb_activity_already_money);
        // Paired with removeActivity in onDestroy, so ActivityManage holds this screen only while
        // it is alive.
        ActivityManage.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        lb_mBack=(ImageView) findViewById(R.id.lb_mBack);
        lb_title_content=(TextView) findViewById(R.id.lb_title_content);
        lb_btn_already_money_look_repayment=(Button) findViewById(R.id.lb_btn_already_money_look_repayment);
        lb_tv_already_money_apply_how_money=(TextView) findViewById(R.id.lb_tv_already_money_apply_how_money);
        lb_tv_already_money_open_money_time=(TextView) findViewById(R.id.lb_tv_already_money_open_money_time);
        lb_tv_already_money_how_mode_money=(TextView) findViewById(R.id.lb_tv_already_money_how_mode_money);
        lb_tv_already_money_month_repayment=(TextView) findViewById(R.id.lb_tv_already_money_month_repayment);
        lb_tv_already_money_repayment_first=(TextView) findViewById(R.id.lb_tv_already_money_repayment_first);
        lb_tv_already_money_apply_particulars=(TextView) findViewById(R.id.lb_tv_already_money_apply_particulars);
        lb_mBack.setVisibility(View.VISIBLE);
        lb_title_content.setText("借点花");
        lb_mBack.setOnClickListener(this);
        lb_btn_already_money_look_repayment.setOnClickListener(this);
        // Must run after the findViewById calls above, because it writes into those views.
        setIndentInfo();
    }

    private void setIndentInfo() {
        Log.e("DDD", "mSP.REASON===:" + mSP.getStirng("reason", "&"));
        lb_tv_already_money_apply_how_money.setText("您申请了"+mSP.getStirng("apply_loan_money", "&")+"元取现");
        lb_tv_already_money_open_money_time.setText("放款时间："+mSP.getStirng("loan_time", "&"));
        // nper is shown as the number of installments, followed by 期.
        lb_tv_already_money_how_mode_money.setText("分期方式："+mSP.getStirng("nper", "&")+"期");
        // Takes up to the last two characters of ret_amt_date as the repayment day. If they are
        // not digits, they are shown as they are in place of the monthly date.
        String ret_Amt_Date=mSP.getStirng("ret_amt_date", "&").substring(Math.max(0,(mSP.getStirng("ret_amt_date", "&").length())-2),mSP.getStirng("ret_amt_date", "&").length());
        Log.e("riqi", ret_Amt_Date+"");
        // The initial 0 is never displayed, since both branches below overwrite it.
        int Month_RET_AMT_DATE=0;
        // The && short-circuits, so Integer.valueOf runs only on all-digit text and cannot throw
        // here. A day of 20 maps to 30, while 15 and 05 both map to 15.
        if (ret_Amt_Date.matches("\\d+") && Integer.valueOf(ret_Amt_Date)>15) {
            Month_RET_AMT_DATE=30;

        }else{
            Month_RET_AMT_DATE=15;
        }
        // The mapped 15 or 30 is shown only for numeric text. Otherwise the raw characters are
        // shown, so text ending in "ab" displays "ab日".
        lb_tv_already_money_month_repayment.setText("每月还款日： "+(ret_Amt_Date.matches("\\d+") ? String.valueOf(Month_RET_AMT_DATE) : ret_Amt_Date)+"日");

        // Unlike the monthly day above, the first repayment date is shown as stored, in full.
        lb_tv_already_money_repayment_first.setText("首次还款日："+mSP.getStirng("ret_amt_date", "&"));
        // Keeps only the last four characters of bank_no. Values shorter than four characters are
        // kept whole.
        String bank_no=mSP.getStirng("bank_no", "&").substring(Math.max(0,(mSP.getStirng("bank_no", "&").length())-4),mSP.getStirng("bank_no", "&").length());
        Log.e("yinhangka", bank_no+"");
        // Builds one sentence from loan_time and apply_loan_money, the trailing card digits
        // computed above and bank_name.
        lb_tv_already_money_apply_particulars.setText("蜡笔分期"+mSP.getStirng("loan_time", "&")+"向您的尾号为"+bank_no+"的储蓄卡账户转入人民币"+mSP.getStirng("apply_loan_money", "&")+"整。（"+mSP.getStirng("bank_name", "&")+"）");
    }

    @Override
    public void onClick(View v) {
        // Only the matching case sets a target for this Intent; in the default case it is never
        // used.
        Intent intent=new Intent();
        switch (v.getId()) {
            case R.id.lb_mBack:
                // The back arrow opens HomeActivity explicitly and then finishes, instead of
                // returning to whatever screen was below.
                intent.setClass(this, HomeActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.lb_btn_already_money_look_repayment:
                intent.setClass(this,MoneyRepayPlanActivity.class);
                startActivity(intent);
                // This screen also finishes, so leaving the repayment plan does not come back
                // here.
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
