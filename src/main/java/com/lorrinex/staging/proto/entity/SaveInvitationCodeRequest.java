/*
 * Sends an invitation code that Gson writes under the key recCode, the same key RegisterRequest
 * uses for its own field.
 */
package com.lorrinex.staging.proto.entity;

import com.google.gson.annotations.SerializedName;

public class SaveInvitationCodeRequest extends BaseRequest {
    @SerializedName("recCode")
    private String invitationCode;

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }
}
