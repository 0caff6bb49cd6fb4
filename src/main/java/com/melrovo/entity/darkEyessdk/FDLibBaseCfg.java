/*
 * Maps an FDLibBaseCfg XML element through XStream annotations, with one child element per field.
 * Every field except FDID has a default: id 0, a threshold value of 60, a fixed customFaceLibID,
 * and name and customInfo, which are both taken from the application's name resource at
 * construction.
 */
package com.melrovo.entity.darkEyessdk;

import com.melrovo.app.BaseApplication;
import com.hikvision.hikdarkeyes.R;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("FDLibBaseCfg")
public class FDLibBaseCfg {
    @XStreamAlias("id")
    private int id = 0;
    @XStreamAlias("FDID")
    private String FDID;
    @XStreamAlias("name")
    private String name = BaseApplication.getInstance().getString(R.string.app_name);;
    @XStreamAlias("thresholdValue")
    private int thresholdValue = 60;
    @XStreamAlias("customInfo")
    private String customInfo = BaseApplication.getInstance().getString(R.string.app_name);;
    @XStreamAlias("customFaceLibID")
    private String customFaceLibID = "1234567890";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFDID() {
        return FDID;
    }

    public void setFDID(String fdid) {
        FDID = fdid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getCustomFaceLibID() {
        return customFaceLibID;
    }

    public void setCustomFaceLibID(String customFaceLibID) {
        this.customFaceLibID = customFaceLibID;
    }

    @Override
    public String toString() {
        return "FDLibBaseCfg{" +
                "id=" + id +
                ", FDID='" + FDID + '\'' +
                ", name='" + name + '\'' +
                ", thresholdValue=" + thresholdValue +
                ", customInfo='" + customInfo + '\'' +
                ", customFaceLibID='" + customFaceLibID + '\'' +
                '}';
    }
}
