/*
 * Backs the screen where a confirmation picture is uploaded for a loan. It shows a full-screen
 * example picture, then uploads a picture URI through IBankCardBiz and reports progress. For a
 * re-upload, setExtraLoanId must run before upload: its lookup fills uploadedAId and uploadedBId
 * asynchronously, and upload picks its query from those fields. Start, progress, success and
 * failure all come back through one callback, which drives a progress dialog. On success it
 * returns the loan id to the caller as the activity result and finishes the activity.
 */
package com.lorrinex.staging.ui.loanApply;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.R;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.BizStatus;
import com.lorrinex.staging.biz.IBankCardBiz;
import com.lorrinex.staging.proto.entity.ConfirmationDetailResponse;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.ui.BaseViewModel;
import com.bm.library.PhotoView;
import com.growingio.android.sdk.agent.VdsAgent;

public class LearnLoanConfirmPicViewModel extends BaseViewModel {
  private IBankCardBiz mConfirmationPictureBiz;
  /**
   * Application context, used here only for resources and strings; the dialogs are built on the
   * activity that is passed in, since a dialog needs an activity window.
   */
  Context mContext = AppBootstrap.appContext;

  private String mExtraLoanId;
  /**
   * Ids of the first and second earlier pictures, written by the lookup callback and read by
   * upload. They are volatile so a write from the callback's thread is seen by upload, and both
   * stay null until the lookup succeeds.
   */
  private volatile String uploadedAId;
  private volatile String uploadedBId;

  public LearnLoanConfirmPicViewModel(
      IBankCardBiz ConfirmationPictureBiz) {
    mConfirmationPictureBiz = ConfirmationPictureBiz;
  }

  /**
   * A loan id names a letter uploaded before: its pictures are looked up, so that the upload
   * replaces them under that id.
   */
  public void setExtraLoanId(String id) {
    this.mExtraLoanId = id;
    if (!TextUtils.isEmpty(id)) {
      mConfirmationPictureBiz.lookConfirmation(id, new AbstractBizCallback() {
        @Override
        public void onSuccess(Bundle data) {
          ConfirmationDetailResponse.LoanImg[] images =
              (ConfirmationDetailResponse.LoanImg[]) data.getSerializable("data_loan_image_list");
          // With one earlier picture, uploadedAId gets its id and uploadedBId stays null; with
          // none, both stay null, so upload falls back to the pair query.
          uploadedAId = images.length > 0 ? images[0].getId() : null;
          uploadedBId = images.length > 1 ? images[1].getId() : null;
        }

        @Override
        public void onFail(String msg, String error, Bundle data) {
          // Without the earlier pictures the upload goes as a new letter.
        }
      });
    }
  }

  public void showExampleDialog(AbstractContainerActivity activity) {
    View dialogView = LayoutInflater.from(activity).inflate(R.layout.lbcx_dialog_example_contract,
        null);

    // The size is set inside show(), so it is applied each time the dialog is shown. It uses the
    // application's display metrics in pixels, and the cast assumes the view's parent is a
    // FrameLayout.
    Dialog mDialog = new Dialog(activity, R.style.ActionSheetDialogStyle) {
      @Override
      public void show() {
        super.show();
        // Stretch the example picture over the whole screen
        FrameLayout.LayoutParams layoutParams =
            (FrameLayout.LayoutParams) dialogView.getLayoutParams();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = mContext.getResources().getDisplayMetrics().heightPixels;
        dialogView.setLayoutParams(layoutParams);
      }
    };
    mDialog.setContentView(dialogView);

    PhotoView photoView = (PhotoView) dialogView.findViewById(R.id.lbcx_img_example_contract);

    // enable() turns on PhotoView's gesture zoom, and CENTER_INSIDE keeps the whole example in
    // view by scaling it down without scaling it up.
    photoView.enable();
    // A tap on the picture cancels the dialog; back does too, because the dialog is cancelable.
    photoView.setOnClickListener(v -> mDialog.cancel());
    photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

    mDialog.getWindow().setGravity(Gravity.CENTER);

    mDialog.setCancelable(true);

    if (!mDialog.isShowing()) {
      // Shown through VdsAgent so the GrowingIO agent records the dialog.
      VdsAgent.showDialog(mDialog);
    }
  }

  public void upload(AbstractContainerActivity activity, Uri uri) {
    // A null or empty URI stops here with a toast, before any loading indicator is shown.
    if (uri == null || TextUtils.isEmpty(uri.toString())) {
      activity.showToast(R.string.msg_confirmation_not_perfect);
      return;
    }

    // The activity's own loading view covers the time before the first progress status; onError
    // hides it, and onComplete finishes the activity.
    activity.showLoading(activity.getString(R.string.msg_prepare_upload));

    AbstractBizCallback callback = new AbstractBizCallback() {
      // Created lazily on the UI thread by showProgress and reused for every later status of this
      // upload; each upload call builds its own callback and therefore its own dialog.
      private ProgressDialog mProgressDialog;

      private void hideLoading() {
        // Posted to the UI thread because callback methods may arrive off it; if no dialog was
        // ever shown, nothing is hidden.
        AppBootstrap.getInstance().runOnUiThread(() -> {
         if(mProgressDialog != null) {
           mProgressDialog.hide();
         }
        });
      }

      private void showProgress(CharSequence progressText) {
        AppBootstrap.getInstance().runOnUiThread(() -> {
          if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(activity);
            mProgressDialog.setCancelable(false);
          }

          mProgressDialog.setMessage(progressText);
          if (!mProgressDialog.isShowing()) {
            VdsAgent.showDialog(mProgressDialog);
          }
        });
      }

      // Hands the loan id back under extra_loan_id with RESULT_OK, then finishes the activity.
      void onComplete(String mLoanId) {
        hideLoading();

        activity.showToast(R.string.msg_upload_success);
        Intent i = new Intent();
        i.putExtra("extra_loan_id", mLoanId);
        activity.setResult(Activity.RESULT_OK, i);
        activity.finish();
      }

      void onError(String msg) {
        hideLoading();
        activity.hideLoading();
        activity.showToast(msg);
      }

      @Override
      public void onCallback(BizStatus status, Bundle data) {
        // Only the start and processing statuses are handled; any other status passes through with
        // no effect.
        switch (status) {
          case OnStartProcess:
            onStartProcess();
            break;

          case OnProcessing:
            onProcessing(data.getLong("data_process_total"), data.getLong("data_processed"));
            break;
        }
      }

      @Override
      public void onSuccess(Bundle data) {
        onComplete(data.getString("data_loan_id"));
      }

      @Override
      public void onFail(String msg, String error, Bundle data) {
        onError(msg);
      }

      void onProcessing(long total, long processed) {
        // Example: 512 processed of 2048 gives 25. With a total of zero, nothing processed gives
        // NaN, which casts to 0, and anything processed gives Integer.MAX_VALUE.
        int percent = (int) (processed * 100.0 / total);
        showProgress(
            String.format(mContext.getString(R.string.msg_process_uploading), String.valueOf(percent)));
      }

      void onStartProcess() {
        showProgress(mContext.getString(R.string.msg_start_upload));
      }
    };

    // The five-argument query runs only when a loan id is set and its first picture was found.
    // Otherwise the pair query runs.
    if(TextUtils.isEmpty(mExtraLoanId)
        || uploadedAId == null) {
        // An empty second argument and no earlier ids: the picture goes up as a new letter.
        mConfirmationPictureBiz.uploadConfirmation(uri.toString(), "", callback);
    } else {
      // Passes both earlier ids so they are replaced under mExtraLoanId; uploadedBId may still be
      // null when only one picture was found.
      mConfirmationPictureBiz.uploadConfirmation(uri.toString(), "", mExtraLoanId, uploadedAId, uploadedBId, callback);
    }
  }

}
