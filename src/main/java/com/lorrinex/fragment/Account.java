/*
 * Shows the user's account screen. onResume fills the phone number, credit totals and profile
 * review status from values cached in StagingManager. reqUseracct posts userName and token to the
 * useracct service on a background task, stores the reply back into StagingManager, then calls
 * onResume to redraw. A click listener routes taps to other screens, gating repayment and loan on
 * login. A touch listener on the scroll view implements pull-to-refresh by moving the header and
 * list by hand and calling reqUseracct on release.
 */
package com.lorrinex.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorrinex.activity.FinRecordActivity;
import com.lorrinex.activity.LoanActivity;
import com.lorrinex.activity.LoginActivity;
import com.lorrinex.activity.MainActivity;
import com.lorrinex.activity.MyWelfareActivity;
import com.lorrinex.activity.PasswordSetActivity;
import com.lorrinex.activity.RepaymentListActivity;
import com.lorrinex.activity.SepCredAcctActivity;
import com.lorrinex.activity.SetPayPassword;
import com.lorrinex.activity.UserresActivity;
import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class Account extends Fragment {

	private TextView free_totamt;
	private TextView free_balance;
	private TextView perfect;
	private LinearLayout userres_ll;
	private LinearLayout usersep_ll;
	private LinearLayout welfare_ll;
	private LinearLayout credit_ll;
	private LinearLayout password_ll;
	private LinearLayout fin_rec_ll;
	private ImageView phoneImage;
	private ImageView next;
	private TextView phone;
	private Button repayment;
	private Button loan;
	private MainActivity main;
	private RelativeLayout refresh;
	private ScrollView scrollView;
	private TextView refresh_text;
	private RelativeLayout relativeLayout;

	/**
	 * One listener serves every clickable view and tells them apart by identity, so each view it
	 * handles must also be registered in onActivityCreated.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (v == userres_ll) {
				Intent intent = new Intent(getActivity(), UserresActivity.class);
				startActivityForResult(intent, 500);
			} else if (v == password_ll) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), PasswordSetActivity.class);
				startActivity(intent);
			} else if (v == repayment) {
				// An empty cached phone number is treated as not logged in, so the login screen
				// opens instead.
				if (TextUtils.isEmpty(StagingManager.getPhone())) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), LoginActivity.class);
					startActivity(intent);
				} else {
					Intent intent = new Intent();
					intent.setClass(getActivity(), RepaymentListActivity.class);
					startActivity(intent);
				}
			} else if (v == loan) {
				if (TextUtils.isEmpty(StagingManager.getPhone())) {
					Intent intent = new Intent();
					intent.setClass(getActivity(), LoginActivity.class);
					startActivity(intent);
				} else {
					// Checks run in a fixed order: incomplete profile first, then a missing
					// payment password, then review state and available free credit. Only when all
					// of them pass does the loan screen open.
					if (StagingManager.getInfoFins().equals("1")) {
						// 拉起处理用户资料界面
						showUserresDialog();
					} else {
						if (!StagingManager.getPayPwdState()) {
							showPayDialog();
						} else {
							if (StagingManager.getInfoFins().equals("0")) {
								main.notice("您的资料正在审批中，请耐心等待");
							} else if (StagingManager.getInfoFins().equals("2") && !TextUtils.isEmpty(StagingManager.getFreeAvaiCreditLine()) && Double.valueOf(StagingManager.getFreeAvaiCreditLine()) <= 0) {
								// Reached for an approved profile (code 2) whose available free
								// credit parses to zero or less, e.g. "0.00". An empty value skips
								// this check.
								main.notice("您的自由授信可用额度为0");
							} else if (StagingManager.getInfoFins().equals("1")) {
								main.notice("请完善个人资料在进行借款");
							} else {
								Intent intent = new Intent();
								intent.setClass(getActivity(), LoanActivity.class);
								startActivity(intent);
							}
						}
					}
				}
			} else if (v == phoneImage) {
				main.showPhoneDialog();
			} else if (v == fin_rec_ll) {
				Intent intent = new Intent(getActivity(), FinRecordActivity.class);
				getActivity().startActivity(intent);
			} else if (v == welfare_ll) {
				Intent intent = new Intent(getActivity(), MyWelfareActivity.class);
				getActivity().startActivity(intent);
			} else if (v == credit_ll) {
				main.notice("敬请期待");
			} else if (v == usersep_ll) {
				Intent intent = new Intent(getActivity(), SepCredAcctActivity.class);
				getActivity().startActivity(intent);
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The host must be MainActivity. The cast is used for progress dialogs, notices and the
		// phone dialog.
		main = (MainActivity) getActivity();
		View view = inflater.inflate(R.layout.account_view, container, false);

		scrollView = (ScrollView) view.findViewById(R.id.account_view_scrollview);
		refresh = (RelativeLayout) view.findViewById(R.id.account_view_refresh_rl);
		refresh_text = (TextView) view.findViewById(R.id.account_view_refresh_text);
		relativeLayout = (RelativeLayout) view.findViewById(R.id.account_view_title_rlayout);

		phoneImage = (ImageView) view.findViewById(R.id.account_view_phone_image);
		fin_rec_ll = (LinearLayout) view.findViewById(R.id.account_view_fin_rec_ll);
		phone = (TextView) view.findViewById(R.id.account_view_phone);

		free_totamt = (TextView) view.findViewById(R.id.account_view_free_totamt);
		free_balance = (TextView) view.findViewById(R.id.account_view_free_balance);
		perfect = (TextView) view.findViewById(R.id.account_view_message_perfect);
		next = (ImageView) view.findViewById(R.id.account_view_next);

		usersep_ll = (LinearLayout) view.findViewById(R.id.account_view_usersep_ll);
		welfare_ll = (LinearLayout) view.findViewById(R.id.account_view_welfare_ll);
		credit_ll = (LinearLayout) view.findViewById(R.id.account_view_credit_ll);

		userres_ll = (LinearLayout) view.findViewById(R.id.account_view_userres_ll);
		password_ll = (LinearLayout) view.findViewById(R.id.account_view_password_ll);
		repayment = (Button) view.findViewById(R.id.account_view_repayment);
		loan = (Button) view.findViewById(R.id.account_view_loan);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		phoneImage.setOnClickListener(clickListener);
		usersep_ll.setOnClickListener(clickListener);
		welfare_ll.setOnClickListener(clickListener);
		credit_ll.setOnClickListener(clickListener);

		userres_ll.setOnClickListener(clickListener);
		password_ll.setOnClickListener(clickListener);
		repayment.setOnClickListener(clickListener);
		loan.setOnClickListener(clickListener);
		fin_rec_ll.setOnClickListener(clickListener);
		// The touch listener, not the ScrollView alone, decides whether a downward drag scrolls
		// the content or pulls the refresh header.
		scrollView.setOnTouchListener(onTouchListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		/** 手机号 */
		if (!TextUtils.isEmpty(StagingManager.getPhone())) {
			String pString = StagingManager.getPhone();
			// Keeps the first three characters and everything from index 8 on, e.g. 12345678901
			// becomes 123*****901. This needs the number to be at least 8 characters long.
			phone.setText(new StringBuilder(String.valueOf(pString.substring(0, 3))).append("*****").append(pString.substring(8, pString.length())).toString());
		}
		/** 总额度 */
		if (!TextUtils.isEmpty(StagingManager.getFreeCreditLine())) {
			// Amounts are shown exactly as cached, with a 元 suffix. Empty values show 0.00元.
			free_totamt.setText(new StringBuilder(String.valueOf(StagingManager.getFreeCreditLine())).append("元").toString());
		} else {
			free_totamt.setText("0.00元");
		}
		/** 可用额度 */
		if (!TextUtils.isEmpty(StagingManager.getFreeAvaiCreditLine())) {
			free_balance.setText(new StringBuilder(String.valueOf(StagingManager.getFreeAvaiCreditLine())).append("元").toString());
		} else {
			free_balance.setText("0.00元");
		}
		/** 个人资料审批结果 */
		if (!TextUtils.isEmpty(StagingManager.getInfoFins())) {
			// Maps the review status code to display text. A code not listed, such as 4, leaves
			// the previous text in place.
			switch (StagingManager.getInfoFins()) {
			case "0":
				perfect.setText("审核中");
				break;
			case "1":
				perfect.setText("未完善");
				break;
			case "2":
				perfect.setText("审核通过");
				break;
			case "3":
				perfect.setText("审核退回");
				break;
			case "5":
				perfect.setText("拒绝");
				break;
			case "6":
				perfect.setText("已完成");
				break;
			}
		}
	}

	/** 获取账户信息 */
	public void getReq() {
		// Public entry point for starting the account request from outside this fragment.
		reqUseracct();
	}

	/**
	 * 设置支付密码弹出框
	 */
	private void showPayDialog() {
		new AlertDialog.Builder(getActivity()).setMessage("支付密码未设置，请先设置支付密码").setTitle("提示").setPositiveButton("设置", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), SetPayPassword.class);
				intent.putExtra("type", 2);
				getActivity().startActivity(intent);
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		}).create().show();
	}

	/**
	 * 拉起处理用户资料界面弹出框
	 */
	private void showUserresDialog() {
		new AlertDialog.Builder(getActivity()).setMessage("个人资料没有完善，请完善个人资料").setTitle("提示").setPositiveButton("完善", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();
				intent.setClass(getActivity(), UserresActivity.class);
				startActivity(intent);
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		}).create().show();
	}

	/** 获取账户信息 */
	private void reqUseracct() {
		// userName is the cached phone number, so this request relies on a logged-in user.
		List<BasicNameValuePair> parameters = new ArrayList<BasicNameValuePair>();
		parameters.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		parameters.add(new BasicNameValuePair("token", StagingManager.getToken()));
		Useracct useracct = new Useracct();
		useracct.execute(parameters);
	}

	/**
	 * Runs the useracct call off the main thread. execute takes the parameter list as its single
	 * argument.
	 */
	class Useracct extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			main.showProgressDialog();
			super.onPreExecute();
		}

		@Override
		protected Object doInBackground(Object... params) {
			// params[0] is the list built by reqUseracct. A null message is treated as a network
			// error in onPostExecute.
			String message = MessageTool.SendMessageToServer("useracct", (List<BasicNameValuePair>) params[0]);
			return message;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			// The header and list go back to their resting positions whether the call succeeded or
			// not, which ends any pull-to-refresh in progress.
			refresh.setY(0);
			scrollView.setY(relativeLayout.getHeight());
			main.closeProgressDialog();
			if (result == null) {
				main.onNetError();
			} else {
				try {
					Tools.debug("NET", "Useracct result:" + result);
					JSONObject object = new JSONObject((String) result);
					// respCode 00 means success, 55 sends the user to login, and anything else
					// shows an update-failed notice.
					if (object.getString("respCode").equals("00")) {
						if (object.getString("pwdState").equals("1")) {
							StagingManager.setPayPwdState(true);
						} else {
							StagingManager.setPayPwdState(false);
						}
						StagingManager.setInfoFins(object.getString("infoFins"));
						// A credit account counts as present when its key exists and is not JSON
						// null. Its nested object is read as a string and parsed again.
						StagingManager.setSepCredAcct(!object.isNull("sepCredAcct") ? true : false);
						StagingManager.setFreeCredAcct(!object.isNull("freeCredAcct") ? true : false);
						if (!object.isNull("sepCredAcct")) {
							JSONObject sepCredAcct = new JSONObject(object.getString("sepCredAcct"));
							StagingManager.setCreditLine(sepCredAcct.getString("creditLine"));
							StagingManager.setAvaiCreditLine(sepCredAcct.getString("avaiCreditLine"));
						}
						if (!object.isNull("freeCredAcct")) {
							JSONObject freeCredAcct = new JSONObject(object.getString("freeCredAcct"));
							StagingManager.setFreeCreditLine(freeCredAcct.getString("creditLine"));
							StagingManager.setFreeAvaiCreditLine(freeCredAcct.getString("avaiCreditLine"));
						}
						// Calling onResume directly redraws the screen from the values just
						// stored.
						onResume();
					} else if (object.getString("respCode").equals("55")) {
						main.showLogin();
					} else {
						main.notice("更新失败");
					}
				} catch (Exception e) {
					// Errors are only printed, so setters that ran before a failure keep their new
					// values.
					e.printStackTrace();
				}
			}
		}
	}

	/** 是否是刷新 */
	private boolean flag = false;
	/** 监听的Y值 */
	private int y = -1;
	/** 监听 */
	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			// ACTION_DOWN records the starting finger Y. A value of -1 means no gesture is being
			// tracked.
			case MotionEvent.ACTION_DOWN:
				y = (int) event.getY();
				break;
			case MotionEvent.ACTION_UP:
				flag = false;
				y = -1;
				// A release past twice the header height holds the list at that offset and starts
				// a refresh. With a 100 px header, a list at 210 px snaps to 200 and requests
				// data, while one at 150 px springs back to 100.
				if (scrollView.getY() >= relativeLayout.getHeight() * 2) {
					scrollView.setY(relativeLayout.getHeight() * 2);
					refresh_text.setText("刷新中");
					reqUseracct();
				} else {
					refresh.setY(0);
					scrollView.setY(relativeLayout.getHeight());
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// Pulling starts only when the list rests at or below the header, a gesture is
				// being tracked, the finger has moved down and the content is scrolled to its top.
				if (scrollView.getY() >= relativeLayout.getHeight() && y != -1 && event.getY() - y > 0 && scrollView.getScrollY() <= 0) {
					// The header follows a third of the drag until that third exceeds the header
					// height; after that, the text switches to release-to-refresh. With a 100 px
					// header, a 240 px drag moves the header to 80 px.
					if ((event.getY() - y) / 3 <= relativeLayout.getHeight()) {
						refresh.setY((event.getY() - y) / 3);
					} else {
						refresh_text.setText("松开刷新");
					}
					// The list moves by the same third, so a 330 px drag puts it at 210 px, past
					// the 200 px release threshold.
					scrollView.setY(relativeLayout.getHeight() + (int) (event.getY() - y) / 3);
					flag = true;
				} else {
					flag = false;
				}
				break;
			}
			// Returning true while pulling consumes the event so the ScrollView does not also
			// scroll. Otherwise the ScrollView handles the touch normally.
			if (flag)
				return true;
			else
				return false;
		}
	};
}
