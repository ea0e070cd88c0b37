/*
 * Home screen that hosts a BottomTabHost over the act_home layout. onCreate inflates the layout
 * and binds it with data binding, then uses HomeComponent to inject homePresenter. After that it
 * creates the permission checker and the tab host. The ad check is posted to the decor view so it
 * runs after the current frame. A tip passed in the launching intent is shown once, and
 * permissions are checked again on every start. A new intent switches to tab 1.
 */
package com.lorrinex.staging.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.PermissionChecker;
import com.lorrinex.staging.act.bean.LoanInfoList;
import com.lorrinex.staging.databinding.ActHomeBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.home.component.HomeComponent;
import com.lorrinex.staging.ui.home.module.HomeModule;
import com.lorrinex.staging.ui.home.presenter.HomePresenter;
import com.lorrinex.staging.widget.BottomTabHost;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 这个Activity使用的是ContainerActivity
 */
public class HomeAct extends AbstractContainerActivity {
    /**
     * Intent extra key. A non-empty value under this key is shown in an alert during onCreate.
     */
    public static final String KEY_MSG = "TIP_MSG";

    private ActHomeBinding homeBinding;
    private View content;

    HomePresenter homePresenter;

    BottomTabHost bottomTabHost;

    private List<LoanInfoList> mOrderList = null;

    PermissionChecker<HomeAct> mPermissionChecker;


    HomeComponent mHomeComponent;
    private ArrayList repaymentList;


    /**
     * Called only from onCreate, so a tip carried by an intent delivered through onNewIntent is
     * not shown.
     */
    private void showTipMsg() {
        String msg = getIntent().getStringExtra(KEY_MSG);
        if (!TextUtils.isEmpty(msg)) {
            alertDialog(msg, null);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated without a parent, bound, and then used as the content view.
        content = getLayoutInflater().inflate(R.layout.act_home, null, false);
        homeBinding = DataBindingUtil.bind(content);
        setContentView(content);
        mHomeComponent = StagingApplication.from(this).getBizComponent().homeComponent(new HomeModule(this));
        // Injection must happen before the posted ad check, which dereferences homePresenter.
        mHomeComponent.inject(this);

        // Created here because onStart and onRequestPermissionsResult both use it after onCreate.
        mPermissionChecker = new PermissionChecker<>(this);
        this.bottomTabHost = new BottomTabHost(this, homeBinding.tabHost, homeBinding.contentFrame);

        /*检查是否显示广告*/
        getWindow().getDecorView().post(() -> homePresenter.disPlayAD());

        /*检查是否是该展示弹框提示*/
        showTipMsg();
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // onNewIntent does not call setIntent, so getIntent still returns the launching intent.
        this.bottomTabHost.changeTab(1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionChecker.showRationaleIfNeed(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from another screen.
        mPermissionChecker.checkNeedPermissionsAndRequest(null);
    }

    public void toTab(int pos) {
        bottomTabHost.toTab(pos);
    }

    /**
     * The extra is written into the activity's own intent before the tab switch, under the key
     * "tabExtra".
     */
    public void toTab(int pos, String extra) {
        getIntent().putExtra("tabExtra", extra);
        toTab(pos);
    }
}
