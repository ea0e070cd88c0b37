/*
 * Holds the education form state for EducationActivity: a school name, a picked education level
 * and a valid flag. A callback on schoolName and the dialog's selection callback both recompute
 * valid and call notifyChange. Bound views therefore refresh when either input changes. education
 * lazily builds and shows the selection dialog. save shows loading and sends both values through
 * ITradeBiz. It finishes the activity on success, or hands the error to ErrorHandler on failure.
 */
package com.lorrinex.staging.ui.basicInfo.education;

import android.databinding.Observable;
import android.os.Bundle;

import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.ITradeBiz;
import com.lorrinex.staging.observable.ObservableModel;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.util.DialogHelper;
import com.lorrinex.staging.util.ErrorHandler;

public class EducationActViewModel extends ObservableModel {

    private EducationActivity mActivity;

    private DialogHelper.EducationSelectDialog mEducationSelectDialog;

    private ObservableString schoolName = new ObservableString();
    private ObservableString educationName = new ObservableString();

    public ObservableString getEducationName() {
        return educationName;
    }

    public ObservableString getSchoolName() {
        return schoolName;
    }


    /**
     * Recomputed only in the two change callbacks, so it is false until one of them fires.
     */
    private boolean valid;

    public boolean isValid() {
        return valid;
    }


    /**
     * Stays null until the user picks an entry in the dialog.
     */
    private ITradeBiz.Education education;

    private ITradeBiz mTradeBiz;

    public EducationActViewModel(EducationActivity activity, ITradeBiz tradeBiz) {
        mActivity = activity;
        mTradeBiz = tradeBiz;
        schoolName.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Example: the school name "ABCD" with no education chosen gives false, and
                // picking one then gives true. The length is counted in chars.
                valid = ((schoolName.getText().length() >= 4) && (education != null));
                notifyChange();
            }
        });
    }


    public void education() {
        if (mEducationSelectDialog == null) {
            // The dialog is built once and reused, so this callback and the preselection are set
            // only on the first call.
            mEducationSelectDialog = DialogHelper.createEducationDialog(mActivity, "请选择教育程度", o -> {
                ITradeBiz.Education ed =  (ITradeBiz.Education)o;
                education = ed;
                valid = ((schoolName.getText().length() >= 4) && (education != null));
                educationName.setText(ed.getName());
                notifyChange();
            });
            // Index 2 is preselected only when the dialog is first created. Later shows keep
            // whatever state the reused dialog holds.
            mEducationSelectDialog.setSelectedIndex(2);
        }
        mEducationSelectDialog.show();
    }

    public void save() {
        mActivity.showLoading();
        // Sends the current fields whatever the valid flag says.
        mTradeBiz.saveEducation(education, schoolName.getText(), new AbstractBizCallback() {
            @Override
            public void onFail(String s, String s1, Bundle bundle) {
                // Loading is hidden before the error is handled, so any dialog ErrorHandler shows
                // is not covered by the loading view.
                mActivity.hideLoading();
                ErrorHandler.handleError(mActivity, s, bundle);
            }

            @Override
            public void onSuccess(Bundle bundle) {
                mActivity.showToast("保存成功！");
                mActivity.hideLoading();
                // Finishing closes the activity, so a success leaves the form.
                mActivity.finish();
            }
        });
    }
}
