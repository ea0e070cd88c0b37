/*
 * Two abstract callback bases whose static and dispatch helpers are package-private, so only code
 * in this package can drive them. dispatch hands the click to the per-click callback and does not
 * call the handler's own onAction. handleAction and handleClick call the abstract method on the
 * handler they are given.
 */
package com.lorrinex.staging.util;

import android.view.View;

/**
 * Click handlers behind the listeners of this package: HandlerClickListener passes a click to an
 * ActionHandler, ArgClickListener to an ActionCallback through its handler, and
 * OwnerClickListener to a ViewHandler.
 */
public class UiHelper {

    public abstract static class ActionHandler {

        /**
         * The action of one particular click, run in place of the handler's own.
         */
        public interface ActionCallback {
            void onAction(View view);
        }

        protected abstract void onAction(View view);

        void dispatch(ActionCallback callback, View view) {
            callback.onAction(view);
        }

        static void handleAction(ActionHandler handler, View view) {
            handler.onAction(view);
        }
    }

    public abstract static class ViewHandler {

        protected abstract void onClick(View view);

        static void handleClick(ViewHandler handler, View view) {
            handler.onClick(view);
        }
    }
}
