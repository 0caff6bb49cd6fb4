package com.melrovo.entity.darkEyessdk;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * One face of a camera's face library search (FDSearchResult MatchList), parsed by XStream.
 */
@XStreamAlias("MatchElement")
public class MatchElement {
    @XStreamAlias("picURL")
    String picURL;
    @XStreamAlias("sex")
    String sex;
    @XStreamAlias("bornTime")
    String bornTime;
    @XStreamAlias("city")
    String city;
    @XStreamAlias("certificateType")
    String certificateType;
    @XStreamAlias("certificateNumber")
    String certificateNumber;
    @XStreamAlias("ModelingStatus")
    ModelingStatus modelingStatus;

    public String getPicURL() {
        return picURL;
    }

    public String getSex() {
        return sex;
    }

    public String getBornTime() {
        return bornTime;
    }

    public String getCity() {
        return city;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public ModelingStatus getModelingStatus() {
        return modelingStatus;
    }
}
