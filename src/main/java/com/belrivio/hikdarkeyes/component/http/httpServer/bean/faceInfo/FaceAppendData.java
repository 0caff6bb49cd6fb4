/*
 * Holds one person's face record: library and person IDs, picture URLs, a threshold, personal and
 * certificate details, a list of extra fields, a modeling status and a JSON extension object. A
 * record comes from one of three constructors, each filling a different subset of fields. It can
 * also come from faceInfo2faceAppendData, which copies a FaceInfo2 into an existing instance.
 * String fields start as "", so untouched ones read as empty, while the list, modelingStatus and
 * extend start as null. The nested PersonInfoExtend holds one extra field and ModelingStatus holds
 * one modeling result.
 */
package com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo;

import com.google.gson.JsonObject;
import com.belrivio.hikdarkeyes.component.face.bean.FaceInfo2;

import java.util.List;

public class FaceAppendData extends BaseXmlBean {
    private String SYSTEMFDID = "";
    private String SYSTEMFPID = "";
    /**
     * No constructor sets taskId or faceURL, and neither does faceInfo2faceAppendData; only their
     * setters change them.
     */
    private String taskId = "";
    private String email = "";
    private String department = "";


    private String FDID = "";
    private String picURL = "";
    /**
     * Stays 0 wherever a constructor does not take it as an argument.
     */
    private int thresholdValue;
    private String faceURL = "";
    private String PID = "";
    private String bornTime = "";
    private String name = "";
    private String sex = "";
    private String province = "";
    private String city = "";
    private String certificateType = "";
    private String certificateNumber = "";

    /**
     * This field shares its name with the nested class PersonInfoExtendList. Java reads the name
     * as the field in expressions and as the class in type positions.
     */
    private List<PersonInfoExtend> PersonInfoExtendList;

    public FaceAppendData() {
    }

    /**
     * Fills every string field except taskId and faceURL; PersonInfoExtendList stays null.
     */
    public FaceAppendData(String systemFDID, String systemFPID, String email, String FDID, int thresholdValue, String picURL, String PID, String bornTime, String name, String sex, String province, String city, String certificateType, String certificateNumber, String department) {
        SYSTEMFDID = systemFDID;
        SYSTEMFPID = systemFPID;
        this.email = email;
        this.FDID = FDID;
        this.thresholdValue = thresholdValue;
        this.picURL = picURL;
        this.PID = PID;
        this.bornTime = bornTime;
        this.name = name;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.certificateType = certificateType;
        this.certificateNumber = certificateNumber;
        this.department = department;
    }

    /**
     * Does not set SYSTEMFDID, SYSTEMFPID, email or department, so they stay "". The given list is
     * stored as the same reference, not copied.
     */
    public FaceAppendData(String FDID, int thresholdValue, String picURL, String PID, String bornTime, String name, String sex, String province, String city, String certificateType, String certificateNumber, List<PersonInfoExtend> personInfoExtendList) {
        this.FDID = FDID;
        this.thresholdValue = thresholdValue;
        this.picURL = picURL;
        this.PID = PID;
        this.bornTime = bornTime;
        this.name = name;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.certificateType = certificateType;
        this.certificateNumber = certificateNumber;
        PersonInfoExtendList = personInfoExtendList;
    }

    /**
     * Sets only personal and certificate details and the extra-field list. FDID, picURL and PID
     * stay "", and thresholdValue stays 0.
     */
    public FaceAppendData(String bornTime, String name, String sex, String province, String city, String certificateType, String certificateNumber, List<PersonInfoExtend> personInfoExtendList) {
        this.bornTime = bornTime;
        this.name = name;
        this.sex = sex;
        this.province = province;
        this.city = city;
        this.certificateType = certificateType;
        this.certificateNumber = certificateNumber;
        PersonInfoExtendList = personInfoExtendList;
    }

    public String getSYSTEMFDID() {
        return SYSTEMFDID;
    }

    public void setSYSTEMFDID(String SYSTEMFDID) {
        this.SYSTEMFDID = SYSTEMFDID;
    }

    public String getSYSTEMFPID() {
        return SYSTEMFPID;
    }

    public void setSYSTEMFPID(String SYSTEMFPID) {
        this.SYSTEMFPID = SYSTEMFPID;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public String getPID() {
        return PID;
    }

    public void setPID(String PID) {
        this.PID = PID;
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

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public List<PersonInfoExtend> getPersonInfoExtendList() {
        return PersonInfoExtendList;
    }

    /**
     * Stores the reference, so later changes to the caller's list show through this object.
     */
    public void setPersonInfoExtendList(List<PersonInfoExtend> personInfoExtendList) {
        PersonInfoExtendList = personInfoExtendList;
    }

    public String getFaceURL() {
        return faceURL;
    }

    public void setFaceURL(String faceURL) {
        this.faceURL = faceURL;
    }

    /**
     * Has no initializer, so it is null until set, unlike the string fields.
     */
    private ModelingStatus modelingStatus;

    public ModelingStatus getModelingStatus() {
        return modelingStatus;
    }

    public void setModelingStatus(ModelingStatus modelingStatus) {
        this.modelingStatus = modelingStatus;
    }

    /**
     * One modeling result for a face: the FDID and PID it concerns, a name, status and reason
     * text, and the two custom IDs. Every field starts as "".
     */
    public static class ModelingStatus {


        private String FDID = "";

        private String PID = "";

        private String name = "";

        private String status = "";

        private String reason = "";

        private String customHumanID = "";

        private String customFaceLibID = "";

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

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getCustomHumanID() {
            return customHumanID;
        }

        public void setCustomHumanID(String customHumanID) {
            this.customHumanID = customHumanID;
        }

        public String getCustomFaceLibID() {
            return customFaceLibID;
        }

        public void setCustomFaceLibID(String customFaceLibID) {
            this.customFaceLibID = customFaceLibID;
        }

    }


    /**
     * Overwrites nine fields of this instance from faceInfo2 and returns this, so the call can be
     * chained after new FaceAppendData(). Three values change name on the way: getCustomFaceLibId
     * fills SYSTEMFDID, getCustomHumanId fills SYSTEMFPID and getLocalPicUrl fills picURL. Every
     * other field keeps its current value, including thresholdValue, PID, email, department,
     * province, city and the extra-field list. A getter that returns null leaves its field null
     * instead of "". A null faceInfo2 throws NullPointerException at the first getter.
     */
    public FaceAppendData faceInfo2faceAppendData(FaceInfo2 faceInfo2) {
        this.FDID = faceInfo2.getFdid();
        this.SYSTEMFDID = faceInfo2.getCustomFaceLibId();
        this.SYSTEMFPID = faceInfo2.getCustomHumanId();
        this.bornTime = faceInfo2.getBornTime();
        this.name = faceInfo2.getName();
        this.sex = faceInfo2.getSex();
        this.certificateType = faceInfo2.getCertificateType();
        this.certificateNumber = faceInfo2.getCertificateNumber();
        this.picURL = faceInfo2.getLocalPicUrl();

        return this;
    }


    /**
     * Wraps only a list of PersonInfoExtend. It is separate from the outer class's list field, and
     * nothing here links the two.
     */
    public static class PersonInfoExtendList {
        private List<PersonInfoExtend> PersonInfoExtendList;

        public List<PersonInfoExtend> getPersonInfoExtendList() {
            return PersonInfoExtendList;
        }

        public void setPersonInfoExtendList(List<PersonInfoExtend> personInfoExtendList) {
            PersonInfoExtendList = personInfoExtendList;
        }
    }

    /**
     * <id><!--req,xs:integer--></id>
     * <enable><!--req,xs:boolean--></enable>
     * <name><!--req,xs:string,扩展字段名称--></name>
     * <value><!--req,xs:string,扩展字段值--></value>
     */
    public static class PersonInfoExtend {
        private int id;
        private boolean enable;
        private String name = "";
        private String value = "";

        /**
         * A no-arg instance has id 0, enable false, and an empty name and value.
         */
        public PersonInfoExtend() {
        }

        /**
         * Stores the values as given, so a null name or value replaces its "" default.
         */
        public PersonInfoExtend(int id, boolean enable, String name, String value) {
            this.id = id;
            this.enable = enable;
            this.name = name;
            this.value = value;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Gson JsonObject for extra data. It is null until set, and neither a constructor nor
     * faceInfo2faceAppendData fills it.
     */
    private JsonObject extend;

    public JsonObject getExtend() {
        return extend;
    }

    public void setExtend(JsonObject extend) {
        this.extend = extend;
    }
}
