// Stand-in for the 7moor chat SDK's loading dialog (com.m7.imkfsdk.chat.LoadingFragmentDialog):
// a spinner with a short message.
package com.m7.imkfsdk.chat;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

public class LoadingFragmentDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage("正在加载...");
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
