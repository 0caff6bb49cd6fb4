package com.melrovo.entity.datacheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>描述：最小值的限制
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Min_ {
    /**
     * 描述解释
     */
    String description() default "";

    /**
     * 最小值
     */
    int value() default 0;

    /**
     * 用于标识锁
     */
    String lock() default "";
}
