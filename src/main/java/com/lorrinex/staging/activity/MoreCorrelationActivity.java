/*
 * Shows the about screen with its own title bar, whose back image reopens the more tab and
 * finishes this screen. Like the other screens, it registers with ActivityManage on create and
 * removes itself on destroy.
 */
package com.lorrinex.staging.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.act.ActivityManage;

public class MoreCorrelationActivity extends Activity implements View.OnClickListener {

    private ImageView lb_mBack;
    private TextView lb_title_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView; the layout supplies its own title bar in place of
        // the window's.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.lb_activity_more_correlation);
        ActivityManage.getInstance().addActivity(this);
        initView();
    }
    private void initView() {
        lb_mBack = (ImageView) findViewById(R.id.lb_mBack);
        lb_title_content = (TextView) findViewById(R.id.lb_title_content);
        // The back image is made visible in code, whatever the layout sets.
        lb_mBack.setVisibility(View.VISIBLE);
        lb_title_content.setText("关于");

        lb_mBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.lb_mBack:
                // Starts a new MoreActivity rather than only finishing, so the more tab shows even
                // if it was not underneath.
                intent.setClass(this, MoreActivity.class);
                startActivity(intent);
                finish();
                break;

            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManage.getInstance();
        ActivityManage.removeActivity(this);
    }
}
