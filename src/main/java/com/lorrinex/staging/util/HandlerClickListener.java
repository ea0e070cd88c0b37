/*
 * Click listener bound to one ActionHandler. Each click goes to VdsAgent.onClick, then to the
 * static ActionHandler.handleAction with that handler and the clicked view. Instances come only
 * from create.
 */
package com.lorrinex.staging.util;

import android.view.View;

import com.lorrinex.staging.util.UiHelper.ActionHandler;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class HandlerClickListener implements View.OnClickListener {
    private final ActionHandler enclosing;

    private HandlerClickListener(ActionHandler enclosing) {
        this.enclosing = enclosing;
    }

    public static View.OnClickListener create(ActionHandler enclosing) {
        return new HandlerClickListener(enclosing);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ActionHandler.handleAction(enclosing, v);
    }
}
