package com.hikvision.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in: the device platform SDK's marker of its API manager classes.
 */
@Retention(RetentionPolicy.CLASS)
public @interface ApiManager {
}
