/*
 * Builds a dialog from lb_activity_organizing_data_dialog under ios_dialog_styles, with two
 * buttons, lb_btn_refuse and lb_btn_complete. The Builder setters store texts and listeners and
 * return the Builder for chaining. create() attaches click handlers that forward to the stored
 * listeners with BUTTON_NEGATIVE or BUTTON_POSITIVE. No dismissal happens here, so a listener must
 * close the dialog itself.
 */
package com.lorrinex.staging.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorrinex.staging.R;

public class OrganizingDataDialog extends Dialog {

	public OrganizingDataDialog(Context context) {
		super(context);
	}

	public OrganizingDataDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String textOK;
		private String textCancel;
		/**
		 * Package-private, unlike the text fields, so code in the same package can assign these
		 * listeners on a Builder directly.
		 */
		OnClickListener okClickListener;
		OnClickListener cancelClickListener;
		private View contentView;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		/**
		 * Resolves the resource through the Builder's context and casts the result to String.
		 */
		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setMessage(int message) {
			this.message = (String) context.getText(message);
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setPositiveButton(int confirm_btnText,
				OnClickListener listener) {
			this.textOK = (String) context.getText(confirm_btnText);
			this.okClickListener = listener;
			return this;
		}

		public Builder setPositiveButton(String confirm_btnText,
				OnClickListener listener) {
			this.textOK = confirm_btnText;
			this.okClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int cancel_btnText,
				OnClickListener listener) {
			this.textCancel = (String) context.getText(cancel_btnText);
			this.cancelClickListener = listener;
			return this;
		}

		/**
		 * Sets only the refuse listener and leaves any earlier cancel text in place.
		 */
		public Builder setNegativeButton(OnClickListener listener) {
			this.cancelClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(String cancel_btnText,
				OnClickListener listener) {
			this.textCancel = cancel_btnText;
			this.cancelClickListener = listener;
			return this;
		}

		public OrganizingDataDialog create() {

			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final OrganizingDataDialog dialog = new OrganizingDataDialog(
					context, R.style.ios_dialog_styles);
			// 加载dialog的布局
			View layout = inflater.inflate(R.layout.lb_activity_organizing_data_dialog,
					null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			

			// The listener field is read when the button is tapped, not when create() runs. A
			// listener assigned to the Builder after create() is therefore still used, and with
			// none set the tap does nothing.
			layout.findViewById(R.id.lb_btn_refuse).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (cancelClickListener != null) {
								cancelClickListener.onClick(dialog,
										DialogInterface.BUTTON_NEGATIVE);
							}
						}
					});

			// Same pattern for the confirm button, passing BUTTON_POSITIVE.
			layout.findViewById(R.id.lb_btn_complete).setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if (okClickListener != null) {
								okClickListener.onClick(dialog,
										DialogInterface.BUTTON_POSITIVE);
							}
						}
					});

			dialog.setContentView(layout);
			return dialog;
		}
	}
}
