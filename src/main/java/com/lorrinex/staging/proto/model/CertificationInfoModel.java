/*
 * One certification item: fields such as id, name, state and links, two transient fields set
 * locally, and a public ObservableInt. isRequired and getRequiredColor both derive from the
 * required string.
 */
package com.lorrinex.staging.proto.model;

import android.databinding.ObservableInt;

import com.lorrinex.staging.proto.ISerializable;

public class CertificationInfoModel implements ISerializable {
    /**
     * Transient, so Java serialization and Gson's default settings skip it; it holds only what
     * setErrorMsg stored in memory.
     */
    private transient String errorMsg;
    private String iconUrl;
    private String id;
    private String linkUrl;
    private String name;
    private transient boolean needExtraInfo;
    private String required;
    private String requiredName;
    private String state;
    private String stateName;

    /**
     * An Android data binding ObservableInt, which notifies bound listeners when its value is set;
     * it starts at 0 and nothing here changes it.
     */
    public ObservableInt rightIcon = new ObservableInt();

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public String getRequired() {
        return required;
    }

    public int getRequiredColor() {
        // Returns the ARGB int 0xFFFF0000, opaque red, when isRequired is true, and 0xFF0000FF,
        // opaque blue, otherwise.
        return this.isRequired() ? 0xFFFF0000 : 0xFF0000FF;
    }

    public String getRequiredName() {
        return requiredName;
    }

    public String getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public boolean isNeedExtraInfo() {
        return needExtraInfo;
    }

    public boolean isRequired() {
        // True only for the exact string "0"; null, "1" or any other value gives false.
        return "0".equals(required);
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setNeedExtraInfo(boolean needExtraInfo) {
        this.needExtraInfo = needExtraInfo;
    }

    /**
     * Each constant carries an id string unrelated to its position: BANKCARD is declared first yet
     * maps to "5", so match on getValue, not on ordinal.
     */
    public enum CertificationInfoType {
        BANKCARD("5"),
        IDCARD("1"),
        ADDRESS("2"),
        FAMILY_CONTACT("4"),
        SOCIAL_INFO("3"),
        EMERGENCY_CONTACT("12"),
        HUO_TI("10"),
        INVITATION_CODE("11"),
        CONTACTS("6"),
        LOCATION("9"),
        EDUCATION("14"),
        VIDEO_INFO("13");

        private String id;

        CertificationInfoType(String id) {
            this.id = id;
        }

        public String getValue() {
            return id;
        }
    }
}
