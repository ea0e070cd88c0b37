/*
 * Entry activity with no layout: onCreate initialises StagingManager with itself as context and
 * opens SplashActivity without finishing, and any later intent delivered to this instance finishes
 * it.
 */
package com.lorrinex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrinex.manager.StagingManager;

/**
 * 程序入口：初始化 StagingManager 后打开启动页。它留在任务最底层（manifest 中 singleTask），
 * exitSystem 以 FLAG_ACTIVITY_CLEAR_TOP 回到这里时结束自己，程序随之退出。
 */
public class StartActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StagingManager.Init(this);
		startActivity(new Intent(this, SplashActivity.class));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		finish();
	}
}
