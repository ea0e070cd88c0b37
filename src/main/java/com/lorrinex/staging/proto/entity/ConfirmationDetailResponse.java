/*
 * Response with a loan id and its images. Each image is a LoanImg of id, info, type and URL
 * strings, and LoanImg is Serializable like the response itself.
 */
package com.lorrinex.staging.proto.entity;

import java.io.Serializable;
import java.util.List;

public class ConfirmationDetailResponse extends BaseResponse {
  /**
   * 贷款申请编号
   */
  private String loanId;

  /**
   * Null when the reply has no image list.
   */
  private List<LoanImg> loanImgList;

  public String getLoanId() {
    return loanId;
  }

  public List<LoanImg> getLoanImgList() {
    return loanImgList;
  }

  public void setLoanId(String loanId) {
    this.loanId = loanId;
  }

  public void setLoanImgList(List<LoanImg> loanImgList) {
    this.loanImgList = loanImgList;
  }

  public static class LoanImg implements Serializable {
    private String id;
    private String imgInfo;
    private String imgType;
    private String imgUrl;


    /**
     * The no-argument constructor serves reflective creation such as by Gson; the four-argument
     * one builds an image in code.
     */
    public LoanImg() {

    }

    public LoanImg(String id, String imgInfo, String imgType, String imgUrl) {
      this.id = id;
      this.imgInfo = imgInfo;
      this.imgType = imgType;
      this.imgUrl = imgUrl;
    }

    public String getId() {
      return id;
    }

    public String getImgInfo() {
      return imgInfo;
    }

    public String getImgType() {
      return imgType;
    }

    public String getImgUrl() {
      return imgUrl;
    }

    public void setId(String id) {
      this.id = id;
    }

    public void setImgInfo(String imgInfo) {
      this.imgInfo = imgInfo;
    }

    public void setImgType(String imgType) {
      this.imgType = imgType;
    }

    public void setImgUrl(String imgUrl) {
      this.imgUrl = imgUrl;
    }
  }
}
