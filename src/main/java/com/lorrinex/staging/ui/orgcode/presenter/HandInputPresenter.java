/*
 * Handles the hand-entry field. onTextChanged keeps a trimmed copy of the text in inputCode and
 * toggles nextEnable. onEditorAction and checkValue pass a non-empty code to the inherited
 * isOpenAccount check.
 */
package com.lorrinex.staging.ui.orgcode.presenter;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.IStatusBiz;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.ui.orgcode.HandInputAct;

public class HandInputPresenter extends QRCodePresenter {

    /**
     * True only while the trimmed input is non-empty; for example "  AB12 " becomes "AB12" and
     * sets it true, while "   " becomes "" and sets it false.
     */
    public ObservableBoolean nextEnable = new ObservableBoolean();
    protected String inputCode;



    public HandInputPresenter(HandInputAct activity, IStatusBiz iBusinessBiz, ITradeBiz mTradeBiz) {
        super(activity, iBusinessBiz, mTradeBiz);
    }

    /**
     * 校验值
     */
    public void checkValue() {
        if (!TextUtils.isEmpty(inputCode)) {
            isOpenAccount(inputCode);
        } else {
            container.showToast(R.string.TOAST_ENTER_ORG_CODE);
        }

    }

    /**
     * Hides the keyboard for any action and returns true, so the action counts as consumed even
     * when empty input means nothing is checked.
     */
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        if (!TextUtils.isEmpty(inputCode)) {
            checkValue();
        }
        return true;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //清除首位空格之后才能判空
        inputCode = s.toString().trim();
        nextEnable.set(!TextUtils.isEmpty(inputCode));
    }

}
