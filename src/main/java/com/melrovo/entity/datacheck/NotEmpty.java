/*
 * Runtime-retained marker annotation for fields; it has no elements, so reflection can only test
 * whether a field carries it.
 */
package com.melrovo.entity.datacheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface NotEmpty {
}
