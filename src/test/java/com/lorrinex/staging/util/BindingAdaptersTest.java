/*
 * Checks, under Robolectric, that the adapters copy a model's value into an EditText or CheckBox
 * at bind time, carry later user edits back into the bound model, and drop the earlier model when
 * a view is rebound. It also checks that a phone number and a card number are shown masked: 11
 * digits keep three in front and four behind, and 16 digits keep four and four.
 */
package com.lorrinex.staging.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.ObservableBoolean;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorrinex.staging.model.ObservableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Form fields bound to a screen's observables work both ways: the presenters of the password,
 * contacts and contract screens read what the user typed or checked from the observable.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingAdaptersTest {

    /**
     * The activity serves only as the Context for the views; JUnit makes a new test instance, and
     * so a new activity, for every test method.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void boundEditTextAndObservableFollowEachOther() {
        EditText edit = new EditText(activity);
        ObservableString first = new ObservableString();
        first.setText("13800000001");
        BindingAdapters.bindText(edit, first);
        // The model's value reaches the view as soon as it is bound, before any typing.
        assertEquals("13800000001", edit.getText().toString());

        // Bound again to another model, typing goes only to the new one.
        ObservableString second = new ObservableString();
        BindingAdapters.bindText(edit, second);
        // setText stands in for typing; it must reach the second model and leave the first at its
        // original value.
        edit.setText("abc123");
        assertEquals("abc123", second.getText());
        assertEquals("13800000001", first.getText());
    }

    @Test
    public void boundCheckBoxAndObservableFollowEachOther() {
        CheckBox box = new CheckBox(activity);
        ObservableBoolean checked = new ObservableBoolean(true);
        BindingAdapters.setChecked(box, checked);
        assertTrue(box.isChecked());

        // The click flips the box from checked to unchecked, and the new state is written back
        // into the observable.
        box.performClick();
        assertFalse(checked.get());
    }

    @Test
    public void reboundCheckBoxLeavesTheEarlierObservableAlone() {
        CheckBox box = new CheckBox(activity);
        ObservableBoolean first = new ObservableBoolean(true);
        BindingAdapters.setChecked(box, first);

        // Bound again to another model whose state differs: the earlier model keeps its own.
        ObservableBoolean second = new ObservableBoolean(false);
        // Rebinding pushes false onto the box, yet that change must not travel back into the first
        // model.
        BindingAdapters.setChecked(box, second);
        assertFalse(box.isChecked());
        assertTrue(first.get());
    }

    @Test
    public void numbersAreMaskedForDisplay() {
        EditText view = new EditText(activity);
        BindingAdapters.bindPhone(view, "13800000001");
        // 11 digits: the first three and last four are kept, with four stars between.
        assertEquals("138****0001", view.getText().toString());
        BindingAdapters.bindCardNo(view, "6222020000000000");
        // 16 digits: the first four and last four are kept, with eight stars between.
        assertEquals("6222********0000", view.getText().toString());
    }
}
