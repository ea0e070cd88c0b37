/*
 * Holds one contact's name and phone for the form and fills them from the device address book.
 * setContactsInfoActivity must be called first, because launching the picker, querying and showing
 * loading or toasts all go through that activity. The first click on the edit switch enters edit
 * mode, and later clicks request READ_CONTACTS and launch the picker. The host forwards
 * onActivityResult, and resolverContactData then queries the chosen contact off the main thread,
 * preferring a mobile number, and writes the number and name into the observable fields.
 */
package com.lorrinex.staging.ui.basicInfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.net.Uri;
import android.provider.ContactsContract;

import com.lorrinex.staging.R;
import com.lorrinex.staging.model.ObservableString;
import com.lorrinex.staging.ui.AbstractContainerActivity;
import com.lorrinex.staging.utils.ToastUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * desc: 联系人选择
 */
public class ContactsPickerViewModel {

    /**
     * Every picker instance uses this same code, so the request flag, not the code, tells which
     * instance launched the picker.
     */
    private static final int REQUEST_PICK_CONTACTS = 1;
    public ObservableBoolean editModel = new ObservableBoolean();

    public ObservableString contactsName = new ObservableString();
    public ObservableString contactsPhone = new ObservableString();

    public ObservableInt editIcon = new ObservableInt();
    private AbstractContainerActivity contactsInfoActivity;
    /**
     * Set only after this instance started the picker, and cleared when a result arrives.
     */
    private boolean request;


    public ContactsPickerViewModel() {
        super();
        // The icon starts as the edit icon; toEditModel swaps it to the add-contacts icon.
        editIcon.set(R.drawable.icon_edit);
    }

    private void doSendPickContactsIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // resolveActivity returns null when no installed app handles the pick intent; that case
        // and a launch exception show the same toast.
        if (intent.resolveActivity(contactsInfoActivity.getPackageManager()) != null) {
            try {
                contactsInfoActivity.startActivityForResult(intent, REQUEST_PICK_CONTACTS);
                request = true;
            } catch (Exception e) {
                ToastUtil.show("打开通讯录失败！");
            }
        } else {
            ToastUtil.show("打开通讯录失败！");
        }
    }

    private void toEditModel() {
        editModel.set(true);
        editIcon.set(R.drawable.icon_add_contacts);
    }

    /**
     * The first click only switches into edit mode; each click after that opens the picker.
     */
    public void clickEditSwitch() {
        if (!editModel.get()) {
            toEditModel();
        } else {
            pickContacts();
        }
    }

    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Skips results this instance did not request, for example one meant for the other picker
        // on the same screen.
        if (!request) {
            return;
        }

        if (requestCode == REQUEST_PICK_CONTACTS && resultCode == Activity.RESULT_OK) {
            resolverContactData(data.getData());
        }
        // Cleared for every forwarded result, including a cancelled pick, so a stale flag cannot
        // catch a later result.
        request = false;
    }

    public void pickContacts() {
        contactsInfoActivity.getRxPermissions()
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        doSendPickContactsIntent();
                    } else {
                        ToastUtil.show(R.string.TOAST_OPEN_COM);
                    }
                });
    }

    public void resolverContactData(final Uri contactDataUri) {
        // If the contact row is missing or has no phone number, the filter empties the stream,
        // onNext never runs, and onCompleted shows the empty-contact toast.
        Observable.just(contactDataUri)
                .flatMap(new Func1<Uri, Observable<Cursor>>() {
                    @Override
                    public Observable<Cursor> call(Uri uri) {
                        return Observable.just(contactsInfoActivity.getContentResolver()
                                .query(contactDataUri, null, null, null, null));
                    }
                })
                .filter(cursor -> cursor != null
                        && cursor.moveToFirst()
                        && cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0)
                .flatMap(new Func1<Cursor, Observable<Cursor>>() {
                    @Override
                    public Observable<Cursor> call(Cursor cursor) {
                        try {
                            // Reads the contact id, then queries the phone rows for that id; the
                            // finally closes the first cursor once the id has been read.
                            String id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                            return Observable.just(contactsInfoActivity.getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id,
                                    null, null));
                        } finally {
                            cursor.close();
                        }

                    }
                })
                .filter(cursor -> cursor != null && cursor.moveToFirst())
                .map(new Func1<Cursor, Void>() {
                    @Override
                    public Void call(Cursor cursor) {
                        try {
                        // Prefer the mobile number; otherwise the last one read is used
                        while (true) {
                            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                            // Example: rows of type home, mobile, work stop at mobile; rows of
                            // type home, work step to work, moveToNext then fails and work's
                            // number is used.
                            if ((type != ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) && cursor.moveToNext()) {
                                continue;
                            }

                            contactsPhone.setText(number);
                            contactsName.setText(name);
                            return null;
                        }
                        } finally {
                            // Closes the phone cursor whether the loop returns normally or a
                            // column read throws.
                            cursor.close();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The later subscribeOn(mainThread) makes subscription, and so this
                        // showLoading, happen on the main thread, while the earlier
                        // subscribeOn(io) moves the queries to an IO thread.
                        contactsInfoActivity.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    // Becomes true only when the map step emits, that is when a contact with a
                    // phone row was written into the fields.
                    boolean hasSelected;

                    @Override
                    public void onCompleted() {
                        contactsInfoActivity.hideLoading();
                        if (!hasSelected) {
                            contactsInfoActivity.showToast("电话联系人为空或者没有读取联系人权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After an error onCompleted does not run, so loading is hidden here as
                        // well.
                        contactsInfoActivity.showToast("读取失败，请确保读取联系人权限已经打开");
                        contactsInfoActivity.hideLoading();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // A successful pick also puts the form into edit mode, as the first click
                        // would.
                        hasSelected = true;
                        toEditModel();
                    }
                });
    }

    /**
     * Must be called before clickEditSwitch, pickContacts or any forwarded result.
     */
    public void setContactsInfoActivity(AbstractContainerActivity contactsInfoActivity) {
        this.contactsInfoActivity = contactsInfoActivity;
    }
}
