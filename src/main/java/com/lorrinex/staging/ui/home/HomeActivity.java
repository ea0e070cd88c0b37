/*
 * Home screen built from a three-page ViewPager (home, order, mine) driven by a radio group of
 * tabs. Selecting the order tab requires login: without it, the login screen opens and the home
 * tab is checked instead. The middle tab switches between a bill label and a repayment label
 * depending on the stored repayment_count, and it is refreshed on resume and on a new intent.
 * onCreate injects the presenter, builds the pager and posts an ad check. It also shows any tip
 * from the intent and prompts for a login password when the stored flag is "1". A source extra of
 * "order" hides the tabs and opens the order page directly.
 */
package com.lorrinex.staging.ui.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.PermissionChecker;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.HomeBinding;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.LazyLoadFragment;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.ui.account.password.SetLoginPwdActivity;
import com.lorrinex.staging.ui.home.home.HomeFragment;
import com.lorrinex.staging.ui.home.module.HomeActivityModule;
import com.lorrinex.staging.ui.home.order.HomeOrderFragment;
import com.lorrinex.staging.ui.home.self.HomeSelfFragment;
import com.lorrinex.staging.util.DialogHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * 这个Activity使用的是ContainerActivity
 */
public class HomeActivity extends AbstractContainerActivity {
    public static final String KEY_MSG = "TIP_MSG";

    private HomeBinding activityHomeBinding;

    HomeActivityPresenter homeActivityPresenter;

    private String pwdSign; //是否要设置密码标志
    private String pwdMesg; //设置密码提示文字

    PermissionChecker<HomeActivity> mPermissionChecker;

    private FragmentTransaction transaction;


    /**
     * 管理所有初始的导航条布局;
     */
    private void buildView() {
        //绑定adapter
        TabAdapter tabAdapter = new TabAdapter(getSupportFragmentManager());
        // Each call installs a new TabAdapter on the support fragment manager. With three pages
        // and an offscreen limit of 2, every page stays retained next to the current one.
        activityHomeBinding.fragmentViewPager.setAdapter(tabAdapter);

        //fragment缓存数量
        activityHomeBinding.fragmentViewPager.setOffscreenPageLimit(2);

        //监听radiogroup的checkid,
        activityHomeBinding.tabContainer.setOnCheckedChangeListener((group, checkedId) -> {
            // Pages are switched without smooth scrolling. Tab ids map to pages 0, 1 and 2.
            switch (checkedId) {
                case R.id.rb_tab_home:
                    activityHomeBinding.fragmentViewPager.setCurrentItem(0, false);
                    break;

                case R.id.rb_tab_order:
                    //If user is not logged in, go to login activity.
                    if (checkLogin()) {
                        // The order page is shown only when checkLogin passes. Otherwise the login
                        // screen is already starting, and homeTab is checked so the order tab does
                        // not stay selected.
                        activityHomeBinding.fragmentViewPager.setCurrentItem(1, false);
                    } else {
                        activityHomeBinding.homeTab.setChecked(true);
                    }
                    break;
                case R.id.rb_tab_mine:
                    activityHomeBinding.fragmentViewPager.setCurrentItem(2, false);
                    break;

                default:
                    break;

            }
        });
    }

    /**
     * 返回是否已经登录;
     */
    private boolean checkLogin() {
        // Login state is read from the application. A false result also starts LoginAct as a side
        // effect.
        if (!StagingApplication.from(AppBootstrap.appContext).isLoggedIn()) {
            startActivity(new Intent(this, LoginAct.class));
            return false;
        }
        return true;
    }


    private void showTipMsg() {
        String msg = getIntent().getStringExtra(KEY_MSG);
        if (!TextUtils.isEmpty(msg)) {
            alertDialog(msg, null);
        }
    }

    public void changeMidTab() {

        // An absent or zero repayment_count shows the bill icon and the label "账单". Any other
        // value, such as 3, shows the repayment icon and the label "还款".
        if (PreferenceStore.getDefault().getLong("repayment_count", 0L) == 0L) {
            Drawable bill = getResources().getDrawable(R.drawable.drawable_home_order);
            activityHomeBinding.orderTab.setCompoundDrawablesWithIntrinsicBounds(null, bill, null, null);
            activityHomeBinding.orderTab.setText("账单");
        } else {
            Drawable repayMent = getResources().getDrawable(R.drawable.drawable_home_refund);
            activityHomeBinding.orderTab.setCompoundDrawablesWithIntrinsicBounds(null, repayMent, null, null);
            activityHomeBinding.orderTab.setText("还款");

        }
    }

    /**
     * Positions 0 to 2 check the matching tab. Any other value is ignored.
     */
    public void intent2Tab(int position) {
        switch (position) {
            case 0:
                activityHomeBinding.homeTab.setChecked(true);
                break;
            case 1:
                activityHomeBinding.orderTab.setChecked(true);
                break;
            case 2:
                activityHomeBinding.mineTab.setChecked(true);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityHomeBinding = DataBindingUtil.setContentView(this, R.layout.activity_home);


        // Injection must come before the posted ad check, which dereferences
        // homeActivityPresenter.
        StagingApplication.from(this).getBizComponent().homeActivityComponent(new HomeActivityModule(this)).Inject(this);
        buildView();


        // Created before onStart, which is the first place that uses it.
        mPermissionChecker = new PermissionChecker<>(this);

        /*检查是否显示广告*/
        getWindow().getDecorView().post(() -> homeActivityPresenter.disPlayAD());

        /*检查是否是该展示弹框提示*/
        showTipMsg();


        /*展示设置密码的信息;*/
        pwdSign = PreferenceStore.getInstance(this).getString("is_set_pwd", null);
        // The password dialog appears only when is_set_pwd is exactly "1". The message may be null
        // when is_set_pwd_msg is unset.
        pwdMesg = PreferenceStore.getInstance(this).getString("is_set_pwd_msg", null);

        if (!TextUtils.isEmpty(pwdSign) && pwdSign.equals("1")) {
            showSetPwdDialog(pwdMesg);
        }

        String source = getIntent().getStringExtra("source");

        // This path sets the pager directly and bypasses the tab listener. The order page is
        // therefore shown without the login check, and the tab bar is hidden.
        if (!TextUtils.isEmpty(source) && source.equals("order")) {
            activityHomeBinding.tabContainer.setVisibility(View.GONE);
            activityHomeBinding.fragmentViewPager.setCurrentItem(1, false);
        }

    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        // The new intent is not passed to setIntent, so the source and tip extras are not read
        // again here.
        super.onNewIntent(intent);
        // A new intent rebuilds the adapter and tab listener, keeps the current page, then refreshes the middle tab label.
        int currentItem = activityHomeBinding.fragmentViewPager.getCurrentItem();
        buildView();
        activityHomeBinding.fragmentViewPager.setCurrentItem(currentItem, false);
        changeMidTab();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mPermissionChecker.showRationaleIfNeed(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so the label follows changes to repayment_count made on other
        // screens.
        changeMidTab();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Permissions are checked on every start.
        mPermissionChecker.checkNeedPermissionsAndRequest(null);
    }


    /**
     * The state pager adapter can destroy fragments and later rebuild them through getItem.
     * Positions must stay consistent with the tab mapping in buildView.
     */
    public static class TabAdapter extends FragmentStatePagerAdapter {

        private FragmentManager mFragmentManager;

        public TabAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            return super.instantiateItem(container, position);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // Fixed at three pages. This must match the cases in getItem and the pages used by the
            // tab listener.
            return 3;
        }

        @Override
        public Fragment getItem(int position) {

            // Each call creates a new fragment. Earlier instances are not reused.
            LazyLoadFragment frg = null;

            switch (position) {
                case 0:
                    frg = new HomeFragment();
                    break;

                case 1:
                    frg = new HomeOrderFragment();
                    break;

                case 2:
                    frg = new HomeSelfFragment();
                    break;
            }
            return frg;
        }
    }

    public void showSetPwdDialog(String message) {
        // The callback opens SetLoginPwdActivity. The dialog is shown as soon as it is built.
        DialogHelper.showSimpleAlert(this, message, "设置登录密码", () -> startActivity(new Intent(this, SetLoginPwdActivity.class))).show();

    }

}
