/*
 * XStream mapping for a FaceAppendData element that carries bornTime, certificateNumber, name, sex
 * and customHumanID as strings.
 */
package com.melrovo.entity.darkEyessdk;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("FaceAppendData")
public class FaceAppendData {

    /**
     * All values are raw strings; nothing here checks the format of bornTime or sex.
     */
    @XStreamAlias("bornTime")
    String bornTime;
    @XStreamAlias("certificateNumber")
    String certificateNumber;
    @XStreamAlias("name")
    String name;
    @XStreamAlias("sex")
    String sex;
    @XStreamAlias("customHumanID")
    String customHumanID;

    /**
     * The empty constructor leaves every field null until the setters fill them.
     */
    public FaceAppendData() {
    }

    /**
     * Sets four of the five fields; certificateNumber is not a parameter, so it stays null until
     * setCertificateNumber is called and is left out of the serialized XML until then.
     */
    public FaceAppendData(String bornTime, String name, String sex, String customHumanID) {
        this.bornTime = bornTime;
        this.name = name;
        this.sex = sex;
        this.customHumanID = customHumanID;
    }

    public String getBornTime() {
        return bornTime;
    }

    public void setBornTime(String bornTime) {
        this.bornTime = bornTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCustomHumanID() {
        return customHumanID;
    }

    public void setCustomHumanID(String customHumanID) {
        this.customHumanID = customHumanID;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }
}
