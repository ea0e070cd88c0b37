/*
 * Response carrying when area data last changed; its empty onLoginInvalid opts out of the default
 * logout on an invalid-login code.
 */
package com.lorrinex.staging.proto.entity;

import java.util.Date;

public class AreaDataLastModifyResponse extends BaseResponse {

  private Date lastModified;

  @Override
  protected void onLoginInvalid(String message) {

  }

  public Date getLastModified() {
    return lastModified;
  }

  public void setLastModified(Date lastModified) {
    this.lastModified = lastModified;
  }
}
