/*
 * Holds one face library record: an int id, a name, FDID and SYSTEMFDID strings, an int threshold
 * and free-form custom info, through plain getters and setters. String fields start as "" and ints
 * as 0. A field that no constructor or setter touched therefore reads as empty rather than null.
 */
package com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo;

public class FDLibInfo extends BaseXmlBean {
    private String SYSTEMFDID = "";
    private int id;
    private String name = "";
    private String FDID = "";
    private int thresholdValue;
    private String customInfo = "";


    public FDLibInfo() {
    }

    /**
     * Leaves FDID and SYSTEMFDID at "". Passing null for an argument replaces its "" default with
     * null.
     */
    public FDLibInfo(int id, String name, int thresholdValue, String customInfo) {
        this.id = id;
        this.name = name;
        this.thresholdValue = thresholdValue;
        this.customInfo = customInfo;
    }

    /**
     * Leaves thresholdValue at 0 and customInfo at "", and SYSTEMFDID stays "".
     */
    public FDLibInfo(int id, String FDID, String name) {
        this.id = id;
        this.FDID = FDID;
        this.name = name;
    }

    public String getSYSTEMFDID() {
        return SYSTEMFDID;
    }

    public void setSYSTEMFDID(String SYSTEMFDID) {
        this.SYSTEMFDID = SYSTEMFDID;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFDID() {
        return FDID;
    }

    public void setFDID(String FDID) {
        this.FDID = FDID;
    }

    public int getThresholdValue() {
        return thresholdValue;
    }

    public void setThresholdValue(int thresholdValue) {
        this.thresholdValue = thresholdValue;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

}
