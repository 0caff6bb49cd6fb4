/*
 * Contract for init payloads: a string form plus an integer type code.
 */
package com.melrovo.communicate.bean;

public interface BaseInitInfo {

    String getInitInfo();

    int type();

}
