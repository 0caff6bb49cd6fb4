/*
 * Runtime-retained annotation for fields with lock, description and data strings and a key flag
 * that is false by default; every element has a default, so a bare @Opt is allowed.
 */
package com.melrovo.entity.datacheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Opt {

    String lock() default "";
    String description() default "";
    String data() default "";
    boolean key() default false;
}
