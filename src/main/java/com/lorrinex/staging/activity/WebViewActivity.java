/*
 * Shows a contract or agreement page in a WebView, choosing the document by the "TITLE" extra.
 * onCreate reads the extras and the stored user values first, then binds the views and configures
 * the WebView. It then maps one of five known titles to a contract.do type from 1 to 5 and loads
 * the resulting URL. The "IS_FROM_MYACT" extra picks the query form: an existing loan by loanId,
 * or a product code and amount. The back key walks the WebView history before leaving the screen.
 */
package com.lorrinex.staging.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.utils.ConstantString;
import com.lorrinex.staging.act.ActivityManage;
import com.lorrinex.staging.utils.SharedPreferencesUtil;

/**
 * 按标题展示合同/协议页面的WebView
 */
public class WebViewActivity extends Activity {

    private WebView lb_webview;
    private ImageView lb_mBack;
    private TextView lb_title_content;

    private String url,title,loanId,number;

    private WebSettings webSettings;

    /**
     * Set up during field initialisation, before onCreate runs; it supplies "product_code" and
     * "fist_amt" for the non-MyAct URLs.
     */
    private SharedPreferencesUtil mSP = SharedPreferencesUtil.getInstance(this);

    private boolean loan_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lb_activity_webview);
        ActivityManage.getInstance().addActivity(this);

        title = getIntent().getStringExtra("TITLE");
        url = getIntent().getStringExtra("URL");
        loan_id = getIntent().getBooleanExtra("LOAN_ID",false);
        // The login name comes from "user_number" and the loan id from "bill_id", both with an
        // empty default. An empty value still gets added to the URL as an empty parameter.
        number = SharedPreferencesUtil.getInstance(this).getStirng("user_number","");
        loanId = SharedPreferencesUtil.getInstance(this).getStirng("bill_id","");

        // bindViews sets the title text from the field, so it must run after the title extra is
        // read above.
        bindViews();
        setWebView();

        String tempUrl = null;
        boolean IS_FROM_MYACT = getIntent().getBooleanExtra("IS_FROM_MYACT",false);
        // When true, the query ends with loanId. When false, it ends with prodCode and
        // jdhLoanMoney taken from SharedPreferences.
        if (IS_FROM_MYACT){

            Log.e("DDD","*********" +title);
            // Only the base string goes through getSeverUrl, and the parameters are appended
            // afterwards. For example, "借款协议" with number N and loanId L gives the converted base
            // ending in type=3&cType=1&loginName=, followed by N&loanId=L.
            if ("客户权益告知书".equals(title)) {
                tempUrl = ConstantString.getSeverUrl("http://api.staging-loans.example/boss/static/signature/contract/webPdfController/contract.do?type=1&cType=1&loginName=") + number +
                "&loanId=" + loanId;

            } else if ("小微金融服务合同".equals(title)) {
                tempUrl = ConstantString.getSeverUrl("http://api.staging-loans.example/boss/static/signature/contract/webPdfController/contract.do?type=2&cType=1&loginName=") + number +
                "&loanId=" + loanId;

            } else if ("借款协议".equals(title)) {
                tempUrl = ConstantString.getSeverUrl("http://api.staging-loans.example/boss/static/signature/contract/webPdfController/contract.do?type=3&cType=1&loginName=") + number +
                "&loanId=" + loanId;

            } else if ("还款管理说明".equals(title)) {
                tempUrl = ConstantString.getSeverUrl("http://api.staging-loans.example/boss/static/signature/contract/webPdfController/contract.do?type=4&cType=1&loginName=") + number +
                "&loanId=" + loanId;

            } else if ("代扣授权协议".equals(title)) {
                tempUrl = ConstantString.getSeverUrl("http://api.staging-loans.example/boss/static/signature/contract/webPdfController/contract.do?type=5&cType=1&loginName=") + number +
                "&loanId=" + loanId;
            }

        }else {
            Log.e("DDD","*********" +title);
            // Same five-title mapping to types 1–5 as above. A title matching none of them leaves
            // tempUrl as null.
            if ("客户权益告知书".equals(title)) {
                tempUrl = ConstantString.getSeverUrl("http://api.staging-loans.example/boss/static/signature/contract/webPdfController/contract.do?type=1&cType=1&loginName=") + number +"&prodCode=" + mSP.getStirng("product_code" ,"")
                        +"&jdhLoanMoney=" + mSP.getStirng("fist_amt" ,"");

            } else if ("小微金融服务合同".equals(title)) {
                tempUrl = ConstantString.getSeverUrl("http://api.staging-loans.example/boss/static/signature/contract/webPdfController/contract.do?type=2&cType=1&loginName=") + number +"&prodCode=" + mSP.getStirng("product_code" ,"")
                        + "&jdhLoanMoney=" + mSP.getStirng("fist_amt" ,"");

            } else if ("借款协议".equals(title)) {
                tempUrl = ConstantString.getSeverUrl("http://api.staging-loans.example/boss/static/signature/contract/webPdfController/contract.do?type=3&cType=1&loginName=") + number +"&prodCode=" + mSP.getStirng("product_code" ,"")
                        + "&jdhLoanMoney=" + mSP.getStirng("fist_amt" ,"");

            } else if ("还款管理说明".equals(title)) {
                tempUrl = ConstantString.getSeverUrl("http://api.staging-loans.example/boss/static/signature/contract/webPdfController/contract.do?type=4&cType=1&loginName=") + number +"&prodCode=" + mSP.getStirng("product_code" ,"")
                        + "&jdhLoanMoney=" + mSP.getStirng("fist_amt" ,"");

            } else if ("代扣授权协议".equals(title)) {
                tempUrl = ConstantString.getSeverUrl("http://api.staging-loans.example/boss/static/signature/contract/webPdfController/contract.do?type=5&cType=1&loginName=") + number +"&prodCode=" + mSP.getStirng("product_code" ,"")
                        + "&jdhLoanMoney=" + mSP.getStirng("fist_amt" ,"");
            }
        }

        Log.e("DDD","url:" + tempUrl);
        // Loads only after setWebView, so the page is rendered with JavaScript, viewport and zoom
        // settings already in place.
        lb_webview.loadUrl(tempUrl);
    }


    private void bindViews() {
        lb_webview = (WebView) findViewById(R.id.lb_webview);
        lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
        lb_title_content = (TextView) findViewById(R.id.lb_title_content);

        lb_title_content.setText(title);

        lb_mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 配置webview
     */
    private void setWebView() {
        // Wide viewport with overview mode scales a page wider than the screen down to fit its
        // width.
        webSettings = lb_webview.getSettings();
        //支持网页的viewport设置
        webSettings.setUseWideViewPort(true);
        //适应Web网页屏幕显示加载的缩放到合适大小的模式
        webSettings.setLoadWithOverviewMode(true);
        //支持javaScript
        webSettings.setJavaScriptEnabled(true);
        // Enables pinch zoom together with the built-in zoom controls.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through pages opened inside the WebView. Only when there is no history
        // does it fall through to the default, which finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && lb_webview.canGoBack()) {
            lb_webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the activity from ActivityManage, matching the addActivity call in onCreate.
        ActivityManage.getInstance().removeActivity(this);

    }

}
