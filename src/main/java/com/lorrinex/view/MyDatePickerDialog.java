/*
 * Shows the platform date picker unchanged. monthOfYear counts from 0, as DatePickerDialog takes
 * it, and the listener receives the chosen date.
 */
package com.lorrinex.view;

import android.app.DatePickerDialog;
import android.content.Context;

/**
 * 日期选择对话框（年、月、日），选定后回调 OnDateSetListener。
 */
public class MyDatePickerDialog extends DatePickerDialog {

	public MyDatePickerDialog(Context context, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
	}
}
