package com.melrovo.entity.datacheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>描述：日期校验注释
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Date {

    /**
     * 描述解释
     */
    String description() default "";

    /**
     * 用于标识锁
     */
    String lock() default "";
}
