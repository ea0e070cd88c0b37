/*
 * Base activity for screens in a chained flow of steps; it reads two flags from the launching
 * intent and changes what finish does. With borrow_money set, or when the screen is not a loop
 * step, finish closes the screen normally. Otherwise it shows a popup, asks ValidateController for
 * the next step, and either starts the returned activity marked as a loop step or toasts the error
 * text, then calls finish again. Pressing back clears the loop flag first, so back always just
 * closes the screen.
 */
package com.lorrinex.staging.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.lorrinex.staging.bean.QueryUserInfoBean;
import com.lorrinex.staging.biz.ValidateController;
import com.lorrinex.staging.utils.ProgressDialogUtil;

/**
 * 循环步骤
 */
public abstract class AbstractPopStepActivity extends Activity {

    protected volatile boolean mBorrowMoney;
    protected volatile boolean mIsLoopStep;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mIsLoopStep = getIntent().getBooleanExtra("is_loop_step", false);
        mBorrowMoney = getIntent().getBooleanExtra("borrow_money", false);
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onBackPressed() {
        mIsLoopStep = false;
        super.onBackPressed();
    }
    
    @Override
    public void finish() {
        if(mBorrowMoney || !mIsLoopStep){
            super.finish();
        }else{
            // Cleared before the request so that the callback's own call to finish takes the plain
            // closing path instead of requesting another step.
            mIsLoopStep = false;
            
            ProgressDialogUtil.showPopupWindow(getApplicationContext(), "");
            ValidateController.getInstance(getApplicationContext()).
                requestNextStep(new ValidateController.Callback() {
                    
                    @Override
                    public void onResult(int stepCode, Class nextActivity,
                            QueryUserInfoBean userinfo, String error, String errorMsg) {
                        ProgressDialogUtil.hidePopupWindow();
                        
                        if(stepCode == 0){
                            Intent intent = new Intent(getApplicationContext(), nextActivity);
                            // Marks the next screen as a loop step, so it repeats this same
                            // hand-off when it finishes.
                            intent.putExtra("is_loop_step", true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }else{
                            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                        }
                        
                        AbstractPopStepActivity.this.finish();
                    }
                });
        }
    }

}
