/*
 * A title bar layout that inflates its own children, shows a title taken from an XML attribute,
 * and offers a back control plus a right-side container for extra views. init builds the children
 * during construction, and the accessors and setters depend on them. The default back click hides
 * the keyboard and runs the shell command in back_action, and setOnGoBackListener replaces that
 * action.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;

import java.io.IOException;

public class TopTitleBar extends RelativeLayout {

    private TextView tv_title;
    private View rl_goback;
    private ViewGroup rightContainer;
    private String mTitle;

    /**
     * Disables the clicked view for 1000 ms so rapid taps do not run the command twice.
     * Re-enabling still happens when exec throws, because the exception is caught.
     */
    private View.OnClickListener mDefaultOnclickListener = v -> {
        v.setEnabled(false);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        try {
            Runtime.getRuntime().exec(back_action);
        } catch (IOException e) {
            e.printStackTrace();
        }
        v.postDelayed(() -> v.setEnabled(true), 1000);
    };

    private final static String back_action = "input keyevent 4";

    public TopTitleBar(Context context) {
        super(context);
        init(null, 0);
    }

    public TopTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public TopTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Full width and the title_bar_height dimension are set before inflation, so a bar created
        // in code gets a fixed height.
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getContext().getResources().getDimensionPixelSize(R.dimen.title_bar_height)));
        LayoutInflater.from(getContext()).inflate(R.layout.ui_top_title, this, true);
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TopTitleBar, defStyle, 0);

        mTitle = a.getString(0);

        a.recycle();

        tv_title = findViewById(R.id.tv_title);
        rl_goback = findViewById(R.id.lbcx_rl_title_goback);

        // A missing title attribute yields null, which is shown as empty text.
        tv_title.setText(mTitle != null ? mTitle : "");
        rl_goback.setOnClickListener(mDefaultOnclickListener);

        rightContainer = findViewById(R.id.right_container);

        setBackgroundResource(R.drawable.shape_gray_bottom_line_bg);
    }

    public void addViewInRight(View view) {
        rightContainer.addView(view);
    }

    public ViewGroup getRightContainer() {
        return rightContainer;
    }

    public String getTitle() {
        return tv_title.getText().toString();
    }

    /**
     * Sets the listener on the back area and on two further children by id, so the default action
     * no longer runs from the back area.
     */
    public void setOnGoBackListener(OnClickListener onClickListener) {
        rl_goback.setOnClickListener(onClickListener);
        findViewById(R.id.lbcx_iv_title_back).setOnClickListener(onClickListener);
        findViewById(R.id.lbcx_tv_goback).setOnClickListener(onClickListener);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }
}
