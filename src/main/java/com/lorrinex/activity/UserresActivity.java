/*
 * Shows the review status of each part of the user's profile, lets the user choose student or
 * non-student type, and submits the profile for review. Each onResume disables the submit button
 * and starts a Userres request. Its response fills each section's label and icon through fins,
 * decides from isFins and userType whether the type radio group and the student or work section
 * are shown, stores isFins in StagingManager, and sets the button through submitState. Pressing
 * submit sends the current userType in a Usercommit request; on success the controls are hidden
 * and the status is requested again.
 */
package com.lorrinex.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.dranomex.MessageTool;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

// 我的资料
public class UserresActivity extends BasicActivity { 

	private LinearLayout iden_ll, card_ll, stu_ll, work_ll, link_ll, ext_ll;
	private TextView iden_text, card_text, stu_text, work_text, link_text,
			ext_text;
	private ImageView iden_image, card_image, stu_image, work_image,
			link_image, ext_image;

	private Button submit;
	private RadioButton studentR, not_student;
	/**
	 * Starts at "1" to match the student choice; the radio listener switches it between "1" and
	 * "2", and the submit click reads it when building the commit request.
	 */
	private String userType = "1";
	private RadioGroup radiogroup;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContent(R.layout.userres_layout);
		setHome(false);
		setTopTile("我的资料");

		iden_ll = (LinearLayout) findViewById(R.id.userres_layout_iden_ll);
		card_ll = (LinearLayout) findViewById(R.id.userres_layout_card_ll);
		stu_ll = (LinearLayout) findViewById(R.id.userres_layout_stu_ll);
		work_ll = (LinearLayout) findViewById(R.id.userres_layout_work_ll);
		link_ll = (LinearLayout) findViewById(R.id.userres_layout_link_ll);
		ext_ll = (LinearLayout) findViewById(R.id.userres_layout_ext_ll);

		iden_text = (TextView) findViewById(R.id.userres_layout_iden_status);
		card_text = (TextView) findViewById(R.id.userres_layout_card_status);
		stu_text = (TextView) findViewById(R.id.userres_layout_stu_status);
		work_text = (TextView) findViewById(R.id.userres_layout_work_status);
		link_text = (TextView) findViewById(R.id.userres_layout_link_status);
		ext_text = (TextView) findViewById(R.id.userres_layout_ext_status);

		iden_image = (ImageView) findViewById(R.id.userres_layout_iden_image);
		card_image = (ImageView) findViewById(R.id.userres_layout_card_image);
		stu_image = (ImageView) findViewById(R.id.userres_layout_stu_image);
		work_image = (ImageView) findViewById(R.id.userres_layout_work_image);
		link_image = (ImageView) findViewById(R.id.userres_layout_link_image);
		ext_image = (ImageView) findViewById(R.id.userres_layout_ext_image);

		submit = (Button) findViewById(R.id.userres_layout_submit);

		studentR = (RadioButton) findViewById(R.id.userres_layout_student);
		not_student = (RadioButton) findViewById(R.id.userres_layout_not_student);
		radiogroup = (RadioGroup) findViewById(R.id.userres_layout_radiogroup);

		radiogroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// The two codes match the server's userType values that Userres switches
						// on: student shows only the student section, non-student only the work
						// section.
						switch (checkedId) {
						case R.id.userres_layout_student:
							stu_ll.setVisibility(View.VISIBLE);
							work_ll.setVisibility(View.GONE);
							userType = "1";
							break;
						case R.id.userres_layout_not_student:
							stu_ll.setVisibility(View.GONE);
							work_ll.setVisibility(View.VISIBLE);
							userType = "2";
							break;
						default:
							break;
						}
					}
				});
		iden_ll.setOnClickListener(clickListener);
		card_ll.setOnClickListener(clickListener);
		stu_ll.setOnClickListener(clickListener);
		work_ll.setOnClickListener(clickListener);
		link_ll.setOnClickListener(clickListener);
		ext_ll.setOnClickListener(clickListener);
		submit.setOnClickListener(clickListener);

		// Stays hidden until a Userres response lets submitState decide whether it appears.
		submit.setVisibility(View.GONE);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The button is disabled every time the screen comes back, for example from a sub-screen,
		// so a stale state cannot be submitted; the fresh Userres response then sets it again
		// through submitState.
		submit.setEnabled(false);
		submit.setFocusable(false);
		submit.setBackgroundResource(R.drawable.button_focus_style_shape_false);
		reqUserres();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key sets result code 500 and finishes before the event is passed on to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			setResult(500);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent i = null;
			if (v == iden_ll) {
				i = new Intent(getApplicationContext(), IdenActivity.class);
				startActivity(i);
			}

			else if (v == card_ll) {
				i = new Intent(getApplicationContext(), CardActivity.class);
				startActivity(i);
			} else if (v == stu_ll) {
				i = new Intent(getApplicationContext(), StuActivity.class);
				// The student and work screens are started for a result; onActivityResult then
				// checks the result code they return, not these request codes.
				startActivityForResult(i, 20);
			} else if (v == work_ll) {
				i = new Intent(getApplicationContext(), WorkActivity.class);
				startActivityForResult(i, 30);
			} else if (v == link_ll) {
				i = new Intent(getApplicationContext(), LinkActivity.class);
				startActivity(i);
			} else if (v == ext_ll) {
				i = new Intent(getApplicationContext(), ExtActivity.class);
				startActivity(i);
			} else if (v == submit) {
				reqUsercommit(userType);
			}
		}
	};

	/**
	 * isFins "1" or "3" shows the button but disabled; "0", "2" or "5" hides it; any other value,
	 * such as "6", shows it enabled. The status list above fins explains these codes.
	 */
	private void submitState(String fins) {
		if (fins.equals("1") || fins.equals("3")) {
			submit.setVisibility(View.VISIBLE);
			submit.setEnabled(false);
			submit.setFocusable(false);
			submit.setBackgroundResource(R.drawable.button_focus_style_shape_false);
		} else if (fins.equals("0") || fins.equals("2") || fins.equals("5")) {
			submit.setVisibility(View.GONE);
		}

		else {
			submit.setEnabled(true);
			submit.setFocusable(true);
			submit.setVisibility(View.VISIBLE);
			submit.setBackgroundResource(R.drawable.button_submit_style_background);
		}
	}

	// 审核状态: 0.审核中；1.未完善；2.审核通过；3.审核退回；5.拒绝；6.已完成
	private void fins(String fins, TextView text, ImageView iv) {
		iv.setVisibility(View.GONE);
		// A code not listed, such as "4", reaches the default branch and leaves the text as it
		// was.
		switch (fins) {
		case "0":
			text.setText("审核中");
			break;
		case "1":
			text.setText("未完善");
			iv.setImageResource(R.drawable.ico_undone);
			break;
		case "2":
			text.setText("审核通过");
			iv.setImageResource(R.drawable.ico_completed);
			break;
		case "3":
			text.setText("审核退回");
			iv.setImageResource(R.drawable.ico_undone);
			break;
		case "5":
			text.setText("拒绝");
			iv.setImageResource(R.drawable.ico_undone);
			break;
		case "6":
			text.setText("己完成");
			iv.setImageResource(R.drawable.ico_completed);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result 20 checks the student button and result 30 the non-student one. Because the check
		// state changes, the RadioGroup listener runs and updates the section visibility and
		// userType.
		if (resultCode == 20)
			studentR.setChecked(true);
		else if (resultCode == 30) {
			not_student.setChecked(true);
		}
	}

	// 用户资料提交
	class Usercommit extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			// The dialog opens on the UI thread before the request and is closed in onPostExecute
			// on every path.
			showProgressDialog();
			super.onPreExecute();

		}

		@Override
		protected Object doInBackground(Object... params) {
			List<String> monitorParams = new ArrayList<String>();
			monitorParams.add("userType");

			// params[0] must be the list built by reqUsercommit; the cast is unchecked.
			return MessageTool.SendMessageToServer("usercommit",
					(List<BasicNameValuePair>) params[0], monitorParams);
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			// A null reply counts as a network failure.
			if (result == null) {
				onNetError();
			} else {

				try {
					Tools.debug("NET", "userres result:" + result);
					JSONObject jsonResu = new JSONObject((String) result);
					// Success needs respCode "00" and status "1". The local status is then set to
					// "0" (under review) and the status is reloaded so the labels refresh. Status
					// "19" (incomplete profile) is checked whatever respCode is, and it only
					// disables the button.
					if (jsonResu.getString("respCode").equals("00")
							&& jsonResu.getString("status").equals("1")) {
						submit.setVisibility(View.GONE);
						radiogroup.setVisibility(View.GONE);
						StagingManager.setInfoFins("0");
						reqUserres();
						notice("资料已经提交，工作人员正在努力审批，请耐心等待");
					} else if (jsonResu.getString("status").equals("19")) {
						submit.setEnabled(false);
						submit.setFocusable(false);
						submit.setBackgroundResource(R.drawable.button_focus_style_shape_false);
						notice("主人，对不起，您的资料还不完善，您太着急了");
					} else
						notice("主人，网络不给力啊！");

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}

	}

	// 请求用户当前资料状态
	class Userres extends AsyncTask<Object, Object, Object> {

		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();

		}

		@Override
		protected Object doInBackground(Object... params) {
			return MessageTool.SendMessageToServer("userres",
					(List<BasicNameValuePair>) params[0]);
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			if (result == null) {
				onNetError();
			} else {

				try {
					Tools.debug("NET", "userres result:" + result);
					JSONObject jsonResu = new JSONObject((String) result);
					if (jsonResu.getString("respCode").equals("00")) {
						fins(jsonResu.getString("idenFins"), iden_text,
								iden_image);
						fins(jsonResu.getString("cardFins"), card_text,
								card_image);
						fins(jsonResu.getString("stuFins"), stu_text, stu_image);
						fins(jsonResu.getString("workFins"), work_text,
								work_image);
						fins(jsonResu.getString("linkFins"), link_text,
								link_image);
						// Under review, approved or rejected locks the type. The radio group is
						// hidden and the section to show comes from the server's userType. If that
						// is neither "1" nor "2", workFins decides: for example, userType "" with
						// workFins "0" shows the work section.
						switch (jsonResu.getString("isFins")) {
						// 审核中、审核通过、拒绝时不可再选择用户类型
						case "0":
						case "2":
						case "5":
							radiogroup.setVisibility(View.GONE);
							switch (jsonResu.getString("userType")) {
							case "1":
								stu_ll.setVisibility(View.VISIBLE);
								work_ll.setVisibility(View.GONE);
								break;
							case "2":
								stu_ll.setVisibility(View.GONE);
								work_ll.setVisibility(View.VISIBLE);
								break;
							default:
								if (!jsonResu.getString("workFins").equals("1")) {
									stu_ll.setVisibility(View.GONE);
									work_ll.setVisibility(View.VISIBLE);
								} else {
									stu_ll.setVisibility(View.VISIBLE);
									work_ll.setVisibility(View.GONE);
								}

								break;
							}
							break;
						// For other statuses, such as "1", "3" or "6", the user may choose again;
						// section visibility keeps whatever the radio listener or an earlier
						// response last set.
						default:
							radiogroup.setVisibility(View.VISIBLE);

							break;
						}
						// The status is stored before submitState uses the same value to set the
						// button.
						StagingManager.setInfoFins(jsonResu.getString("isFins"));
						submitState(jsonResu.getString("isFins"));
					} else if (jsonResu.getString("respCode").equals("55"))
						showLogin();
					else
						notice("数据请求失败");
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

		}

	}

	/**
	 * Sends the phone as userName, the token and the chosen type. A new task is made on each call
	 * because an AsyncTask instance can be executed only once.
	 */
	private void reqUsercommit(String usertype) {
		List<BasicNameValuePair> paramses = new ArrayList<>();
		paramses.add(new BasicNameValuePair("userName", StagingManager
				.getPhone()));
		paramses.add(new BasicNameValuePair("token", StagingManager.getToken()));
		paramses.add(new BasicNameValuePair("userType", usertype));
		Usercommit usercommit = new Usercommit();
		usercommit.execute(paramses);
	}

	/**
	 * Sends the same credentials without a type. It is called from onResume and again after a
	 * successful commit.
	 */
	private void reqUserres() {
		List<BasicNameValuePair> paramses = new ArrayList<>();
		paramses.add(new BasicNameValuePair("userName", StagingManager
				.getPhone()));
		paramses.add(new BasicNameValuePair("token", StagingManager.getToken()));
		Userres usercommit = new Userres();
		usercommit.execute(paramses);
	}
}
