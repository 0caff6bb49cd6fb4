package com.hikvision.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in: the device platform SDK's marker of classes its build checks.
 */
@Retention(RetentionPolicy.CLASS)
public @interface Check {
}
