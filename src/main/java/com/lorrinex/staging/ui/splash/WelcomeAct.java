/*
 * Full-screen splash that injects its view model, then runs the startup work unless the
 * always-finish-activities setting is on, in which case it asks the user to turn that setting off.
 */
package com.lorrinex.staging.ui.splash;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Window;
import android.view.WindowManager;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.util.DialogHelper;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

/**
 * 欢迎页
 */

public class WelcomeAct extends AbstractContainerActivity {

  @Inject
  WelcomeActViewModel model;

  /**
   * Kicks off the view model's startup steps, with the countdown jump triggered last.
   */
  private void start() {
    model.verifySign();
    model.checkUpdate();
    model.reportUserInfo();
    model.updateCityData();
    model.loadOrderData();
    model.startCountDownJump();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Has to come before setContentView, because window features cannot be requested once content
    // is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.welcome);

    // The model field stays null until this call, so start() may only run after it.
    AndroidInjection.inject(this);

    // "Don't keep activities" developer option breaks parts of the app, so ask the user to turn it off
    int alwaysFinish = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ?
        Settings.Global.getInt(getContentResolver(), Settings.Global.ALWAYS_FINISH_ACTIVITIES, 0) : 0;
    // Below API 17 this value is always 0.
    if (alwaysFinish == 1) {
      DialogHelper.showTwoButtonAlert(this,
          "由于您已开启'不保留活动',导致部分功能无法正常使用." +
              "我们建议您点击左下方'设置'按钮,在'开发者选项'中关闭'不保留活动'功能.",
          "设置", "关闭", () -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
          }).setOnDismissListener(dialog -> finish());
    } else { start(); }

  }

}
