// Stand-in for GrowingIO's marker annotation (com.growingio.android.sdk.instrumentation.Instrumented)
// on classes and methods its build plugin rewrote; it means nothing at run time.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface Instrumented {
}
