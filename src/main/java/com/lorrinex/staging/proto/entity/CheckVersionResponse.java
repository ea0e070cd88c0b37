/*
 * Response describing the latest app version, its download link, a dynamic entry setting and
 * whether the update may be skipped.
 */
package com.lorrinex.staging.proto.entity;

public class CheckVersionResponse extends BaseResponse{
  /**
   * apk下载地址
   */
  private String downURL;

  /**
   * 最新版本号
   */
  private String version;

  /**
   * 动态入口配置
   */
  private String dynEntry;

  /**
   * true 可跳过， false 不可跳过
   */
  private boolean canSkip;

  public boolean isCanSkip() {
    return canSkip;
  }

  public void setCanSkip(boolean canSkip) {
    this.canSkip = canSkip;
  }

  public String getDownURL() {
    return downURL;
  }

  public void setDownURL(String downURL) {
    this.downURL = downURL;
  }

  public String getDynEntry() {
    return dynEntry;
  }

  public void setDynEntry(String dynEntry) {
    this.dynEntry = dynEntry;
  }

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
