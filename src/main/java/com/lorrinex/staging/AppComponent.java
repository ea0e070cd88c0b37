/*
 * Component contract: builds the per-user ComponentProvider from a DatabaseRepository and injects
 * the application.
 */
package com.lorrinex.staging;

import com.lorrinex.staging.biz.ComponentProvider;
import com.lorrinex.staging.biz.DatabaseRepository;

public interface AppComponent {
    ComponentProvider createUserComponent(DatabaseRepository repository);

    StagingApplication inject(StagingApplication application);
}
