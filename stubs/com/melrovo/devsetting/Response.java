package com.melrovo.devsetting;

/**
 * Stand-in: the answer of the terminal config service: 0 or an error code, and the key's value.
 */
public class Response {
    public int code;
    public String value;
}
