package com.melrovo.entity.datacheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>描述：对关联性的校验，例如id的唯一性，对开始时间和结束时间的时间的前后顺序唯一性
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Link {

    /**
     * 描述解释
     */
    String description() default "";


    /**
     * 对注释的区分
     * 1-id的唯一性
     * 2-判断顺序
     */
    int type() default 0;


    /**
     * isBeginTime ： 标记开始时间，和结束时间，为选项2的参数
     */
    boolean isBeginTime() default false;
}
