/*
 * Read-only queries on a view tree by what the user would see: texts, a view by its text, views by
 * class and data bindings. Each walk is depth-first in child order and checks the root too. All
 * but the binding search stop at any view that is not shown, so a hidden container hides its whole
 * subtree.
 */
package com.lorrinex.staging;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What a screen shows: the texts of its shown text views, in layout order. */
public final class Shown {

    private Shown() {
    }

    public static List<String> texts(Activity activity) {
        // Only the activity's own window is read; a dialog has its own window and decor view,
        // which must be passed in directly.
        return texts(activity.getWindow().getDecorView());
    }

    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown also needs every ancestor visible and the view attached, so a detached tree
        // yields an empty list.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The shown view whose text is the given one, or null. */
    public static TextView withText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        // contentEquals compares the whole text, styled or not; a partial match is a miss.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown view of the given class, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (!root.isShown()) {
            return null;
        }
        // The root is tested before its children, so an outer match wins over a nested one of the
        // same class.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The data binding of the screen's content view (the views a layout names). */
    public static <T extends android.databinding.ViewDataBinding> T binding(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The content frame's first child is the layout given to the activity; its binding is null
        // unless that layout was bound through DataBindingUtil.
        return android.databinding.DataBindingUtil.getBinding(content.getChildAt(0));
    }

    /** The first data binding of the given class bound to a view of the tree (a screen of a flow, a row). */
    public static <T extends android.databinding.ViewDataBinding> T binding(View root, Class<T> type) {
        // Unlike the other searches this ignores visibility, so bindings of hidden flow screens or
        // rows are found too.
        Object binding = android.databinding.DataBindingUtil.getBinding(root);
        if (type.isInstance(binding)) {
            return type.cast(binding);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = binding(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown views of the given class, in layout order. */
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(root, type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (!view.isShown()) {
            return;
        }
        // A match is kept and its subtree still searched, so nested views of the class are all
        // listed, outer first.
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }
}
