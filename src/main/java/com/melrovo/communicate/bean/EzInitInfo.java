/*
 * Init info of type 1 that supplies no init string, since getInitInfo returns null.
 */
package com.melrovo.communicate.bean;

public class EzInitInfo implements BaseInitInfo {

    @Override
    public String getInitInfo() {
        return null;
    }

    @Override
    public int type() {
        return 1;
    }
}
