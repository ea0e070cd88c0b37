/*
 * Process-wide registry of JavaScript callback names waiting on activity results, keyed by
 * activity and then by request code. push stores a name and poll removes and returns it, so each
 * stored callback is handed out at most once.
 */
package com.lorrinex.staging.widget.web;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class JsiCallbackHandler<T extends WebContainerActivity> {

    private static final JsiCallbackHandler sInst = new JsiCallbackHandler();

    public static JsiCallbackHandler getInstance() {
        return sInst;
    }

    /**
     * Weak keys let an activity's pending callbacks disappear once the activity is otherwise
     * unreachable.
     */
    private final Map<T, Map<Integer, String>> mCallbacks = new WeakHashMap<>();

    private JsiCallbackHandler() {

    }

    public String pollActivityCallback(T activity, int requestCode) {
        Map<Integer, String> map = mCallbacks.get(activity);
        if (map != null) {
            // Returns null when nothing is stored for this request code.
            return map.remove(requestCode);
        } else {
            return null;
        }
    }

    public void pushActivityCallback(T activity, int requestCode, String callback) {
        Map<Integer, String> map = mCallbacks.get(activity);
        if (map == null) {
            map = new HashMap<>();
        }
        // A second push for the same activity and request code replaces the earlier name.
        map.put(requestCode, callback);
        mCallbacks.put(activity, map);
    }
}
