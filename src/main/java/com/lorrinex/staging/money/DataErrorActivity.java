/*
 * Shows the page a user lands on after a failed data submission, and offers two ways out: back to
 * the home screen, or a retry that asks ValidateController which verification step comes next. The
 * retry callback either opens that step page for a result, jumps to ApplyActivity, or shows the
 * server's error text. When the step page finishes, onActivityResult either asks for the next step
 * again or moves on to ApplyActivity. The activity is registered with ActivityManage in onCreate
 * and removed in onDestroy.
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
import android.widget.Toast;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.home.HomeActivity;
import com.lorrinex.staging.bean.QueryUserInfoBean;
import com.lorrinex.staging.biz.ValidateController;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.ConstantString;

/**
 * 文件提交失败页
 * <p/>
 * <p/>
 * 页面步骤说明：
 * 1、点击重新提交按钮
 */
public class DataErrorActivity extends Activity implements
        View.OnClickListener, ConstantString {

    private Button lb_btn_data_anew_submit;
    private ImageView lb_mBack;
    private TextView lb_title_content;
    /**
     * Result codes compared in onActivityResult: RESULT_CONTINUE runs the next-step lookup again,
     * RESULT_END leaves for ApplyActivity, and any other code leaves this page showing.
     */
    public static final int RESULT_END = 2;
    public static final int RESULT_CONTINUE = 3;
    /**
     * Tags the step page started from the callback, so onActivityResult reacts only to that page's
     * result.
     */
    private static final int REQUEST_NEXT_PAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.lb_activity_data_error);
        // Paired with removeActivity in onDestroy so the shared registry only holds activities
        // that are still alive.
        ActivityManage.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
        lb_title_content = (TextView) findViewById(R.id.lb_title_content);
        lb_btn_data_anew_submit = (Button) findViewById(R.id.lb_btn_data_anew_submit);

        lb_mBack.setVisibility(View.VISIBLE);
        lb_title_content.setText("借点花");
        lb_mBack.setOnClickListener(this);
        lb_btn_data_anew_submit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.lb_mBack:
                // Back opens HomeActivity explicitly and finishes this page, instead of returning
                // to whatever page opened it.
                intent.setClass(DataErrorActivity.this, HomeActivity.class);
                startActivity(intent);
                this.finish();
                break;
            case R.id.lb_btn_data_anew_submit:
                gotoInflateDataNextPage();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManage.getInstance();
        ActivityManage.removeActivity(this);
    }


    private void gotoInflateDataNextPage() {
        // The two ValidatePage values are the steps the controller checks; the callback decides
        // where the user goes based on errCode.
        ValidateController.getInstance(getApplicationContext()).requestNextStep(new ValidateController.Callback() {

            @Override
            public void onResult(int errCode, Class cls, QueryUserInfoBean queryUserInfoBean, String errKey, String errMsg) {
                if (errCode == 0) {
                    // errCode 0 means cls is the next step page; it is started for a result so
                    // onActivityResult can continue the chain.
                    Intent intent = new Intent(getApplicationContext(), cls);
                    intent.putExtra("is_loop_step", false);
                    intent.putExtra("MY_ACTIVITY", true);
                    intent.putExtra("borrow_money", true);
                    startActivityForResult(intent, REQUEST_NEXT_PAGE);
                } else if (errCode == 1) {
                    // errCode 1 goes straight to ApplyActivity and finishes this page, so Back
                    // does not return here.
                    Intent intent = new Intent();
                    intent.setClass(getApplicationContext(), ApplyActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), errMsg, Toast.LENGTH_SHORT).show();
                }
            }
        }, ValidateController.ValidatePage.BankCard, ValidateController.ValidatePage.MySign);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEXT_PAGE) {
            if (resultCode == RESULT_CONTINUE) {
                // A step page that answers RESULT_CONTINUE causes another lookup, so the user is
                // led through the remaining steps one after another.
                gotoInflateDataNextPage();
            } else if (resultCode == RESULT_END) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(),
                        ApplyActivity.class);
                startActivity(intent);
                this.finish();
            }
        }
    }

}
