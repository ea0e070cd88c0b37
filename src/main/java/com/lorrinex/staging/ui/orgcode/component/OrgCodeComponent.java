/*
 * Declares inject, which HandInputAct.onCreate calls to fill its own injected fields.
 */
package com.lorrinex.staging.ui.orgcode.component;

import com.lorrinex.staging.ui.orgcode.HandInputAct;

public interface OrgCodeComponent {
    HandInputAct inject(HandInputAct activity);
}
