/*
 * Shows an agreement or related web page in a WebView, choosing the URL from the "agreement" int
 * extra, which defaults to 1. Cases 1 to 5 append the signed query from getMessage to a protocol
 * path under HttpUtil.getAgreementUrl(); the other cases use an amount, a caller-given path or a
 * fixed page. Followed links stay inside the WebView, and the progress bar tracks loading.
 */
package com.lorrinex.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.service.HttpUtil;
import com.lorrinex.staging.R;

public class AgreementDetailsActivity extends BasicActivity {

	private ProgressBar see_pb;
	private WebView webview;
	
	private String path;
	private String get = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setHome(false);
		setTopTile("协议");
		
		setContent(R.layout.agreement_details_layout);
		see_pb = (ProgressBar) findViewById(R.id.agreement_details_layout_see_pb);
		webview = (WebView) findViewById(R.id.agreement_details_layout_url);
		webview.getSettings().setJavaScriptEnabled(true);
		
		path = HttpUtil.getAgreementUrl();
		
		// A number outside 1 to 9 loads nothing, leaving the WebView blank.
		switch (getIntent().getIntExtra("agreement", 1)) {
		case 1:
			
			webview.loadUrl(path + "appserver/protocol/powerNew?"+getMessage());
			
			break;
		case 2:
			
			webview.loadUrl(path + "appserver/protocol/contactNew?"+getMessage());
			
			break;
		case 3:
			
			webview.loadUrl(path + "appserver/protocol/browproNew?"+getMessage());
			
			break;
		case 4:
			
			webview.loadUrl(path + "appserver/protocol/repayNew?"+getMessage());
			
			break;
		case 5:
			
			webview.loadUrl(path + "appserver/protocol/openNew?"+getMessage());
			
			break;
		case 6:
			
			webview.loadUrl(path + "appserver/protocol/relender?amount="+getIntent().getStringExtra("amount")+"&userName="+StagingManager.getPhone());
			
			break;
		case 7:
			
			// Case 7 loads the "path" extra as a complete URL, while case 9 treats the same extra
			// as relative to the appserver directory.
			webview.loadUrl(getIntent().getStringExtra("path"));
			
			break;
		case 8:
			webview.loadUrl(path + "protocol/regist.html");
			
			break;
		case 9:
			
			setTopTile("抢红包");
			
			webview.loadUrl(path + "appserver/"+getIntent().getStringExtra("path"));
			
			break;
		default:
			break;
		}
		
		webview.setWebViewClient(new WebViewClient() {

			public boolean shouldOverrideUrlLoading(
					android.webkit.WebView view, String url) {
				// Loading the url in the same view and returning true keeps every followed link
				// inside this WebView instead of handing it to another app.
				view.loadUrl(url);
				return true;
			};
		});
		
		webview.setWebChromeClient(new WebChromeClient() {

			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar is hidden and reset to 0, so the next load starts from an empty
				// bar.
				if (newProgress >= 100) {

					see_pb.setVisibility(View.GONE);
					see_pb.setProgress(0);
				} else {
					see_pb.setVisibility(View.VISIBLE);
					see_pb.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			};
		});
		
	}
	
	private String getMessage() {
		
		// The sign is the MD5 of the phone followed by billId; a missing billId extra is
		// concatenated as the text "null" in both the sign and the query.
		String sign = StagingManager.getPhone() + getIntent().getStringExtra("billId");
		
		get = "userName="+StagingManager.getPhone()+"&billId="+getIntent().getStringExtra("billId")+"&version=1&sign="+Md5Utils.md5(sign);
		
		return get;
	}


}
