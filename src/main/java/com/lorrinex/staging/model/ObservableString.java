/*
 * Holds a bindable String whose getter returns an empty string instead of null and whose setter
 * notifies observers only when ArrayUtil.areEqual reports a change.
 */
package com.lorrinex.staging.model;

import android.databinding.BaseObservable;

import com.lorrinex.staging.util.ArrayUtil;

public class ObservableString extends BaseObservable {
    private String text;

    public ObservableString() {
    }

    public String getText() {
        return text != null ? text : "";
    }

    public void setText(final String text) {
        if (!ArrayUtil.areEqual(this.text, text)) {
            this.text = text;
            notifyChange();
        }
    }

    public boolean isTextEmpty() {
        // Null and an empty string both count as empty.
        return text == null || text.isEmpty();
    }
}
