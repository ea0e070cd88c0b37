/*
 * Drives the ID card scanning screen of the personal-info flow. startIDCardScanFrontActivity and
 * startIDCardScanBackActivity check camera and storage permissions, request any that are missing,
 * and launch IdCardActivity with a side code. That code is remembered in SCAN_IDCARD_SIDE so
 * onActivityResult can tell the presenter which side came back. The presenter pushes results into
 * the update methods, and once both images are set the screen asks it to show the name and number.
 * A text watcher on the name field, added in onStart and removed in onStop, controls whether the
 * complete button can be clicked.
 */
package com.lorrinex.staging.ui.personalInfo;

import android.Manifest.permission;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.R;
import com.lorrinex.staging.databinding.ScreenPersonalInfoScanIdcardBinding;
import com.lorrinex.staging.ui.personalInfo.module.ScanIDCardModule;
import com.lorrinex.staging.ui.personalInfo.presenter.ScanIDCardPresenter;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;
import com.sensetime.sample.common.idcard.IdCardActivity;

import java.util.ArrayList;
import java.util.List;

public class ScanIDCardScreen extends FlowScreen<PersonalInfoAct> {

    /**
     * Value 1 serves as the front side code and as that side's permission request code; activity
     * results carrying this request code are ignored by onActivityResult.
     */
    private static final int REQUEST_CODE_RESULT = 1;

    /**
     * Request code for every IdCardActivity launch, and also the back side code and its permission
     * request code.
     */
    private static final int REQUEST_CODE_SCAN = 2;

    /**
     * Side code for the name-and-number-only scan; startDetectActivity routes it to
     * startDetectQuick.
     */
    private static final int QUICK_SCAN_TYPE = 3;

    /**
     * Each flag turns true once its image is shown; both are needed before doShowNameAndNum is
     * called.
     */
    private boolean mSetFrontIDCardImgOk;
    private boolean mSetBackIDCardImgOk;

    /**
     * Side of the last launched scan: -1 before any scan, afterwards whatever value
     * startDetectActivity received.
     */
    private int SCAN_IDCARD_SIDE = -1;

    /**
     * Filled during onCreate by injection and null before then.
     */
    ScanIDCardPresenter mPresenter;

    private ScreenPersonalInfoScanIdcardBinding mBinding;

    @Override
    protected void onCreate(PersonalInfoAct act) {
        super.onCreate(act);
        // onCreateBind calls mPresenter, so it relies on this injection having already run.
        act.getPersonalComponent().newScanIDCardComponent(new ScanIDCardModule(this)).inject(this);
    }

    @Override
    public int screenLayout() {
        return R.layout.screen_personal_info_scan_idcard;
    }

    @Override
    protected void onCreateBind(ViewDataBinding viewBinding) {
        super.onCreateBind(viewBinding);
        // The cast holds because screenLayout names the layout that this binding class is built
        // from.
        mBinding = (ScreenPersonalInfoScanIdcardBinding) viewBinding;
        // Hands this screen to the layout as its screen variable, so layout expressions can call
        // its public methods such as clickComplete.
        mBinding.setScreen(this);
        mBinding.titleBar.setOnGoBackListener(view -> mPresenter.onClickGoBack());
        mPresenter.loadUserBasicInfo();
    }

    @Override
    public void onStart(View view) {
        super.onStart(view);
        //监听编辑框变化，主要是设置完成按钮状态
        mBinding.nameInputView.addTextChangedListener(mNameInputWatcher);
    }

    @Override
    protected void onActivityDestroy() {
        super.onActivityDestroy();
        mPresenter.bitMapRecycle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 1 are skipped, while scans launched with REQUEST_CODE_SCAN
        // pass through. SCAN_IDCARD_SIDE then picks the flag: 1 sends true, 2 sends false, and 0,
        // 3 or the initial -1 send nothing. For example, a back scan sets the side to 2 and its
        // result arrives as onScanIDCardResult(resultCode, data, false).
        if (requestCode != REQUEST_CODE_RESULT) {
            if (SCAN_IDCARD_SIDE == 1) {
                mPresenter.onScanIDCardResult(resultCode, data, true);
            } else if (SCAN_IDCARD_SIDE == 2) {
                mPresenter.onScanIDCardResult(resultCode, data, false);
            }
        }
    }

    @Override
    public void onStop(View view) {
        super.onStop(view);
        //监听编辑框变化，主要是设置完成按钮状态
        mBinding.nameInputView.removeTextChangeListener(mNameInputWatcher);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the four side codes that are used as permission request codes are handled here.
        // Each code is reused as the scan side, so a grant for code 2 starts a back scan.
        if (requestCode == REQUEST_CODE_RESULT
                || requestCode == REQUEST_CODE_SCAN
                || requestCode == 0
                || requestCode == QUICK_SCAN_TYPE) {
            dealPermissionsResult(requestCode, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //检查权限，并且完成后启动扫描
    private void checkPermissionToDetect(int extraInfo) {
        // Runtime permissions apply from API 23; on older versions the scan starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            // Stays null while no permission is missing, and that null is what selects the direct
            // launch below.
            List<String> lackPermissionList = null;
            //如果没有camera权限，则拉去权限
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                    permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (lackPermissionList == null) {
                    lackPermissionList = new ArrayList<>();
                }
                lackPermissionList.add(permission.CAMERA);
            }
            //读写SD卡权限申请
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(),
                    permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (lackPermissionList == null) {
                    lackPermissionList = new ArrayList<>();
                }
                lackPermissionList.add(permission.WRITE_EXTERNAL_STORAGE);
            }
            //如果权限列表不是空，则申请权限，如果是空，则启动扫描Activity
            if (lackPermissionList != null) {
                String[] requestPermissions = new String[lackPermissionList.size()];
                lackPermissionList.toArray(requestPermissions);
                // The side code doubles as the request code, so onRequestPermissionsResult can
                // resume the same scan once the user answers.
                activity.requestPermissions(requestPermissions, extraInfo);
            } else {
                startDetectActivity(extraInfo);
            }
        } else {
            startDetectActivity(extraInfo);
        }
    }

    //处理权限申请的结果，如果获取了全部权限，则调用开启扫描Activity
    private void dealPermissionsResult(int extraInfo, int[] grantResults) {
        // Any denied permission ends here with no scan. An empty grantResults array passes the
        // loop and starts the scan.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        startDetectActivity(extraInfo);
        return;
    }

    public void startDetectActivity(int scanInfo) {
        // Recorded before launching so the later result can be matched to this side.
        SCAN_IDCARD_SIDE = scanInfo;
        // Sides 0, 1 and 2 launch a whole-card scan with the side passed through, and 3 launches
        // the quick scan. Any other value launches nothing but has already overwritten
        // SCAN_IDCARD_SIDE.
        switch (scanInfo) {
            case 2:
                startDetectWhole(scanInfo);
                break;
            case 1:
                startDetectWhole(scanInfo);
                break;
            case QUICK_SCAN_TYPE:
                startDetectQuick();
                break;
            case 0:
                startDetectWhole(scanInfo);
            default:
                break;
        }
    }

    //开始全区域扫描
    private void startDetectWhole(int cardInfo) {
        Intent intent = new Intent(activity, IdCardActivity.class);
        // The side value goes to IdCardActivity unchanged as extra_card_side.
        intent.putExtra("extra_card_side", cardInfo);
        activity.startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    //开始姓名号码的快速扫描
    private void startDetectQuick() {
        Intent intent = new Intent(activity, IdCardActivity.class);
        // The quick scan always sends side 1 along with the name-and-number flag.
        intent.putExtra("extra_card_side", 1);
        intent.putExtra("extra_ony_name_number", true);
        activity.startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    public void startIDCardScanFrontActivity() {
        // Passes 1 as both the permission request code and the side code.
        checkPermissionToDetect(REQUEST_CODE_RESULT);
    }

    public void startIDCardScanBackActivity() {
        // Passes 2 as both the permission request code and the side code.
        checkPermissionToDetect(REQUEST_CODE_SCAN);
    }


    //*******************************数据处理槽方法***********************************
    //显示或隐藏点击扫描身份证的布局
    public void showIDCardClickScanLayout(boolean visible) {
        mBinding.scanClickLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showCompleteBtn(boolean visible) {
        mBinding.completeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void updateBackIDCardImg(Bitmap bitmap) {
        // A null bitmap leaves both the image and its flag unchanged.
        if (bitmap != null) {
            mBinding.backScanImage.setImageBitmap(bitmap);
            mSetBackIDCardImgOk = true;
            notifyShowNameAndNumIfNeed();
        }
    }

    public void updateNameAndIdNum(String name, String idNum) {
        // Reveals the result area and enables the complete button and name editing even when both
        // values are null; a null value keeps that field's existing text.
        mBinding.scanResultLayout.setVisibility(View.VISIBLE);
        mBinding.completeButton.setEnabledClick(true);
        mBinding.nameInputView.setEnableEdit(true);
        if (name != null) {
            mBinding.nameInputView.setInputText(name);
        }
        if (idNum != null) {
            mBinding.idNumberInputView.setInputText(idNum);
        }
    }

    public void updateFrontIDCardImg(Bitmap bitmap) {
        if (bitmap != null) {
            mBinding.frontScanImage.setImageBitmap(bitmap);
            mSetFrontIDCardImgOk = true;
            notifyShowNameAndNumIfNeed();
        }
    }

    //判断是否需要显示 名字与身份证号
    private void notifyShowNameAndNumIfNeed() {
        // Runs after every image update, so the second image triggers doShowNameAndNum and any
        // later image update triggers it again.
        if (mSetBackIDCardImgOk && mSetFrontIDCardImgOk) {
            mPresenter.doShowNameAndNum();
        }
    }

    //获取用户输入姓名
    public String getInputNameText() {
        return mBinding.nameInputView.getInputText();
    }

    //*************事件处理方法**********************************
    //完成按钮逻辑
    public void clickComplete() {
        mPresenter.doSaveIDCard();
    }

    private TextWatcher mNameInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trims the text and strips inner spaces before counting, so the button enables only
            // for two or more characters. For example " A B " becomes "AB", length 2, which
            // enables it, while "A " gives length 1 and disables it.
            String psdString = s.toString().trim().replace(" ", "");
            mBinding.completeButton.setEnabledClick(psdString.length() > 1);
        }
    };

    //更新完成按钮可点击状态
    public void updateCompleteBtn(boolean enable) {
        WhiteActiveStatusButton completeBtn = mBinding.completeButton;
        // Compares with isEnabled first so an unchanged state is not applied again.
        if (completeBtn.isEnabled() != enable) {
            completeBtn.setEnabledClick(enable);
        }
    }

    public void setNameEditEnable(boolean editEnable) {
        mBinding.nameInputView.setEnableEdit(editEnable);
    }

}
