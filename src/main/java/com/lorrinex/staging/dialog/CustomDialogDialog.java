/*
 * Builds a two-button dialog from chained setter calls. Each setter stores a string or listener on
 * the Builder and returns it. create() then inflates lb_activity_popup_dialog under MyDialogStyle,
 * writes the stored texts onto its two buttons and wires each button to its listener. A listener
 * receives the built dialog and BUTTON_NEGATIVE or BUTTON_POSITIVE, and nothing here dismisses the
 * dialog, so the listener has to close it. create() reads the fields once, so every setter must be
 * called before it.
 */
package com.lorrinex.staging.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lorrinex.staging.R;

public class CustomDialogDialog extends Dialog {

	public CustomDialogDialog(Context context) {
		super(context);
	}

	public CustomDialogDialog(Context context, int theme) {
		super(context, theme);
	}

	/**
	 * Holds the settings until create() runs; the int overloads resolve string resources through
	 * the context passed to the constructor, so that context must be usable when they are called.
	 */
	public static class Builder {
		private Context context;
		private String title;
		private String message;
		private String textOK;
		private String textCancel;
		private OnClickListener okClickListener;
		private OnClickListener cancelClickListener;
		private View contentView;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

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

		/**
		 * Replaces any earlier confirm text and listener, so the last call wins.
		 */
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

		public Builder setNegativeButton(String cancel_btnText,
				OnClickListener listener) {
			this.textCancel = cancel_btnText;
			this.cancelClickListener = listener;
			return this;
		}

		public CustomDialogDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final CustomDialogDialog dialog = new CustomDialogDialog(context,
					R.style.MyDialogStyle);
			// 加载dialog的布局
			View layout = inflater.inflate(R.layout.lb_activity_popup_dialog,
					null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

			// The label of lb_btn_look is the title, not textCancel.
			Button mTextView = (Button) layout.findViewById(R.id.lb_btn_look);
			mTextView.setText(title);
			// The lb_btn_look button cancels and lb_btn_quit confirms, as in CustomDialog.
			if (cancelClickListener != null) {
				// The listener is checked while create() runs, so a negative listener set after
				// create() is never attached to the button.
				mTextView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						cancelClickListener.onClick(dialog, BUTTON_NEGATIVE);
					}
				});
			}
			
			mTextView = (Button) layout.findViewById(R.id.lb_btn_quit);
			mTextView.setText(textOK);
			if (okClickListener != null) {
				mTextView.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						okClickListener.onClick(dialog, BUTTON_POSITIVE);
					}
				});
			}
			// Only the confirm button gets bold text, through its text paint.
			mTextView.getPaint().setFakeBoldText(true); // 设置粗体
			dialog.setContentView(layout);
			return dialog;
		}
	}
}
