/*
 * Loads the user's saved work details from the server, shows them in a form, and lets the user
 * edit and resubmit them when the reply allows it. onCreate binds the views and starts Workcont,
 * whose reply fills the fields, maps numeric codes to labels, and decides whether the fields are
 * editable and the submit button is shown. Each choice field is filled from a single-choice dialog
 * that writes a label into the EditText and a code into the matching id field. Submit validates
 * the fields in order and starts Workupload, which returns result code 30 and closes the screen on
 * success.
 */
package com.lorrinex.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrinex.manager.StagingManager;
import com.lorrinex.staging.R;
import com.lorrinex.util.Tools;
import com.lorrinex.view.MyDatePickerDialog;
import com.dranomex.MessageTool;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class WorkActivity extends BasicActivity {
	private View layout;
	private TextView fins;
	private EditText compname, comptype, jobtit, salary, telephone, worktime, jointime, degree;
	private Button submit;
	/**
	 * Ids passed to showDialog and switched on in onCreateDialog, so each must be distinct.
	 */
	private static final int COMPTYPE_DIALOG = 0, SALARY_DIALOG = 1, WORKTIME_DIALOG = 2, DEGREE_DIALOG = 3;
	// 单位性质
	private final String[] COMPTYPE = {"国企", "外企", "民企", "合资", "其他"};
	/**
	 * These codes run parallel to COMPTYPE by index: picking index 2 stores the label COMPTYPE[2]
	 * and the code "3". Server codes are mapped back as COMPTYPE[code-1], so both arrays must keep
	 * the same order.
	 */
	private final String[] COMPTYPEids = {"1", "2", "3", "4", "5"};
	/**
	 * Code sent as compType; it is set only by a dialog choice or by a server reply.
	 */
	private String comptypeid;
	// 月收入
	private final String[] SALARY = {"小于2000", "2001~3000元", "3001~4000元", "4001~5000元", "5000元以上"};
	private final String[] SALARYids = {"1", "2", "3", "4", "5"};
	private String salaryid;
	// 工作年限
	private final String[] WORKTIME = {"小于6个月", "6个月~1年", "1年~2年", "2年~3年", "3年以上"};
	private final String[] WORKTIMEids = {"1", "2", "3", "4", "5"};
	private String worktimeid;
	// 学历
	private final String[] DEGREE = {"高中或中专", "大专", "本科", "研究生", "博士"};
	private final String[] DEGREEids = {"1", "2", "3", "4", "5"};
	private String degreeid;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContent(R.layout.work_layout);
		setHome(false);
		setTopTile("工作信息");

		layout = findViewById(R.id.work_layout_include);
		fins = (TextView) findViewById(R.id.layout_fins_text);
		compname = (EditText) findViewById(R.id.work_layout_compname);
		comptype = (EditText) findViewById(R.id.work_layout_comptype);
		jobtit = (EditText) findViewById(R.id.work_layout_jobtit);
		salary = (EditText) findViewById(R.id.work_layout_salary);
		telephone = (EditText) findViewById(R.id.work_layout_telephone);
		worktime = (EditText) findViewById(R.id.work_layout_worktime);
		jointime = (EditText) findViewById(R.id.work_layout_jointime);
		degree = (EditText) findViewById(R.id.work_layout_degree);
		submit = (Button) findViewById(R.id.work_layout_submit);
		comptype.setOnClickListener(clickListener);
		salary.setOnClickListener(clickListener);
		worktime.setOnClickListener(clickListener);
		jointime.setOnClickListener(clickListener);
		degree.setOnClickListener(clickListener);
		submit.setOnClickListener(clickListener);
		// Submit stays hidden until Workcont receives an isFins of 1, 3 or 6.
		submit.setVisibility(View.GONE);

		// The request starts only after every view is bound, because its reply writes straight
		// into these fields.
		reqWorkcont();
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		public void onClick(View view) {
			try {
				if (view == comptype) {
					showDialog(COMPTYPE_DIALOG);
				}else if (view == salary) {
					showDialog(SALARY_DIALOG);
				}else if (view == worktime) {
					showDialog(WORKTIME_DIALOG);
				}else if (view == jointime) {
					showDate();
				}else if (view == degree) {
					showDialog(DEGREE_DIALOG);
				}else if (view == submit) {
					// The checks run in form order and stop at the first failure, so each tap
					// shows at most one notice. Company and job names are trimmed before the
					// check; the telephone is checked as typed.
					if (TextUtils.isEmpty(compname.getText().toString().trim())) {
						notice("请输入公司名称");
					}else if (TextUtils.isEmpty(comptype.getText().toString())) {
						notice("请选择企业性质");
					}else if (TextUtils.isEmpty(jobtit.getText().toString().trim())) {
						notice("请输入职位名称");
					}else if (TextUtils.isEmpty(salary.getText().toString())) {
						notice("请选择月收入");
					}else if (TextUtils.isEmpty(telephone.getText().toString())) {
						notice("请输入公司电话号码");
					}else if (!Tools.isTelphone(telephone.getText().toString())) {
						notice("公司电话号码格式不符");
					}else if (TextUtils.isEmpty(worktime.getText().toString())) {
						notice("请选择工作年限");
					}else if (TextUtils.isEmpty(jointime.getText().toString())) {
						notice("请选择入职年份");
					}else if (TextUtils.isEmpty(degree.getText().toString())) {
						notice("请选择学历");
					}else {
						// Only reached when every check has passed; URLEncoder inside it may throw
						// an IOException, which is handled below.
						reqWorkupload();
					}
				}
			} catch (IOException e) {
				// An encoding failure is only printed, so no request is sent and the user sees no
				// notice.
				e.printStackTrace();
			}
		}
	};

	private MyDatePickerDialog dialog = null;
	private Calendar c = null;
	private void showDate() {
		// The picker opens at the current date.
		c = Calendar.getInstance();
		dialog = new MyDatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
				// Only the year and month are kept, and the month is zero-based, so picking March
				// 2015 gives "2015-3" with no zero padding.
				jointime.setText(new StringBuilder().append(year).append("-").append(month + 1).toString());
			}
		}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		dialog.show();
	}

	/**
	 * Activity.showDialog calls this once per id and reuses the dialog it returns, so each choice
	 * dialog and its listener are built only once.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case COMPTYPE_DIALOG:
			// Item 0 is checked when the dialog is first built, whatever the field holds; choosing
			// an item writes both label and code and then closes the dialog.
			dialog = new AlertDialog.Builder(this).setTitle("性质").setSingleChoiceItems(COMPTYPE, 0, 
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					comptype.setText(COMPTYPE[which]);
					comptypeid = COMPTYPEids[which];
					dialog.cancel();
				}
			}).create();
			break;
		case SALARY_DIALOG:
			dialog = new AlertDialog.Builder(this).setTitle("收入").setSingleChoiceItems(SALARY, 0, 
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					salary.setText(SALARY[which]);
					salaryid = SALARYids[which];
					dialog.cancel();
				}
			}).create();
			break;
		case WORKTIME_DIALOG:
			dialog = new AlertDialog.Builder(this).setTitle("工作年限").setSingleChoiceItems(WORKTIME, 0, 
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					worktime.setText(WORKTIME[which]);
					worktimeid = WORKTIMEids[which];
					dialog.cancel();
				}
			}).create();
			break;
		case DEGREE_DIALOG:
			dialog = new AlertDialog.Builder(this).setTitle("学历").setSingleChoiceItems(DEGREE, 0, 
					new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					degree.setText(DEGREE[which]);
					degreeid = DEGREEids[which];
					dialog.cancel();
				}
			}).create();
			break;
		default:
			// Any other id gets the date picker field, which is null until showDate has run;
			// showDate shows that picker itself rather than going through showDialog.
			dialog = WorkActivity.this.dialog;
			break;
		}
		return dialog;
	}

	// workcont
	private void reqWorkcont() {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Both requests send the same pair from StagingManager to identify the user.
		params.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		params.add(new BasicNameValuePair("token", StagingManager.getToken()));
		Workcont workcont = new Workcont();
		workcont.execute(params);
	}

	// workupload
	private void reqWorkupload() throws IOException {
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("userName", StagingManager.getPhone()));
		params.add(new BasicNameValuePair("token", StagingManager.getToken()));
		// Free-text names are URL-encoded as UTF-8, while telephone and joinTime are sent as
		// typed.
		params.add(new BasicNameValuePair("compName", URLEncoder.encode(compname.getText().toString(), "utf-8")));
		params.add(new BasicNameValuePair("compType", comptypeid));
		params.add(new BasicNameValuePair("jobTit", URLEncoder.encode(jobtit.getText().toString(), "utf-8")));
		params.add(new BasicNameValuePair("salary", salaryid));
		params.add(new BasicNameValuePair("telephone", telephone.getText().toString()));
		params.add(new BasicNameValuePair("workTime", worktimeid));
		params.add(new BasicNameValuePair("joinTime", jointime.getText().toString()));
		params.add(new BasicNameValuePair("degree", degreeid));
		Workupload workupload = new Workupload();
		workupload.execute(params);
	}

	// workcont
	class Workcont extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}
		@Override
		protected Object doInBackground(Object... params) {
			// Runs off the UI thread; a null result is treated as a network failure in
			// onPostExecute.
			Object result = MessageTool.SendMessageToServer("workcont", (List<BasicNameValuePair>) params[0]);
			return result;
		}
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			// The progress dialog is already closed before the error path returns.
			if (result == null) { 
				onNetError();
				return; 
			}
			try {
				Tools.debug("NET", "workcont result:" + result);
				JSONObject jo = new JSONObject((String) result);
				// respCode "00" means the call worked, "55" opens the login screen, and any other
				// code shows a generic failure; the form is filled only when status is also "1".
				if (jo.getString("respCode").equals("00")) {
					if (jo.getString("status").equals("1")) {
						compname.setText(jo.getString("compName"));
						if (!TextUtils.isEmpty(jo.getString("compType"))) {
							// Codes are 1-based: a compType of "2" shows COMPTYPE[1]. A code
							// outside 1 to 5 or one that is not numeric throws, and the catch
							// below then skips every later field.
							comptype.setText(COMPTYPE[Integer.valueOf(jo.getString("compType"))-1]);
						comptypeid = jo.getString("compType");
						}
						jobtit.setText(jo.getString("jobTit"));
						if (!TextUtils.isEmpty(jo.getString("salary"))) {
							salary.setText(SALARY[Integer.valueOf(jo.getString("salary"))-1]);
							salaryid = jo.getString("salary");
						}
						telephone.setText(jo.getString("telephone"));
						if (!TextUtils.isEmpty(jo.getString("workTime"))) {
							worktime.setText(WORKTIME[Integer.valueOf(jo.getString("workTime"))-1]);
						worktimeid = jo.getString("workTime");
						}
						jointime.setText(jo.getString("joinTime"));
						if (!TextUtils.isEmpty(jo.getString("degree"))) {
							degree.setText(DEGREE[Integer.valueOf(jo.getString("degree"))-1]);
							degreeid = jo.getString("degree");
						}
						// Only isFins values 1, 3 and 6 unlock the form and show submit; any other
						// value locks every field and hides submit.
						if (jo.getString("isFins").equals("1") || jo.getString("isFins").equals("3") || jo.getString("isFins").equals("6")) {
							compname.setEnabled(true);
							comptype.setEnabled(true);
							jobtit.setEnabled(true);
							salary.setEnabled(true);
							telephone.setEnabled(true);
							worktime.setEnabled(true);
							jointime.setEnabled(true);
							degree.setEnabled(true);
							submit.setVisibility(View.VISIBLE);
						}else {
							compname.setEnabled(false);
							comptype.setEnabled(false);
							jobtit.setEnabled(false);
							salary.setEnabled(false);
							telephone.setEnabled(false);
							worktime.setEnabled(false);
							jointime.setEnabled(false);
							degree.setEnabled(false);
							submit.setVisibility(View.GONE);
						}
						// Only for isFins 3 is the info panel touched: it shows appInfo, or is
						// hidden when appInfo is empty. For other values the panel keeps its
						// layout default.
						if (jo.getString("isFins").equals("3")) {
							if (TextUtils.isEmpty(jo.getString("appInfo"))) {
								layout.setVisibility(View.GONE);
							}else {
								layout.setVisibility(View.VISIBLE);
								fins.setText(jo.getString("appInfo"));
							}
						}
					}else {
						notice("数据请求失败");
					}
				}else if (jo.getString("respCode").equals("55")) {
					showLogin();
				}else {
					notice("数据请求失败");
				}
			} catch (Exception e) {
				// getString throws on a missing key, so a reply without an expected field lands
				// here, leaving any fields already set as they are.
				e.printStackTrace();
			}
		}
	}

	// workupload
	class Workupload extends AsyncTask<Object, Object, Object> {
		@Override
		protected void onPreExecute() {
			showProgressDialog();
			super.onPreExecute();
		}
		@Override
		protected Object doInBackground(Object... params) {
			// Same transport as Workcont with the "workupload" action, so replies are handled in
			// the same way.
			Object result = MessageTool.SendMessageToServer("workupload", (List<BasicNameValuePair>) params[0]);
			return result;
		}
		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			closeProgressDialog();
			if (result == null) {
				onNetError();
				return;
			}
			try {
				Tools.debug("NET", "workupload result:" + result);
				JSONObject jo = new JSONObject((String) result);
				if (jo.getString("respCode").equals("00")) {
					if (jo.getString("status").equals("1")) {
						notice("上传成功");
						// Result code 30 tells the calling activity the upload succeeded before
						// this screen closes.
						setResult(30);
						finish();
					}else {
						// The form stays open and keeps its entries, so the user can tap submit
						// again.
						notice("上传失败，请重新上传");
					}
				}else if (jo.getString("respCode").equals("55")) {
					showLogin();
				}else {
					notice("上传失败，请重新上传");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
