/*
 * Hosts the main screen layout with three radio buttons, a frame container, a title and an image.
 * These are exposed as public fields together with the HTTP executor, preference store, AppInfo
 * and Gson that onCreate creates. Pressing back finishes every activity registered in
 * ActivityManage and then this one.
 */
package com.lorrinex.staging.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.net.http.HttpManager;
import com.lorrinex.staging.net.http.RequestExecutor;
import com.lorrinex.staging.util.AppInfo;
import com.google.gson.Gson;

@SuppressLint("NewApi")
public class CrayonAct extends FragmentActivity {
    /**
     * Public and filled by initView, so they stay null until onCreate has set the content view.
     */
    public RadioButton rbStaging, rbOrder, rbMe;
    public FrameLayout flBaseview;
    public TextView tvCrayonTitle;
    public ImageView imgQrCode;

    protected PreferenceStore mSP;
    protected RequestExecutor requestQueue;
    protected AppInfo portUtils;
    protected Gson gson;

    private void initView() {
        rbStaging = (RadioButton) findViewById(R.id.rb_staging);
        rbOrder = (RadioButton) findViewById(R.id.rb_order);
        rbMe = (RadioButton) findViewById(R.id.rb_me);
        flBaseview = (FrameLayout) findViewById(R.id.fl_baseview);
        tvCrayonTitle = (TextView) findViewById(R.id.tv_crayon_title);
        imgQrCode = (ImageView) findViewById(R.id.img_qr_code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 去除标题
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);

        // The title feature is requested before setContentView, which the framework requires.
        setContentView(R.layout.act_crayon);
        requestQueue = HttpManager.getInstance().getExecutor();
        portUtils = new AppInfo(this);
        gson = new Gson();
        mSP = PreferenceStore.getInstance(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnKeyDown;
        // Returning true consumes the back key, so the default back handling does not also run.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            ActivityManage.getInstance().exit();
            // Called separately because exit finishes only the registered activities, so this one
            // is finished even if it was never added.
            finish();
            returnKeyDown = true;
        } else {
            returnKeyDown = super.onKeyDown(keyCode, event);
        }
        return returnKeyDown;
    }
}
