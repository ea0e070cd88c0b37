/*
 * Drives a multi-screen basic-info form hosted in one activity. Screen objects are created lazily
 * and reused, so going to the same screen again reuses its instance. Address, family-contact and
 * social fields are collected into one BasicInfoModel, and that model is sent to the personal-info
 * business layer when the form is submitted. Area data loads asynchronously into a field that
 * screens can read later; the field is null until a load succeeds or a caller sets it. Back
 * handling asks for confirmation when history holds only one screen.
 */
package com.lorrinex.staging.ui.basicInfo.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorrinex.flowui.FlowScreen;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.biz.AbstractBizCallback;
import com.lorrinex.staging.biz.IListBiz;
import com.lorrinex.staging.biz.IPersonalInfoBiz;
import com.lorrinex.staging.proto.model.BasicInfoModel;
import com.lorrinex.staging.proto.model.ProvinceDataPersistModel;
import com.lorrinex.staging.service.ActionService;
import com.lorrinex.staging.ui.ActivityScope;
import com.lorrinex.staging.ui.ContainerPresenter;
import com.lorrinex.staging.ui.basicInfo.AddressInfoScreen;
import com.lorrinex.staging.ui.basicInfo.BasicInfoInputAct;
import com.lorrinex.staging.ui.basicInfo.FamilyContactsInfoScreen;
import com.lorrinex.staging.ui.basicInfo.IDCardInfoScreen;
import com.lorrinex.staging.ui.basicInfo.SocialInfoScreen;
import com.lorrinex.staging.act.staging.AuditDataAuthorizeAct;
import com.lorrinex.staging.util.ErrorHandler;
import com.lorrinex.staging.utils.SystemUtil;

import flow.Flow;

/**
 * BasicInfoInputAct 的 Presenter
 */
@ActivityScope
public class BasicInfoInputPresenter extends ContainerPresenter<BasicInfoInputAct> {

  /**
   * Filled piece by piece through the save* methods and sent whole by doSaveBasicInfo; a field
   * whose save method was never called is sent unset.
   */
  private final BasicInfoModel mBasicInfoModel = new BasicInfoModel();

  private final IListBiz mResourceBiz;
  private final IPersonalInfoBiz mBasicInfoBiz;

  /**
   * Created on first use in gotoScreen and reused afterwards, so each screen kind has at most one
   * instance per presenter.
   */
  private IDCardInfoScreen mIDCardInfoScreen;
  private AddressInfoScreen mAddressInfoScreen;
  private SocialInfoScreen mSocialInfoScreen;
  private FamilyContactsInfoScreen mFamilyContactsInfoScreen;

  /**
   * Written by updateAreaData on success or by setCacheProvinceDataPersistModel; a failed load
   * leaves the earlier value in place.
   */
  private ProvinceDataPersistModel provinceData;

  public BasicInfoInputPresenter(final BasicInfoInputAct activity, final IListBiz resourceBiz,
      final IPersonalInfoBiz basicInfoBiz) {
    super(activity);

    mResourceBiz = resourceBiz;
    mBasicInfoBiz = basicInfoBiz;
  }

  @Override
  public void doGoBack() {
    // Flow's goBack returns false when there is no earlier screen to pop, and in that case the
    // activity is finished instead.
    if (!Flow.get(mActivity).goBack()) {
      mActivity.finish();
    }
  }

  /**
   * 处理回退逻辑
   */
  public void doOnGoBack() {
    // With one screen in history, going back leaves the form. The dialog runs doGoBack only when
    // the user confirms.
    if (Flow.get(mActivity).getHistory().size() == 1) {
      mActivity.alertDialog("未保存的信息将丢失，确认离开？", () -> doGoBack());
    } else {
      doGoBack();
    }
  }

  public void doSaveBasicInfo() {
    doShowLoading();

    ActionService.requestStats(mActivity.getApplicationContext());
    // start is captured before the save call and passed to recordElapsedTime in both callbacks, so
    // the time of a failed save is recorded too.
    final long start = System.currentTimeMillis();
    mBasicInfoBiz.saveBasicInfo(mBasicInfoModel, new AbstractBizCallback() {

      @Override
      public void onFail(final String msg, final String code, final Bundle extra) {
        SystemUtil.recordElapsedTime(start);
        // Loading and error handling are posted to the UI thread through AppBootstrap instead of
        // running on the callback's thread.
        AppBootstrap.getInstance().runOnUiThread(() -> {
          doHideLoading();
          ErrorHandler.handle(mActivity, msg, extra);
        });
      }

      @Override
      public void onSuccess(final Bundle res) {
        SystemUtil.recordElapsedTime(start);
        AppBootstrap.getInstance().runOnUiThread(() -> {
          doHideLoading();
          doShowToast("保存成功");
          // The next activity is started and this one is then finished, so going back from the
          // next activity does not return to this form.
          startActivity(AuditDataAuthorizeAct.class);
          finishActivity();
        });
      }
    });
  }

  @Override
  public void finishActivity() {
    mActivity.finish();
  }

  public ProvinceDataPersistModel getCacheProvinceDataPersistModel(){
    return provinceData;
  }

  @Override
  public void gotoScreen(final Class<? extends FlowScreen> screenClazz) {

    // Stays null for any class not matched below; the null check at the end then skips navigation.
    FlowScreen screen = null;

    // 这里会根据具体的 Screen 类，来决定要使用哪个 Screen 对象
    if (IDCardInfoScreen.class.equals(screenClazz)) {
      if (mIDCardInfoScreen == null) {
        mIDCardInfoScreen = new IDCardInfoScreen();
      }
      screen = mIDCardInfoScreen;
    } else if (AddressInfoScreen.class.equals(screenClazz)) {
      if (mAddressInfoScreen == null) {
        mAddressInfoScreen = new AddressInfoScreen();
      }
      screen = mAddressInfoScreen;
    } else if (SocialInfoScreen.class.equals(screenClazz)) {
      if (mSocialInfoScreen == null) {
        mSocialInfoScreen = new SocialInfoScreen();
      }
      screen = mSocialInfoScreen;
    } else if (FamilyContactsInfoScreen.class.equals(screenClazz)) {
      if (mFamilyContactsInfoScreen == null) {
        mFamilyContactsInfoScreen = new FamilyContactsInfoScreen();
      }
      screen = mFamilyContactsInfoScreen;
    }

    if (screen != null) {
      Flow.get(mActivity).set(screen);
    }
  }

  public void pickContacts() {
    mActivity.doOnPickContacts();
  }

  /**
   * Only stores values in the model; nothing is sent until doSaveBasicInfo. provinceID is stored
   * as the city code.
   */
  public void saveAddressInfo(final String provinceID, final String regularAddress) {
    mBasicInfoModel.setCityCode(provinceID);
    mBasicInfoModel.setAddress(regularAddress);
  }

  public void saveFamilyContacts(final String name, final String phone) {
    mBasicInfoModel.setLinkName(name);
    mBasicInfoModel.setLinkPhone(phone);
  }

  public void saveSocialInfo(final String qq) {
    mBasicInfoModel.setQq(qq);
  }

  public void setCacheProvinceDataPersistModel(final ProvinceDataPersistModel provinceData) {
    this.provinceData = provinceData;
  }

  @Override
  public void startActivity(final Class<? extends Activity> clazz) {
    mActivity.startActivity(new Intent(mActivity, clazz));
  }

  /**
   * Failures are silently ignored. On success, the serializable stored under data_province_data
   * replaces the cached province data.
   */
  public void updateAreaData() {
    mResourceBiz.loadAreaData(new AbstractBizCallback() {

      @Override
      public void onFail(final String msg, final String code, final Bundle extra) {

      }

      @Override
      public void onSuccess(final Bundle res) {
        provinceData = (ProvinceDataPersistModel) res.getSerializable("data_province_data");
      }
    });
  }
}
