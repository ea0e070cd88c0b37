/*
 * Builds the common fields of request and response bodies. toJson runs generateParams, which fills
 * the phone and token from the preference store, derives chanType and signs, and then encodes to
 * JSON. parseFrom decodes replies, and updateSessionStatus writes a reply's phone and token back
 * to the same store for the next request.
 */
package com.lorrinex.staging.proto;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.misarel.everisk.shell.RiskStubShell;
import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.net.GsonHelper;
import com.lorrinex.staging.util.LogUtil2;
import com.lorrinex.staging.util.Md5Utils;
import com.lorrinex.staging.utils.ToastUtil;
import com.google.gson.annotations.Expose;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseProto {

  protected static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
  private String loginPhone;

  /**
   * Expose permits serialization but not deserialization of reqTime; this takes effect only if the
   * shared Gson honours Expose annotations.
   */
  @Expose(serialize = true, deserialize = false)
  protected Date reqTime;

  private String token;

  private String sign;

  /**
   * udid and chanName are read once, when the object is constructed, not on every toJson.
   */
  private String udid = RiskStubShell.GetUdidIAPSDK();

  protected String chanType;

  private String chanName = AppBootstrap.getInstance().getChannel();

  protected String entranceID = "41";

  private String userID;

  private void generateParams() {
    PreferenceStore preferenceStore = PreferenceStore.getInstance(AppBootstrap.appContext);
    // A phone or token the caller already set is kept; only empty values fall back to the stored
    // session.
    if (TextUtils.isEmpty(loginPhone)) {
      loginPhone = preferenceStore.getString("login_phone", "");
    }

    if (TextUtils.isEmpty(token)) {
      token = preferenceStore.getString("token", "");
    }

    try {
      String version = AppBootstrap.appContext.getPackageManager()
          .getPackageInfo(AppBootstrap.appContext.getPackageName(), 0).versionName;
      // Drops the first character of versionName and prefixes APP, so a name "vN" yields "APPN"; a
      // null or empty name throws and the exception is ignored.
      chanType = "APP" + version.substring(1, version.length());
    } catch (Exception ignore) {
    }

    // The default applies only when neither this call nor an earlier one has set chanType.
    chanType = chanType == null ? "APP4.7.0" : chanType;

    doSign();
  }

  /**
   * 解析JSON
   *
   * @param jsonStr json内容
   * @param tClass 流入参数类
   */
  public static <T extends BaseProto> T parseFrom(String jsonStr, Class<T> tClass) {
    Logger.t(tClass.getSimpleName()).json(jsonStr);
    return GsonHelper.getInstance().fromJson(jsonStr, tClass);

  }

  /**
   * Stamps a fresh reqTime and signs the MD5 of the phone followed by that time in yyyy-MM-dd
   * HH:mm:ss, so every toJson gets a new time and sign.
   */
  protected void doSign() {
    SimpleDateFormat dateFormat = new SimpleDateFormat(YYYY_MM_DD_HH_MM_SS);
    reqTime = new Date();
    sign = Md5Utils.md5(loginPhone + dateFormat.format(reqTime));
  }

  public String getChanType() {
    return chanType;
  }

  public String getLoginPhone() {
    return loginPhone;
  }

  public String getSign() {
    return sign;
  }

  public String getToken() {
    return token;
  }

  public String getUserID() {
    return userID;
  }

  protected String onEncode2Json() {
    return GsonHelper.getInstance().toJson(this);
  }

  public void setEntranceID(String entranceID) {
    this.entranceID = entranceID;
  }

  public void setLoginPhone(String loginPhone) {
    this.loginPhone = loginPhone;
  }

  protected void setSign(String sign) {
    this.sign = sign;
  }

  /**
   * The sign must be computed before encoding so that it and reqTime appear in the JSON.
   */
  public final String toJson() {
    generateParams();
    return onEncode2Json();
  }

  /**
   * Empty phone or token values leave the stored ones untouched.
   */
  public void updateSessionStatus() {
    if (!TextUtils.isEmpty(loginPhone)) {
      PreferenceStore.getInstance(AppBootstrap.appContext)
          .putString("login_phone", loginPhone);
      if (LogUtil2.isEnabled()) {
        ToastUtil.show("updateSessionStatus " + loginPhone);
      }
    }
    if (!TextUtils.isEmpty(token)) {
      PreferenceStore.getInstance(AppBootstrap.appContext).putString("token", token);
    }
  }
}
