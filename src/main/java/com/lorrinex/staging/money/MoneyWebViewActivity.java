/*
 * Shows one of five contract documents in a WebView, choosing the page from the TITLE extra. Each
 * known title maps to a fixed type and cType pair in the contract URL. When the PLAN_ACT extra is
 * true, the URL names the loan by the stored loan_id. Otherwise it passes the stored "sum" and
 * "mode" values as jdhLoanMoney and jdhNper. The login number, loan id, sum and mode all come from
 * SharedPreferences. onCreate must read the title before bindViews, which displays it, and must
 * configure the WebView before loadUrl.
 */
package com.lorrinex.staging.money;

import android.app.Activity;
import android.content.Intent;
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
 * 
 * 根据标题显示不同的协议
 */
public class MoneyWebViewActivity extends Activity {
	private WebView lb_moneywebview;
	private WebSettings webSettings;
	private SharedPreferencesUtil mSP;
	private ImageView lb_mBack;
	private TextView lb_title_content;
	private String title, number, sum, mode,loanId;
	private boolean loan_id;
	/**
	 * Set from the PLAN_ACT extra. MoneyRepayPlanActivity puts the same key with true on the
	 * intent it starts.
	 */
	private boolean mIsFromPlanAct;//是否从还款计划过来
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.lb_activity_moneywebview);
		ActivityManage.getInstance().addActivity(this);
		mSP = SharedPreferencesUtil.getInstance(this);
		Intent intent = getIntent();
		title = intent.getStringExtra("TITLE");
		loan_id = intent.getBooleanExtra("LOAN_ID", false);
		mIsFromPlanAct = getIntent().getBooleanExtra("PLAN_ACT", false);//是否从还款计划过来
		// 当前登录的手机号码
		number = SharedPreferencesUtil.getInstance(this).getStirng("user_number", "");
		loanId = SharedPreferencesUtil.getInstance(this).getStirng("loan_id", "");
		// "&" is used as the default for sum and mode, so a missing value is appended literally as
		// "&" in the query string.
		sum = mSP.getStirng("sum", "&");
		mode = mSP.getStirng("mode", "&");
		Log.e("MoneyWebViewActivity", sum+";"+mode);
		// Stays null when the title matches none of the five names below.
		String url = null;
		// Must follow the assignment of title, because bindViews copies it into the header.
		bindViews();
		setWebView();
		// Choice of query parameters: in the plan flow the loan is identified by loanId; otherwise
		// it is described by amount and number of periods.
		if (!mIsFromPlanAct) {
			if ("客户权益告知书".equals(title)) {
				// Only the base address goes through getSeverUrl; the user values are appended
				// afterwards without encoding. For example, with sum "3000" and mode "6" the tail
				// becomes &jdhLoanMoney=3000&jdhNper=6.
				url = ConstantString.getSeverUrl("https://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=1&cType=1&loginName=")+number+"&jdhLoanMoney="+sum+"&jdhNper="+mode;
			} else if ("小微金融服务合同".equals(title)) {
				url = ConstantString.getSeverUrl("https://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=2&cType=2&loginName=")+number+"&jdhLoanMoney="+sum+"&jdhNper="+mode;
			} else if ("借款协议".equals(title)) {
				url = ConstantString.getSeverUrl("https://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=3&cType=2&loginName=")+number+"&jdhLoanMoney="+sum+"&jdhNper="+mode;
			}else if ("还款管理说明".equals(title)) {
				url = ConstantString.getSeverUrl("https://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=4&cType=2&loginName=")+number+"&jdhLoanMoney="+sum+"&jdhNper="+mode;
			} else if ("代扣授权协议".equals(title)) {
				url = ConstantString.getSeverUrl("https://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=5&cType=1&loginName=")+number+"&jdhLoanMoney="+sum+"&jdhNper="+mode;
			} 
		}else{
			if ("客户权益告知书".equals(title)) {
				// Same five type/cType pairs as the branch above, with the loan named by loanId,
				// e.g. ...type=1&cType=1&loginName=<number>&loanId=<loan_id>.
				url = ConstantString.getSeverUrl("https://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=1&cType=1&loginName=")+number+"&loanId="+loanId;
			} else if ("小微金融服务合同".equals(title)) {
				url = ConstantString.getSeverUrl("https://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=2&cType=2&loginName=")+number+"&loanId="+loanId;
			} else if ("借款协议".equals(title)) {
				url = ConstantString.getSeverUrl("https://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=3&cType=2&loginName=")+number+"&loanId="+loanId;
			}else if ("还款管理说明".equals(title)) {
				url = ConstantString.getSeverUrl("https://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=4&cType=2&loginName=")+number+"&loanId="+loanId;
			} else if ("代扣授权协议".equals(title)) {
				url = ConstantString.getSeverUrl("https://www.lender.example/boss/static/signature/contract/webPdfController/contract.do?type=5&cType=1&loginName=")+number+"&loanId="+loanId;
			} 
		}
		Log.e("DDD", "url:" + url);
		lb_moneywebview.loadUrl(url);// 加载需要显示的网页
	}

	/**
	 * 
	 * 加载控件
	 * 
	 */
	private void bindViews() {
		lb_moneywebview = (WebView) findViewById(R.id.lb_moneywebview);
		lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
		lb_title_content = (TextView) findViewById(R.id.lb_title_content);
		lb_title_content.setText(title);
		lb_mBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}

	/**
	 * 
	 * 
	 * 设置WebView
	 * 
	 */
	private void setWebView() {
		webSettings = lb_moneywebview.getSettings();
		// Together with overview mode, the page is laid out at its own viewport width and zoomed
		// out to fit the screen. Zoom controls let the user enlarge it again.
		webSettings.setUseWideViewPort(true);// 设置使用使用广泛的视图端口
		webSettings.setLoadWithOverviewMode(true);

		webSettings.setJavaScriptEnabled(true);// 网页内部代码与js交互
		webSettings.setBuiltInZoomControls(true);// 使网页支持缩放
		webSettings.setSupportZoom(true);
	}

	/**
	 * 
	 * 
	 * 返回键监听
	 * 
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first steps through the WebView's own history. Only when there is nothing to go
		// back to does the default handling close the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && lb_moneywebview.canGoBack()) {
			lb_moneywebview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the instance registered in onCreate from ActivityManage.
		ActivityManage.getInstance().removeActivity(this);
	}
}
