/*
 * Holds one social account value that observers can watch: setQQ stores the value and then calls
 * notifyChange from ObservableModel.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.observable.ObservableModel;
import com.google.gson.annotations.SerializedName;

public class SocialInfoModel
  extends ObservableModel
{

  /**
   * Gson reads and writes this field under the lowercase key "qq", not the field name.
   */
  @SerializedName("qq")
  private String QQ;

  public String getQQ()
  {
    return this.QQ;
  }

  public void setQQ(String qq)
  {
    this.QQ = qq;
    notifyChange();
  }
}
