/*
 * Click listener that carries an ActionHandler and an ActionCallback chosen at creation. Each
 * click first goes to VdsAgent.onClick, then to the handler's dispatch together with that callback
 * and the clicked view. Instances come only from create, since the constructor is private.
 */
package com.lorrinex.staging.util;

import android.view.View;

import com.lorrinex.staging.util.UiHelper.ActionHandler;
import com.lorrinex.staging.util.UiHelper.ActionHandler.ActionCallback;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ArgClickListener implements View.OnClickListener {
    private final ActionHandler enclosing;
    private final ActionCallback argument;

    private ArgClickListener(ActionHandler enclosing, ActionCallback argument) {
        this.enclosing = enclosing;
        this.argument = argument;
    }

    public static View.OnClickListener create(ActionHandler enclosing, ActionCallback argument) {
        return new ArgClickListener(enclosing, argument);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        enclosing.dispatch(argument, v);
    }
}
