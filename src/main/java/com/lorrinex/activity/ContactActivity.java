/*
 * Lets the user pick one phone entry from the system contacts and returns its display name and
 * number to the caller. onCreate launches the picker at once and has no layout of its own.
 * onActivityResult reads the chosen row and always finishes, whatever the outcome.
 */
package com.lorrinex.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;

/**
 * 从通讯录选一个联系人：交给系统的联系人选择界面，选中后返回 20，附 "name" 和 "number"。
 */
public class ContactActivity extends Activity {

	private static final int PICK = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Picking from phone data rows rather than whole contacts makes the returned URI name a
		// single number, so the query yields one row.
		Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
		startActivityForResult(intent, PICK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
			// The projection order fixes the column indexes read below: 0 is the display name, 1
			// the number.
			Cursor cursor = getContentResolver().query(data.getData(), new String[]{
					ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
					null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					Intent result = new Intent();
					result.putExtra("name", cursor.getString(0));
					result.putExtra("number", cursor.getString(1));
					// 20 is set only when a row was read; a cancel, failed query or empty cursor
					// leaves the default RESULT_CANCELED with no extras.
					setResult(20, result);
				}
				cursor.close();
			}
		}
		finish();
	}
}
