/*
 * Keeps the InvitationCodeInputAct given at construction and returns it whenever it is provided.
 */
package com.lorrinex.staging.ui.basicInfo.module;

import com.lorrinex.staging.ui.basicInfo.InvitationCodeInputAct;

public class InvitationCodeModule {

    private InvitationCodeInputAct act;

    public InvitationCodeModule(InvitationCodeInputAct act) {
        this.act = act;
    }

    public InvitationCodeInputAct provideInvitationCodeInputAct(){
        return act;
    }
}
