/*
 * Static adapters that put data from observables and strings into views. The many same-shaped
 * names all funnel into a few methods such as bindText, bindCardNo and bindImage. Two-way text
 * works through one TextSync watcher per EditText, kept in a weak map so a view that is gone can
 * be collected. A guard skips setText when the view already shows the text. Masked numbers go
 * through IdNumberMasker.mask with the head and tail lengths each method picks.
 */
package com.lorrinex.staging.util;

import android.databinding.ObservableBoolean;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrinex.staging.model.ObservableCharSequence;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.widget.DImageView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Setters the generated bindings call. Text bound from an ObservableString into an EditText, and
 * a check state bound from an ObservableBoolean, also flow back: what the user types or checks is
 * written into the observable. Numbers shown through bindCardNo, bindPhone and setIdNum are masked.
 */
public class BindingAdapters {

    /**
     * The watcher each EditText got on its first binding; a later binding only retargets it.
     */
    private static final Map<TextView, TextSync> TEXT_SYNCS = new WeakHashMap<>();

    /**
     * Only an EditText gets a watcher, so a plain TextView shows the text one way. A null text
     * still retargets the watcher to null, after which typing is written nowhere, and it leaves
     * the shown text unchanged.
     */
    public static void bindText(TextView view, ObservableString text) {
        if (view instanceof EditText) {
            TextSync sync = TEXT_SYNCS.get(view);
            if (sync == null) {
                sync = new TextSync();
                TEXT_SYNCS.put(view, sync);
                view.addTextChangedListener(sync);
            }
            // Retargeting the existing watcher, rather than adding another, keeps one watcher per
            // view when the same EditText is bound to a different observable.
            sync.target = text;
        }
        // Set only on a change, so text coming back from the view does not reset the cursor.
        if (text != null && !TextUtils.equals(view.getText(), text.getText())) {
            // setText would also run the watcher's afterTextChanged, which writes the same text
            // back into the observable.
            view.setText(text.getText());
        }
    }

    public static void bindText(TextView view, String text) {
        view.setText(text);
    }

    public static void bindObservableText(TextView view, ObservableString text) {
        bindText(view, text);
    }

    public static void setText(TextView view, ObservableString text) {
        bindText(view, text);
    }

    public static void setTextValue(TextView view, ObservableString text) {
        bindText(view, text);
    }

    public static void setText(TextView view, String text) {
        bindText(view, text);
    }

    public static void setText(TextView view, ObservableCharSequence text) {
        if (text != null) {
            view.setText(text.getText());
        }
    }

    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }

    public static void setColor(View view, int color) {
        // Sets the background, not the text color.
        view.setBackgroundColor(color);
    }

    public static void setChecked(CheckBox view, ObservableBoolean checked) {
        if (checked == null) {
            return;
        }
        // The listener is removed first, so the setChecked below does not write the value back
        // into the observable it came from.
        view.setOnCheckedChangeListener(null);
        if (view.isChecked() != checked.get()) {
            view.setChecked(checked.get());
        }
        // The new listener captures this binding's observable. A null observable returned above,
        // so in that case any earlier listener stays in place.
        view.setOnCheckedChangeListener((button, isChecked) -> checked.set(isChecked));
    }

    /**
     * "6222020000000000" shows as "6222********0000".
     */
    public static void bindCardNo(TextView view, String cardNo) {
        view.setText(IdNumberMasker.mask(cardNo, 4, 4));
    }

    public static void setCardNo(TextView view, String cardNo) {
        bindCardNo(view, cardNo);
    }

    /**
     * "13800000001" shows as "138****0001".
     */
    public static void bindPhone(TextView view, String phone) {
        view.setText(IdNumberMasker.mask(phone, 3, 4));
    }

    public static void setPhone(TextView view, String phone) {
        bindPhone(view, phone);
    }

    public static void setIdNum(TextView view, String idNum) {
        // Keeps four characters at each end, so an 18-character ID shows as its first four
        // characters, ten stars and its last four.
        view.setText(IdNumberMasker.mask(idNum));
    }

    /**
     * Loads the image at url through Fresco; an empty url clears the view.
     */
    public static void bindImage(DImageView view, String url) {
        view.setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }

    public static void loadImage(DImageView view, String url) {
        bindImage(view, url);
    }

    public static void setImage(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void setImageResource(ImageView view, int resId) {
        setImage(view, resId);
    }

    public static void bindImageResource(ImageView view, int resId) {
        setImage(view, resId);
    }

    public static void setImageBitmap(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    private static class TextSync implements TextWatcher {
        ObservableString target;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The whole text is passed, not just the changed range. A null target, left by a
            // binding with a null observable, drops what was typed.
            if (target != null) {
                target.setText(s.toString());
            }
        }
    }
}
