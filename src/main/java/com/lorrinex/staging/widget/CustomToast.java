/*
 * Builds a LENGTH_SHORT toast with the given text and passes it to VdsAgent.showToast rather than
 * calling show() directly.
 */
package com.lorrinex.staging.widget;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class CustomToast {

    /**
     * toast显示
     *
     * @param showStr
     */
    public static void showToast(Context context, String showStr, int timeFlag) {
        Toast t = Toast.makeText(context, showStr, Toast.LENGTH_SHORT);
        VdsAgent.showToast(t);

    }

}
