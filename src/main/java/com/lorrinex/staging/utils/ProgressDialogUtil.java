/*
 * Shows one loading message as a full-screen translucent system-alert window and removes it again;
 * the state is static, so a process has at most one such window, and each showPopupWindow needs a
 * matching hidePopupWindow.
 */
package com.lorrinex.staging.utils;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrinex.staging.R;

/**
 * 自定义ProgressDialog工具类，使用自定义布局文件还可以添加背景效果等（在TYPE_SYSTEM_ALERT级别悬浮窗）
 */
public class ProgressDialogUtil {

    private static View mView = null;
    private static WindowManager mWindowManager = null;
    private static Context mContext = null;
    /**
     * Set only after addView returns, so if addView throws it stays false and a later call tries
     * again.
     */
    private static Boolean isShown = false;

    public static void showPopupWindow(Context context, String msg) {
        // A second call while the window is up is ignored, so its message never replaces the first
        // one.
        if (isShown) {return;}
        mContext = context.getApplicationContext();
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);//获取WindowManager
        // The view is inflated with the context passed in, while the window manager comes from the
        // application context.
        mView = setUpView(context, msg);//初始化布局

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();//布局参数
        //设置Window Type
        params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        params.flags |= WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        params.format = PixelFormat.TRANSLUCENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;

        mWindowManager.addView(mView, params);
        isShown = true;
    }

    public static void hidePopupWindow() {
        // Calling it when nothing is shown does nothing.
        if (isShown && null != mView) {
            mWindowManager.removeView(mView);
            isShown = false;
        }
    }

    private static View setUpView(Context context, String msg) {
        //可以使用layout出setContentView一样显示的自定义布局，也可以使用addView一样添加的代码编写的布局
        View view = View.inflate(context, R.layout.lb_dialog_loading, null);
        TextView tvMsg = (TextView) view.findViewById(R.id.lb_tv_msg);
        tvMsg.setText(msg);
        return view;
    }

}
