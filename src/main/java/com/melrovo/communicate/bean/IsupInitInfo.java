/*
 * Holds a version string, returns it as the init info (null until setVersion runs), and always
 * reports type 2.
 */
package com.melrovo.communicate.bean;

public class IsupInitInfo implements BaseInitInfo{
    String version;

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String getInitInfo() {
        return version;
    }

    @Override
    public int type() {
        return 2;
    }
}
