/*
 * Contract for registration payloads: a string form plus an integer type code.
 */
package com.melrovo.communicate.bean;

public interface BaseRegInfo {

    String regInfo();
    int type();

}
