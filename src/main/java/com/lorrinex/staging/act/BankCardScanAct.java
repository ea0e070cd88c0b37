/*
 * Fronts a bank card recognizer from a title-less activity with a transparent background. On
 * create it checks the camera and storage permissions on M and above, requests any that are
 * missing, then starts BankCardActivity for a result. The outcome goes back to this activity's
 * caller: RESULT_OK forwards the recognizer's returned intent, while a cancel, a denied permission
 * or an error code ends with RESULT_CANCELED, and error codes are first shown as a toast. The scan
 * mode value serves as both the permission request code and the orientation extra, so
 * onRequestPermissionsResult can pass it straight back into startDetectActivity.
 */
package com.lorrinex.staging.act;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.sensetime.sample.common.bankcard.BankCardActivity;

import java.util.ArrayList;
import java.util.List;

public class BankCardScanAct extends Activity {

    /**
     * Accepted by onRequestPermissionsResult next to REQUEST_CODE_SCAN, while onActivityResult
     * ignores results that carry this code.
     */
    private static final int REQUEST_CODE_RESULT = 1;
    /**
     * Serves as the permission request code and as the request code for BankCardActivity, and
     * through startScanBankCardAct it is also the orientation value sent to that activity.
     */
    private static final int REQUEST_CODE_SCAN = 2;

    /**
     * 检查相机与存储权限，如果已授予，则开启银行卡识别页面
     *
     * @param scanMode 请求码，同时作为银行卡识别页面的卡片方向
     */
    private void checkPermissionToDetect(int scanMode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Stays null while no permission is missing, which is the signal to skip the request
            // and start the recognizer at once.
            List<String> permList = null;
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permList = new ArrayList<>();
                permList.add(Manifest.permission.CAMERA);
            }
            // Storage is checked on its own, so the list can hold camera, storage, both or
            // neither.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (permList == null)
                    permList = new ArrayList<>();
                permList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            if (permList != null) {
                // 申请系统权限，回调为 onRequestPermissionsResult()
                String[] stockArr = new String[permList.size()];
                // toArray fills the pre-sized array and returns it, in the order the permissions
                // were added.
                stockArr = permList.toArray(stockArr);
                requestPermissions(stockArr, scanMode);
            } else {
                startDetectActivity(scanMode);
            }
        } else { // < M
            // Below M, permissions are granted at install time, so no runtime check is made.
            startDetectActivity(scanMode);
        }
    }

    /**
     * 处理权限申请结果，全部授予时开启银行卡识别页面
     *
     * @param scanMode     界面模式
     * @param grantResults 给予的权限
     */
    private void dealPermissionResult(int scanMode, final int[] grantResults) {
        // An empty grantResults array leaves this false, so the recognizer is started in that case
        // too.
        boolean hasNoPermission = false;
        for (int res : grantResults) {
            // One denied permission is enough, so the loop stops at the first one.
            if (res != PackageManager.PERMISSION_GRANTED) {
                hasNoPermission = true;
                break;
            }
        }
        // On any denial nothing is started, and this activity closes reporting RESULT_CANCELED.
        if (!hasNoPermission)
            startDetectActivity(scanMode);
        else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }


    /**
     * 开启银行卡识别Activity
     *
     * @param scanMode 卡片方向
     */
    private void startDetectActivity(int scanMode) {
        Intent intent = new Intent(BankCardScanAct.this, BankCardActivity.class);
        // When startScanBankCardAct is the entry point, the value sent under
        // extra_card_orientation is 2.
        intent.putExtra("extra_card_orientation", scanMode);
        // The request code is always REQUEST_CODE_SCAN whatever scanMode is, so onActivityResult
        // handles this result.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }


    /**
     * 开始扫描银行卡
     */
    private void startScanBankCardAct() {
        checkPermissionToDetect(REQUEST_CODE_SCAN);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code except REQUEST_CODE_RESULT is read as the recognizer's answer.
        if (requestCode != REQUEST_CODE_RESULT) {
            // 其余结果码为识别页面返回的错误码
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // Hands a copy of the recognizer's result intent back to whoever started this
                    // activity, and returns before the RESULT_CANCELED close below.
                    setResult(Activity.RESULT_OK, new Intent(data));
                    finish();
                    return;
                // A plain cancel shows no toast and goes straight to the cancel close below.
                case Activity.RESULT_CANCELED:
                    break;
                // Codes 2 to 21 each show a long toast with a fixed message and the code in
                // parentheses, and several codes share the same message text.
                case 2:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "请您进入手机的权限设置界面，允许示例应用访问您的相机(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 3:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "Recognizer无法初始化(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 4:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 5:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 6:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 7:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 8:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 9:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 10:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 11:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 12:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 13:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 14:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 15:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 16:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 17:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 18:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "糟糕，程序出错了，快去通知一下示例应用的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 19:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 20:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                case 21:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG));
                    break;
                // Any other code is appended to a fixed prefix without parentheses.
                default:
                    VdsAgent.showToast(Toast.makeText(BankCardScanAct.this, "未知结果" + resultCode, Toast.LENGTH_LONG));
                    break;
            }
            // A cancel or an error closes this activity, reporting RESULT_CANCELED.
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // No content view is set, so the window shows only its transparent background until the
        // recognizer opens.
        super.onCreate(savedInstanceState);
        //取消标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Runs on every onCreate, so a recreated instance starts the permission check and the scan
        // again.
        startScanBankCardAct();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only the two known request codes are acted on, and the superclass is called afterwards
        // in every case.
        switch (requestCode) {
            case REQUEST_CODE_RESULT:
            case REQUEST_CODE_SCAN:
                dealPermissionResult(requestCode, grantResults);
                break;
            default:
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
