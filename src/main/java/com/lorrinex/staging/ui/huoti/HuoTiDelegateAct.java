/*
 * Runs face liveness detection from a transparent relay screen and routes its outcome. The call
 * order is onCreate, then checkPermission, then onRequestPermissionsResult if storage or camera
 * access must be requested, then startLivenessActivity, then onActivityResult. When the liveness
 * screen returns, the first three captured images are Base64-encoded and passed to
 * HuoTiResultActivity under "fileList", or a toast is chosen from the result code. The page
 * finishes after any liveness result, and also when a permission is denied.
 */
package com.lorrinex.staging.ui.huoti;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.lorrinex.staging.R;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.ui.MVPActivity;
import com.lorrinex.staging.ui.huoti.module.HuoTiDelegateModule;
import com.lorrinex.staging.ui.huoti.presenter.HuoTiPresenter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.sensetime.liveness.motion.MotionLivenessActivity;
import com.sensetime.liveness.motion.MotionLivenessImageHolder;
import com.sensetime.liveness.motion.util.Settings;

import java.util.ArrayList;
import java.util.List;

//活体检测中转页面
public class HuoTiDelegateAct extends MVPActivity<HuoTiPresenter> {
    /**
     * Builds this screen's sub-component from the application's business component, with a module
     * that holds this activity, then injects this activity's members.
     */
    @Override
    protected void inject() {
        StagingApplication.from(this).getBizComponent().huoTiDelegateComponent(new HuoTiDelegateModule(this)).inject(this);
    }

    /**
     * Branches on resultCode only and ignores requestCode and data; every branch ends at the
     * finish() below, so the relay page closes whatever the liveness screen returned.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                // The images come from a static holder in the liveness library, not from the
                // returned Intent.
                List<byte[]> biList = MotionLivenessImageHolder.getImageData();
                if (biList != null) {
                    List<String> stringList = new ArrayList<String>();
                    byte[] pic;
                    // 取前三张活体图片
                    for (int i = 0; i < 3; i++) {
                        // Base64.DEFAULT wraps its output with line breaks; the encoded bytes are
                        // ASCII, so the String built from them is plain Base64 text.
                        pic = Base64.encode(biList.get(i), Base64.DEFAULT);
                        String s = new String(pic);
                        stringList.add(s);
                    }
                    Intent intent = new Intent();
                    intent.setClass(this, HuoTiResultActivity.class);
                    // The cast holds because stringList was created as an ArrayList; the
                    // "fileList" key must match the one HuoTiResultActivity reads.
                    intent.putStringArrayListExtra("fileList", (ArrayList<String>) stringList);
                    // Started without expecting a result, because this relay page finishes right
                    // after.
                    startActivity(intent);
                } else {
                    // A null image list is reported as an error toast, and the page still closes
                    // below.
                    showToast(R.string.TOAST_SHOW_ERROR_EXAMINE);
                }
                break;
            // RESULT_CANCELED (0) is shown as a short toast built from the application context.
            case RESULT_CANCELED: {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.TOAST_HUOTI_CLEAN, Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            // Codes 2 to 20 are error codes from the liveness screen, and most messages append the
            // code in parentheses, so code 2 ends with "(2)". This one asks the user to allow
            // camera access in the phone's permission settings.
            case 2: {
                Toast toast = Toast.makeText(this, "请您进入手机的权限设置界面，允许示例钱包访问您的相机(" + resultCode + ")", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            // Code 3 reports that the recognizer could not be initialised.
            case 3: {
                Toast toast = Toast.makeText(this, "Recognizer无法初始化(" + resultCode + ")", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            // Codes 4, 6, 7, 8, 11, 12, 17 and 18 all show the same generic program-error message
            // and differ only in the appended code.
            case 4: {
                Toast toast = Toast.makeText(this, "糟糕，程序出错了，快去通知一下示例钱包的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            // Codes 5, 10, 14, 15 and 20 all show the same "try again from a different angle"
            // message.
            case 5: {
                Toast toast = Toast.makeText(this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            case 6: {
                Toast toast = Toast.makeText(this, "糟糕，程序出错了，快去通知一下示例钱包的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            case 7: {
                Toast toast = Toast.makeText(this, "糟糕，程序出错了，快去通知一下示例钱包的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            case 8: {
                Toast toast = Toast.makeText(this, "糟糕，程序出错了，快去通知一下示例钱包的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            // Code 9 uses a string resource in a short toast instead of a long toast with the code
            // appended.
            case 9: {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.txt_error_timeout, Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            case 10: {
                Toast toast = Toast.makeText(this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            case 11: {
                Toast toast = Toast.makeText(this, "糟糕，程序出错了，快去通知一下示例钱包的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            case 12: {
                Toast toast = Toast.makeText(this, "糟糕，程序出错了，快去通知一下示例钱包的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            // There is no case for 13, so code 13 reaches the default branch.
            case 14: {
                Toast toast = Toast.makeText(this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            case 15: {
                Toast toast = Toast.makeText(this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            // Code 16 also uses a string resource and a short toast, without the code.
            case 16: {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.txt_error_action_over, Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            case 17: {
                Toast toast = Toast.makeText(this, "糟糕，程序出错了，快去通知一下示例钱包的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            case 18: {
                Toast toast = Toast.makeText(this, "糟糕，程序出错了，快去通知一下示例钱包的客服MM吧(" + resultCode + ")", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            // Code 19 also uses a string resource and a short toast.
            case 19: {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.txt_error_face_cover_detecting, Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            case 20: {
                Toast toast = Toast.makeText(this, "还没成功吗，请换个角度再试一次吧(" + resultCode + ")", Toast.LENGTH_LONG);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
            // Covers every code without a case: 1, 13, anything above 20 and negatives other than
            // RESULT_OK (-1). The code is appended with no separator, so 13 gives "未知错误13".
            default: {
                Toast toast = Toast.makeText(getApplicationContext(), "未知错误" + resultCode, Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                break;
            }
        }
        // Runs after every branch, including success, where the result page has already been
        // started; this keeps the relay page off the back stack.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The plain View's colour 0x00000000 has zero alpha, so the relay draws nothing while
        // permission checks and the liveness screen run.
        View view = new View(this);
        setContentView(view);
        view.setBackgroundColor(0x00000000);
        checkPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * On API 23 and above, only the permissions not yet granted go into the list, and the list
     * stays null when both are granted. That null is the "everything granted" signal. Below API
     * 23, access is taken as granted and the liveness screen starts at once.
     */
    public void checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = null;
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED) {
                permissions = new ArrayList<>();
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (permissions == null) {
                    permissions = new ArrayList<>();
                }
                permissions.add(Manifest.permission.CAMERA);
            }

            if (permissions == null) {
                // 权限都被授予了
                startLivenessActivity();
            } else {
                String[] requestPermissions = new String[permissions.size()];
                permissions.toArray(requestPermissions);
                // Request code 0 is the only one onRequestPermissionsResult acts on.
                requestPermissions(requestPermissions, 0);
            }
        } else {
            startLivenessActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 0) {
            // Starts true only for a non-empty array, so an interrupted request that returns no
            // results counts as a denial; any single denied entry also sets it false.
            boolean isAllGranted = grantResults.length > 0;
            // 以全部权限的授予结果为准
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                }
            }
            if (isAllGranted) {
                startLivenessActivity();
            } else {
                // On denial the page shows this toast and closes, so the transparent page does not
                // stay open.
                Toast toast = Toast.makeText(this, R.string.txt_error_permission, Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
                finish();
            }
        }
    }

    /**
     * Reads the voice flag from the default shared preferences under "notice", and reads
     * difficulty and the action sequence from the liveness library's Settings singleton.
     */
    private void startLivenessActivity() {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        //语音提示的开关，默认开启
        boolean isVoiceEnable = sp.getBoolean("notice", true);
        Intent intent = new Intent(this, MotionLivenessActivity.class);
        // The extra keys must match the names the liveness activity reads.
        intent.putExtra("extra_difficulty", Settings.INSTANCE.getDifficulty(getApplicationContext()));
        intent.putExtra("extra_voice", isVoiceEnable);
        //活体动作序列
        intent.putExtra("extra_sequences", Settings.INSTANCE.getSequencesInt(getApplicationContext()));
        // onActivityResult does not check this request code 0; it acts on any returned result.
        startActivityForResult(intent, 0);
    }
}
