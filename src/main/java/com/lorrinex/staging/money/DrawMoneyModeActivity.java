/*
 * Collects the withdrawal amount and the instalment period, then hands both to
 * ApplyMoneySignActivity through SharedPreferencesUtil. Tapping the period field opens
 * DrawMoneyModeDialogActivity. Its result is mapped in onActivityResult to a period count, which
 * is kept in mode and shown as a label. Pressing Next checks the amount against the stored credit
 * limit "free_mon", which MoneyIndentActivity writes. Only when every check passes are "sum" and
 * "mode" stored and the signing page opened.
 */
package com.lorrinex.staging.money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrinex.staging.R;
import com.lorrinex.staging.dialog.DrawMoneyModeDialogActivity;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.SharedPreferencesUtil;
import com.lorrinex.staging.utils.ShowData;

/**
 * 获取用户借款申请面板信息提交页
 * <p/>
 * <p/>
 * 页面步骤说明：
 * 1、填写取款金额
 * 2、点击还款方式、选择分期时间
 * 3、点击下一步，取款金额和分期方式存到本地，并转到签署页
 */
public class DrawMoneyModeActivity extends Activity implements
        View.OnClickListener {

    private ImageView lb_mBack;
    private TextView lb_title_content;
    private Button lb_btn_draw_money_mode_next;
    private EditText lb_et_draw_money_mode_money_sum, lb_et_draw_money_mode_time_mode;
    /**
     * Stays null until the dialog returns a period, and Next refuses to continue while it is null;
     * afterwards it holds one of the strings from TIME_MODE_MONEY_ABBREVIATION.
     */
    private String mode;
    private SharedPreferencesUtil mSP;

    //设置tag区分activity
    private int requestCode = 0x00;
    /**
     * Indexed by the dialog's "TIME_MODE" extra. Index 0 gives "6", 1 gives "9" and 2 gives "12",
     * and that string is what gets stored as "mode".
     */
    private String[] TIME_MODE_MONEY_ABBREVIATION = {"6", "9", "12"};


    /**
     * Set to 0x01 only when the period field is tapped; onActivityResult applies a returned period
     * only while it holds that value.
     */
    private int select = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.lb_activity_draw_money_mode);
        ActivityManage.getInstance().addActivity(this);
        mSP = SharedPreferencesUtil.getInstance(this);
        initView();

    }

    private void initView() {
        lb_et_draw_money_mode_money_sum = (EditText) findViewById(R.id.lb_et_draw_money_mode_money_sum);
        lb_et_draw_money_mode_time_mode = (EditText) findViewById(R.id.lb_et_draw_money_mode_time_mode);
        lb_btn_draw_money_mode_next = (Button) findViewById(R.id.lb_btn_draw_money_mode_next);

        lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
        lb_mBack.setVisibility(View.VISIBLE);
        lb_title_content = (TextView) findViewById(R.id.lb_title_content);
        lb_title_content.setText("借点花");
        lb_mBack.setOnClickListener(this);

        lb_et_draw_money_mode_money_sum.setOnClickListener(this);
        lb_et_draw_money_mode_time_mode.setOnClickListener(this);
        lb_btn_draw_money_mode_next.setOnClickListener(this);

        // No input type and no focus, so the keyboard never opens; the field can only be filled by
        // tapping it and choosing in the dialog.
        lb_et_draw_money_mode_time_mode.setInputType(InputType.TYPE_NULL);
        lb_et_draw_money_mode_time_mode.setFocusable(false);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.lb_mBack:
                finish();
                break;
            case R.id.lb_et_draw_money_mode_time_mode:
                // Marks which field opened the dialog, because all dialog results come back under
                // the same request code.
                select = 0x01;
                intent.setClass(DrawMoneyModeActivity.this, DrawMoneyModeDialogActivity.class);
                intent.putExtra("FLAG", "mode");
                startActivityForResult(intent, requestCode);
                break;
            case R.id.lb_btn_draw_money_mode_next:
                // The checks run in this order: empty input, parse, minimum, credit limit,
                // multiple of ten, period chosen. The first one that fails shows its toast and
                // stops.
                String sum = lb_et_draw_money_mode_money_sum.getText().toString().trim();
                if (sum.equals("")) {
                    Toast.makeText(getApplicationContext(), "请输入取款金额！", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The credit limit that MoneyIndentActivity.saveApplyMoneyInfo stored under
                // "free_mon".
                String sx = mSP.getStirng("free_mon", "");
                int sxInt = Integer.valueOf(sx);
                int sumInt;
                try {
                    // Text that is not an integer, or that is beyond int range such as
                    // "3000000000", lands in the catch block and gets the over-limit message.
                    sumInt = Integer.valueOf(sum);
                } catch (NumberFormatException e) {
                    Toast.makeText(getApplicationContext(), "取款金额不得大于信用额度！", Toast.LENGTH_SHORT).show();
                    break;
                }
                //限制取款金额，最少300元,最多为信用额度
                if (sumInt < 300) {
                    Toast.makeText(getApplicationContext(), "最少取款金额为300元！", Toast.LENGTH_SHORT).show();
                } else {
                    if (sumInt > sxInt) {
                        Toast.makeText(getApplicationContext(), "取款金额不得大于信用额度！", Toast.LENGTH_SHORT).show();
                    } else if (sumInt % 10 != 0) {
                        Toast.makeText(getApplicationContext(), "取款金额必须为10的倍数！", Toast.LENGTH_SHORT).show();
                    } else if (sum.equals("")) {
                        Toast.makeText(getApplicationContext(), "请填写要取款金额！", Toast.LENGTH_SHORT).show();
                    } else if (mode == null) {
                        Toast.makeText(getApplicationContext(), "请选择分期方式！", Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("sum&mode", sum + ";" + mode);
                        // Both values are saved as strings for ApplyMoneySignActivity to read.
                        // This page is not finished, so Back from the signing page returns here.
                        mSP.putStirng("sum", sum);
                        mSP.putStirng("mode", mode);

                        intent.setClass(getApplicationContext(), ApplyMoneySignActivity.class);
                        startActivity(intent);
                    }
                    break;
                }
        }
    }


    /**
     * 监听是回调页面返回的数据，回调时间还款方式
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Matches the requestCode field used when opening the dialog; results are used only
            // when the dialog answers 200.
            case 0x00: {
                if (200 == resultCode) {
                    if (select == 0x01) {//时间方式
                        // If "TIME_MODE" is missing, the default index 1 gives mode "9". The label
                        // comes from ShowData.getTimeMode() at the same index, so the visible text
                        // and the stored value stay in step.
                        mode = TIME_MODE_MONEY_ABBREVIATION[data.getIntExtra("TIME_MODE", 1)];
                        Log.e("onActivityResult", mode);
                        lb_et_draw_money_mode_time_mode.setText((CharSequence) ShowData.getTimeMode().get(data.getIntExtra("TIME_MODE", 1)));
                    }
                }
            }
            break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManage.getInstance();
        // Removes the entry added in onCreate from the ActivityManage registry.
        ActivityManage.removeActivity(this);
    }


}
