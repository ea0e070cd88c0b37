/*
 * Shows the registration service agreement (注册服务协议) in a WebView, loading a page whose address
 * comes from ConstantString.getSeverUrl. The activity registers with ActivityManage and configures
 * the WebView before loading. The back key walks the page history before it leaves the screen.
 */
package com.lorrinex.staging.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.utils.ConstantString;
import com.lorrinex.staging.act.ActivityManage;

@SuppressLint("SetJavaScriptEnabled")
public class ProtocolActivity extends Activity implements OnClickListener { 
	private WebView lb_webview_read;
	private ImageView lb_mBack ;
	private TextView lb_title_content;
	private WebSettings webSettings;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManage.getInstance().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
			// setWebView runs before loadUrl, so the settings apply to the very first page load.
			setContentView(R.layout.lb_activity_protocol);
			initView();
			setWebView();
			String url=ConstantString.getSeverUrl("http://www.lender.example/pcserver/regService.jsp");
			Log.e("DDD", "url:"+url);
			lb_webview_read.loadUrl(url);
	}
	private void initView() {
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		lb_webview_read = (WebView) findViewById(R.id.lb_webview_read);
		
		lb_mBack.setOnClickListener(this);	
		lb_mBack.setVisibility(View.VISIBLE);
		lb_title_content.setText("注册服务协议");
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.lb_mBack:
			finish();
			break;
		}
	}
	/**
	 * A wide viewport with overview mode fits the page to the screen width on load. Zoom is
	 * enabled with built-in controls, so the user can enlarge the agreement text.
	 */
	private void setWebView() {
		webSettings = lb_webview_read.getSettings();
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);     // 支持缩放   
	}
	/**
	 * While the WebView has history, back steps to the previous page and the key is consumed. Only
	 * when no history remains does the activity handle the key and close.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if(keyCode == KeyEvent.KEYCODE_BACK && lb_webview_read.canGoBack()){
			lb_webview_read.goBack();
		}else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManage.getInstance().removeActivity(this);
	}
}
