/*
 * Holds one entry's status as the strings FDID, PID, status, name, customHumanID and
 * customFaceLibID, plus a picURL. The class has no class-level XStreamAlias, so XStream names its
 * element with the fully qualified class name unless the XStream instance registers an alias.
 */
package com.melrovo.entity.darkEyessdk;

import com.thoughtworks.xstream.annotations.XStreamAlias;

public class ModelingStatus {
    /**
     * Status text to compare with getStatus(); String.equals is case-sensitive, so "Success" would
     * not match.
     */
    public static String STATUS_SUCCESS = "success";
    @XStreamAlias("FDID")
    String FDID;
    @XStreamAlias("PID")
    String PID;
    @XStreamAlias("status")
    String status;
    @XStreamAlias("name")
    String name;
    @XStreamAlias("customHumanID")
    String customHumanID;
    @XStreamAlias("customFaceLibID")
    String customFaceLibID;
    /**
     * Has no XStreamAlias, so XStream maps it to an element named picURL.
     */
    private String picURL;

    public String getFDID() {
        return FDID;
    }

    public void setFDID(String FDID) {
        this.FDID = FDID;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCustomHumanID() {
        return customHumanID;
    }

    public void setCustomHumanID(String customHumanID) {
        this.customHumanID = customHumanID;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public String getCustomFaceLibID() {
        return customFaceLibID;
    }

    public void setCustomFaceLibID(String customFaceLibID) {
        this.customFaceLibID = customFaceLibID;
    }
}
