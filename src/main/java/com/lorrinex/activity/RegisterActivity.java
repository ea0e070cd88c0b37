/*
 * Drives a phone-number sign-up screen: it wires the input fields, buttons and agreement checkbox,
 * then talks to the server through four AsyncTask subclasses that each post one named request
 * through MessageTool.SendMessageToServer. The flow is gated in order: typing a valid 11-digit
 * number runs the user check, a positive answer unlocks the code field and the get-code button,
 * and requesting a code starts a Handler countdown. Entering four code digits triggers server
 * verification, and submit validates every field locally before sending the registration. The
 * countdown counter, the Handler queue and the enabled state of the widgets are shared between the
 * click listener, the watchers and the task callbacks.
 */
package com.lorrinex.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.event.GetCodeEvent;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Each request task shows a progress dialog before running and closes it in onPostExecute, so the
 * callbacks that change widgets always run on the UI thread after the dialog is gone.
 */
public class RegisterActivity extends BasicActivity {

    private EditText phone;// 手机号码
    private EditText code;// 验证码
    private EditText password;// 密码
    private EditText confirmation_password;// 确认密码
    private Button getCode;// 获取验证码
    private Button submit;// 提交注册
    private ImageView del_phone;// 删除按钮
    private ImageView del_password;// 删除按钮
    private ImageView del_confirmation_password;// 删除按钮
    private CheckBox box;// 协议框
    private TextView not_get_code;// 收不到短信验证码
    private TextView agreement;// 协议

    /**
     * Interval between countdown ticks, and also the delay before the first tick after a code is
     * requested.
     */
    private static final long REGISTER_DELAY_MILLISECONDS = 1000;

    /**
     * Counter shown on the get-code button; the Handler decrements it once per tick and puts it
     * back to 59 when it reaches zero, so each countdown starts from the same value.
     */
    private int seconds = 59;

    /**
     * Referral code field; it is optional, but submit rejects it when its trimmed text equals the
     * phone number.
     */
    private EditText recUserCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTopTile("注册");
        setContent(R.layout.register_layout);

        phone = (EditText) findViewById(R.id.register_layout_phone);

        this.code = (EditText) findViewById(R.id.register_layout_code);
        // Kept disabled until the user check reports the number as available, so no code can be
        // typed for an unchecked number.
        this.code.setEnabled(false);

        this.password = (EditText) findViewById(R.id.register_layout_password);

        this.confirmation_password = (EditText) findViewById(R.id.register_layout_confirmation_password);

        this.recUserCode = (EditText) findViewById(R.id.register_layout_confirmation_recUserCode);

        this.getCode = (Button) findViewById(R.id.register_layout_get_code);
        // Starts disabled and greyed; only the user-check callback or the end of a countdown
        // enables it.
        this.getCode.setEnabled(false);
        this.getCode.setBackgroundResource(R.drawable.get_code_style_shape_false);
        this.getCode.setTextColor(getResources().getColor(R.color.grey8));

        this.submit = (Button) findViewById(R.id.register_layout_submit);
        // 删除按钮
        this.del_phone = (ImageView) findViewById(R.id.register_layout_del_phone);
        this.del_password = (ImageView) findViewById(R.id.register_layout_del_password);
        this.del_confirmation_password = (ImageView) findViewById(R.id.register_layout_del_confirmation_password);

        // 条例复选框
        this.box = (CheckBox) findViewById(R.id.register_layout_checkBox);

        this.not_get_code = (TextView) findViewById(R.id.register_layout_not_get_code);
        // Enabled only when a countdown finishes, so the alternative to the text message is
        // offered after the wait.
        this.not_get_code.setEnabled(false);
        this.not_get_code.setTextColor(getApplicationContext().getResources().getColor(R.color.grey8));

        this.agreement = (TextView) findViewById(R.id.register_layout_agreement);

        // 侦听事件

        this.getCode.setOnClickListener(clickListener);
        this.submit.setOnClickListener(clickListener);
        this.del_phone.setOnClickListener(clickListener);
        this.del_password.setOnClickListener(clickListener);
        this.del_confirmation_password.setOnClickListener(clickListener);

        // The phone watcher starts the user check, the password watcher handles both password
        // fields, and the code watcher starts verification.
        this.phone.addTextChangedListener(phoneWatcherCode);
        this.password.addTextChangedListener(textWatcher);
        this.confirmation_password.addTextChangedListener(textWatcher);
        this.code.addTextChangedListener(textWatcherCode);
        this.not_get_code.setOnClickListener(clickListener);
        this.agreement.setOnClickListener(clickListener);

        // Submit follows the checkbox: it is enabled and restyled only while the agreement box is
        // checked.
        this.box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                submit.setEnabled(isChecked);
                if (isChecked) {
                    submit.setBackgroundResource(R.drawable.button_submit_style_background);
                } else {
                    submit.setBackgroundResource(R.drawable.button_focus_style_shape_false);
                }
            }
        });

        // 获取短信
        getCodeListener(new GetCodeEvent() {

            @Override
            public void getCode(String codes) {
                // Setting the text here fires textWatcherCode, so a four-character code filled in
                // this way is verified at once without typing.
                code.setText(codes);
            }
        });

    }

    /**
     * 侦听点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Dispatches on view identity; every clickable widget shares this single listener.
            if (v == getCode) {// 获取验证码

                if (TextUtils.isEmpty(phone.getText().toString())) {
                    notice("手机号不能为空");
                } else if (!Tools.isPhoneNumbervalid(phone.getText().toString())) {
                    notice("手机号格式有误");
                } else {
                    // Disabling before the request stops repeated taps from queuing more tick
                    // messages, which would make the countdown run faster than one step per
                    // second.
                    getCode.setEnabled(false);
                    getCode.setFocusable(false);
                    getCode.setBackgroundResource(R.drawable.get_code_style_shape_false);

                    reqDyncode();

                    // Starts the countdown; each tick schedules the next one itself until seconds
                    // reaches zero.
                    handler.sendEmptyMessageDelayed(0, REGISTER_DELAY_MILLISECONDS);
                }
            } else if (v == submit) {// 提交注册
                // Checks run in order and only the first failure is shown; the request is sent
                // only when all of them pass.
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    notice("手机号不能为空");
                } else if (!Tools.isPhoneNumbervalid(phone.getText().toString())) {
                    notice("手机号格式有误");
                } else if (TextUtils.isEmpty(code.getText().toString().trim())) {
                    notice("验证码不能为空");
                } else if (TextUtils.isEmpty(password.getText().toString().trim())) {
                    notice("密码不能为空");
                } else if (password.getText().toString().length() < 6) {
                    notice("密码长度有点短");
                } else if (!password.getText().toString().equals(confirmation_password.getText().toString())) {
                    notice("两次密码输入不一致");
                } else if (recUserCode.getText().toString().trim().equals(phone.getText().toString().trim())) {
                    notice("推荐码和注册手机号不能相同");
                } else {
                    reqRegist();
                }
            } else if (v == del_phone) {
                phone.setText("");
            } else if (v == del_password) {
                password.setText("");
            } else if (v == del_confirmation_password) {
                confirmation_password.setText("");
            } else if (v == not_get_code) {
                // Uses the same phone checks as the get-code branch before calling reqCall with
                // the number.
                if (TextUtils.isEmpty(phone.getText().toString().trim())) {
                    notice("手机号不能为空");
                } else if (!Tools.isPhoneNumbervalid(phone.getText().toString())) {
                    notice("手机号格式有误");
                } else {
                    reqCall(phone.getText().toString());
                }

            } else if (v == agreement) {
                Intent intent = new Intent(RegisterActivity.this, AgreementDetailsActivity.class);
                intent.putExtra("agreement", 8);
                startActivity(intent);
            }

        }
    };

    /**
     * 密码输入框侦听事件
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Shared by both password fields, so every change in either field re-reads both and
            // refreshes both delete icons, not just the edited one.
            String password_ed = password.getText().toString();
            int posDot = password_ed.indexOf(" ");
            // At most one character is deleted per pass, at the first space index found in the
            // password text.
            if (posDot >= 0) {
                s.delete(posDot, posDot + 1);
            }

            // The delete icon is INVISIBLE rather than GONE, so the layout does not shift as text
            // appears or disappears.
            if (!TextUtils.isEmpty(password_ed)) {
                del_password.setVisibility(View.VISIBLE);
            } else {
                del_password.setVisibility(View.INVISIBLE);
            }

            String confirmation_password_ed = confirmation_password.getText().toString();
            int posDot2 = confirmation_password_ed.indexOf(" ");
            if (posDot2 >= 0) {
                s.delete(posDot2, posDot2 + 1);
            }

            if (!TextUtils.isEmpty(confirmation_password_ed)) {
                del_confirmation_password.setVisibility(View.VISIBLE);
            } else {
                del_confirmation_password.setVisibility(View.INVISIBLE);
            }
        }
    };

    /**
     * 验证码框监听
     */
    private TextWatcher textWatcherCode = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String code_ed = code.getText().toString();
            // Fires only when the length becomes exactly four; a fifth character does not
            // re-verify, but deleting back to four characters sends a new request.
            if (code_ed.length() == 4) {
                reqVerdyn();
            }
        }
    };

    /**
     * 手机号码框侦听
     */
    private TextWatcher phoneWatcherCode = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String phone_ed = phone.getText().toString();

            if (!TextUtils.isEmpty(phone_ed)) {
                del_phone.setVisibility(View.VISIBLE);
            } else {
                del_phone.setVisibility(View.INVISIBLE);
            }

            if (phone_ed.length() == 11) {// 输入11位数字时，判断手机号是否存在
                // Format is checked before the network call, so eleven characters that fail
                // Tools.isPhoneNumbervalid never reach the server.
                if (Tools.isPhoneNumbervalid(phone_ed)) {
                    reqUsercheck();
                }
            }
        }
    };

    /**
     * Countdown driver; every message has what 0, which is what hasMessages(0) in the user-check
     * callback looks for.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Trace: the first tick shows 59 and leaves 58, and so on until the tick that shows 1
            // leaves 0; the next tick takes the else branch, so the button comes back about 60
            // seconds after the tap.
            if (seconds >= 1) {
                getCode.setText("再次获取(" + seconds + ")s");
                getCode.setTextColor(getResources().getColor(R.color.grey8));
                handler.sendEmptyMessageDelayed(0, REGISTER_DELAY_MILLISECONDS);
                seconds--;
                not_get_code.setEnabled(false);
                not_get_code.setTextColor(getApplicationContext().getResources().getColor(R.color.grey8));
            } else {
                // Reset before re-enabling, so the next tap counts down from 59 again.
                seconds = 59;
                getCode.setEnabled(true);
                getCode.setFocusable(true);
                getCode.setText("获取验证码");
                getCode.setBackgroundResource(R.drawable.get_code_style_shape_true);
                getCode.setTextColor(getResources().getColor(R.color.red0));
                not_get_code.setEnabled(true);
                not_get_code.setTextColor(getApplicationContext().getResources().getColor(R.color.blue4));
            }

            super.handleMessage(msg);
        }

    };

    /**
     * 用户名校验
     */
    private void reqUsercheck() {
        // The phone text is read again here rather than passed in, so the check uses the field
        // content at the moment the watcher fires.
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        list.add(new BasicNameValuePair("userName", phone.getText().toString()));

        Usercheck usercheck = new Usercheck();
        usercheck.execute(list);
    }

    class Usercheck extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("手机号校验中……");
        }

        @Override
        protected Object doInBackground(Object... params) {
            // Runs off the UI thread; a null result is treated as a network failure by
            // onPostExecute.
            String result = MessageTool.SendMessageToServer("usercheck", (List<BasicNameValuePair>) params[0]);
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
                    JSONObject jsonObject = new JSONObject((String) result);
                    Tools.debug("NET", "usercheck result : " + result);
                    // Only respCode 00 with status 1 marks the number as free; any other status
                    // under 00 is reported as an existing number.
                    if (jsonObject.getString("respCode").equals("00")) {
                        if (jsonObject.getString("status").equals("1")) {
                            notice("手机号可以使用");
                            code.setEnabled(true);
                            // A pending tick means a countdown is running, so the button stays
                            // disabled and the Handler re-enables it when the count ends.
                            if (!handler.hasMessages(0)) {
                                getCode.setEnabled(true);
                                getCode.setBackgroundResource(R.drawable.get_code_style_shape_true);
                                getCode.setTextColor(getResources().getColor(R.color.red0));
                            }
                        } else {
                            notice("手机号已存在,请更换手机号");
                            code.setEnabled(false);
                            getCode.setEnabled(false);
                            getCode.setBackgroundResource(R.drawable.get_code_style_shape_false);
                            getCode.setTextColor(getResources().getColor(R.color.grey8));
                        }
                    } else if (jsonObject.getString("respCode").equals("24")) {
                        notice("此号码以被列入黑名单，请更换号码注册");
                        code.setEnabled(false);
                        getCode.setEnabled(false);
                        getCode.setBackgroundResource(R.drawable.get_code_style_shape_false);
                        getCode.setTextColor(getResources().getColor(R.color.grey8));
                    } else {
                        notice("手机号已存在,请更换手机号");
                        code.setEnabled(false);
                        getCode.setEnabled(false);
                        getCode.setBackgroundResource(R.drawable.get_code_style_shape_false);
                        getCode.setTextColor(getResources().getColor(R.color.grey8));
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }

            }
        }

    }

    /**
     * 请求短信验证码
     */
    private void reqDyncode() {
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        // Only the number is taken from the UI; the button was already disabled in onClick before
        // this runs.
        list.add(new BasicNameValuePair("phone", phone.getText().toString()));
        list.add(new BasicNameValuePair("refNum", ""));
        Dyncode dyncode = new Dyncode();
        dyncode.execute(list);
    }

    class Dyncode extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // 显示进度条
            showProgressDialog("验证码获取中");
        }

        @Override
        protected Object doInBackground(Object... params) {
            String result = MessageTool.SendMessageToServer("dyncode", (List<BasicNameValuePair>) params[0]);
            return result;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);

            // 关闭进度条
            closeProgressDialog();

            if (result == null) {
                onNetError();
            } else {
                try {
                    JSONObject jsonObject = new JSONObject((String) result);
                    // Both respCode 00 and status 1 are needed for success; every other reply
                    // shows the same failure notice.
                    if (jsonObject.getString("respCode").equals("00")
                            && jsonObject.getString("status").equals("1")) {
                        notice("发送成功");
                    } else {
                        notice("发送失败");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
    }

    /**
     * 请求短信验证码校验
     */
    private void reqVerdyn() {
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        list.add(new BasicNameValuePair("phone", phone.getText().toString()));
        list.add(new BasicNameValuePair("dynCode", code.getText().toString()));
        list.add(new BasicNameValuePair("refNum", ""));
        Verdyn verdyn = new Verdyn();
        verdyn.execute(list);
    }

    class Verdyn extends AsyncTask<Object, Object, Object> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog("验证码验证中");
        }

        @Override
        protected Object doInBackground(Object... params) {
            String result = MessageTool.SendMessageToServer("verdyn", (List<BasicNameValuePair>) params[0]);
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
                    // The reply only produces a notice; a wrong code does not block submit, which
                    // leaves the final decision to the registration reply.
                    JSONObject jsonObject = new JSONObject((String) result);
                    if (jsonObject.getString("respCode").equals("00")
                            && jsonObject.getString("status").equals("1")) {
                        notice("验证码正确");
                    } else {
                        notice("验证码输入有误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }

    /**
     * 请求注册
     */
    private void reqRegist() {
        List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
        list.add(new BasicNameValuePair("userName", phone.getText().toString()));
        // The password goes through Md5Utils.md5 before it is added, so the list never holds the
        // typed text; the confirmation field is not sent at all.
        list.add(new BasicNameValuePair("passwd", Md5Utils.md5(password.getText().toString())));
        list.add(new BasicNameValuePair("dynCode", code.getText().toString()));

        // Trimmed, matching the comparison made against the phone number in onClick.
        list.add(new BasicNameValuePair("recUserCode", recUserCode.getText().toString().trim()));
        Regist regist = new Regist();
        regist.execute(list);

    }

    class Regist extends AsyncTask<Object, Object, Object> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressDialog();
        }

        @Override
        protected Object doInBackground(Object... params) {
            // A list of field names passed to SendMessageToServer alongside the parameters; what
            // it does with recUserCode is decided inside that method.
            List<String> list = new ArrayList<String>();
            list.add("recUserCode");
            String result = MessageTool.SendMessageToServer("regist", (List<BasicNameValuePair>) params[0],
                    list);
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
                    Tools.debug("NET", "Regist result:" + result);
                    JSONObject jsonObject = new JSONObject((String) result);
                    // Success closes the screen with finish(), so the user returns to the previous
                    // activity.
                    if (jsonObject.getString("respCode").equals("00")
                            && jsonObject.getString("status").equals("1")) {
                        notice("注册成功");
                        finish();
                    } else if (jsonObject.getString("status").equals("04")) {
                        notice("手机号码与验证码不符");
                    } else if (jsonObject.getString("status").equals("3")) {
                        notice("用户已存在");
                    } else if (jsonObject.getString("status").equals("4")) {
                        notice("验证码不正确");
                    } else if (jsonObject.getString("status").equals("5")) {
                        notice("推荐码错误");
                    } else if ((jsonObject.getString("respCode").equals("24"))) {
                        notice("此号码以被列入黑名单，请更换号码注册");
                    } else {
                        notice("注册失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

    }

}
