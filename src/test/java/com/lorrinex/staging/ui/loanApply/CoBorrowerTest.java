/*
 * Drives the co-borrower form of an education loan end to end against the stub server. A certified
 * user opens an empty form, picks a relationship from a wheel dialog, fills in name, phone and ID
 * card, and saves. A first save with a Latin name is refused by a toast, so validation is shown to
 * run before anything reaches the server. After saving, the server's user record is checked, and a
 * second instance of the same activity must load those values and show them with the inputs not
 * focusable.
 */
package com.lorrinex.staging.ui.loanApply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.Borrowers;
import com.lorrinex.staging.R;
import com.lorrinex.staging.Shown;
import com.lorrinex.staging.databinding.CommonLoanerEditBinding;
import com.lorrinex.staging.databinding.CommonLoanerMenuBinding;
import com.lorrinex.staging.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Store;

/** The co-borrower of an education loan is entered, checked, saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class CoBorrowerTest {

    @Test
    public void theCoBorrowerIsSavedAndShown() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13800001601");

        CommonLoanerEditAct edit = Robolectric.buildActivity(CommonLoanerEditAct.class).setup().get();
        CommonLoanerEditBinding form = Shown.binding(edit);
        // No co-borrower yet: the form is open for input.
        AppRun.until("form open", () -> Shown.all(edit.getWindow().getDecorView(), EditText.class).get(0).isFocusable());
        // The relationship is picked from a wheel: the second entry.
        ViewGroup rows = (ViewGroup) form.relationShipText.getParent();
        // The relationship text has no picker of its own. The sibling laid out just before it in
        // the same row is what opens the wheel dialog.
        rows.getChildAt(rows.indexOfChild(form.relationShipText) - 1).performClick();
        // The wheel is the latest dialog shown. Its item index 1 is later stored as relationship
        // "1" and displayed as "母亲".
        Dialog wheel = ShadowDialog.getLatestDialog();
        ((WheelView) wheel.findViewById(R.id.lb_wv)).setCurrentItem(1);
        wheel.findViewById(R.id.lb_btn_select).performClick();
        AppRun.until("relationship shown", () -> "母亲".equals(form.relationShipText.getText().toString()));

        List<EditText> fields = Shown.all(edit.getWindow().getDecorView(), EditText.class);
        // EditTexts come back in layout order: index 0 is the name, 1 the phone, 2 the ID card.
        fields.get(0).setText("Wang");
        fields.get(1).setText("13900001234");
        fields.get(2).setText("110101197001011238");
        // The title bar's menu shows "save" while the form is open.
        TextView save = Shown.first(Shown.binding(edit.getWindow().getDecorView(), CommonLoanerMenuBinding.class).getRoot(),
                TextView.class);
        save.performClick();
        // The Latin name is refused before any save, so the form stays open for the corrected name
        // typed next.
        assertEquals("请使用中文输入真实姓名", ShadowToast.getTextOfLatestToast());
        fields.get(0).setText("王芳");
        save.performClick();

        AppRun.until("saved", () -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(edit.isFinishing());
        assertEquals("王芳", user.borrower.name);
        // Wheel position 1 is saved as the string "1", not as the label shown on screen.
        assertEquals("1", user.borrower.relationship);
        assertEquals("110101197001011238", user.borrower.idCard);

        // Opened again, it shows what was saved, not to be edited until asked.
        CommonLoanerEditAct shown = Robolectric.buildActivity(CommonLoanerEditAct.class).setup().get();
        AppRun.until("borrower shown", () -> Shown.texts(shown).containsAll(java.util.Arrays.asList("王芳", "母亲", "13900001234", "110101197001011238")));
        // A first input that is not focusable marks the read-only display of a saved co-borrower.
        assertTrue(!Shown.all(shown.getWindow().getDecorView(), EditText.class).get(0).isFocusable());
    }
}
