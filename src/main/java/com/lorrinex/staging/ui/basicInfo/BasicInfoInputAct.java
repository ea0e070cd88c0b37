/*
 * Flow container activity that hosts the basic-info input screens. It builds its Dagger component
 * from the flow context in onPreCreate and exposes it so screens can create their own
 * subcomponents. onCreate injects the presenter, asks it to update area data and sets up a
 * permission checker. Picking a contact starts with doOnPickContacts requesting READ_CONTACTS, and
 * only a grant launches the pick intent. A denial shows a rationale dialog, and a never-ask-again
 * result shows a missing-permission dialog. Back presses are handed to the presenter.
 */
package com.lorrinex.staging.ui.basicInfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.act.PermissionChecker;
import com.lorrinex.staging.ui.FlowContainerActivity;
import com.lorrinex.staging.ui.basicInfo.component.BasicInfoInputComponent;
import com.lorrinex.staging.ui.basicInfo.module.BasicInfoInputModule;
import com.lorrinex.staging.ui.basicInfo.presenter.BasicInfoInputPresenter;
import com.lorrinex.staging.utils.ToastUtil;

public class BasicInfoInputAct extends FlowContainerActivity {

    /**
     * Intent extra read by BasicInfoDefaultScreen to choose the first screen.
     */
    public static final String KEY_TYPE = "key_page_type";
    public static final String KEY_CONTACT_TYPE = "key_contact_type";

    /**
     * Page types are powers of two, but the default screen compares them with ==, so one exact
     * value selects one screen.
     */
    public static final int TYPE_ID_CARD = 1;   // 身份证页面
    public static final int TYPE_SOCIAL = 1 << 1; // 社保公积金
    public static final int TYPE_CONTACT = 1 << 2; // 联系人
    public static final int TYPE_ADDRESS = 1 << 3; // 居住地址

    public static final int TYPE_CONTACTS_FAMILY = 0; // 家族人
    public static final int TYPE_CONTACTS_EMERGENCY = 1; // 紧急联系人

    public static final int REQUEST_PICK_CONTACTS = 1;


    /**
     * Set by BasicInfoInputAct_MembersInjector during onCreate.
     */
    volatile BasicInfoInputPresenter mBasicInputPresenter;

    private PermissionChecker<BasicInfoInputAct> permissionChecker;
    private BasicInfoInputComponent basicInfoInputComponent;


    /**
     * Each callback acts only for READ_CONTACTS and ignores any other permission.
     */
    private PermissionChecker.PermissionGrantCallback mPermissionGrantCallback = new PermissionChecker.PermissionGrantCallback() {
        @Override
        public void onGranted(String permission) {
            if(Manifest.permission.READ_CONTACTS.equals(permission)){
                doSendPickContactsIntent();
            }
        }

        @Override
        public void onDenied(String permission) {
            if(Manifest.permission.READ_CONTACTS.equals(permission)){
                permissionChecker.showPermissionDialog("请授权读取联系人权限，才能更好的为您服务",permission);
            }
        }

        @Override
        public void onNeverAskAgain(String permission) {
            if(Manifest.permission.READ_CONTACTS.equals(permission)){
                permissionChecker.showMissingPermissionDialog("读取联系人");
            }
        }
    };


    /**
     * Must run before onCreate injects, since getBasicInfoInputComponent returns this field; the
     * returned activity is not used by the caller.
     */
    private BasicInfoInputAct initBasicInfoInputComponent(Context context){
        basicInfoInputComponent = StagingApplication.from(context)
                .getBizComponent()
                .basicInfoInputComponent(new BasicInfoInputModule(BasicInfoInputAct.this));
        return BasicInfoInputAct.this;
    }

    /**
     * permissionChecker is created in onCreate, so this relies on onCreate having run.
     */
    public void doOnPickContacts(){
        permissionChecker.requestPermission(Manifest.permission.READ_CONTACTS);
    }

    public BasicInfoInputComponent getBasicInfoInputComponent() {
        return basicInfoInputComponent;
    }

    @Override
    public void onBackPressed() {
        mBasicInputPresenter.doOnGoBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before updateAreaData, which calls the injected presenter.
        getBasicInfoInputComponent().inject(this);
        mBasicInputPresenter.updateAreaData();
        permissionChecker = new PermissionChecker<>(this);
        permissionChecker.setPermissionGrantedCallback(mPermissionGrantCallback);
    }

    @Override
    protected void onPreCreate(Context flowContext) {
        super.onPreCreate(flowContext);
        initBasicInfoInputComponent(flowContext);
    }

    @Override
    protected FlowScreen<BasicInfoInputAct> onCreateDefaultScreen() {
        return new BasicInfoDefaultScreen();
    }

    /**
     * 权限请求回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The result is forwarded so the checker can invoke the grant, deny or never-ask
        // callbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionChecker.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    private void doSendPickContactsIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        // If no app can handle the pick, or starting it throws, the user gets the same failure
        // toast; the result itself is not handled in this class.
        if (intent.resolveActivity(getPackageManager()) != null) {
            try {
                startActivityForResult(intent, REQUEST_PICK_CONTACTS);
            } catch (Exception e) {
                ToastUtil.show("打开通讯录失败！");
            }
        } else {
            ToastUtil.show("打开通讯录失败！");
        }
    }
}
