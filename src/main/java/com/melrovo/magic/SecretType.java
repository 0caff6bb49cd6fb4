package com.melrovo.magic;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * With SOURCE retention the annotation is not kept in class files. The constants are compile-time
 * ints from 1 to 6.
 */
@Retention(value=RetentionPolicy.SOURCE) public @interface SecretType {
    static final int DARKEYES_TYPE = 6;
    static final int DEBUG_INFO_TYPE = 3;
    static final int DEFAULT_TYPE = 1;
    static final int FIFTH_TYPE = 5;
    static final int IPC_TYPE = 2;
    static final int SAVE_INFO_TYPE = 4;
}
