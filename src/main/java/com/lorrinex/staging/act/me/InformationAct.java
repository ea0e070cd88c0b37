/*
 * Shows the signed-in user's profile screen: a masked phone number, the avatar and nickname, a
 * masked ID number, a masked bank card, and an exit button. initData fills in the phone from the
 * shared preferences and sends three POST queries. Each reply is parsed with gson into a bean
 * field, then a message code is sent to the handler, which reads that bean and updates the views.
 * onResume sends the basic-info and bank queries again, so those two rows refresh when the screen
 * comes back. What a bank-row click does depends on identityState and the bank bean left by those
 * replies, and the ID row becomes clickable only after a basic-info reply with identityState "2".
 */
package com.lorrinex.staging.act.me;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.BaseActivity;
import com.lorrinex.staging.act.GuideAct;
import com.lorrinex.staging.act.bean.HandimgAndNikenameBean;
import com.lorrinex.staging.act.bean.QueryBasicByPhoneBean;
import com.lorrinex.staging.act.bean.QueryUserBankByPhoneBean;
import com.lorrinex.staging.biz.IInitBiz;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.net.UtfJsonObjectRequest;
import com.lorrinex.staging.net.http.EasyHttpException;
import com.lorrinex.staging.net.http.HttpManager;
import com.lorrinex.staging.net.http.ImageLoaderApi;
import com.lorrinex.staging.ui.bankCard.BankCardBindAct;
import com.lorrinex.staging.ui.personalInfo.PersonalInfoAct;
import com.lorrinex.staging.util.BitmapUtils;
import com.lorrinex.staging.util.DensityUtil;
import com.lorrinex.staging.widget.CustomToast;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Uses mSP, gson, portUtils, requestQueue, tvTitle and rlTitleBack, which are inherited rather
 * than declared here.
 */
public class InformationAct extends BaseActivity {

    /**
     * Public so the members injector can assign it directly; it is set when initData calls inject,
     * and the exit button uses it to forget reported contacts.
     */
    public IInitBiz mReportBiz;
    private Button btnExit;
    private ImageView imgBankCard, imgIdCard, ivHead;
    private RelativeLayout rlBankCard, rlIdCard;
    private TextView tvBankCard, tvIDCard, tvNikename, tvPhone;
    /**
     * Stays null until a basic-info reply with respCode "000" arrives; the bank-row click reads it
     * to choose between a retry toast, an improve-information toast or the bind flow.
     */
    private String identityState;

    private final String TAG_QUERY_HANDIMG_AND_NIKENAME = "QueryHandImgAndNikeName";
    private final String TAG_QUERY_BASIC_BY_PHONE = "QUERY_BASIC_BY_PHONE";
    private final String TAG_QUERY_USER_BANK_BY_PHONE = "QUERY_USER_BANK_BY_PHONE";
    /**
     * Message codes for the handler; HANDIMG_AND_NIKENAME is also passed as defaultSelectId to
     * mImageLoaderListener, where the value 1 selects the 62dp circle crop.
     */
    private final int HANDIMG_AND_NIKENAME = 1;
    private final int QUERY_BASIC_BY_PHONEBEAN = 2;
    private final int QUERY_USER_BANK_BY_PHONE = 3;
    /**
     * Each bean is replaced by the latest parsed reply and read when its message is handled; a
     * null bean means that reply has not arrived yet.
     */
    private QueryBasicByPhoneBean queryBasicByPhoneBean;
    private QueryUserBankByPhoneBean queryUserBankByPhone;
    private HandimgAndNikenameBean handimgAndNikenameBean;

    /**
     * 在主线程处理三个请求的返回结果。
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {


        // Dispatches on the code sent by the matching json* method, so each case assumes that
        // method has already filled its bean field.
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case QUERY_USER_BANK_BY_PHONE:

                    // Only a "000" reply changes the bank text; any other code shows the server's
                    // message as a three-second toast instead.
                    if (queryUserBankByPhone.getRespCode().equals("000")) {

                        if (queryUserBankByPhone.getBindStatus().equals("B01")) {

                            // B01 shows the card masked to its first and last four characters, and
                            // only when it has at least 16 characters; for example
                            // 1234567890123456 becomes 1234****3456.
                            if (!TextUtils.isEmpty(queryUserBankByPhone.getCardNo())&&queryUserBankByPhone.getCardNo().length()>=16) {
                                String newStrBank = queryUserBankByPhone.getCardNo();
                                String bankFirst4 = newStrBank.substring(0, 4);
                                String bankLast4 = newStrBank.substring(newStrBank.length() - 4, newStrBank.length());
                                tvBankCard.setText(bankFirst4 +"****" + bankLast4);

                            }
                        } else if (queryUserBankByPhone.getBindStatus().equals("B02")) {
                            // Same masking as B01, so both statuses display the card the same way.
                            if (!TextUtils.isEmpty(queryUserBankByPhone.getCardNo())&&queryUserBankByPhone.getCardNo().length()>=16) {
                                String newStrBank = queryUserBankByPhone.getCardNo();
                                String bankFirst4 = newStrBank.substring(0, 4);
                                String bankLast4 = newStrBank.substring(newStrBank.length() - 4, newStrBank.length());
                                tvBankCard.setText(bankFirst4 +"****" + bankLast4);

                            }
                        } else if(queryUserBankByPhone.getBindStatus().equals("B03")){
                            // B03 and B04 replace the card text with fixed strings; any other
                            // status leaves the text as it was.
                            tvBankCard.setText(R.string.TEXT_BANK_ERROR);
                        }else if(queryUserBankByPhone.getBindStatus().equals("B04")){
                            tvBankCard.setText(R.string.TEXT_NO_ENTER);
                        }

                    } else {
                        CustomToast.showToast(InformationAct.this, queryUserBankByPhone.getRespMesg(), 3 * 1000);
                    }

                    break;
                case HANDIMG_AND_NIKENAME:

                    // An empty head image falls back to the bundled default header, scaled to 62dp
                    // square and cropped to a circle like a downloaded avatar; this branch leaves
                    // the nickname text unchanged.
                    if (handimgAndNikenameBean.getHandImg().isEmpty()) {
                        Bitmap imagScaleHead = BitmapFactory.decodeResource(getResources(), R.drawable.ic_default_header);
                        imagScaleHead = BitmapUtils.scale(imagScaleHead, DensityUtil.dipToPx(62), DensityUtil.dipToPx(62));
                        imagScaleHead = BitmapUtils.toCircle(imagScaleHead);
                        ivHead.setImageBitmap(imagScaleHead);
                    } else {
                        loadImageFromUrl(handimgAndNikenameBean.getHandImg(), mImageLoaderListener(ivHead, HANDIMG_AND_NIKENAME));
                        // The basic-info case also writes tvNikename when identityState is "1", so
                        // whichever reply is handled last decides the shown name.
                        tvNikename.setText(handimgAndNikenameBean.getNikeName() + "");
                    }

                    break;
                case QUERY_BASIC_BY_PHONEBEAN:
                    String respCode = queryBasicByPhoneBean.getRespCode();
                    String respMesg = queryBasicByPhoneBean.getRespMesg();

                    // The constant comes first so a missing respCode falls to the else branch
                    // instead of throwing.
                    if ("000".equals(respCode)) {
                        // identityState is assigned only on success; a later failed reply keeps
                        // the previous value.
                        identityState = queryBasicByPhoneBean.getIdentityState();
                        if (identityState.equals("1")) {
                            tvNikename.setText(queryBasicByPhoneBean.getIdName() + "");
                            // The ID is shown as "****" plus its last four characters when it is
                            // non-empty and at most 18 characters long; for example, an
                            // 18-character number ending in 1234 shows as ****1234.
                            if(!TextUtils.isEmpty(queryBasicByPhoneBean.getIdNum())&&queryBasicByPhoneBean.getIdNum().length()<=18){
                                String idNumLast4 = queryBasicByPhoneBean.getIdNum().substring(queryBasicByPhoneBean.getIdNum().length()-4,queryBasicByPhoneBean.getIdNum().length());
                                tvIDCard.setText("****"+idNumLast4);
                            }
                        } else if (queryBasicByPhoneBean.getIdentityState().equals("2")) {
                            // initView never registers this row, so it is clickable (opening
                            // PersonalInfoAct) only after a reply with state "2".
                            rlIdCard.setOnClickListener(InformationAct.this);
                        }
                    } else {
                        // Any code other than "000" marks the ID card as not entered and toasts
                        // the server message.
                        tvIDCard.setText(getString(R.string.TEXT_NO_ENTER));
                        CustomToast.showToast(InformationAct.this, respMesg, 3 * 1000);

                    }
                    break;

            }
        }

        ;
    };


    /**
     * Posts the shared request body to queryBasicByPhoneUrl; the reply is logged and passed to
     * jsonQueryBasicByPhone, while a network error only shows a toast and leaves the views
     * unchanged.
     */
    private void Client4QueryBasicByPhone() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("chanType", portUtils.getChanType());
        map.put("entranceID", portUtils.getEntranceId());
        // reqTime is read once and used both as a field and inside the sign, so the signature
        // matches the time that is sent.
        String reqTime = portUtils.getReqTime();
        map.put("reqTime", reqTime);
        map.put("sign", portUtils.getSign(mSP.getString("login_phone", ""), reqTime));
        // token defaults to null when absent; login_phone defaults to an empty string, which is
        // also the value the sign is computed over.
        map.put("token", mSP.getString("token", null));
        map.put("loginPhone", mSP.getString("login_phone", ""));


        JSONObject jsonObject = new JSONObject(map);

        UtfJsonObjectRequest request = new UtfJsonObjectRequest(Request.Method.POST, ApiUrls.queryBasicByPhoneUrl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG_QUERY_BASIC_BY_PHONE, "response -> " + response.toString());
                jsonQueryBasicByPhone(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomToast.showToast(getApplicationContext(), getString(R.string.TOAST_NETWORK_ERROR), 3 * 1000);
                Log.e(TAG_QUERY_BASIC_BY_PHONE, error.getMessage(), error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Declares a UTF-8 JSON body and asks for a JSON reply; all three query methods
                // send these same headers.
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        requestQueue.execute(request);
    }

    /**
     * Same body and headers as the basic-info query, sent to queryHandImgAndNikeNameUrl; the reply
     * goes to jsonLogin and feeds the avatar and nickname.
     */
    private void Client4QueryHandImgAndNikeName() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("chanType", portUtils.getChanType());
        map.put("entranceID", portUtils.getEntranceId());
        String reqTime = portUtils.getReqTime();
        map.put("reqTime", reqTime);
        map.put("sign", portUtils.getSign(mSP.getString("login_phone", ""), reqTime));
        map.put("token", mSP.getString("token", null));
        map.put("loginPhone", mSP.getString("login_phone", ""));


        JSONObject jsonObject = new JSONObject(map);

        UtfJsonObjectRequest request = new UtfJsonObjectRequest(Request.Method.POST, ApiUrls.queryHandImgAndNikeNameUrl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.d(TAG_QUERY_HANDIMG_AND_NIKENAME, "response -> " + response.toString());
                jsonLogin(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomToast.showToast(getApplicationContext(), getString(R.string.TOAST_NETWORK_ERROR), 3 * 1000);
                Log.e(TAG_QUERY_HANDIMG_AND_NIKENAME, error.getMessage(), error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        requestQueue.execute(request);
    }

    /**
     * Same body and headers again, sent to queryUserBankByPhoneUrl; unlike the other two, neither
     * the reply nor the error is logged.
     */
    private void Client4QueryUserBankByPhone() {

        Map<String, String> map = new HashMap<String, String>();
        map.put("chanType", portUtils.getChanType());
        map.put("entranceID", portUtils.getEntranceId());
        String reqTime = portUtils.getReqTime();
        map.put("reqTime", reqTime);
        map.put("sign", portUtils.getSign(mSP.getString("login_phone", ""), reqTime));
        map.put("token", mSP.getString("token", null));
        map.put("loginPhone", mSP.getString("login_phone", ""));


        JSONObject jsonObject = new JSONObject(map);

        UtfJsonObjectRequest request = new UtfJsonObjectRequest(Request.Method.POST, ApiUrls.queryUserBankByPhoneUrl, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                jsonQueryUserBankByPhone(response.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CustomToast.showToast(getApplicationContext(), getString(R.string.TOAST_NETWORK_ERROR), 3 * 1000);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                headers.put("Content-Type", "application/json; charset=utf-8");
                return headers;
            }
        };
        requestQueue.execute(request);
    }


    /**
     * 请求进来之后处理
     */
    private void jsonLogin(String jsonData) {

        // The bean must be assigned before the message is sent, because handleMessage reads the
        // field rather than the message.
        handimgAndNikenameBean = gson.fromJson(jsonData, HandimgAndNikenameBean.class);
        handler.sendEmptyMessage(HANDIMG_AND_NIKENAME);

    }

    private void jsonQueryBasicByPhone(String jsonData) {

        // Same parse-then-notify pattern for the basic-info reply.
        queryBasicByPhoneBean = gson.fromJson(jsonData, QueryBasicByPhoneBean.class);
        handler.sendEmptyMessage(QUERY_BASIC_BY_PHONEBEAN);

    }

    private void jsonQueryUserBankByPhone(String jsonData) {

        // Same pattern for the bank reply; the bank-row click in onClick also reads this bean.
        queryUserBankByPhone = gson.fromJson(jsonData, QueryUserBankByPhoneBean.class);
        handler.sendEmptyMessage(QUERY_USER_BANK_BY_PHONE);

    }

    /**
     * Ignores an empty URL; otherwise it starts the download on the UI thread, bounded to 480x800
     * with CENTER_INSIDE scaling, and delivers the bitmap to the given callback.
     */
    private void loadImageFromUrl(final String url, final ImageLoaderApi.ImageCallback listener) {
        if (!TextUtils.isEmpty(url)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HttpManager.getInstance().loadImage(url, listener, 480, 800, ImageView.ScaleType.CENTER_INSIDE);
                }
            });
        }
    }


    protected int getLayoutId() {
        return R.layout.act_information;
    }

    /**
     * Only the exit button, the title back button and the bank row are clickable from the start.
     */
    protected void initView() {

        tvNikename = (TextView) findViewById(R.id.tv_information_nikename);
        tvIDCard = (TextView) findViewById(R.id.tv_information_id_card);
        tvBankCard = (TextView) findViewById(R.id.tv_information_bank_card);
        rlIdCard = (RelativeLayout) findViewById(R.id.rl_information_id_card);
        rlBankCard = (RelativeLayout) findViewById(R.id.rl_information_bank_card);
        btnExit = (Button) findViewById(R.id.btn_exit);
        ivHead = (ImageView) findViewById(R.id.iv_information_head);
        tvPhone = (TextView) findViewById(R.id.tv_information_phone);
        imgIdCard = (ImageView) findViewById(R.id.img_information_id_card);
        imgBankCard = (ImageView) findViewById(R.id.img_information_bank_card);


        btnExit.setOnClickListener(this);
        rlTitleBack.setOnClickListener(this);
        rlBankCard.setOnClickListener(this);
    }

    protected void initData() {
        // Injection runs first, so mReportBiz is set before the exit button can use it.
        StagingApplication.from(this).getBizComponent().informationComponent().inject(this);

        String mobilePhone = mSP.getString("login_phone", "");
        //设置手机号，第4到7位用*隐藏

        if (!TextUtils.isEmpty(mobilePhone)&&mobilePhone.length()>6) {
            StringBuilder builder = new StringBuilder();

            // Masks indices 3 to 6 of the login phone: 13812345678 shows as 138****5678, and a
            // 7-character value such as 1234567 shows as 123****. Values of six characters or
            // fewer leave tvPhone untouched.
            for (int i = 0; i < mobilePhone.length(); i++) {
                char c = mobilePhone.charAt(i);
                if (i > 2 && i <= 6) {
                    builder.append('*');
                } else {
                    builder.append(c);
                }
            }
            tvPhone.setText(builder.toString());



        }

        // All three queries start at once and their replies may be handled in any order, which is
        // why each handler case reads only its own bean.
        Client4QueryHandImgAndNikeName();
        Client4QueryBasicByPhone();
        Client4QueryUserBankByPhone();
    }

    protected void initTitle() {
        tvTitle.setText(R.string.TITLE_INFORMAITON);
    }


    /**
     * Builds an image callback that ignores a null bitmap; defaultSelectId 1 scales to 62dp and
     * crops to a circle, 2 applies rounded corners, and any other value leaves the view unchanged.
     */
    public ImageLoaderApi.ImageCallback mImageLoaderListener(final ImageView view, final int defaultSelectId) {
        return new ImageLoaderApi.ImageCallback() {

            @Override
            public void onResponse(Bitmap bmp, boolean isFromCache) {
                if (bmp != null) {
                    if (defaultSelectId == 1) {
                        bmp = BitmapUtils.scale(bmp, DensityUtil.dipToPx(62), DensityUtil.dipToPx(62));
                        bmp = BitmapUtils.toCircle(bmp);
                        view.setImageBitmap(bmp);
                    } else if (defaultSelectId == 2) {

                        bmp = BitmapUtils.toRounded(bmp);
                        view.setImageBitmap(bmp);
                    }
                }
            }

            @Override
            public void onError(EasyHttpException error) {
            }

        };
    }


    /**
     * Back finishes this screen without calling the superclass handler.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Each click is passed to VdsAgent before the switch on the view id.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.lbcx_rl_title_goback:
                finish();
                break;
            case R.id.rl_information_id_card:

                startActivity(new Intent(InformationAct.this, PersonalInfoAct.class));


                break;

            case R.id.rl_information_bank_card:
                // No successful basic-info reply yet, so the toast text depends on whether the
                // active network is connected: it asks the user either to retry later or to
                // connect first.
                if (identityState == null) {
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    Toast toast = Toast.makeText(getApplication(),
                            activeNetworkInfo != null && activeNetworkInfo.isConnected()
                                    ? "未查询数据到稍后重试"
                                    : "请先连接网络后再重试", Toast.LENGTH_LONG);
                    VdsAgent.showToast(toast);
                } else {
                    // Identity state "2" blocks the bank flow and asks the user to complete their
                    // information first.
                    if (identityState.equals("2")) {
                        CustomToast.showToast(this, getString(R.string.TOAST_IMPROVE_INFORMATION), 3 * 1000);
                        return;
                    }

                    // 银行卡查询结果尚未返回
                    if (queryUserBankByPhone == null) {
                        return;
                    }

                    // B03 and B04 open BankCardBindAct; B01, B02 and any other status do nothing
                    // on click.
                    String bindState = queryUserBankByPhone.getBindStatus();
                    if (bindState.equals("B01")) {
                    } else if (bindState.equals("B02")) {


                    } else if(bindState.equals("B03")){
                        startActivity(new Intent(InformationAct.this, BankCardBindAct.class));

                    }else if(bindState.equals("B04")){
                        startActivity(new Intent(InformationAct.this, BankCardBindAct.class));

                    }

                }
                break;

            case R.id.btn_exit:
                // Logging out clears the shared preferences, forgets reported contacts, and
                // returns to GuideAct without a transition animation before finishing.
                mSP.clear();
                mReportBiz.forgetReportedContacts();
                startActivity(new Intent(InformationAct.this, GuideAct.class));
                overridePendingTransition(0, 0);
                finish();
                break;


            default:
                break;
        }
    }

    /**
     * Re-sends the bank and basic-info queries on every resume, so returning from BankCardBindAct
     * or PersonalInfoAct refreshes those rows; the avatar query is not repeated.
     */
    @Override
    protected void onResume() {
        Client4QueryUserBankByPhone();
        Client4QueryBasicByPhone();
        super.onResume();
    }
}
