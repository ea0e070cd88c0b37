/*
 * Looks up a merchant by the QR code passed in the launching Intent and shows its short name,
 * summary, address and item list. initData reads the code and calls Client4QueriesBusinessInfo,
 * which posts a signed JSON request while a progress dialog is up. The response is parsed by Gson
 * into queriesBusinessInfo, and handler then fills the views and stores several fields in mSP.
 * Because handler writes to the views found in initView, those lookups must have happened before a
 * response arrives.
 */
package com.lorrinex.staging.act.staging;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorrinex.staging.R;
import com.lorrinex.staging.act.BaseActivity;
import com.lorrinex.staging.act.adapter.CommoditiesAdapter;
import com.lorrinex.staging.act.bean.QueriesBusinessInfoBean;
import com.lorrinex.staging.act.bean.lCommoditiesList;
import com.lorrinex.staging.net.ApiUrls;
import com.lorrinex.staging.net.UtfJsonObjectRequest;
import com.lorrinex.staging.widget.CustomToast;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 商品清单页面
 */

public class CommoditiesAct extends BaseActivity{

    private ArrayList<lCommoditiesList> data;
    private CommoditiesAdapter adapter;
    /**
     * Merchant QR code read from the "etQRcode" Intent extra and sent as the QRcode request field.
     */
    private String QRcode;

    private final String TAG_QUERIES_BUSINESS_INFO = "QUERIES_BUSINESS_INFO";
    private ProgressDialog dialog = null;
    /**
     * The what value that jsonQueriesBusinessInfo sends; handleMessage acts only on this code and
     * ignores any other.
     */
    private final int QUERIES_BUSINESS_INFO = 1;

    private TextView tvOrgShortName;//商家商铺名
    private TextView tvRemark;//商品摘要
    private TextView tvOrgAddr;//商家地址
    private ListView lvCommodities;//商品清单

    @Override
    protected int getLayoutId() {
        return R.layout.act_commodities;
    }

    @Override
    protected void initTitle() {
        this.tvTitle.setText(R.string.TITLE_COMMODITIES);
    }

    @Override
    protected void initData() {
        Intent data = getIntent();
        QRcode = data.getStringExtra("etQRcode");
        Client4QueriesBusinessInfo();
    }

    /**
     * Builds the request fields from portUtils and the saved login data, then queues a POST to
     * queryBusinessInfoAndProgramUrl; both listeners dismiss the dialog shown first, so success
     * and failure each close it.
     */
    private void Client4QueriesBusinessInfo(){
        dialog = ProgressDialog.show(this, "", "");
        Map<String, String> params = new HashMap<String, String>();
        //渠道标识
        params.put("chanType", portUtils.getChanType());
        //入口标识
        params.put("entranceID", portUtils.getEntranceId());
        //请求时间
        String reqTime= portUtils.getReqTime();
        // The same reqTime goes into the request and into the signature below, so the signed time
        // and the sent time match.
        params.put("reqTime", reqTime);
        //签名
        params.put("sign", portUtils.getSign(mSP.getString("login_phone", ""), reqTime));
        //用户Token
        params.put("token", mSP.getString("token", null));
        //登录账号
        params.put("loginPhone", mSP.getString("login_phone", ""));
        //商家二维码
        params.put("QRcode", QRcode);
        JSONObject jsonObject = new JSONObject(params);
        // 日志中不输出令牌和签名
        Map<String, String> logParams = new HashMap<String, String>(params);
        // Removing from a copy keeps token and sign in params, from which jsonObject was already
        // built, so only the log line loses them.
        logParams.remove("token");
        logParams.remove("sign");
        Log.d(TAG_QUERIES_BUSINESS_INFO, "jsonObject -> " + new JSONObject(logParams).toString());
        UtfJsonObjectRequest request = new UtfJsonObjectRequest(
                Request.Method.POST,
                ApiUrls.queryBusinessInfoAndProgramUrl,
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d(TAG_QUERIES_BUSINESS_INFO, "response -> " + response.toString());
                        // Parsing happens before the dialog is dismissed, but the views are filled
                        // later, when handler processes the message.
                        jsonQueriesBusinessInfo(response.toString());
                        dialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure only shows a 3000 ms toast; the screen keeps its empty
                        // views and nothing retries the request.
                        CustomToast.showToast(CommoditiesAct.this.getApplicationContext(),
                                CommoditiesAct.this.getString(R.string.TOAST_NETWORK_ERROR),
                                3000);
                        Log.e(TAG_QUERIES_BUSINESS_INFO, error.getMessage(), error);
                        dialog.dismiss();
                    }
                }){

            // Declares JSON in UTF-8 as both the accepted and the sent content type for this
            // request.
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

    private QueriesBusinessInfoBean queriesBusinessInfo;
    /**
     * Parses the response into queriesBusinessInfo and hands the view work to handler, so the bean
     * is read only when the message is processed on the handler's thread.
     */
    private void jsonQueriesBusinessInfo(String result){
        queriesBusinessInfo = gson.fromJson(result,QueriesBusinessInfoBean.class);
        handler.sendEmptyMessage(QUERIES_BUSINESS_INFO);
    }

    /**
     * Created as a field, so it is bound to the Looper of the thread constructing the activity,
     * the main thread, which lets handleMessage touch views.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case QUERIES_BUSINESS_INFO://查询商家信息
                    if (queriesBusinessInfo != null){
                        // Only respCode "000" counts as success; any other code shows getRespMesg
                        // in a 1000 ms toast and leaves the views unchanged, and a null bean is
                        // ignored without any message.
                        if ("000".equals(queriesBusinessInfo.getRespCode())) {
                            // Stores the merchant short name, summary, address, minimum loan
                            // amount and full name in mSP under these keys before showing them.
                            mSP.putString("org_short_name", queriesBusinessInfo.getOrgShortName());
                            mSP.putString("remark", queriesBusinessInfo.getRemark());
                            mSP.putString("org_addr_detailed", queriesBusinessInfo.getOrgAddrDetailed());
                            mSP.putString("LOW_LOAN_MONEY", queriesBusinessInfo.getLowLoanmoney());
                            mSP.putString("org_name", queriesBusinessInfo.getOrgName());
                            tvOrgShortName.setText(queriesBusinessInfo.getOrgShortName() + "");
                            tvRemark.setText(queriesBusinessInfo.getRemark() +"");
                            tvOrgAddr.setText(getString(R.string.TEXT_SHANGJIA_ADDRESS) + queriesBusinessInfo.getOrgAddrDetailed());

                            List<lCommoditiesList> lCommodities = queriesBusinessInfo.getlCommodities();//存取商品信息
                            // Without a list the ListView gets no adapter and stays empty; the
                            // adapter receives the whole bean as well as the items.
                            if (lCommodities != null){
                                adapter = new CommoditiesAdapter(CommoditiesAct.this,lCommodities ,queriesBusinessInfo );
                                lvCommodities.setAdapter(adapter);
                            }
                        } else {
                            CustomToast.showToast(CommoditiesAct.this, queriesBusinessInfo.getRespMesg(), 1000);
                        } // 返回错误代码
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView() {

        tvOrgShortName = (TextView) findViewById(R.id.tv_commodities_org_short_name);
        tvRemark = (TextView) findViewById(R.id.tv_commodities_remark);
        tvOrgAddr = (TextView) findViewById(R.id.tv_commodities_org_addr);
        lvCommodities = (ListView) findViewById(R.id.lv_commodities);

        // Only the back area of the title bar is wired to onClick here.
        this.rlTitleBack.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Back simply finishes this screen instead of running the superclass behaviour.
        finish();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the view id is handled.
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.lbcx_rl_title_goback ://返回
                finish();
                break;
        }
    }
}
