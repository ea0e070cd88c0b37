/*
 * Saves a school name and an education code, which have setters but no getters here.
 */
package com.lorrinex.staging.proto.entity;

public class SaveEducationRequest extends BaseRequest {

    /**
     * 学校名称
     */
    private String schoolName;
    /**
     * 学历信息
     */
    private String eduCode;

    public void setEduCode(String eduCode) {
        this.eduCode = eduCode;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
