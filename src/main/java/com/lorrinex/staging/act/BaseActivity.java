/*
 * Abstract base for screens that supply their own layout. onCreate sets the layout from
 * getLayoutId, binds the shared title views, and gets the HTTP executor, a Gson and the preference
 * store. It then calls initView, initTitle and initData in that order, so subclasses can use these
 * fields inside those hooks. It also reports resume and pause to MobclickAgent.
 */
package com.lorrinex.staging.act;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.net.http.HttpManager;
import com.lorrinex.staging.net.http.RequestExecutor;
import com.lorrinex.staging.util.AppInfo;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends Activity implements
        android.view.View.OnClickListener {
    protected TextView tvTitle; // 标题
    protected View rlTitleBack;
    protected Gson gson;
    /**
     * Created while the activity is being constructed, before onCreate runs, with this activity as
     * its argument.
     */
    protected AppInfo portUtils = new AppInfo(this);
    protected PreferenceStore mSP;
    protected RequestExecutor requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(getLayoutId());
        tvTitle = (TextView) findViewById(R.id.tv_title);
        rlTitleBack = findViewById(R.id.lbcx_rl_title_goback);

        requestQueue = HttpManager.getInstance().getExecutor();
        gson = new Gson();
        mSP = PreferenceStore.getInstance(this);

        initView();
        initTitle();
        initData();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initTitle();

    protected abstract void initData();

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
