package com.melrovo.devsetting;

/**
 * Stand-in: a configuration request of the terminal config service: a key and, to write it, a value.
 */
public class Request {
    public String key;
    public String value;
}
