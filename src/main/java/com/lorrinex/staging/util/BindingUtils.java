/*
 * Delegates to BindingAdapters.setText, which resolves to bindText for an ObservableString, so
 * EditText input flows back the same way.
 */
package com.lorrinex.staging.util;

import android.widget.TextView;

import com.lorrinex.staging.model.ObservableString;

/**
 * Text setter for the bindings, the same as BindingAdapters.setText.
 */
public class BindingUtils {

    public static void setText(TextView view, ObservableString text) {
        BindingAdapters.setText(view, text);
    }
}
