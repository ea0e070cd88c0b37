/*
 * Celebrates a grabbed red packet taken from the "item" extra. It shows the packet's expiry date
 * and a label for its product code, and spins one image without end. When the scale animation on
 * the second image ends, it writes the amount and fades that text in. The animations must run in
 * this order: doStartAnimation's end callback starts doStartAnimation2, and only its end makes the
 * amount visible.
 */
package com.lorrinex.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.model.InstallredPack;
import com.lorrinex.staging.R;

public class WelfareConActivity extends BasicActivity {

    private ImageView image, image2;
    private TextView packAmt, effeEndDate, prodType;

    private InstallredPack item;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHome(false);

        setTopTile("抢红包");

        setContent(R.layout.congratulations_rob_welfare_layout);

        image = (ImageView) findViewById(R.id.congratulations_rob_welfare_layout_image);
        image2 = (ImageView) findViewById(R.id.congratulations_rob_welfare_layout_image2);
        packAmt = (TextView) findViewById(R.id.congratulations_rob_welfare_layout_packAmt);
        effeEndDate = (TextView) findViewById(R.id.congratulations_rob_welfare_layout_effeEndDate);
        prodType = (TextView) findViewById(R.id.congratulations_rob_welfare_layout_prodType);

        rotateAnimation(image);

        // The "item" extra is required, because the lines below dereference it without a null
        // check.
        item = (InstallredPack) getIntent().getSerializableExtra("item");

        effeEndDate.setText(item.getEffeEndDate());

        // A code outside these three leaves the label as the layout defines it. A null code throws
        // NullPointerException, since a switch on a null String does.
        switch (item.getProdType()) {
            case "PROD10001":// 教育类
                prodType.setText("教育类");
                break;
            case "PROD10002":// 随借随还
                prodType.setText("随借随还");
                break;
            case "PROD10003":// 3C产品
                prodType.setText("3C类");
                break;
        }

        doStartAnimation(image2, R.anim.tween_scale);
    }

    // 旋转效果
    private void rotateAnimation(View view) {
        // The pivot is at 0.5/0.5 relative to the view itself, so the image turns about its own
        // center. The linear interpolator keeps one turn every 3000 ms at a constant speed.
        RotateAnimation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE); // 设置动画重复次数,-1无限旋转
        animation.setFillAfter(true); // 用来控制动画执行完的状态,true为保持动画结束时的状态,false则会回到原始状态,默认为false
        view.startAnimation(animation);
    }

    // 加载动画，结束后显示金额
    private void doStartAnimation(View view, int anim) {
        Animation animation = AnimationUtils.loadAnimation(this, anim);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            // 在开始的时候执行
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // 重复的时候执行
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 结束的时候执行
            @Override
            public void onAnimationEnd(Animation animation) {
                // The amount text is filled in only after the scale animation ends, with "学币"
                // appended.
                packAmt.setText(item.getPackAmt() + "学币");
                // 加载动画，字体渐入效果
                doStartAnimation2(packAmt,R.anim.tween_alpha);
            }
        });
    }

    // 加载动画，
    private void doStartAnimation2(View view, int anim) {
        Animation animation = AnimationUtils.loadAnimation(this, anim);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            // 在开始的时候执行
            @Override
            public void onAnimationStart(Animation animation) {
            }

            // 重复的时候执行
            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            // 结束的时候执行
            @Override
            public void onAnimationEnd(Animation animation) {
                // The amount becomes visible only once the fade animation has finished.
                packAmt.setVisibility(View.VISIBLE);
            }
        });
    }

}
