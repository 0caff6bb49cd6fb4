package com.melrovo.entity.datacheck;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>描述：用于控制整个类的属性的入参是否有效
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface Enable {
    /**
     * 描述解释
     */
    String description() default "";

    /**
     * enable 注释下的开关，值得格式是用","分割
     */
    String value() default "";
}
