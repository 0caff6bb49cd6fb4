/*
 * Runtime-retained field annotation with four one-letter boolean flags, all false by default, and
 * a lock string that has a default, so a bare @Pos is allowed.
 */
package com.melrovo.entity.datacheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Pos {

    boolean H() default false;
    boolean W() default false;
    boolean X() default false;
    boolean Y() default false;
    String  lock()     default "";
}
