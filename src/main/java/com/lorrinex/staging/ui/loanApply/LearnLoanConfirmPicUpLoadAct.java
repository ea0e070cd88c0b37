/*
 * Hosts the confirmation-picture screen. After injection it binds two ConfirmPicSelectorViewModel
 * slots, keyed uri_face_a and uri_face_b, plus a LearnLoanConfirmPicViewModel to the layout. It
 * routes activity results to both slots and restores only the first slot from storage. Static
 * helpers let other code clear the saved first-slot URI and delete its cached copy.
 */
package com.lorrinex.staging.ui.loanApply;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.databinding.ActLearnLoanConfirmationDetailBinding;
import com.lorrinex.staging.ui.MVVMActivity;

import dagger.android.AndroidInjection;

import java.io.File;

public class LearnLoanConfirmPicUpLoadAct extends MVVMActivity {

    public static final String URI_FACE_A = "uri_face_a";
    private static final String URI_FACE_B = "uri_face_b";

    public static final String EXTRA_LOAN_ID = "extra_loan_id";

    /**
     * Uses the same dot-prefixed naming as ConfirmPicSelectorViewModel.getCachedImageUri, so the
     * file found here is the one that view model cached.
     */
    private static final Uri getCachedImageUri(Context context, Uri uri){
        return Uri.fromFile(context.getFileStreamPath("." + uri.getLastPathSegment()));
    }

    private static void clearFaceData(Context context, String key){
        PreferenceStore globalProckInfoPreferenceStore = PreferenceStore.getInstance(context);
        String imageUriStr = globalProckInfoPreferenceStore.getString(key, (String) null);
        if(!TextUtils.isEmpty(imageUriStr)){
            Uri imageUri = Uri.parse(imageUriStr);
            Uri cachedImageUri = getCachedImageUri(AppBootstrap.appContext, imageUri);
            // Resolves the dot-file name again through getFileStreamPath; for a saved URI ending
            // in 42 this is the file .42.
            File file = AppBootstrap.appContext.getFileStreamPath(cachedImageUri.getLastPathSegment());
            if(file.exists()){
                file.delete();
            }
        }
        // The key is blanked even when nothing was stored, so a later loadStorage for it returns
        // false.
        globalProckInfoPreferenceStore.putString(key, "");
    }

    public static void clearConfirmationPicCache(Context context) {
        // Only the uri_face_a slot is cleared; uri_face_b keeps its value.
        clearFaceData(context, URI_FACE_A);
    }

    ConfirmPicSelectorViewModel LViewModel;
    ConfirmPicSelectorViewModel RViewModel;
    LearnLoanConfirmPicViewModel mLearnLoanConfirmPicViewModel;

    public static final int REQUEST_LOAN_ID = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are null until this injection, so it must precede every view model call
        // below.
        AndroidInjection.inject(this);

        ActLearnLoanConfirmationDetailBinding binding = DataBindingUtil.setContentView(this, R.layout.act_learn_loan_confirmation_detail);

        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.layout_learn_loan_confirm_pic_demo_btn, null, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mLearnLoanConfirmPicViewModel.showExampleDialog(LearnLoanConfirmPicUpLoadAct.this);
            }
        });

        LViewModel.setStorageKey(URI_FACE_A);
        RViewModel.setStorageKey(URI_FACE_B);
        mLearnLoanConfirmPicViewModel.setExtraLoanId(getIntent().getStringExtra(EXTRA_LOAN_ID));

        // Registering lets each slot see activity results; each slot ignores request codes not
        // derived from its own hashCode.
        addActivityResultSubscriber(LViewModel);
        addActivityResultSubscriber(RViewModel);
        binding.setLViewModel(LViewModel);
        binding.setRViewModel(RViewModel);
        binding.setActivity(this);
        binding.setViewModel(mLearnLoanConfirmPicViewModel);

        LViewModel.loadStorage();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
