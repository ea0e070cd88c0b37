/*
 * Shows whether the user has granted contacts access and lets them continue to a credit request.
 * On each resume, unless a query is already running, queryStatusAndUpdate saves contacts through
 * mReportBiz, pauses 1500 ms and asks mThirdPartBiz for the status, and doUpdateUI turns the
 * answer into mAuthStatus and the button's text and style. The button then starts the credit flow,
 * opens the system settings, or reruns the query, depending on mAuthStatus. Every spinner and
 * button change goes through mHandler as a message, so biz callbacks never animate those views
 * themselves.
 */
package com.lorrinex.staging.act.staging;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.IActionBiz;
import com.lorrinex.staging.biz.IInitBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.proto.model.TripartiteAuthStatusModel;
import com.lorrinex.staging.util.PermissionSettingUtils;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 联系人授权
 */
public class ContactsAuthorizeAct extends Activity implements View.OnClickListener {

    public static final String ACTION_AUTHORIZE_GRANT_CONTACTS = "action_authorize_grant_contacts";

    /**
     * Values of mAuthStatus: status reported as not added, status reported as added, and no usable
     * status answer.
     */
    public static final int AUTH_NONE = 0;

    public static final int AUTH_OVER = 1;

    public static final int UNKNOWN = -1;

    /**
     * Message codes for mHandler; MSG_STOP_LOADING always carries a StyleInfo in obj, since only
     * stopLoading sends it.
     */
    private static final int MSG_STOP_LOADING = 1;

    private static final int MSG_START_LOADING = 2;

    /**
     * 用户授权状态
     */
    private int mAuthStatus;

    /**
     * 提交按钮
     */
    private Button btn_commit_order;

    /**
     * 加载圈的动画
     */
    private ImageView iv_loading;

    /**
     * 授权状态文本
     */
    private TextView tv_limit_phone_accredit;

    /**
     * 主标题返回
     */
    private View iv_title_back;

    /**
     * 授权说明入口
     */
    private View rl_authorize_contacts;

    /**
     * 提示文本
     */
    private TextView tv_msg_info;

    /**
     * True from queryStatusAndUpdate until one of the status callbacks finishes; volatile because
     * those callbacks may clear it off the main thread while updateUI reads it.
     */
    private volatile boolean isQuerying;

    /**
     * Set by inject in onCreate before any use: mReportBiz saves the contacts, mThirdPartBiz
     * queries the status and mTradeBiz submits the credit request.
     */
    public IInitBiz mReportBiz;

    public IActionBiz mThirdPartBiz;

    public ITradeBiz mTradeBiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the layout and before any click or resume, since all three biz
        // fields are used from those paths.
        StagingApplication.from(this).getBizComponent().contactsAuthorizeComponent().inject(this);
        setContentView(R.layout.act_contacts_authorize_backup);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requeries on every return to the screen, for example after
        // PermissionSettingUtils.openSettings, so a grant made there shows up.
        updateUI();
    }

    private AccelerateInterpolator mAccInterpolator = new AccelerateInterpolator();

    private AlphaAnimation mShowAlphaAnim;

    private AlphaAnimation mHideAlphaAnim;

    /**
     * Each animation is built on first use and then reused for every later start or stop.
     */
    private RotateAnimation mRotateAnim;

    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_START_LOADING:
                    _doStartLoading(iv_loading, btn_commit_order);
                    break;
                case MSG_STOP_LOADING:
                    StyleInfo info = (StyleInfo) msg.obj;
                    _doStopLoading(iv_loading, btn_commit_order, info.text, info.backgroundResId, info.textColor, info.detailInfo);
                    break;
            }
        }
    };

    private void _doStartLoading(final View loadingView, final View button) {
        if (mHideAlphaAnim == null) {
            mHideAlphaAnim = new AlphaAnimation(1.0f, 0.0f);
            mHideAlphaAnim.setDuration(300);
            mHideAlphaAnim.setFillAfter(true);
            mHideAlphaAnim.setInterpolator(mAccInterpolator);
        }

        if (mRotateAnim == null) {
            // 0 to 3600 degrees is ten turns per 1500 ms cycle around the view's centre, repeated
            // indefinitely; the accelerating interpolator makes each cycle start slow and end
            // fast.
            mRotateAnim = new RotateAnimation(0, 3600, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            mRotateAnim.setRepeatCount(Animation.INFINITE);
            mRotateAnim.setInterpolator(mAccInterpolator);
            mRotateAnim.setDuration(1500);
        }

        // Disabled and hidden while loading so a second tap cannot start another request.
        button.setEnabled(false);
        button.setVisibility(View.INVISIBLE);

        loadingView.setVisibility(View.VISIBLE);
        loadingView.startAnimation(mRotateAnim);
        button.startAnimation(mHideAlphaAnim);

        // The detail text is faded out only when shown, so an already hidden one is not animated
        // again.
        if (tv_msg_info.getVisibility() == View.VISIBLE) {
            tv_msg_info.setVisibility(View.INVISIBLE);
            tv_msg_info.startAnimation(mHideAlphaAnim);
        }
    }

    private void _doStopLoading(final View loadingView, final TextView button, final String text, int backgroundResId,
                                int textColor, final String detailInfo) {
        if (mHideAlphaAnim == null) {
            mHideAlphaAnim = new AlphaAnimation(1.0f, 0.0f);
            mHideAlphaAnim.setDuration(300);
            mHideAlphaAnim.setFillAfter(true);
            mHideAlphaAnim.setInterpolator(mAccInterpolator);
        }

        if (mShowAlphaAnim == null) {
            mShowAlphaAnim = new AlphaAnimation(0.3f, 1.0f);
            mShowAlphaAnim.setDuration(600);
            mHideAlphaAnim.setFillAfter(true);
            mShowAlphaAnim.setInterpolator(mAccInterpolator);
        }

        // Text, background and colour all come from StyleInfo, so this one method shows the submit
        // state, the go-set state, the refresh state or an error code.
        button.setText(text);
        button.setBackgroundResource(backgroundResId);
        button.setTextColor(textColor);

        loadingView.setVisibility(View.INVISIBLE);

        button.setEnabled(true);
        button.setVisibility(View.VISIBLE);

        loadingView.startAnimation(mHideAlphaAnim);
        button.startAnimation(mShowAlphaAnim);

        // An empty detail leaves tv_msg_info as _doStartLoading left it, that is hidden if it had
        // been shown.
        if (!TextUtils.isEmpty(detailInfo)) {
            tv_msg_info.setText(detailInfo);
            tv_msg_info.setVisibility(View.VISIBLE);
            tv_msg_info.startAnimation(mShowAlphaAnim);
        }
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {

            case R.id.lbcx_rl_authorize_contacts:

                WebPageAct.startContactsAuthorizeHelpWeb(getApplication());
                break;
            case R.id.lbcx_btn_commit_order:
                // AUTH_OVER submits the credit request, AUTH_NONE opens the system settings, and
                // UNKNOWN reruns the query through updateUI, which does nothing while one is still
                // running.
                if (mAuthStatus == AUTH_OVER) {
                    doCalcLoanLimit();
                } else if (mAuthStatus == AUTH_NONE) {
                    PermissionSettingUtils.openSettings(getApplication());
                } else {
                    updateUI();
                }
                break;
            case R.id.lbcx_rl_title_goback:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Submits the credit request with the spinner shown; success opens CountingAct and closes this
     * screen, while failure restores the button with the failure code as its text and msg as the
     * detail line. mAuthStatus stays AUTH_OVER, so another tap resubmits.
     */
    private void doCalcLoanLimit() {
        // 正在提交
        startLoading();
        mTradeBiz.doCredit(true, new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle data) {
                // Pauses the callback's thread for 1500 ms before acting on the result.
                SystemClock.sleep(1500);
                Intent intent = new Intent();
                intent.setClass(getApplication(), CountingAct.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(String code, String msg, Bundle data) {
                SystemClock.sleep(1500);
                stopLoading(code, R.drawable.sel_circle_corner_white_bg, getResources().getColor(R.color.colorAccent),
                        msg);
            }
        });
    }

    /**
     * Maps a status answer to mAuthStatus and the button style. With a model, addStatus "1" gives
     * AUTH_OVER and the submit text in white on blue; any other value gives AUTH_NONE and the
     * go-set text in the primary colour on white. Without a model the status is UNKNOWN and the
     * text is light grey: an empty capability, as on the onSuccess path that passes null, shows
     * the refresh text, and a non-empty code shows the fixed literal.
     */
    private void doUpdateUI(TripartiteAuthStatusModel model, String capability, String info) {
        String text;
        int bgRes = R.drawable.sel_circle_corner_white_bg;
        int color;
        if (model != null && model instanceof TripartiteAuthStatusModel) {
            final boolean added = "1".equals(model.getAddStatus());
            mAuthStatus = added ? AUTH_OVER : AUTH_NONE;
            text = added ? getString(R.string.TEXT_SUBMIT_APPLY) : getString(R.string.GO_SET);
            if (!added) {
                color = getResources().getColor(R.color.textColorPrimary);
            } else {
                bgRes = R.drawable.sel_circle_corner_blue_bg;
                color = getResources().getColor(R.color.white);
            }
            // The status label is set through runOnUiThread because this method runs inside biz
            // callbacks; the button goes through stopLoading instead.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tv_limit_phone_accredit.setText(added ? getString(R.string.TEXT_ACCREDIT_YES) :
                            getString(R.string.TEXT_ACCREDIT_NO));
                }
            });
        } else {
            mAuthStatus = UNKNOWN;
            text = TextUtils.isEmpty(capability) ? getString(R.string.lbcx_click_flush) : "\u63d0\u4ea4\u7533\u8bf7";
            color = getResources().getColor(R.color.lightGray);
        }
        // info, the failure message or null, becomes the detail line under the button.
        stopLoading(text, bgRes, color, info);
    }

    private void initView() {
        btn_commit_order = (Button) findViewById(R.id.lbcx_btn_commit_order);
        iv_loading = (ImageView) findViewById(R.id.lbcx_iv_loading);
        tv_limit_phone_accredit = (TextView) findViewById(R.id.lbcx_tv_limit_phone_accredit);
        iv_title_back = findViewById(R.id.lbcx_rl_title_goback);
        rl_authorize_contacts = findViewById(R.id.lbcx_rl_authorize_contacts);
        tv_msg_info = (TextView) findViewById(R.id.lbcx_tv_msg_info);

        btn_commit_order.setOnClickListener(this);
        rl_authorize_contacts.setOnClickListener(this);
        iv_title_back.setOnClickListener(this);
    }

    /**
     * Each outcome passes its result to doUpdateUI before clearing isQuerying. A success without a
     * "data_tripartite_auth_status" entry gives a null model and takes the UNKNOWN path.
     */
    private void _queryStatusAndUpdate() {
        mThirdPartBiz.queryAuthStatus(new AbstractBizCallback() {
            @Override
            public void onSuccess(Bundle data) {
                TripartiteAuthStatusModel model = (TripartiteAuthStatusModel) data.getSerializable("data_tripartite_auth_status");
                doUpdateUI(model, null, null);
                isQuerying = false;
            }

            @Override
            public void onError(String code, String msg, Bundle data) {
                doUpdateUI(null, code, msg);
                isQuerying = false;
            }

            @Override
            public void onFail(String code, String msg, Bundle data) {
                doUpdateUI(null, code, msg);
                isQuerying = false;
            }
        });
    }

    /**
     * Saves the contacts first, then waits 1500 ms and queries the status whatever the outcome was.
     */
    private void queryStatusAndUpdate() {
        // Set before saveContacts so repeated resumes do not start parallel queries.
        isQuerying = true;
        startLoading();
        mReportBiz.saveContacts(new AbstractBizCallback() {

            // Pauses the callback's thread for 1500 ms, then starts the status query; all four
            // callbacks below call it, including the generic onCallback.
            void doNext() {
                SystemClock.sleep(1500);
                _queryStatusAndUpdate();
            }

            @Override
            public void onSuccess(Bundle data) {
                doNext();
            }

            @Override
            public void onError(String code, String msg, Bundle data) {
                doNext();
            }

            @Override
            public void onFail(String code, String msg, Bundle data) {
                doNext();
            }

            @Override
            public void onCallback(BizStatus status, Bundle data) {
                doNext();
            }
        });
    }

    /**
     * 开始加载视图动画
     */
    private void startLoading() {
        // Posts a message instead of animating directly, so biz callbacks can call it; the handler
        // does the view work on its own thread.
        Message msg = mHandler.obtainMessage(MSG_START_LOADING);
        mHandler.sendMessage(msg);
    }

    /**
     * 停止加载动画
     */
    private void stopLoading(String text, int backgroundResId, int textColor, String detailInfo) {
        Message msg = mHandler.obtainMessage(MSG_STOP_LOADING);
        // StyleInfo packs the four values into one object so they can travel in msg.obj.
        StyleInfo info = new StyleInfo(text, backgroundResId, textColor, detailInfo);
        msg.obj = info;
        mHandler.sendMessage(msg);
    }

    private void updateUI() {
        // The only caller of queryStatusAndUpdate; it is skipped while isQuerying is true.
        if (!isQuerying) {
            queryStatusAndUpdate();
        }
    }

    /**
     * Immutable holder for one stop-loading request, read once in handleMessage.
     */
    private static class StyleInfo {

        private final String text;

        private final int backgroundResId;

        private final int textColor;

        private final String detailInfo;

        public StyleInfo(String text, int backgroundResId, int textColor, String detailInfo) {
            this.text = text;
            this.backgroundResId = backgroundResId;
            this.textColor = textColor;
            this.detailInfo = detailInfo;
        }
    }
}
