/*
 * Drives the ID-card step: it checks camera and storage permissions, launches IdCardActivity to
 * scan a chosen card side, and forwards each scan result to the presenter according to the side
 * stored in SCAN_IDCARD_SIDE. The presenter pushes decoded images and text back through
 * updateFrontIDCardImg, updateBackIDCardImg and updateNameAndIdNum. Once both images are set, the
 * presenter is asked to show the name and number. A name watcher, attached in onStart and removed
 * in onStop, enables the complete button for names of two or more characters, and clickComplete
 * asks the presenter to save.
 */
package com.lorrinex.staging.ui.basicInfo;

import android.Manifest;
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
import com.lorrinex.staging.databinding.IdCardStep1Binding;
import com.lorrinex.staging.ui.basicInfo.module.IDCardInfoScreenModule;
import com.lorrinex.staging.ui.basicInfo.presenter.IDCardInfoPresenter;
import com.lorrinex.staging.widget.WhiteActiveStatusButton;
import com.sensetime.sample.common.idcard.IdCardActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 「基本信息录入」 「身份证」 页面
 * <p/>
 */

public class IDCardInfoScreen extends FlowScreen<BasicInfoInputAct> {

  IDCardInfoPresenter mIDCardInfoPresenter;
  private IdCardStep1Binding mScreenBinding;
  /**
   * Set once the matching image is shown and never cleared; notifyShowNameAndNumIfNeed needs both.
   */
  private boolean mSetFrontIDCardImgOk;
  private boolean mSetBackIDCardImgOk;
  /**
   * Card side of the last scan started, or -1 until then; onActivityResult reads it because the
   * scanner's request code does not tell front from back.
   */
  private int SCAN_IDCARD_SIDE = -1;
  private static final int QUICK_SCAN_TYPE = 3;                                //快速扫描：仅识别姓名与身份证号
  /**
   * These two codes double as card sides: the front button passes 1 and the back button passes 2
   * through checkPermissionToDetect into startDetectActivity.
   */
  private static final int REQUEST_CODE_RESULT = 1;
  private static final int REQUEST_CODE_SCAN = 2;

  @Override
  protected void onCreate(BasicInfoInputAct activity) {
    super.onCreate(activity);
    this.activity.getBasicInfoInputComponent()
        .newIDCardInfoScreenComponent(new IDCardInfoScreenModule(this))
        .inject(this);
    // Runs after inject so that the presenter field is already set.
    mIDCardInfoPresenter.loadUserBasicInfo();
  }

  @Override
  protected void onCreateBind(ViewDataBinding binding) {
    super.onCreateBind(binding);
    mScreenBinding = (IdCardStep1Binding) binding;
    mScreenBinding.setScreen(this);
    mScreenBinding.titleBar.setOnGoBackListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mIDCardInfoPresenter.onClickGoBack();
      }
    });
  }

  @Override
  public void onStart(View view) {
    super.onStart(view);
    mScreenBinding.nameInput.addTextChangedListener(mNameInputWatcher);
  }

  @Override
  public void onStop(View view) {
    super.onStop(view);
    // Removing the watcher here keeps the next onStart from adding a second copy.
    mScreenBinding.nameInput.removeTextChangeListener(mNameInputWatcher);
  }

  @Override
  protected void onActivityDestroy() {
    super.onActivityDestroy();
    // Guarded so that destroying the activity does not throw if the presenter field is null.
    if (mIDCardInfoPresenter != null) {
      mIDCardInfoPresenter.onDestroy();
    }
  }

  private TextWatcher mNameInputWatcher = new TextWatcher() {
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // 去除空格后的字符数大于 1 时按钮可点击，否则不可点击
      int nameLength = s.toString().trim().replace(" ", "").length();
      // For example "A B" counts as 2 characters and enables the button, while a single character
      // disables it.
      mScreenBinding.completeBtn.setEnabledClick(nameLength > 1);
    }
  };

  public void setNameEditEnable(boolean enableEdit) {
    mScreenBinding.nameInput.setEnableEdit(enableEdit);
  }

  /**
   * 是否显示{点击扫字}布局
   *
   * @param isVisible
   */
  public void showIDCardClickScanLayout(boolean isVisible) {
    mScreenBinding.clickScanLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  public void startIDCardScanFrontActivity() {
    checkPermissionToDetect(REQUEST_CODE_RESULT);
  }

  public void startIDCardScanBackActivity() {
    checkPermissionToDetect(REQUEST_CODE_SCAN);
  }

  /**
   * Sides 0, 1 and 2 open the full scan of that side, QUICK_SCAN_TYPE opens the name-and-number
   * scan, and any other value only records the side.
   */
  public void startDetectActivity(int cardSide) {
    SCAN_IDCARD_SIDE = cardSide;
    switch (cardSide) {
      case 0:
        startDetectWhole(cardSide);
        break;
      case 1:
        startDetectWhole(cardSide);
        break;
      case 2:
        startDetectWhole(cardSide);
        break;
      case QUICK_SCAN_TYPE:
        startDetectQuick();
        break;
    }
  }

  /**
   * 检查SD卡读写权限和相机权限
   */
  private void checkPermissionToDetect(final int REQUEST_CODE) {
    // Collects only the permissions not yet granted and requests them together, using the card
    // side as the request code so onRequestPermissionsResult can resume with the same side. If
    // none are missing, or below API 23 where permissions are granted at install, scanning starts
    // at once.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // only for android M >= (23)
      List<String> permissions = null;
      //检查相机权限
      if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest
          .permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
        if (permissions == null) {
          permissions = new ArrayList<String>();
        }
        permissions.add(Manifest.permission.CAMERA);
      }
      //检查SD卡读写权限
      if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), Manifest
          .permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
        if (permissions == null) {
          permissions = new ArrayList<String>();
        }
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
      }
      if (permissions != null) {
        String[] permissionArray = new String[permissions.size()];
        permissions.toArray(permissionArray);
        activity.requestPermissions(permissionArray, REQUEST_CODE);
      } else {
        startDetectActivity(REQUEST_CODE);
      }
    } else {
      startDetectActivity(REQUEST_CODE);
    }
  }

  /**
   * 按指定的身份证面开启扫描
   *
   * @param requestCode 身份证扫描面
   */
  private void startDetectWhole(int requestCode) {
    Intent intent = new Intent(activity, IdCardActivity.class);
    // The parameter is the card side, passed as extra_card_side; the activity request code is
    // always REQUEST_CODE_SCAN, which onActivityResult expects.
    intent.putExtra("extra_card_side", requestCode);
    activity.startActivityForResult(intent, REQUEST_CODE_SCAN);
  }

  /**
   * 扫描身份证{姓名}与{身份证号} 业务
   */
  private void startDetectQuick() {
    Intent intent = new Intent(activity, IdCardActivity.class);
    // Quick scan reads side 1 and sets the extra_ony_name_number flag.
    intent.putExtra("extra_card_side", 1);
    intent.putExtra("extra_ony_name_number", true);
    activity.startActivityForResult(intent, REQUEST_CODE_SCAN);
  }

  /**
   * CheckSelfPermission 检查权限是否通过（我方需求：外存读写和相机权限) grantResult是权限请求结果的返回值，值为PackageManager.PERMISSION_GRANTED表示权限通过，PERMISSION_DENIED表示否决
   *
   * @param requestCode
   * @param grantResults
   */
  private void dealPermissionsResult(int requestCode, int grantResults[]) {
    // Any single denial aborts, so the scan starts only when every requested permission was
    // granted.
    for (int grantResult : grantResults) {
      if (grantResult != PackageManager.PERMISSION_GRANTED) {
        //SD卡读写和相机权限不满足，不进行业务操作
        return;
      }
    }
    startDetectActivity(requestCode);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    // Accepts the codes checkPermissionToDetect can use and maps the permission result back to the
    // card side before the superclass is called.
    if (requestCode == REQUEST_CODE_RESULT
        || requestCode == REQUEST_CODE_SCAN
        || requestCode == 0
        || requestCode == QUICK_SCAN_TYPE) {
      dealPermissionsResult(requestCode, grantResults);
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Trace: the back button gives side 2, IdCardActivity is started with request code 2, and the
    // result lands here with SCAN_IDCARD_SIDE 2, so the presenter is told false for the back side.
    // Only sides 1 and 2 are forwarded, and resultCode is passed through so the presenter sees
    // cancellations.
    if (requestCode != REQUEST_CODE_RESULT) {
      // 按扫描的身份证面（正面/反面）交由 presenter 处理扫描结果
      if (SCAN_IDCARD_SIDE == 1) {
        mIDCardInfoPresenter.onScanIDCardResult(resultCode, data, true);
      } else if (SCAN_IDCARD_SIDE == 2) {
        mIDCardInfoPresenter.onScanIDCardResult(resultCode, data, false);
      }
    }
  }

  @Override
  public int screenLayout() {
    return R.layout.screen_basic_input_step1_idcard;
  }

  /**
   * 保存身份证信息
   */
  public void clickComplete() {
    mIDCardInfoPresenter.doSaveIDCard();
  }

  /**
   * 更新姓名与身份证信息
   *
   * @param name
   * @param idNum
   */
  public void updateNameAndIdNum(String name, String idNum) {
    // Reveals the fields and enables both the button and name editing regardless of content; a
    // null argument leaves that field's text as it was.
    mScreenBinding.nameAndNumLayout.setVisibility(View.VISIBLE);
    mScreenBinding.completeBtn.setEnabledClick(true);
    mScreenBinding.nameInput.setEnableEdit(true);
    if (name != null) {
      mScreenBinding.nameInput.setInputText(name);
    }
    if (idNum != null) {
      mScreenBinding.idNumInput.setInputText(idNum);
    }
  }

  /**
   * 更新身份证正面图片
   *
   * @param bitmap
   */
  public void updateFrontIDCardImg(Bitmap bitmap) {
    // A null bitmap changes nothing, so the flag stays false and the name step is not triggered.
    if (bitmap != null) {
      mScreenBinding.frontIdCardImage.setImageBitmap(bitmap);
      mSetFrontIDCardImgOk = true;
      notifyShowNameAndNumIfNeed();
    }
  }

  /**
   * 更新身份证反面图片
   *
   * @param bitmap
   */
  public void updateBackIDCardImg(Bitmap bitmap) {
    if (bitmap != null) {
      mScreenBinding.backIdCardImage.setImageBitmap(bitmap);
      mSetBackIDCardImgOk = true;
      notifyShowNameAndNumIfNeed();
    }
  }

  /**
   * 更新按钮状态
   */
  public void updateCompleteBtn(boolean isSave, String text) {
    WhiteActiveStatusButton activeStatusButton = mScreenBinding.completeBtn;
    activeStatusButton.setEnabledClick(isSave);
    // A null text keeps the button's current label.
    if (text != null) {
      activeStatusButton.setText(text);
    }
  }

  /**
   * 通知展示姓名&身份证号
   */
  private void notifyShowNameAndNumIfNeed() {
    // Because the flags are never reset, every image update after both are set asks the presenter
    // again.
    if (mSetFrontIDCardImgOk && mSetBackIDCardImgOk) {
      mIDCardInfoPresenter.doShowNameAndNum();
    }
  }

  public String getInputNameText() {
    return mScreenBinding.nameInput.getInputText();
  }
}
