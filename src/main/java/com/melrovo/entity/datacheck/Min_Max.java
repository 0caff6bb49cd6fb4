package com.melrovo.entity.datacheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>描述：取值范围的校验
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Min_Max {

    /**
     * 描述解释
     */
    String description() default "";

    /**
     * 最小值
     */
    int min() default 0;

    /**
     * 最大值
     */
    int max() default 0;

    /**
     * 用于标识锁
     */
    String lock() default "";
}
