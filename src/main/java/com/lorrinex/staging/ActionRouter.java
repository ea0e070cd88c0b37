/*
 * Turns an action string into navigation: http and https URLs open in WebPageAct, and window URLs
 * become an implicit activity Intent. A single instance keeps the application context.
 */
package com.lorrinex.staging;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lorrinex.staging.act.web.WebPageAct;
import com.lorrinex.staging.util.LogUtil2;

import java.util.Set;

public class ActionRouter {
    public static ActionRouter instance;

    private Context context;

    private ActionRouter(Context context) {
        this.context = context;
    }

    /**
     * Lazy creation with a double check under a lock; the context passed on later calls is
     * ignored, and only its application context is kept.
     */
    public static ActionRouter getInstance(Context context) {
        if (instance == null) {
            synchronized (ActionRouter.class) {
                if (instance == null) {
                    instance = new ActionRouter(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void executeAction(String url) {
        if (TextUtils.isEmpty(url)) {
            LogUtil2.logError("executeAction: action is null");
            return;
        }

        Uri uri = Uri.parse(url.trim());
        // Scheme matching is case-sensitive, and any scheme other than the three below is ignored
        // with no log.
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) {
            WebPageAct.openUrl(context, url);
        } else if ("window".equals(scheme)) {
            Intent intent = new Intent();
            // Needed because the stored context is the application context, not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(uri.getHost());
            Set<String> argNames = uri.getQueryParameterNames();
            for (String argName : argNames) {
                String value = uri.getQueryParameter(argName);
                intent.putExtra(argName, value);
            }
            // If no activity handles the action, the exception is printed and dropped.
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
