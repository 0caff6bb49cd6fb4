package com.melrovo.entity.protocol.bean;

import com.google.gson.annotations.SerializedName;
import com.melrovo.entity.datacheck.NotEmpty;

import java.util.List;

/**
 * A person as the platform sends and reads it (ISAPI "UserInfo").
 */
public class UserInfo {
    @NotEmpty
    private String employeeNo;
    private String name;
    private String gender;
    private String belongGroup;
    private String doorRight;
    private String password;
    private boolean checkUser;
    private int openDoorTime;
    private int maxOpenDoorTime;
    @SerializedName("Valid")
    private ValidBean valid;
    @SerializedName("PersonInfoExtends")
    private List<PersonInfoExtendsBean> personInfoExtends;

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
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

    public String getBelongGroup() {
        return belongGroup;
    }

    public String getDoorRight() {
        return doorRight;
    }

    public String getPassword() {
        return password;
    }

    public boolean isCheckUser() {
        return checkUser;
    }

    public void setOpenDoorTime(int openDoorTime) {
        this.openDoorTime = openDoorTime;
    }

    public void setMaxOpenDoorTime(int maxOpenDoorTime) {
        this.maxOpenDoorTime = maxOpenDoorTime;
    }

    public ValidBean getValid() {
        return valid;
    }

    public void setValid(ValidBean valid) {
        this.valid = valid;
    }

    public List<PersonInfoExtendsBean> getPersonInfoExtends() {
        return personInfoExtends;
    }

    public void setPersonInfoExtends(List<PersonInfoExtendsBean> personInfoExtends) {
        this.personInfoExtends = personInfoExtends;
    }

    /** The validity period ("Valid"). */
    public static class ValidBean {
        private boolean enable;
        private String beginTime;
        private String endTime;
        private String timeType;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getTimeType() {
            return timeType;
        }

        public void setTimeType(String timeType) {
            this.timeType = timeType;
        }
    }

    /** One extra name and value ("PersonInfoExtends"). */
    public static class PersonInfoExtendsBean {
        private String name;
        private String value;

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
}
