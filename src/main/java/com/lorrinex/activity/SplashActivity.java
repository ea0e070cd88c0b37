/*
 * Start screen that first registers the stored user id as a device token when one exists, then
 * always asks the server about the app version before moving on. The version reply decides the
 * path: status 2 or 3 shows an upgrade dialog, while any other status, a null reply or a parse
 * error calls jump. jump compares the version code saved by SysState with the one in
 * StagingManager. After a 1000 ms delay through mHandler it opens either the guide or the main
 * screen. The steps must run in this order because each task's onPostExecute starts the next one.
 */
package com.lorrinex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.manager.SysState;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * <p>
 * Function: <启动页>
 * <p>
 * Description: <检查版本后跳转引导页或主页面>
 * <p>
 */
public class SplashActivity extends Activity {
	// 延迟时间1000ms
	private static final long SPLASH_DELAY_MILLIS = 1000;
	/**
	 * Holds the value read by SysState.getFirst in jump; -1 is only its value before jump runs.
	 */
	private int isFirstIn = -1;

	/**
	 * 跳转到主页面
	 */
	private static final int GO_HOME = 1000;
	/**
	 * 跳转到引导页
	 */
	private static final int GO_GUIDE = 1001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_layout);
		// With no stored user id, the device token call is skipped and the version check starts at
		// once. Otherwise DeviceToken runs first and calls reqVersion when it ends, whatever its
		// reply.
		if (TextUtils.isEmpty(SysState.getUserId(getApplicationContext()))) {
			reqVersion();
		} else {
			reqDeviceToken(SysState.getUserId(getApplicationContext()));
		}
	}

	/**
	 * 初始化判断是否第一次进入
	 */
	private void jump() {
		/**
		 * 获取第一次次进入标识
		 */
		isFirstIn = SysState.getFirst(getApplicationContext());
		// 如果是第一次安装的话, 跳转到引导页面
		if (isFirstIn != StagingManager.getVersionCode() && StagingManager.getVersionCode() != 0) {
			// The guide is shown when the saved value differs from StagingManager's version code
			// and that code is nonzero. For example, saved 3 and current 4 gives GO_GUIDE, while a
			// current code of 0 always goes home.
			mHandler.sendEmptyMessageDelayed(GO_GUIDE, SPLASH_DELAY_MILLIS);
		}
		// 直接进入主页面
		else {
			mHandler.sendEmptyMessageDelayed(GO_HOME, SPLASH_DELAY_MILLIS);
		}
	}

	/**
	 * Created on the UI thread, so the delayed messages from jump run goHome or goGuide there.
	 * Neither target calls finish, so this screen stays on the back stack.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			/**
			 * 跳转到主页面
			 */
			case GO_HOME:
				goHome();
				break;

			/**
			 * 跳转到引导页面
			 */
			case GO_GUIDE:
				goGuide();
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};

	/**
	 * 进入主页面调用
	 */
	private void goHome() {
		Intent intent = new Intent(SplashActivity.this, MainActivity.class);
		startActivity(intent);
	}

	/**
	 * 进入引导页面调用
	 */
	private void goGuide() {
		Intent intent = new Intent(SplashActivity.this, GuideActivity.class);
		startActivity(intent);
	}

	/**
	 * 消息提示显示
	 *
	 */
	protected void notice(String mString) {
		Toast.makeText(this, mString, Toast.LENGTH_SHORT).show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key opens StartActivity with FLAG_ACTIVITY_CLEAR_TOP, and the key event is
		// still passed to the superclass afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键退出程序
			exitSystem();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 退出程序
	 */
	protected void exitSystem() {
		Intent intent = new Intent();
		intent.setClass(SplashActivity.this, StartActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	private void reqDeviceToken(String deviceToken) {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName", ""));
		// The stored user id is what goes out as deviceToken.
		list.add(new BasicNameValuePair("deviceToken", deviceToken));
		list.add(new BasicNameValuePair("open", ""));
		DeviceToken deviceToken2 = new DeviceToken();
		deviceToken2.execute(list);
	}

	// 获取版本号
	private int getVersionCode(Context con) throws Exception {
		// 获取包管理器
		PackageManager packageManager = con.getPackageManager();
		// 获取包的信息
		PackageInfo packInfo = packageManager.getPackageInfo(con.getPackageName(), 0);
		int versionCode = packInfo.versionCode;
		return versionCode;
	}

	private void reqVersion() {
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		// A nonzero code in StagingManager is preferred. Otherwise the installed versionCode from
		// PackageManager is used, and if that lookup throws, the request goes out without curVer.
		if (StagingManager.getVersionCode() != 0) {
			list.add(new BasicNameValuePair("curVer", StagingManager.getVersionCode() + ""));
		} else {
			try {
				list.add(new BasicNameValuePair("curVer", getVersionCode(this) + ""));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		Version version = new Version();
		version.execute(list);
	}

	/**
	 * Both buttons see the same status. Update opens url through Tools.gotoUrl and goes no
	 * further. Abandon continues to jump for status 2 and leaves through exitSystem for status 3.
	 * Touching outside does not dismiss the dialog, so a button choice drives the next step.
	 */
	private void showDialog(final String status, final String url) {
		Dialog alertDialog = new AlertDialog.Builder(this).setTitle("系统升级")
				.setMessage("已检测到新版本，是否替换当前版本？").setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Tools.gotoUrl(SplashActivity.this, url);

					}
				}).setNegativeButton("放弃", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (status.equals("2")) {
							jump();
						} else if (status.equals("3")) {
							exitSystem();
						}
					}
				}).create();
		alertDialog.setCanceledOnTouchOutside(false);
		alertDialog.show();
	}

	class DeviceToken extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String senParams = MessageTool.SendMessageToServer("deviceToken",
					(List<BasicNameValuePair>) params[0]);
			return senParams;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// A null reply skips parsing, and a reply is only logged. reqVersion runs in every
			// case, so startup continues.
			if (result != null) {
				try {
					Tools.debug("NET", "deviceToken result:" + result);
					JSONObject jsonObject = new JSONObject((String) result);// jsonobject所有数据
					Tools.debug("NET", "deviceToken返回结果" + jsonObject.getString("respCode"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			reqVersion();
		}
	}

	class Version extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String senParams = MessageTool.SendMessageToServer("version",
					(List<BasicNameValuePair>) params[0]);
			return senParams;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// A null reply shows a network notice and still continues through jump, so startup
			// does not stop here.
			if (result == null) {
				notice("网络通讯异常，请稍后再试");
				jump();
			} else {
				Tools.debug("NET", "VersionInfo result:" + result);
				try {
					JSONObject jsonObject = new JSONObject((String) result);// jsonobject所有数据
					// Statuses 2 and 3 return right after showing the dialog, so jump is not
					// called here; the dialog's buttons decide what happens next.
					switch (jsonObject.getString("status")) {
					case "2":
						showDialog(jsonObject.getString("status"), jsonObject.getString("downUrl"));
						return;
					case "3":
						showDialog(jsonObject.getString("status"), jsonObject.getString("downUrl"));
						return;
					default:
						break;
					}
					jump();
				} catch (Exception e) {
					// A missing key or bad JSON falls back to jump as well.
					e.printStackTrace();
					jump();
				}
			}
		}
	}
}
