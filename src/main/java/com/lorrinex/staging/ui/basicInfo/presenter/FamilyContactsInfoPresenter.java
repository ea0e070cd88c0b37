/*
 * Handles the family-contact screen. It validates a typed name and phone, builds a
 * FamilyContactsInfoModel and saves it through the personal-info business layer, then finishes the
 * activity with RESULT_OK on success. It also reads a picked contact from the Contacts provider
 * through an RxJava pipeline, stores the name and number in fields, and passes them to the screen
 * in edit mode. Navigation, contact picking, toasts and loading are delegated to the container
 * BasicInfoInputPresenter.
 */
package com.lorrinex.staging.ui.basicInfo.presenter;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.proto.model.ContactModel;
import com.lorrinex.staging.proto.model.FamilyContactsInfoModel;
import com.lorrinex.staging.ui.basicInfo.BasicInfoInputAct;
import com.lorrinex.staging.ui.basicInfo.FamilyContactsInfoScreen;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.util.NameValidator;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.Subscriber;

/**
 * FamilyContactsInfoScreen 的 Presenter
 */
public class FamilyContactsInfoPresenter {

  /**
   * Checked by exact match only, so a longer name that contains one of these terms passes; the
   * entry repeated in the list only adds one more comparison.
   */
  private static final String[] NICKNAME_FILTER = new String[]{
      "爸", "妈", "爸爸", "妈妈", "老爸", "老妈",
      "爹", "娘", "哥", "姐", "哥哥", "姐姐", "老哥", "老姐", "老妹", "妹",
      "爷爷", "奶奶", "舅舅", "舅妈", "弟弟", "弟", "兄弟", "兄妹", "父亲",
      "母亲", "妹妹", "姐姐",
  };

  private final BasicInfoInputPresenter basicInfoInputPresenter;
  private final FamilyContactsInfoScreen familyContactsScreen;
  private final Context context;

  /**
   * Written by the map step of resolverContactData and read in onNext right after; they hold the
   * most recently picked contact.
   */
  private String mContactsName;
  private String mPhoneNumber;

  private IPersonalInfoBiz mBasicInfoBiz;

  public FamilyContactsInfoPresenter(final BasicInfoInputPresenter basicInfoInputPresenter,
      final FamilyContactsInfoScreen familyContactsScreen, final IPersonalInfoBiz basicInfoBiz) {
    // The application context is kept for the content resolver and preference store, and the
    // activity is fetched from the screen whenever it is needed.
    this.context = familyContactsScreen.getOwnerActivity().getApplicationContext();
    this.basicInfoInputPresenter = basicInfoInputPresenter;
    this.familyContactsScreen = familyContactsScreen;
    mBasicInfoBiz = basicInfoBiz;
  }

  public void doPickContacts() {
    basicInfoInputPresenter.pickContacts();
  }

  public void onClickGoBack() {
    basicInfoInputPresenter.doOnGoBack();
  }

  public void onComplete(final String name, String phone) {
    // Checks run in a fixed order: name format, then nickname, then phone format, then the
    // registered-number clash; the first failure shows its toast and returns without saving.
    if (TextUtils.isEmpty(name) || !NameValidator.isValidName(name)) {
      basicInfoInputPresenter.doShowToast("请使用中文输入真实姓名");
      return;
    }
    for (String nn : NICKNAME_FILTER) {
      if (nn.equals(name)) {
        basicInfoInputPresenter.doShowToast("直系亲属姓名不能为昵称");
        return;
      }
    }

    // phone must be non-null. Dashes and spaces are removed first, so "123 4567-8900" becomes
    // "12345678900" before validation and comparison.
    phone = phone.trim().replace("-", "").replace(" ", "");
    if (!NameValidator.isValidPhone(phone)) {
      basicInfoInputPresenter.doShowToast("请输入正确的手机号码");
      return;
    }

    // The contact's number may not equal the number stored under login_phone.
    String regPhone = PreferenceStore.getInstance(context).getString("login_phone", "");
    if (regPhone.equals(phone)) {
      basicInfoInputPresenter.doShowToast("手机号不能与注册手机号一致");
      return;
    }

    FamilyContactsInfoModel mFamilyContactsInfoModel = new FamilyContactsInfoModel();
    ContactModel contact = new ContactModel();
    contact.setName(name);
    contact.setPhone(phone);

    // Contact type 0 fills the single contact field; any other value sends a one-element
    // emergency-contacts list instead.
    if (familyContactsScreen.getContactType() == 0) {
      mFamilyContactsInfoModel.setContact(contact);
    } else {
      List<ContactModel> emergencyContacts = new ArrayList<>();
      emergencyContacts.add(contact);
      mFamilyContactsInfoModel.setEmergencyContacts(emergencyContacts);
    }


    // Loading is hidden in both callbacks; on success the activity also finishes with RESULT_OK so
    // that its caller can see the save went through.
    familyContactsScreen.getOwnerActivity().showLoading();
    mBasicInfoBiz.saveFamilyContacts(mFamilyContactsInfoModel,
        new AbstractBizCallback() {
          @Override
          public void onFail(String msg, String code, Bundle extra) {
            ((BasicInfoInputAct) familyContactsScreen.getOwnerActivity()).hideLoading();
            ErrorHandler.handle(familyContactsScreen.getOwnerActivity(), msg, extra);
          }

          @Override
          public void onSuccess(Bundle res) {
            ((BasicInfoInputAct) familyContactsScreen.getOwnerActivity()).hideLoading();
            ((BasicInfoInputAct) familyContactsScreen.getOwnerActivity()).setResult(Activity.RESULT_OK);
            ((BasicInfoInputAct) familyContactsScreen.getOwnerActivity()).finish();
          }
        }
    );

  }

  /**
   * 用于获取联系人信息
   */
  public void resolverContactData(final Uri contactData) {

    // Each filter that rejects the cursor ends the stream without an item, and onCompleted then
    // reports that nothing was read.
    Observable.just(contactData)
        //先根据Uri查询ContactsProvider
        .flatMap(new Func1<Uri, Observable<Cursor>>() {
          @Override
          public Observable<Cursor> call(Uri uri) {
            // The query can return null, which the next filter drops before any column is read.
            return Observable.just(context.getContentResolver().query(contactData,
                null, null, null, null));
          }
        })
            // 确保查询ContactsProvider成功
        .filter(new Func1<Cursor, Boolean>() {
          @Override
          public Boolean call(Cursor cursor) {
            return cursor != null && cursor.moveToFirst()
                && cursor.getInt(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)) > 0;
          }
        })
            // 从返回的cursor里面获取ContactsId,根据ContactsId去获取联系人的电话号码
        .flatMap(new Func1<Cursor, Observable<Cursor>>() {
          @Override
          public Observable<Cursor> call(Cursor cursor) {
            try {
              // The contact cursor is closed in finally once its id is read, even if the phone
              // query throws.
              String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
              return Observable.just(context.getContentResolver().query(
                  ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                  ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + contactId, null, null));
            } finally {
              cursor.close();
            }
          }
        })
            // 确保根据ContactsId去获取联系人信息成功
        .filter(new Func1<Cursor, Boolean>() {
          @Override
          public Boolean call(Cursor cursor) {
            return cursor != null && cursor.moveToFirst();
          }
        })
            // 获取联系人名称，联系人号码
        .map(new Func1<Cursor, Void>() {
          @Override
          public Void call(Cursor cursor) {
            try {
            String number, name;
            // Keeps the last number and name read and stops early at a mobile row: with rows home,
            // mobile, work it yields the mobile number, and with no mobile row it yields the last
            // row.
            do {
              number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
              name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
              // Stop at the first mobile number
              int type = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
              if (type == ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE) break;
            } while (cursor.moveToNext());
            // The stream emits Void, so the result reaches onNext through these fields.
            mPhoneNumber = number;
            mContactsName = name;
            return null;
            } finally {
              cursor.close();
            }
          }
        })
        .subscribeOn(rx.schedulers.Schedulers.io())
        .doOnSubscribe(() -> {
          // doOnSubscribe runs on the thread set by the subscribeOn below it, the main thread, so
          // loading is shown from the UI thread; the earlier subscribeOn(io) moves the queries to
          // a background thread.
          basicInfoInputPresenter.doShowLoading();
        })
        .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Void>() {
          // Set by onNext; it stays false when a filter dropped the item, so onCompleted can tell
          // the user that nothing was read.
          boolean hasSelected ;
          @Override
          public void onCompleted() {
            basicInfoInputPresenter.doHideLoading();
            if(!hasSelected){
              basicInfoInputPresenter.doShowToast("电话联系人为空或者没有读取联系人权限");
            }
          }

          @Override
          public void onError(Throwable e) {
            // An error skips onCompleted, so loading has to be hidden here as well; a query
            // without contacts permission, for example, fails with a SecurityException.
            basicInfoInputPresenter.doShowToast("读取失败，请确保读取联系人权限已经打开");
            basicInfoInputPresenter.doHideLoading();
          }

          @Override
          public void onNext(Void contact) {
            hasSelected=true;
            familyContactsScreen.changeStateToEditMode(mContactsName, mPhoneNumber);
          }
        });
  }

}
