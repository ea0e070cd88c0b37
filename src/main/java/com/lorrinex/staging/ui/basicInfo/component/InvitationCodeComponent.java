/*
 * Declares injection of InvitationCodeInputAct's dependencies into a given activity.
 */
package com.lorrinex.staging.ui.basicInfo.component;

import com.lorrinex.staging.ui.basicInfo.InvitationCodeInputAct;

public interface InvitationCodeComponent {
    InvitationCodeInputAct inject(InvitationCodeInputAct act);
}
