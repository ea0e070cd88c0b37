/*
 * Click listener bound to one ViewHandler. Each click goes to VdsAgent.onClick, then to the static
 * ViewHandler.handleClick with that handler and the clicked view. Instances come only from create.
 */
package com.lorrinex.staging.util;

import android.view.View;

import com.lorrinex.staging.util.UiHelper.ViewHandler;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class OwnerClickListener implements View.OnClickListener {
    private final ViewHandler enclosing;

    private OwnerClickListener(ViewHandler enclosing) {
        this.enclosing = enclosing;
    }

    public static View.OnClickListener create(ViewHandler enclosing) {
        return new OwnerClickListener(enclosing);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ViewHandler.handleClick(enclosing, v);
    }
}
