/*
 * Builds the settings-style screen hosted by MainActivity. onCreateView inflates the layout, finds
 * each row and sends every click through one shared listener, and onResume refreshes the version
 * label and the logged-in rows from StagingManager. A row either opens another activity, shows a
 * dialog, or starts one of two AsyncTasks. Each task sends a request through MessageTool off the
 * main thread, then closes MainActivity's progress dialog and parses the JSON reply in
 * onPostExecute. Login state means a non-empty phone in StagingManager, and logout clears it
 * through StagingManager.reset.
 */
package com.lorrinex.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrinex.activity.AboutActivity;
import com.lorrinex.activity.LoginActivity;
import com.lorrinex.activity.MainActivity;
import com.lorrinex.activity.OpinionActivity;
import com.lorrinex.activity.StartActivity;
import com.lorrinex.activity.UserCodeActivity;
import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class More extends Fragment {
	/**
	 * Host activity, captured in onCreateView; the cast means this fragment only works inside
	 * MainActivity, whose progress dialog, notice and share methods the listener and tasks call.
	 */
	private MainActivity main; 
	private ImageView phone;
	private TextView version;
	
	private LinearLayout help;
	private LinearLayout opinion;
	private LinearLayout update;
	private LinearLayout recUserCode;
	private LinearLayout share;
	private LinearLayout about;
	private LinearLayout exit;
	
	/**
	 * One listener serves every row and tells rows apart by comparing the clicked view with the
	 * fields set in onCreateView, so a new row needs both a field and a branch here.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == phone) {
				showDialog();
			} else if (v == help) { 
				// 帮助项不做任何处理
			} else if (v == opinion) {
				// Feedback requires a logged-in user; a null phone (never logged in) and an empty
				// one (after reset) both count as logged out.
				if(TextUtils.isEmpty(StagingManager.getPhone())){
					main.notice("请先登录");
				}else{
					Intent intent = new Intent();
					intent.setClass(getActivity(), OpinionActivity.class);
					startActivity(intent);
				}
				
			} else if (v == update) {
				// Starts the network version check; the outcome arrives later in
				// Version.onPostExecute.
				reqVersion();
			} else if (v == recUserCode) {
				Intent intent = new Intent(getActivity(),UserCodeActivity.class);
				startActivity(intent);
			} else if (v == share) {
				reqShareContent();
			} else if (v == about) {
				Intent intent = new Intent(getActivity(),AboutActivity.class);
				startActivity(intent);
			} else if (v == exit) {
				showExitDialog();
			}
		}
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Set before any listener is attached, since clicks and tasks call main.
		main = (MainActivity) getActivity();
		View view = inflater.inflate(R.layout.more_view, container, false);
		phone = (ImageView) view.findViewById(R.id.more_view_phone);
		version = (TextView) view.findViewById(R.id.more_view_version);
		help = (LinearLayout) view.findViewById(R.id.more_view_help);
		opinion = (LinearLayout) view.findViewById(R.id.more_view_opinion);
		update = (LinearLayout) view.findViewById(R.id.more_view_update);
		recUserCode = (LinearLayout) view.findViewById(R.id.more_view_recUserCode);
		share = (LinearLayout) view.findViewById(R.id.more_view_share);
		about = (LinearLayout) view.findViewById(R.id.more_view_about);
		exit = (LinearLayout) view.findViewById(R.id.more_view_exit);
		
		phone.setOnClickListener(clickListener);
		help.setOnClickListener(clickListener);
		opinion.setOnClickListener(clickListener);
		update.setOnClickListener(clickListener);
		recUserCode.setOnClickListener(clickListener);
		share.setOnClickListener(clickListener);
		about.setOnClickListener(clickListener);
		exit.setOnClickListener(clickListener);
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Prefers the version stored by StagingManager.Init; if that is empty, the name is read
		// from the package manager, and a failure there leaves the label as inflated.
		if(TextUtils.isEmpty(StagingManager.getVersion())){
			try {
				version.setText("V"+getVersionName(getActivity()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			version.setText("V"+StagingManager.getVersion());
		}
		// Checked on every resume so the exit and referral-code rows follow a login or logout done
		// on other screens; with phone null or "" both rows are GONE.
		if(TextUtils.isEmpty(StagingManager.getPhone())){
			exit.setVisibility(View.GONE);
			recUserCode.setVisibility(View.GONE);
		}else{
			exit.setVisibility(View.VISIBLE);
			recUserCode.setVisibility(View.VISIBLE);
		}
	}
	
	private String getVersionName(Context con)throws Exception{
		PackageManager packageManager = con.getPackageManager();
		PackageInfo packInfo = packageManager.getPackageInfo(con.getPackageName(),0);
		String version = packInfo.versionName;
		return version;
	}
	
	/**
	 * Customer-service dialog; the positive button fires ACTION_CALL, which places the call
	 * directly instead of opening the dialer.
	 */
	private void showDialog(){
		View myLoginView = LayoutInflater.from(getActivity()).inflate(R.layout.customer_service_layout, null);
		new AlertDialog.Builder(getActivity()).setView(myLoginView).setTitle("提示") 
				.setPositiveButton("拨打电话", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
						startActivity(intent);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,int which) {
						
					}
				}).create().show();
	}
	
	/**
	 * Upgrade prompt for server status 2 or 3: the update button opens url through Tools.gotoUrl,
	 * while declining does nothing for status 2 and calls exitSystem for status 3.
	 */
	private void showDialog(final String status,final String url){
		Dialog alertDialog = new AlertDialog.Builder(getActivity()). 
                setTitle("系统升级"). 
                setMessage("已检测到新版本，是否替换当前版本？"). 
                setPositiveButton("更新", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Tools.gotoUrl(getActivity(), url);
					}
				}).
                setNegativeButton("放弃", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if(status.equals("2")){
							
						}else if(status.equals("3")){
							exitSystem();
						}
					}
				}). 
                create(); 
		 // Touching outside does not dismiss it, so the user has to press one of the buttons.
		 alertDialog.setCanceledOnTouchOutside(false);
		 alertDialog.show();
	}
	
	private void showExitDialog(){
			new AlertDialog.Builder(getActivity()).setMessage("确定退出登录吗?").setTitle("提示")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Session fields are cleared first so later screens see the user as
							// logged out; the rows are hidden at once instead of waiting for the
							// next onResume.
							StagingManager.reset();
							exit.setVisibility(View.GONE);
							recUserCode.setVisibility(View.GONE);
							Intent intent = new Intent(getActivity(),LoginActivity.class);
							startActivity(intent);
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
						}
					}).create().show();
	}
	
	/**
	 * FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing StartActivity in the task,
	 * leaving it on top.
	 */
	protected void exitSystem(){
		Intent intent = new Intent();
		intent.setClass(getActivity(), StartActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}
	
	protected void notice(String message){
		Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
	}
	
	private void reqVersion(){
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		// Sends the installed versionCode as curVer, for example "0" if StagingManager.Init never
		// set it.
		list.add(new BasicNameValuePair("curVer",new StringBuilder(String.valueOf(StagingManager.getVersionCode())).toString()));
		Version version = new Version();
		version.execute(list);
	}
	
	private void reqShareContent(){
		List<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		list.add(new BasicNameValuePair("userName",""));
		ShareContent shareContent = new ShareContent();
		shareContent.execute(list);
	}
	
	/**
	 * Fetches share title, content and url; onPreExecute opens the host's progress dialog and
	 * onPostExecute closes it whatever the outcome.
	 */
	class ShareContent extends AsyncTask<Object, Object, Object>{

		@Override
		protected void onPreExecute() {
			main.showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			// Blocking request on the background thread; a null return is reported as a network
			// failure.
			String result = MessageTool.SendMessageToServer("getShareContent", (List)params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			main.closeProgressDialog();
			if(result == null){
				notice("网络通讯异常，请稍后再试");
				return;
			}
			Tools.debug("NET", "getShareContent result:"+result);
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject((String) result);
				// Only respCode "00" counts as success, handing the three fields to main before
				// main.share. A reply missing any field throws, and the catch below only prints
				// the trace.
				if(jsonObject.getString("respCode").equals("00")){
					main.setShareContent(jsonObject.getString("title"),jsonObject.getString("content"),jsonObject.getString("url"));
					main.share();
				}else{
					notice("获取失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Version check; its only parameter is the List built in reqVersion, read as params[0].
	 */
	class Version extends AsyncTask<Object, Object, Object>{

		@Override
		protected void onPreExecute() {
			main.showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			String result = MessageTool.SendMessageToServer("version", (List)params[0]);
			return result;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			main.closeProgressDialog();
			if(result == null){
				notice("网络通讯异常，请稍后再试");
				return;
			}
			Tools.debug("NET", "VersionInfo result:"+result);
			JSONObject jsonObject;
			try {
				jsonObject = new JSONObject((String) result);
				// Status 1 means already current, 2 and 3 open the upgrade dialog with downUrl,
				// and any other value shows a failure toast; malformed JSON only prints a stack
				// trace.
				if(jsonObject.getString("status").equals("1")){
					notice("已是最新版本");
				}else if(jsonObject.getString("status").equals("2") || jsonObject.getString("status").equals("3")){
					showDialog(jsonObject.getString("status"),jsonObject.getString("downUrl"));
				}else{
					notice("获取失败");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
