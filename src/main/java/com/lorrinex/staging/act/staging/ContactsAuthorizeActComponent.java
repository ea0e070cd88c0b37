/*
 * Declares an activity-scoped component whose inject method takes a ContactsAuthorizeAct and
 * returns it.
 */
package com.lorrinex.staging.act.staging;

import com.lorrinex.staging.ui.ActivityScope;

/**
 * Component for {@link ContactsAuthorizeAct}
 */
@ActivityScope
public interface ContactsAuthorizeActComponent {

    ContactsAuthorizeAct inject(ContactsAuthorizeAct activity);
}
