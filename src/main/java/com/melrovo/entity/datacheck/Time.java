/*
 * Runtime-retained field annotation with optional lock and description strings, both having
 * defaults, so a bare @Time is allowed.
 */
package com.melrovo.entity.datacheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Time {

    String lock() default "";
    String description() default "";
}
