/*
 * Shows four onboarding pages in a ViewPager, with a row of gray dots and a red dot that slides
 * along them as the user swipes. The login and register buttons start their screens for a result
 * and close the guide when that result is RESULT_OK. initView must run before initData, because
 * initData fills the dot container and the pager that initView finds. The dot spacing is measured
 * once after the first layout and stored in mPointDis, which onPageScrolled uses to place the red
 * dot.
 */
package com.lorrinex.staging.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lorrinex.staging.R;
import com.lorrinex.staging.ui.account.login.LoginAct;
import com.lorrinex.staging.ui.account.register.RegisterAct;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class GuideAct extends Activity implements ViewPager.OnPageChangeListener,
        View.OnClickListener {
    private ImageView ivRedPoint;
    private LinearLayout llContainer;
    private ViewPager mPager;
    private Button btnGuideLogin, btnGuideReg;
    private List<View> views;
    /**
     * Distance in pixels between the left edges of the first two dots. It stays 0 until the first
     * layout pass, so scrolling before then keeps the red dot at margin 0.
     */
    private int mPointDis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guide);
        initView();
        initData();
    }

    private void initData() {
        LayoutInflater inflater = LayoutInflater.from(this);
        views = new ArrayList<View>();

        // Inflated with a null parent, so GuideAdapter can add each view to the pager itself.
        View view1 = inflater.inflate(R.layout.guide_1, null);
        views.add(view1);
        View view2 = inflater.inflate(R.layout.guide_2, null);
        views.add(view2);
        View view3 = inflater.inflate(R.layout.guide_3, null);
        views.add(view3);
        View view4 = inflater.inflate(R.layout.guide_4, null);
        views.add(view4);
        // Adds one gray dot per page, and each dot after the first gets a 60 pixel left margin,
        // which sets the gap measured later.
        for (int i = 0; i < views.size(); i++) {
            // 绘制指示圆点
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.shape_point_gray);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                params.leftMargin = 60;
            }
            imageView.setLayoutParams(params);
            llContainer.addView(imageView);
        }
        mPager.setAdapter(new GuideAdapter());
        mPager.setOnPageChangeListener(this);
        ivRedPoint.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself, so the spacing is measured only once.
                        ivRedPoint.getViewTreeObserver()
                                .removeGlobalOnLayoutListener(this);
                        // Needs at least two dots: the left edge of child 1 minus that of child 0
                        // gives the step for one page.
                        mPointDis = llContainer.getChildAt(1).getLeft()
                                - llContainer.getChildAt(0).getLeft();
                        System.out.println("圆点距离:" + mPointDis);
                    }
                });
    }

    private void initView() {
        ivRedPoint = (ImageView) findViewById(R.id.iv_red_point);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        mPager = (ViewPager) findViewById(R.id.guide_pager);
        btnGuideLogin = (Button) findViewById(R.id.guide_btn_login);
        btnGuideReg = (Button) findViewById(R.id.guide_btn_reg);
        btnGuideLogin.setOnClickListener(this);
        btnGuideReg.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK from login or register closes the guide, and other results keep it open.
        if (resultCode == RESULT_OK)
            finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        System.out.println("当前位置:" + position + ";移动偏移百分比:" + positionOffset);
        // Example: with mPointDis 80, position 1 and offset 0.5 give 40 + 80 = 120, halfway
        // between the second and third dots.
        int leftMargin = (int) (mPointDis * positionOffset) + mPointDis * position;
        // The red dot's params are RelativeLayout params, so it is moved by changing its left
        // margin.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivRedPoint
                .getLayoutParams();
        params.leftMargin = leftMargin;
        ivRedPoint.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    class GuideAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // views is null until initData runs, and the count is 0 until then.
            return views != null ? views.size() : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, which is what instantiateItem returns.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Reuses the same pre-inflated view each time, and destroyItem detaches it so it can
            // be added again.
            View view = views.get(position);
            container.addView(view);
            return view;
        }

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent;
        switch (v.getId()) {
            case R.id.guide_btn_login:
                intent = new Intent(this, LoginAct.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.guide_btn_reg:
                intent = new Intent(this, RegisterAct.class);
                // Passes the caller's name under the key who.
                intent.putExtra("who", "GuideAct");
                startActivityForResult(intent, 0);
                break;
        }
    }
}
