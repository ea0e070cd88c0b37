/*
 * Shows a contract document in a WebView. onCreate reads the TITLE, URL and LOAN_ID extras and the
 * stored user number and bill id, binds the header views, sets up the WebView, then builds a
 * contract request address from the title and loads it. The address has two forms: with
 * IS_FROM_MYACT it carries the stored loan id, otherwise the stored product code and fist_amt
 * amount. The activity registers with ActivityManage when created and unregisters when destroyed,
 * and the back key steps through WebView history first.
 */
package com.lorrinex.staging.activity;

import android.annotation.SuppressLint;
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

public class WebViewActivity2 extends Activity {
	private WebView lb_webview;
	private ImageView lb_mBack;
	private TextView lb_title_content;
	private String title;
	private String url;
	private WebSettings webSettings;
	private boolean loan_id;
	/**
	 * Shared preferences helper used only by the branch that is not IS_FROM_MYACT, to read
	 * product_code and fist_amt.
	 */
	private SharedPreferencesUtil mSP = SharedPreferencesUtil
			.getInstance(WebViewActivity2.this);
	private String number;
	private String loanId;

	@SuppressLint({ "SetJavaScriptEnabled", "HandlerLeak" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView, or the framework rejects
		// it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_webview);
		ActivityManage.getInstance().addActivity(this);
		title = this.getIntent().getStringExtra("TITLE");
		url = this.getIntent().getStringExtra("URL");
		loan_id = this.getIntent().getBooleanExtra("LOAN_ID", false);
		// 获取用户号码
		number = SharedPreferencesUtil.getInstance(this).getStirng(
				"user_number", "");
		// 获取loan_id
		loanId = SharedPreferencesUtil.getInstance(this).getStirng("bill_id",
				"");

		// bindViews has to run before setWebView, because setWebView reads lb_webview, which
		// bindViews assigns.
		bindViews();
		setWebView();
		String httpUrl = null;
		Boolean IS_FROM_MYACT = getIntent().getBooleanExtra("IS_FROM_MYACT",
				false);
		// The title picks one of five contract types, and this flag picks which query parameters
		// follow loginName.
		if (IS_FROM_MYACT) {
			Log.e("DDD", "*********" + title);
			if ("声明".equals(title)) {
				// Each title maps to its own type value; the fifth title uses cType=1 and the rest
				// use cType=3. For example, with number "u1" and loanId "9" the appended tail
				// reads loginName=u1&loanId=9, and the values are joined without URL encoding.
				httpUrl = ConstantString.getSeverUrl("http://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=6&cType=3&loginName=")
						+ number + "&loanId=" + loanId;
			} else if ("小微金融服务合同".equals(title)) {
				httpUrl = ConstantString.getSeverUrl("http://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=2&cType=3&loginName=")
						+ number + "&loanId=" + loanId;
			} else if ("借款协议".equals(title)) {
				httpUrl = ConstantString.getSeverUrl("http://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=3&cType=3&loginName=")
						+ number + "&loanId=" + loanId;
			} else if ("还款管理说明".equals(title)) {
				httpUrl = ConstantString.getSeverUrl("http://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=4&cType=3&loginName=")
						+ number + "&loanId=" + loanId;
			} else if ("代扣授权协议".equals(title)) {
				httpUrl = ConstantString.getSeverUrl("http://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=5&cType=1&loginName=")
						+ number + "&loanId=" + loanId;
			}

		} else {
			Log.e("DDD", "*********" + title);
			// Same five title-to-type mappings, but the tail is prodCode and jdhLoanMoney, taken
			// from product_code and fist_amt, each an empty string when not stored.
			if ("声明".equals(title)) {
				httpUrl = ConstantString.getSeverUrl("http://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=6&cType=3&loginName=")
						+ number
						+ "&prodCode="
						+ mSP.getStirng("product_code", "") + "&jdhLoanMoney="
						+ mSP.getStirng("fist_amt", "");
			} else if ("小微金融服务合同".equals(title)) {
				httpUrl = ConstantString.getSeverUrl("http://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=2&cType=3&loginName=")
						+ number
						+ "&prodCode="
						+ mSP.getStirng("product_code", "") + "&jdhLoanMoney="
						+ mSP.getStirng("fist_amt", "");
			} else if ("借款协议".equals(title)) {
				httpUrl = ConstantString.getSeverUrl("http://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=3&cType=3&loginName=")
						+ number
						+ "&prodCode="
						+ mSP.getStirng("product_code", "") + "&jdhLoanMoney="
						+ mSP.getStirng("fist_amt", "");
			} else if ("还款管理说明".equals(title)) {
				httpUrl = ConstantString.getSeverUrl("http://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=4&cType=3&loginName=")
						+ number
						+ "&prodCode="
						+ mSP.getStirng("product_code", "") + "&jdhLoanMoney="
						+ mSP.getStirng("fist_amt", "");
			} else if ("代扣授权协议".equals(title)) {
				httpUrl = ConstantString.getSeverUrl("http://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=5&cType=1&loginName=")
						+ number
						+ "&prodCode="
						+ mSP.getStirng("product_code", "") + "&jdhLoanMoney="
						+ mSP.getStirng("fist_amt", "");
			}

		}
		// Logs the final address before it is handed to the WebView.
		Log.e("DDD", "url:" + httpUrl);
		lb_webview.loadUrl(httpUrl);
	}

	private void bindViews() {
		lb_webview = (WebView) findViewById(R.id.lb_webview);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		// The header text is the TITLE extra, the same string that chose the contract type above.
		lb_title_content.setText(title);
		lb_mBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The header back icon closes the activity outright and skips WebView history,
				// unlike the hardware back key.
				WebViewActivity2.this.finish();
			}
		});
	}

	/**
	 * 设置WebView浏览器属性
	 */
	private void setWebView() {
		webSettings = lb_webview.getSettings();
		// 设置加载进来的页面自适应手机屏幕
		webSettings.setUseWideViewPort(true);
		// Together with the wide viewport, this starts the page zoomed out to fit the screen
		// width.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		// Built-in zoom controls together with zoom support let the user pinch-zoom the contract.
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When the WebView has earlier pages, back goes to them and consumes the key; otherwise
		// default handling takes over and finishes the activity.
		if (keyCode == KeyEvent.KEYCODE_BACK && lb_webview.canGoBack()) {
			lb_webview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Removes this activity from the ActivityManage list it joined in onCreate.
		super.onDestroy();
		ActivityManage.getInstance();
		ActivityManage.removeActivity(this);
	}

}
