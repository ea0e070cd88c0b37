/*
 * Builds a labelled single-line input row. The row's layout is inflated, its children are moved
 * into this LinearLayout, and styled attributes then set the label, text, hint, side drawables,
 * input type and editability. The chosen input type is kept so editing can be switched off and
 * back on. The remaining public methods delegate to the inner TextView or EditText.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.growingio.android.sdk.agent.VdsAgent;

/**
 * A view representing a single input text line.
 */
public class InputTextView extends LinearLayout
{
    /**
     * These four codes are matched against the integer from the ui_inputType attribute; a missing
     * attribute yields INPUT_TYPE_TEXT.
     */
    private static final int INPUT_TYPE_PASSWORD = 3;
    private static final int INPUT_TYPE_PHONE = 4;
    private static final int INPUT_TYPE_TEXT = 1;
    private static final int INPUT_TYPE_NUMBER_NORMAL = 2;
    private TextView tv_input_name;
    private EditText et_input_text;
    private String mInputName;
    private String mInputText;
    private String mInputHint;
    private boolean mEnableEdit;
    private Drawable mRightDrawable;
    private Drawable mLeftDrawable;
    /**
     * The type that setEnableEdit(true) restores. It is set in every switch branch, so it is never
     * left at 0 once init returns.
     */
    private int mDefaultInputType;

    public InputTextView(Context context)
    {
        super(context);
        init(null, 0);
    }

    public InputTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }

    public InputTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }


    private void init(AttributeSet attrs, int defStyle)
    {
        // Inflated with this as root but not attached, so the children get layout params generated
        // by this LinearLayout.
        ViewGroup v = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ui_input_text_view,
                this, false);

        // Children are copied out before removeAllViews, because a view that still has a parent
        // cannot be added to another one.
        View[] children = new View[v.getChildCount()];

        for (int i = 0; i < v.getChildCount(); i++)
        {
            children[i] = v.getChildAt(i);
        }

        v.removeAllViews();

        for (int i = 0; i < children.length; i++)
        {
            addView(children[i], children[i].getLayoutParams());
        }

        // These lookups rely on the ids inside the inflated layout, which now sit in this view's
        // own tree.
        tv_input_name = (TextView) findViewById(R.id.ui_tv_input_name);
        et_input_text = (EditText) findViewById(R.id.ui_et_input_text);

        // With null attrs and defStyle 0 (the one-argument constructor), only theme defaults are
        // read.
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.InputTextView, defStyle, 0);

        mInputName = a.getString(
                R.styleable.InputTextView_ui_inputName);
        mInputText = a.getString(
                R.styleable.InputTextView_ui_inputText);
        // Editing is on unless the attribute says false.
        mEnableEdit = a.getBoolean(R.styleable.InputTextView_ui_enableEdit, true);
        if (a.hasValue(R.styleable.InputTextView_ui_inputHint))
            mInputHint = a.getString(R.styleable.InputTextView_ui_inputHint);
        if (a.hasValue(R.styleable.InputTextView_ui_rightDrawable))
            mRightDrawable = a.getDrawable(R.styleable.InputTextView_ui_rightDrawable);
        if (a.hasValue(R.styleable.InputTextView_ui_leftDrawable))
            mLeftDrawable = a.getDrawable(R.styleable.InputTextView_ui_leftDrawable);
        // An unknown code falls to the default branch. That branch leaves the layout's type
        // untouched, but setEnableEdit(true) below still applies TYPE_CLASS_TEXT.
        int inputType = a.getInt(R.styleable.InputTextView_ui_inputType, INPUT_TYPE_TEXT);
        // The TypedArray must not be read after recycle, so every value is copied into a field or
        // local first.
        a.recycle();

        switch (inputType)
        {
            case INPUT_TYPE_TEXT:
                et_input_text.setInputType(InputType.TYPE_CLASS_TEXT);
                mDefaultInputType = InputType.TYPE_CLASS_TEXT;
                break;
            case INPUT_TYPE_NUMBER_NORMAL:
                et_input_text.setInputType(InputType.TYPE_CLASS_NUMBER);
                mDefaultInputType = InputType.TYPE_CLASS_NUMBER;
                break;
            case INPUT_TYPE_PASSWORD:
                et_input_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mDefaultInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
            case INPUT_TYPE_PHONE:
                et_input_text.setInputType(InputType.TYPE_CLASS_PHONE);
                mDefaultInputType = InputType.TYPE_CLASS_PHONE;
                break;
            default:
                mDefaultInputType = InputType.TYPE_CLASS_TEXT;
                break;
        }

        // A missing attribute gives null, which is shown as an empty string.
        tv_input_name.setText(mInputName != null? mInputName: "");
        et_input_text.setText(mInputText != null? mInputText: "");

        if (mRightDrawable != null)
        {
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to its
            // minimum size first; without them it would not appear.
            mRightDrawable.setBounds(0, 0, mRightDrawable.getMinimumWidth(), mRightDrawable.getMinimumHeight());
            et_input_text.setCompoundDrawables(null, null, mRightDrawable, null);
        }

        if (mLeftDrawable != null)
        {
            mLeftDrawable.setBounds(0, 0, mLeftDrawable.getMinimumWidth(), mLeftDrawable.getMinimumHeight());
            tv_input_name.setCompoundDrawables(mLeftDrawable, null, null, null);
        }

        // Runs after mDefaultInputType is chosen. Disabling sets TYPE_NULL, so the field no longer
        // takes typed input, and the text turns gray.
        setEnableEdit(mEnableEdit);
        if (mInputHint != null)
            et_input_text.setHint(mInputHint);
        // Always light gray, replacing any hint color from the inflated layout.
        et_input_text.setHintTextColor(Color.LTGRAY);
        setBackgroundResource(R.drawable.sel_item_gray_line_bg);
    }

    public void setInputName(String InputName)
    {
        tv_input_name.setText(InputName);
    }

    public void setInputText(String text)
    {
        et_input_text.setText(text);
    }

    public String getInputName()
    {
        return tv_input_name.getText().toString();
    }

    public String getInputText()
    {
        // Reads the field's text through VdsAgent.trackEditTextSilent instead of calling getText
        // on it directly.
        return VdsAgent.trackEditTextSilent(et_input_text).toString();
    }

    public void addTextChangedListener(TextWatcher watcher)
    {
        et_input_text.addTextChangedListener(watcher);
    }

    public void removeTextChangeListener(TextWatcher watcher)
    {
        et_input_text.removeTextChangedListener(watcher);
    }

    /**
     * Can be called at any time after construction. Enabling restores the type chosen in init, not
     * one set directly on the EditText later.
     */
    public void setEnableEdit(boolean enable)
    {
        et_input_text.setInputType(enable ? mDefaultInputType : InputType.TYPE_NULL);
        et_input_text.setTextColor(enable?Color.BLACK:Color.GRAY);
    }

    public InputFilter[] getFilters()
    {
        return et_input_text.getFilters();
    }

    /**
     * Replaces the EditText's whole filter array, including any length limit defined in the
     * layout.
     */
    public void setFilters(InputFilter[] filters)
    {
        et_input_text.setFilters(filters);
    }
}
