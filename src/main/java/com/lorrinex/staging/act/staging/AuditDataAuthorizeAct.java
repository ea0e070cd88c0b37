package com.lorrinex.staging.act.staging;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.act.BaseActivity;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IActionBiz;
import com.lorrinex.staging.biz.IInitBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.proto.model.AuditDataStatusModel;
import com.lorrinex.staging.proto.model.TripartiteAuthStatusModel;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 审核资料(数据中心授权)Activity
 */
public class AuditDataAuthorizeAct extends BaseActivity {
	/**
	 * These fields are public so the generated members injector can assign them. They stay null
	 * until inject runs.
	 */
	public ITradeBiz mTradeBiz;

	public IInitBiz mReportBiz;

	public IActionBiz mThirdPartBiz;
	
	private RelativeLayout rl_authorize_contacts;
	private TextView tv_limit_phone_accredit;
	private RelativeLayout rl_operator_auth;
	private TextView tv_operator_status;
	WhiteActiveStatusButton btn_submit_request;

	private boolean mIsOperatorAuthOver;
	private boolean mIsContactsAuthOver;

	/**
	 * The operator status parsed from the server is compared against these values directly. Any
	 * other number shows the unknown text.
	 */
	private static final int STATUS_AUTH_UNKNOWN = -1;
	private static final int STATUS_AUTH_ING = 0;
	private static final int STATUS_AUTH_NONE = 1;
	private static final int STATUS_AUTH_OVER = 2;

	private static final int MSG_UPDATE_OPERATOR_STATUS = 1;
	private static final int MSG_UPDATE_CONTACTS_AUTH_STATUS = 2;

	/**
	 * View updates from the biz callbacks are posted here so they run on the thread that created
	 * the activity.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Defaults to NONE, so a message with any other what value cannot enable the submit
			// button.
			int status = STATUS_AUTH_NONE;
			switch (msg.what) {
				case MSG_UPDATE_OPERATOR_STATUS: {
					status = (Integer)msg.obj;
					tv_operator_status.setText(getStatusText(status));
					mIsOperatorAuthOver = (status == STATUS_AUTH_OVER);
					break;
				}
				case MSG_UPDATE_CONTACTS_AUTH_STATUS: {
					status = (Integer)msg.obj;
					tv_limit_phone_accredit.setText(getStatusText(status));
					mIsContactsAuthOver = (status == STATUS_AUTH_OVER);
					break;
				}
			}

			// Either status reaching OVER enables submit. Nothing in this handler disables the
			// button again.
			if (status == STATUS_AUTH_OVER) {
				btn_submit_request.setEnabledClick(true);
			}

		}
	};

	private void queryReportContactsStatus() {
		mThirdPartBiz.queryAuthStatus(new AbstractBizCallback() {
			@Override
			public void onFail(String msg, String errCode, Bundle extra) {
				mHandler.sendMessage(Message.obtain(mHandler, MSG_UPDATE_CONTACTS_AUTH_STATUS, STATUS_AUTH_UNKNOWN));
				ErrorHandler.handleError(AuditDataAuthorizeAct.this, msg, extra);
			}

			@Override
			public void onSuccess(Bundle data) {
				TripartiteAuthStatusModel status = (TripartiteAuthStatusModel)data.getSerializable("data_tripartite_auth_status");
				// Only "1" counts as added. A null or any other value is treated as not
				// authorized.
				boolean isAccreded = "1".equals(status.getAddStatus());
				mHandler.sendMessage(Message.obtain(mHandler, MSG_UPDATE_CONTACTS_AUTH_STATUS, isAccreded ? STATUS_AUTH_OVER : STATUS_AUTH_NONE));
			}
		});

	}

	private String getStatusText(int status) {
		String text;
		switch (status) {
			case STATUS_AUTH_ING: {
				text = getString(R.string.TEXT_ACCREDIT_ING);
				break;
			}
			case STATUS_AUTH_NONE: {
				text = getString(R.string.TEXT_ACCREDIT_NO);
				break;
			}
			case STATUS_AUTH_OVER: {
				text = getString(R.string.TEXT_ACCREDIT_YES);
				break;
			}
			case STATUS_AUTH_UNKNOWN: {
				text = getString(R.string.TEXT_FIND_ERROR);
				break;
			}
			default: {
				text = getString(R.string.TEXT_UNKONW);
				break;
			}
		}

		return text;
	}

	private void showToast(final String cvMessage) {
		// Posted through the bootstrap so this can be called from callback threads.
		AppBootstrap.getInstance().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast mToast = null;
				mToast = Toast.makeText(getApplication(), cvMessage, Toast.LENGTH_LONG);
				if (mToast instanceof Toast) {
					VdsAgent.showToast(mToast);
				} else {
					mToast.show();
				}
			}
		});
	}

	// 尝试上报通讯录，并在上报结束后查询状态
	private void tryReportContactsAndQuery() {
		mReportBiz.saveContacts(new AbstractBizCallback() {
			private void _doQuery() {
				// 间隔2s再查询
				SystemClock.sleep(2000);
				queryReportContactsStatus();
			}

			@Override
			public void onFail(String msg, String errCode, Bundle extra) {
				_doQuery();
			}

			@Override
			public void onSuccess(Bundle data) {
				_doQuery();
			}
		});
	}

	private void updateUI() {
		mTradeBiz.queryEveryStatus(new AbstractBizCallback() {
			@Override
			public void onFail(String msg, String errCode, Bundle extra) {
				mHandler.sendMessage(Message.obtain(mHandler, MSG_UPDATE_OPERATOR_STATUS, STATUS_AUTH_UNKNOWN));
				ErrorHandler.handleError(AuditDataAuthorizeAct.this, msg, extra);
			}

			@Override
			public void onSuccess(Bundle data) {
				AuditDataStatusModel info = (AuditDataStatusModel)data.getSerializable("data_audit_info_status");
				String statusStr = info.getOperaStatus();
				// A null or non-numeric status is ignored, leaving the previous text and flag
				// unchanged.
				try {
					int status = Integer.valueOf(statusStr);
					mHandler.sendMessage(Message.obtain(mHandler, MSG_UPDATE_OPERATOR_STATUS, status));
				} catch (Exception ignored) {
				}
			}
		});

		// Starts right away, alongside the trade-info load rather than after it.
		tryReportContactsAndQuery();
	}


	@Override
	protected int getLayoutId() {
		return R.layout.act_data_authorize;
	}

	@Override
	protected void initData() {
		StagingApplication.from(this).getBizComponent().auditDataAuthorizeComponent().inject(this);

		rl_authorize_contacts.setOnClickListener(this);
		rl_operator_auth.setOnClickListener(this);
		btn_submit_request.setOnClickListener(this);
		rlTitleBack.setOnClickListener(this);
	}

	@Override
	protected void initTitle() {
		tvTitle.setText(R.string.TITLE_AUDIT_DATA_AUTHORIZE);
	}

	@Override
	protected void initView() {
		rl_authorize_contacts = (RelativeLayout)findViewById(R.id.lbcx_rl_authorize_contacts);
		tv_limit_phone_accredit = (TextView)findViewById(R.id.lbcx_tv_limit_phone_accredit);
		rl_operator_auth = (RelativeLayout)findViewById(R.id.lbcx_rl_operator_auth);
		tv_operator_status = (TextView)findViewById(R.id.lbcx_tv_operator_status);
		btn_submit_request = (WhiteActiveStatusButton)findViewById(R.id.lbcx_btn_submit_request);
	}

	@Override
	@Instrumented
	public void onClick(View cvView) {
		VdsAgent.onClick(this, cvView);
		switch (cvView.getId()) {
			// 认证通讯录
			case R.id.lbcx_rl_authorize_contacts:
				WebPageAct.startContactsAuthorizeHelpWeb(getApplication());
				break;
			// 运营商认证状态
			case R.id.lbcx_rl_operator_auth: {
				WebPageAct.startOperatorsAuthorizeWeb(getApplication());
				break;
			}
			// 提交申请
			case R.id.lbcx_btn_submit_request: {
				// Disabled first so repeated taps cannot submit twice. It is re-enabled on failure
				// or when nothing is authorized.
				btn_submit_request.setEnabledClick(false);
				// Either authorization is enough to submit. doCredit receives true only
				// when operator authorization is not complete.
				boolean cvOver = (mIsOperatorAuthOver || mIsContactsAuthOver);
				if (cvOver) {
					mTradeBiz.doCredit(!mIsOperatorAuthOver, new AbstractBizCallback() {
						@Override
						public void onFail(final String msg, String errCode, final Bundle extra) {
							AppBootstrap.getInstance().runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ErrorHandler.handleError(AuditDataAuthorizeAct.this, msg, extra);
									btn_submit_request.setEnabledClick(true);
								}
							});
						}

						@Override
						public void onSuccess(Bundle data) {
							Intent cvIntent = new Intent();
							cvIntent.setClass(AuditDataAuthorizeAct.this, CountingAct.class);
							startActivity(cvIntent);
							finish();
						}
					});
				} else {
					showToast(getString(R.string.lbcx_msg_please_auth_then_submit_request));
					btn_submit_request.setEnabledClick(true);
				}
				break;
			}
			// 标题返回
			case R.id.lbcx_rl_title_goback:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Refreshed on every resume, so returning from the authorization web pages shows the new
		// status.
		updateUI();
	}
}
