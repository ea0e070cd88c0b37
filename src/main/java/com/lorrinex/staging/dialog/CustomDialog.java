/*
 * Custom Dialog plus a chainable Builder that inflates lb_activity_popup_dialog under the
 * ios_dialog_styles theme. Clicks on lb_btn_look and lb_btn_quit go to Builder.onClick, which
 * hands the View to a LeaveMyDialogListener so the caller can branch on the button id. When a
 * negative listener has been set, create() rebinds lb_btn_look to call that listener with
 * BUTTON_NEGATIVE instead. Setters return the builder for chaining, and create() reads the
 * listeners when it runs, so it must be called after them.
 */
package com.lorrinex.staging.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;

public class CustomDialog extends Dialog{
    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
    }
    
   
    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder  implements View.OnClickListener {
        private Context context;
        private String title;
        private String message;
        private String textOK;
        private String textCancel;
        private DialogInterface.OnClickListener okClickListener;
        /**
         * Package-private; the anonymous click listener in create() reads it when lb_btn_look is
         * tapped.
         */
        DialogInterface.OnClickListener  cancelClickListener;
        private View contentView;
        /**
         * Stays null with the one-argument constructor, and then button clicks routed to
         * Builder.onClick have no effect.
         */
        private LeaveMyDialogListener listener;
        public Builder(Context context) {
            this.context = context;
        }
        
        public Builder(Context context,LeaveMyDialogListener listener) {
            this.context = context;
            this.listener=listener;
        }
        

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
        
        /**
         * Set the Dialog title from resource
         */
        public Builder setTitle(int title) {
            // The resource id is resolved with getText and the CharSequence is cast to String.
            this.title = (String) context.getText(title);
            return this;
        }
        
        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Set the Dialog message from resource
         */
        public Builder setMessage(int message) {
            // Same resolution as setTitle(int): getText on the id, then a cast to String.
            this.message = (String) context.getText(message);
            return this;
        }
        /**
         * Set the Dialog content view
         */
        public Builder setContentView(View v) {
            this.contentView = v;
            return this;
        }
        
        /**
         * Set the positive button resource and it's listener
         */
        public Builder
                setPositiveButton(
                        int confirm_btnText,
                        DialogInterface.OnClickListener listener) {
            this.textOK = (String) context.getText(confirm_btnText);
            this.okClickListener = listener;
            return this;
        }
        /**
         * Set the positive button text and it's listener
         */
        public Builder
                setPositiveButton(
                        String confirm_btnText,
                        DialogInterface.OnClickListener listener) {
            this.textOK = confirm_btnText;
            this.okClickListener = listener;
            return this;
        }

        /**
         * Set the negative button resource and it's listener
         */
        public Builder
                setNegativeButton(
                        int cancel_btnText,
                        DialogInterface.OnClickListener listener) {
            this.textCancel = (String) context.getText(cancel_btnText);
            this.cancelClickListener = listener;
            return this;
        }
        /**
         * Set the negative button listener
         */
        public Builder
                setNegativeButton(
                        DialogInterface.OnClickListener listener) {
            // Only swaps the listener; any cancel text stored earlier is kept.
            this.cancelClickListener = listener;
            return this;
        }
        /**
         * Set the negative button text and it's listener
         */
        public Builder
                setNegativeButton(
                        String cancel_btnText,
                        DialogInterface.OnClickListener listener) {
            this.textCancel = cancel_btnText;
            this.cancelClickListener = listener;
            return this;
        }
        /**
         * Each call builds a fresh CustomDialog from the builder's current state.
         */
        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // instantiate the dialog with the custom Theme
            final CustomDialog dialog =
                    new CustomDialog(context, R.style.ios_dialog_styles);
            View layout = inflater.inflate(R.layout.lb_activity_popup_dialog, null);
            // The builder is the default handler for both buttons and forwards their clicks
            // through onClick below.
            layout.findViewById(R.id.lb_btn_look).setOnClickListener(this);
            layout.findViewById(R.id.lb_btn_quit).setOnClickListener(this);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The rebinding overrides the default: lb_btn_look then calls cancelClickListener with
            // the dialog and no longer reaches LeaveMyDialogListener.
            if (cancelClickListener != null)
                layout.findViewById(R.id.lb_btn_look)
                        .setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                cancelClickListener.onClick(dialog,
                                        DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
            // The inflated layout becomes the dialog's content view.
            dialog.setContentView(layout);
            return dialog;
        }
		/**
		 * Forwarding happens only when a LeaveMyDialogListener was supplied; the clicked View lets
		 * it tell lb_btn_look from lb_btn_quit.
		 */
		@Override
		public void onClick(View v) {
			if (listener != null)
				listener.onClick(v);
		}
		
		public interface LeaveMyDialogListener{
			public void onClick(View v);
		}
     }

}
