/*
 * Common response base. Gson fills the code, message and payment fields. onResponseComplete,
 * called after parsing, ends the session when the code signals an invalid login.
 */
package com.lorrinex.staging.proto.entity;

import com.lorrinex.staging.AppBootstrap;
import com.lorrinex.staging.ActivityStackManager;
import com.lorrinex.staging.StagingApplication;
import com.lorrinex.staging.bus.store.PreferenceStore;
import com.lorrinex.staging.observable.ObservableManager;
import com.lorrinex.staging.net.ResponseCode;
import com.lorrinex.staging.proto.BaseProto;
import com.lorrinex.staging.proto.ISerializable;

public class BaseResponse extends BaseProto implements ISerializable {
  /**
   * 响应码
   */
  private String respCode;

  /**
   * 响应信息
   */
  private String respMesg;

  /**
   * 用于处理支付动作
   */
  private String popUpStatus;

  /**
   * 支付参数内容
   */
  private String pwdMesg;

  /**
   * sign值
   */
  private String pwdSign;

  public String getPopUpStatus() {
    return popUpStatus;
  }

  public String getPwdMesg() {
    return pwdMesg;
  }

  public String getPwdSign() {
    return pwdSign;
  }

  public String getRespCode() {
    return respCode;
  }

  public String getRespMesg() {
    return respMesg;
  }

  /**
   * 登录失效回调，默认处理：退出登录，启动首页<br>
   * 子类可进行定制<br>
   */
  protected void onLoginInvalid(String message) {
    // Clears the whole preference store, including phone and token, before observers are notified
    // and the home screen opens with the message.
    StagingApplication.from(AppBootstrap.appContext).logout();
    PreferenceStore.getInstance(AppBootstrap.appContext).clear();
    ObservableManager.getInstance().notifyObservers(ObservableManager.ObservableType.LOGIN_STATE, null);
    ActivityStackManager.getInstance().startHomeWithMessage(message);
  }

  public void onResponseComplete() {
    // Codes are tried in order and the first match ends the loop, so onLoginInvalid runs at most
    // once per response.
    ResponseCode[] codes = {ResponseCode.LOGIN_INVALID, ResponseCode.LOGIN_INVALID_OTHER_LOGIN};
    for (ResponseCode code : codes) {
      // Subclasses that override onLoginInvalid, as AreaDataLastModifyResponse does with an empty
      // body, keep the session on a match.
      if (code.isEquals(respCode)) {
        onLoginInvalid(code.getMsg());
        return;
      }
    }
  }

  public void setPwdMesg(String pwdMesg) {
    this.pwdMesg = pwdMesg;
  }

  public void setPwdSign(String pwdSign) {
    this.pwdSign = pwdSign;
  }

  public void setRespCode(String respCode) {
    this.respCode = respCode;
  }

  public void setRespMesg(String respMesg) {
    this.respMesg = respMesg;
  }


}
