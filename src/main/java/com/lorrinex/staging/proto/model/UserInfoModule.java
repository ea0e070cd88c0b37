/*
 * Only has getters, and no setters or constructor assign the three private fields. Outside of
 * reflection, they stay null after construction.
 */
package com.lorrinex.staging.proto.model;

import com.lorrinex.staging.proto.ISerializable;

public class UserInfoModule
  implements ISerializable
{
  private String addBackCardUrl;
  private String handImg;
  private String nikeName;
  
  public String getAddBackCardUrl()
  {
    return this.addBackCardUrl;
  }
  
  public String getHandImg()
  {
    return this.handImg;
  }
  
  public String getNikeName()
  {
    return this.nikeName;
  }
}
