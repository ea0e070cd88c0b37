/*
 * Collects an installment request for an item outside the catalog: its name, link, period count
 * and an optional note. The period field opens a single-choice dialog that fills both the visible
 * text and nperid. Submit checks the fields in order, then checks the user's state through
 * StagingManager: logged in, profile state, and pay password set. Each failed check opens its own
 * prompt. Only when every check passes does showDialog ask for the pay password. Its confirm
 * button calls reqExtbuy, which builds the form and runs Extbuy, and Extbuy posts "extbuy" and
 * closes the screen on respCode "00".
 */
package com.lorrinex.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class OthersActivity extends BasicActivity {

    private EditText name;
    private EditText path;
    private EditText nper;
    private EditText requirement;
    private Button submit;
    /**
     * Holds the id sent as goodPeriods. It stays empty until a period is picked, and it is set
     * together with nper's text in onCreateDialog's click handler.
     */
    private String nperid = "";
    /**
     * NPER and NPERids are parallel arrays: index i of one matches index i of the other. For
     * example, index 6 shows "9期" and sends "9". Adding a choice means adding to both at the same
     * position.
     */
    private final String[] NPER = new String[]{"1期", "2期", "3期", "4期", "5期", "6期", "9期", "12期", "15期", "18期", "21期", "24期"};
    private final String[] NPERids = new String[]{"1", "2", "3", "4", "5", "6", "9", "12", "15", "18", "21", "24"};
    private EditText password;
    private TextView findPay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContent(R.layout.others_layout);
        setHome(false);
        setTopTile("其它");
        name = (EditText) findViewById(R.id.others_layout_name);
        path = (EditText) findViewById(R.id.others_layout_path);
        nper = (EditText) findViewById(R.id.others_layout_nper);
        requirement = (EditText) findViewById(R.id.others_layout_requirement);
        submit = (Button) findViewById(R.id.others_layout_submit);
        nper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showDialog(0) goes through the activity's managed-dialog mechanism, which calls
                // onCreateDialog once and reuses that dialog afterwards.
                showDialog(0);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first empty field wins and only its notice is shown. The requirement field
                // is never checked, so it may be empty.
                if (TextUtils.isEmpty(name.getText().toString().trim())) {
                    notice("商品名称不能为空");
                } else if (TextUtils.isEmpty(path.getText().toString().trim())) {
                    notice("商品网络不能为空");
                } else if (TextUtils.isEmpty(nper.getText().toString().trim())) {
                    notice("请选择期数");
                } else {
                    // An empty stored phone is taken as "not logged in", and nothing further is
                    // checked.
                    if (TextUtils.isEmpty(StagingManager.getPhone())) {
                        showLoginDialog();
                    } else {
                        // Profile states "1", "6", "3" and "5" each stop the flow with their own
                        // message and an offer to open UserresActivity. Any other value, such as
                        // "2", continues to the pay-password check.
                        if (StagingManager.getInfoFins().equals("1")) {
                            showUserresDialog("请完善个人资料并提交审核");
                        } else if (StagingManager.getInfoFins().equals("6")) {
                            showUserresDialog("请将个人资料提交审核");
                        } else if (StagingManager.getInfoFins().equals("3")) {
                            showUserresDialog("请完善退回的资料并提交审核");
                        } else if (StagingManager.getInfoFins().equals("5")) {
                            showUserresDialog("您的资料审核未通过，不能办理分期");
                        } else {
                            // A user without a pay password is sent to set one before any purchase
                            // can be submitted.
                            if (!StagingManager.getPayPwdState()) {
                                showPayDialog();
                            } else {
                                showDialog();
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * The id is ignored, so every managed dialog id yields the period chooser. Item 0 is shown as
     * checked, but nothing is recorded until the user taps an item.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = new AlertDialog.Builder(this)
                .setTitle("请选择")
                .setSingleChoiceItems(NPER, 0, new DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface dialog, int which) {
                        nper.setText(NPER[which]);
                        nperid = NPERids[which];
                        dialog.cancel();
                    }
                }).create();
        return dialog;
    }

    /**
     * Shared by all blocking profile states. Only the message differs; the positive button always
     * opens UserresActivity and the negative one just dismisses.
     */
    private void showUserresDialog(String msg) {
        new AlertDialog.Builder(this)
                .setMessage(msg)
                .setTitle("提示")
                .setPositiveButton("完善", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        Intent intent = new Intent();
                        intent.setClass(OthersActivity.this, UserresActivity.class);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

            }
        }).create().show();
    }

    /**
     * 支付密码提示框
     */
    private void showPayDialog() {
        new AlertDialog.Builder(this)
                .setMessage("支付密码未设置，请先设置支付密码")
                .setTitle("提示")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent();
                        intent.setClass(OthersActivity.this, SetPayPassword.class);
                        // Type 2 is the same extra that PasswordSetActivity passes for its
                        // set-pay-password row.
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {

            }
        }).create().show();
    }

    /**
     * 用户未登录弹框
     */
    public void showLoginDialog() {
        new AlertDialog.Builder(this)
                .setMessage("您没登录，请登录")
                .setTitle("提示")
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intent = new Intent();
                        intent.setClass(getApplicationContext(), LoginActivity.class);
                        startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
            }
        }).create().show();
    }

    /**
     * A new view is inflated on every call, and password and findPay are rebound to it. This is
     * why reqExtbuy reads the password from the dialog most recently shown.
     */
    private void showDialog() {
        View myLoginView = LayoutInflater.from(this).inflate(R.layout.layout_dialog_pay, null);
        password = (EditText) myLoginView.findViewById(R.id.layout_dialog_pay_password_et);
        findPay = (TextView) myLoginView.findViewById(R.id.layout_dialog_pay_forget_password);
        findPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), FindPayPasswordActivity.class);
                startActivity(intent);
            }
        });
        Dialog alertDialog = new AlertDialog.Builder(this).setTitle("请输入支付密码").setView(myLoginView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // AlertDialog buttons dismiss the dialog whichever branch runs, so after
                        // the empty-password notice the user must press submit again.
                        if (TextUtils.isEmpty(password.getText().toString())) {
                            notice("支付密码不能为空");
                        } else {
                            reqExtbuy();
                        }

                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {


                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Each call gets a fresh reqId from Tools.getUUID(). Name, link and note are trimmed and
     * URL-encoded as UTF-8. The period id is sent as is, and the password is sent as the MD5 of
     * the untrimmed input.
     */
    private void reqExtbuy() {
        List<BasicNameValuePair> req = new ArrayList<BasicNameValuePair>();
        req.add(new BasicNameValuePair("reqId", Tools.getUUID()));
        req.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
        req.add(new BasicNameValuePair("token", StagingManager.getToken()));
        try {
            req.add(new BasicNameValuePair("goodName", URLEncoder.encode(name.getText().toString().trim(), "utf-8")));
            req.add(new BasicNameValuePair("goodLink", URLEncoder.encode(path.getText().toString().trim(), "utf-8")));
            req.add(new BasicNameValuePair("goodPeriods", nperid));
            req.add(new BasicNameValuePair("payPwd", Md5Utils.md5(password.getText().toString())));
            req.add(new BasicNameValuePair("extInfo", URLEncoder.encode(requirement.getText().toString().trim(), "utf-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Extbuy extbuy = new Extbuy();
        extbuy.execute(req);
    }

    class Extbuy extends AsyncTask<Object, Object, Object> {
        @Override
        protected void onPreExecute() {
            showProgressDialog();
            super.onPreExecute();
        }

        @SuppressWarnings("unchecked")
        @Override
        protected Object doInBackground(Object... params) {
            // Runs on a background thread. The returned string, or null, is handed to
            // onPostExecute on the main thread.
            String result = MessageTool.SendMessageToServer("extbuy", (List<BasicNameValuePair>) params[0]);
            return result;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            closeProgressDialog();
            if (result == null) {
                onNetError();
            } else {
                try {
                    Tools.debug("NET", "extbuy result:" + result);
                    JSONObject jsonObject = new JSONObject((String) result);
                    // "00" shows a success notice and closes the form. "18" and "19" show their
                    // own notices and keep the form open. "55" calls showLogin(). Any other code
                    // gets a generic failure notice.
                    if (jsonObject.getString("respCode").equals("00")) {
                        notice("申请提交成功，售后会有工作人员和您确认信息");
                        finish();
                    } else if (jsonObject.getString("respCode").equals("18")) {
                        notice("支付密码错误");
                    } else if (jsonObject.getString("respCode").equals("19")) {
                        notice("主人，对不起，您的资料还不完善，您太着急了");
                    } else if (jsonObject.getString("respCode").equals("55")) {
                        showLogin();
                    } else
                        notice("数据请求失败");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
