/*
 * Stores one enrolled face and its person details as a row of the ORMLite table face_info, keyed
 * by FPID. The face is found through faceURL or facePath, and modelData carries the face-modelling
 * data. originFDID and PID have no @DatabaseField, so they live only in memory. equals and
 * hashCode both use the FPID and picId pair, so faces can be compared and placed in hash
 * collections by that pair, and toString prints the fields for logging.
 */
package com.melrovo.entity.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "face_info")
public class FaceInfo {//人脸属性

    public static final String ID = "FPID";
    @DatabaseField
    private String faceURL;
    @DatabaseField
    private String facePath;//人脸照

    /**
     * The constant is never assigned to faceLibType in this class; that field starts as null.
     */
    public static final String FACE_LIB_TYPE = "blackFD";//人脸库
    @DatabaseField
    private String faceLibType;
    /**
     * Every face built in code starts with this preset library id until setFDID replaces it.
     */
    @DatabaseField
    private String FDID = "1234567890";
    /**
     * Not stored; it stays null on faces read back from the table.
     */
    private String originFDID;

    /**
     * FPID is the table id, so saving two faces with the same FPID targets the same row even if
     * their picId differs.
     */
    @DatabaseField(id = true)
    private String FPID;
    private String PID;

    @DatabaseField
    private String name;//名字
    @DatabaseField
    private String gender;
    public static final String MALE = "male";//性别
    public static final String FEMALE = "female";

    @DatabaseField
    private String bornTime;//生日
    @DatabaseField
    private String city;//城市
    @DatabaseField
    private String certificateType;//证件类型

    @DatabaseField
    private String certificateNumber;//证件号码

    @DatabaseField
    private String caseInfo;//案件描述

    @DatabaseField
    private String tag;

    @DatabaseField
    private String address;//地址

    @DatabaseField
    private String customInfo;//自定义信息

    @DatabaseField
    private String modelData;//人脸建模数据

    @DatabaseField
    private String picId;

    public FaceInfo() {
    }

    public String getPicId() {
        return picId;
    }

    public void setPicId(String picId) {
        this.picId = picId;
    }

    public String getFaceURL() {
        return faceURL;
    }

    public void setFaceURL(String faceURL) {
        this.faceURL = faceURL;
    }

    public String getFaceLibType() {
        return faceLibType;
    }

    public void setFaceLibType(String faceLibType) {
        this.faceLibType = faceLibType;
    }

    public String getFDID() {
        return FDID;
    }

    public void setFDID(String FDID) {
        this.FDID = FDID;
    }

    public String getFPID() {
        return FPID;
    }

    public void setFPID(String FPID) {
        this.FPID = FPID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBornTime() {
        return bornTime;
    }

    public void setBornTime(String bornTime) {
        this.bornTime = bornTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getCaseInfo() {
        return caseInfo;
    }

    public void setCaseInfo(String caseInfo) {
        this.caseInfo = caseInfo;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    public void setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
    }

    public String getModelData() {
        return modelData;
    }

    public void setModelData(String modelData) {
        this.modelData = modelData;
    }

    public String getFacePath() {
        return facePath;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
    }

    public String getOriginFDID() {
        return originFDID;
    }

    public void setOriginFDID(String originFDID) {
        this.originFDID = originFDID;
    }

    /**
     * 传入为自身时返回 true；传入为空或其 picId / FPID 为空时返回 false，
     * 否则比较 FPID 和 picId，不相等时退回 Object 的比较。
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        FaceInfo faceInfo = (FaceInfo) o;
        // The identity check runs first, so a face whose picId or FPID is null is still equal to
        // itself but unequal to any other instance.
        if (faceInfo.getPicId() == null) {
            return false;
        }
        if (faceInfo.getFPID() == null) {
            return false;
        }
        // && binds before ||, so the faces are equal when both FPID and picId match. The
        // super.equals part is an identity check, which already returned true above, so in
        // practice this part yields false. For example, FPID "a" with picId "p" equals FPID "a"
        // with "p", but not "a" with "q". When this face's FPID or picId is null, the equals call
        // on the other face's non-null value returns false.
        return faceInfo.getFPID().equals(this.FPID) && faceInfo.getPicId().equals(this.picId) || super.equals(o);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, with null counted as 0, so equal faces always get
        // the same hash; a face with both fields null hashes to 0.
        int result = FPID != null ? FPID.hashCode() : 0;
        result = 31 * result + (picId != null ? picId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints every field except picId, including the unstored originFDID and PID and the full
        // modelData string.
        return "FaceInfo{" +
                "faceURL='" + faceURL + '\'' +
                ", facePath='" + facePath + '\'' +
                ", faceLibType='" + faceLibType + '\'' +
                ", FDID='" + FDID + '\'' +
                ", originFDID='" + originFDID + '\'' +
                ", FPID='" + FPID + '\'' +
                ", PID='" + PID + '\'' +
                ", name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", bornTime='" + bornTime + '\'' +
                ", city='" + city + '\'' +
                ", certificateType='" + certificateType + '\'' +
                ", certificateNumber='" + certificateNumber + '\'' +
                ", caseInfo='" + caseInfo + '\'' +
                ", tag='" + tag + '\'' +
                ", address='" + address + '\'' +
                ", customInfo='" + customInfo + '\'' +
                ", modelData='" + modelData + '\'' +
                '}';
    }
}
