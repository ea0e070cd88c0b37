/*
 * Uploads confirmation images for a loan: a loan id plus two id-and-path pairs, numbered 1 and 2,
 * each set and read on its own as Strings.
 */
package com.lorrinex.staging.proto.entity;

public class UploadConfirmationRequest extends BaseRequest {

    /**
     * 贷款ID/借款码
     */
    private String loanId;
    /**
     * 系统图片ID(借款申请-仅借款码)
     */
    private String imgId1;
    /**
     * 图片路径(借款申请-仅借款码)
     */
    private String imgPath1;
    /**
     * 系统图片ID (借款申请)
     */
    private String imgId2;
    /**
     * 图片路径(借款申请)
     */
    private String imgPath2;

    /**
     * Nothing ties imgId1 to imgPath1 or imgId2 to imgPath2, so either member of a pair can be
     * sent without the other.
     */
    public String getImgId1() {
        return imgId1;
    }

    public String getImgId2() {
        return imgId2;
    }

    public String getImgPath1() {
        return imgPath1;
    }

    public String getImgPath2() {
        return imgPath2;
    }

    public String getLoanId() {
        return loanId;
    }

    public void setImgId1(String imgId1) {
        this.imgId1 = imgId1;
    }

    public void setImgId2(String imgId2) {
        this.imgId2 = imgId2;
    }

    public void setImgPath1(String imgPath1) {
        this.imgPath1 = imgPath1;
    }

    public void setImgPath2(String imgPath2) {
        this.imgPath2 = imgPath2;
    }

    public void setLoanId(String loanId) {
        this.loanId = loanId;
    }
}
