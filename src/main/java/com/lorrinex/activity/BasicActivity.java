/*
 * Builds the title bar and content frame in code during onCreate, so subclasses must call
 * super.onCreate before setContent, setTopTile or setHome, which touch the views created there. It
 * also offers shared helpers: a reusable progress dialog that the async Call task and the error
 * handlers open and close, an SMS receiver that extracts verification codes, a voice-call request
 * to the server, and recursive file deletion. onDestroy closes the dialog and unregisters the SMS
 * receiver.
 */
package com.lorrinex.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.telephony.SmsMessage;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dranomex.MessageTool;
import com.lorrinex.event.GetCodeEvent;
import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Base of the screens: a title bar (back, title, home) over a content area that setContent fills,
 * with the toasts, progress dialog and session handling every screen uses.
 */
public class BasicActivity extends FragmentActivity {

	private TextView title;
	private Button home;
	private FrameLayout content;
	private ProgressDialog progressDialog;
	private BroadcastReceiver smsReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int barHeight = (int) getResources().getDimension(R.dimen.title_bar_height);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout bar = new RelativeLayout(this);
		bar.setBackgroundColor(getResources().getColor(R.color.red0));

		Button back = new Button(this);
		back.setText("返回");
		back.setTextColor(Color.WHITE);
		back.setBackgroundColor(Color.TRANSPARENT);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
		backParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		bar.addView(back, backParams);

		title = new TextView(this);
		title.setTextColor(Color.WHITE);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		title.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
		titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		bar.addView(title, titleParams);

		home = new Button(this);
		home.setText("首页");
		home.setTextColor(Color.WHITE);
		home.setBackgroundColor(Color.TRANSPARENT);
		home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(), MainActivity.class);
				// CLEAR_TOP with SINGLE_TOP brings back an existing MainActivity and closes the
				// screens above it, instead of stacking a new copy.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		});
		RelativeLayout.LayoutParams homeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, barHeight);
		homeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		bar.addView(home, homeParams);

		root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));
		content = new FrameLayout(this);
		// Height 0 with weight 1 makes the content frame take all the vertical space left below
		// the fixed-height bar.
		root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	/** 设置内容布局 */
	public void setContent(int layoutResID) {
		// Removing the old views first makes repeated calls replace the content rather than stack
		// layouts. content is null until onCreate has run.
		content.removeAllViews();
		LayoutInflater.from(this).inflate(layoutResID, content, true);
	}

	/** 设置标题 */
	public void setTopTile(String text) {
		title.setText(text);
	}

	/** 是否显示回到首页的按钮 */
	public void setHome(boolean show) {
		home.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/** 消息提示 */
	public void notice(String message) {
		Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
	}

	public void showProgressDialog() {
		showProgressDialog("加载中……");
	}

	public void showProgressDialog(String message) {
		// The dialog is created once and reused, so later calls only change its message. Touches
		// outside it don't dismiss it.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		progressDialog.setMessage(message);
		// Showing a dialog on a finishing activity's window would fail, so the show is skipped
		// then, while the message is still updated.
		if (!isFinishing()) {
			progressDialog.show();
		}
	}

	public void closeProgressDialog() {
		// Does nothing when no dialog was created or it is already hidden, so error paths can call
		// it unconditionally.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/** 网络异常 */
	public void onNetError() {
		closeProgressDialog();
		notice("网络通讯异常，请稍后再试");
	}

	/** 登录失效：清除登录信息，重新登录 */
	public void showLogin() {
		closeProgressDialog();
		StagingManager.reset();
		notice("登录已失效，请重新登录");
		Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
		startActivity(intent);
	}

	/** 客服电话 */
	public void showPhoneDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.customer_service_layout, null);
		new AlertDialog.Builder(this).setView(view).setTitle("提示")
				.setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")));
					}
				}).setNegativeButton("取消", null).create().show();
	}

	/** 列表底部“加载更多”按钮 */
	public View getLoadingButton(View.OnClickListener listener) {
		Button button = new Button(this);
		button.setText("加载更多");
		button.setOnClickListener(listener);
		return button;
	}

	/** 短信到达时取出其中的4位验证码 */
	public void getCodeListener(final GetCodeEvent event) {
		// Only one SMS receiver is kept. An earlier one is unregistered before being replaced, so
		// repeated calls don't leave two receivers firing.
		if (smsReceiver != null) {
			unregisterReceiver(smsReceiver);
		}
		smsReceiver = new BroadcastReceiver() {
			// Matches exactly four digits that don't touch other digits. In "code 1234, order
			// 567890" it finds 1234, while a six-digit run alone yields no match.
			private final Pattern code = Pattern.compile("(?<!\\d)\\d{4}(?!\\d)");

			@Override
			public void onReceive(Context context, Intent intent) {
				// The SMS_RECEIVED broadcast carries raw PDUs under the pdus extra. A missing
				// extra ends handling without a callback.
				Object[] pdus = (Object[]) intent.getSerializableExtra("pdus");
				if (pdus == null) {
					return;
				}
				// Each PDU is parsed and searched on its own. The first part holding a code fires
				// the event once and stops, and later parts are ignored.
				for (Object pdu : pdus) {
					SmsMessage message = SmsMessage.createFromPdu((byte[]) pdu);
					Matcher matcher = code.matcher(String.valueOf(message.getMessageBody()));
					if (matcher.find()) {
						event.getCode(matcher.group());
						return;
					}
				}
			}
		};
		// The receiver stays registered after a code is found, so later SMS can fire the event
		// again until the next call or onDestroy.
		registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
	}

	/** 收不到短信时申请语音外呼验证码 */
	public void reqCall(String phone) {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("phone", phone));
		list.add(new BasicNameValuePair("refNum", ""));
		new Call().execute(list);
	}

	class Call extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			showProgressDialog();
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Runs the blocking server request off the main thread. The list built in reqCall
			// arrives as params[0].
			return MessageTool.SendMessageToServer("call", (List<BasicNameValuePair>) params[0]);
		}

		@Override
		protected void onPostExecute(Object result) {
			closeProgressDialog();
			if (result == null) {
				onNetError();
				return;
			}
			try {
				JSONObject json = new JSONObject((String) result);
				// Success needs respCode "00" and status "1" together, and any other values show
				// the failure notice. A missing key or an unparsable reply throws into the catch
				// and shows nothing.
				if (json.getString("respCode").equals("00") && json.getString("status").equals("1")) {
					notice("请注意接听来电");
				} else {
					notice("申请失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/** 删除文件或目录下的所有文件 */
	public void delete(File file) {
		// listFiles returns null for a plain file or an unreadable directory, which ends the
		// recursion there. Children are deleted first because a directory must be empty to be
		// removed.
		File[] files = file.listFiles();
		if (files != null) {
			for (File child : files) {
				delete(child);
			}
		}
		file.delete();
	}

	@Override
	protected void onDestroy() {
		closeProgressDialog();
		// Ties the SMS receiver's life to the activity. Nulling it keeps a later check from
		// unregistering it twice.
		if (smsReceiver != null) {
			unregisterReceiver(smsReceiver);
			smsReceiver = null;
		}
		super.onDestroy();
	}
}
