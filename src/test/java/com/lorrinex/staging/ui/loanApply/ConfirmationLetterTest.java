package com.lorrinex.staging.ui.loanApply;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;

import com.lorrinex.staging.AppRun;
import com.lorrinex.staging.Borrowers;
import com.lorrinex.staging.R;
import com.lorrinex.staging.Shown;
import com.lorrinex.staging.databinding.ActLearnLoanConfirmationDetailBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

import stubserver.Store;

/** A photo of the confirmation letter is picked from the gallery and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationLetterTest {

    /** Picks the photo from the gallery on the upload screen opened with the loan id, and uploads it. */
    private static LearnLoanConfirmPicUpLoadAct upload(File photo, String loanId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnLoanConfirmPicUpLoadAct.class)
                .putExtra(LearnLoanConfirmPicUpLoadAct.EXTRA_LOAN_ID, loanId);
        LearnLoanConfirmPicUpLoadAct screen = Robolectric.buildActivity(LearnLoanConfirmPicUpLoadAct.class, intent).setup().get();
        if (loanId != null) {
            Field looked = LearnLoanConfirmPicViewModel.class.getDeclaredField("uploadedAId");
            looked.setAccessible(true);
            AppRun.until("letter looked up", () -> {
                try {
                    return looked.get(screen.mLearnLoanConfirmPicViewModel) != null;
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        ActLearnLoanConfirmationDetailBinding binding = Shown.binding(screen);
        ViewGroup content = (ViewGroup) binding.titleBar.getParent();
        // The empty slot opens the picture source sheet; the gallery is chosen.
        content.getChildAt(3).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.lbcx_btn_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        binding.confirmButton.performClick();
        AppRun.until("uploaded", screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        return screen;
    }

    @Test
    public void aPhotoOfTheLetterIsUploaded() throws Exception {
        AppRun.begin();
        Store.User user = Borrowers.certified("13800001701");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "letter.png");
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        LearnLoanConfirmPicUpLoadAct screen = upload(photo, null);
        String id = shadowOf(screen).getResultIntent().getStringExtra(LearnLoanConfirmPicUpLoadAct.EXTRA_LOAN_ID);
        List<Store.Picture> letter = user.confirmations.get(id);
        assertEquals(1, letter.size());
        // The server keeps the photo as the app compressed it.
        byte[] kept = Borrowers.fetch("https://" + AppRun.server().godMode() + "/files/" + letter.get(0).file);
        assertEquals(0xFF, kept[0] & 0xFF);
        assertEquals(0xD8, kept[1] & 0xFF);

        // Uploaded again under its id, the letter's picture is replaced.
        String first = letter.get(0).id;
        screen = upload(photo, id);
        assertEquals(id, shadowOf(screen).getResultIntent().getStringExtra(LearnLoanConfirmPicUpLoadAct.EXTRA_LOAN_ID));
        assertEquals(1, letter.size());
        assertEquals(first, letter.get(0).id);
    }
}
