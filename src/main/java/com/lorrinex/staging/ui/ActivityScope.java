package com.lorrinex.staging.ui;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation kept at runtime. ActionServiceComponent carries it.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {
}
