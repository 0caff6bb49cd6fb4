/*
 * Runtime-retained field annotation with a single optional lock string, readable by reflection at
 * run time; a bare @PassWord is allowed.
 */
package com.melrovo.entity.datacheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface PassWord {
    String  lock()     default "";
}
