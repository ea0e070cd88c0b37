/*
 * Holds a CharSequence for data binding whose getter never returns null and whose setter notifies
 * observers only when ArrayUtil.areEqual reports a different value.
 */
package com.lorrinex.staging.model;

import android.databinding.BaseObservable;

import com.lorrinex.staging.util.ArrayUtil;

public class ObservableCharSequence extends BaseObservable {
    private CharSequence text;

    public ObservableCharSequence() {
    }

    public CharSequence getText() {
        return text != null? text : "";
    }

    public void setText(final CharSequence text) {
        if(!ArrayUtil.areEqual(this.text, text)){
            this.text = text;
            notifyChange();
        }
    }
}
