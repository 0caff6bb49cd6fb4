/*
 * Stores one person as a row of the ORMLite table employee, keyed by employeeNo. Each person must
 * reference a Valid row, and the person's RightPlan rows are loaded with them. Many fields (door
 * rights, password, room and floor numbers, verify mode and others) have no @DatabaseField, so
 * they are never stored and can only be set. The two custom-string getters prefer values from the
 * in-memory PersonInfoExtends list and fall back to the stored columns.
 */
package com.melrovo.entity.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

/**
 * 人员实体类
 */
@DatabaseTable(tableName = "employee")
public class Employee {
    /**
     * Matches the id column name, which ORMLite takes from the employeeNo field.
     */
    public static final String ID = "employeeNo";

    /**
     * 普通用户
     */
    public static final String USER_TYPE_NORMAL = "user_type_normal";
    /**
     * 黑名单用户
     */
    public static final String USER_TYPE_BLACKLIST = "user_type_blacklist";
    /**
     * 访客
     */
    public static final String USER_TYPE_VISITOR = "user_type_visitor";

    @DatabaseField(id = true)
    private String employeeNo;
    @DatabaseField
    private String employeeName;
    @DatabaseField
    private String gender;

    private boolean checkUser;
    private int maxOpenDoorTime;
    private int openDoorTime;
    @DatabaseField
    private String customStr1;
    @DatabaseField
    private String customStr2;
    private boolean doubleLockRight;
    private boolean localUIRight;
    private String doorRight;
    private String userVerifyMode;
    private int floorNumber;
    private String password;
    private int roomNumber;
    /**
     * This list is not stored; when it is set, its first two entries replace customStr1 and
     * customStr2 in the getters.
     */
    private List<PersonInfoExtend> PersonInfoExtends;

    public List<PersonInfoExtend> getPersonInfoExtends() {
        return PersonInfoExtends;
    }

    public void setPersonInfoExtends(List<PersonInfoExtend> personInfoExtends) {
        PersonInfoExtends = personInfoExtends;
    }


    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(String employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public int getMaxOpenDoorTime() {
        return maxOpenDoorTime;
    }

    public void setMaxOpenDoorTime(int maxOpenDoorTime) {
        this.maxOpenDoorTime = maxOpenDoorTime;
    }

    public int getOpenDoorTime() {

        return openDoorTime;
    }

    public void setOpenDoorTime(int openDoorTime) {
        this.openDoorTime = openDoorTime;
    }

    public String getCustomStr1() {
        // The first extension entry wins when the list is not empty. For example, with a one-entry
        // list, getCustomStr1 returns that entry's value, while getCustomStr2 (which needs size >
        // 1) falls back to the stored customStr2.
        if (PersonInfoExtends != null && PersonInfoExtends.size() > 0) {
            return PersonInfoExtends.get(0).getValue();
        }
        return customStr1;
    }

    public void setCustomStr1(String customStr1) {
        this.customStr1 = customStr1;
    }

    public String getCustomStr2() {
        if (PersonInfoExtends != null && PersonInfoExtends.size() > 1) {
            return PersonInfoExtends.get(1).getValue();
        }
        return customStr2;
    }

    public void setCustomStr2(String customStr2) {
        this.customStr2 = customStr2;
    }

    public Valid getValid() {
        return Valid;
    }

    public void setValid(Valid valid) {
        Valid = valid;
    }

    /**
     * The foreign reference may not be null, so inserting an employee without a Valid fails. Only
     * the referenced object's validId column is stored in this row.
     */
    @DatabaseField(foreign = true, canBeNull = false, foreignColumnName = "validId")
    private Valid Valid;


    @DatabaseField
    private String belongGroup;
    /**
     * New people default to the normal user type; the other two type constants are only used when
     * set explicitly.
     */
    @DatabaseField
    private String userType = USER_TYPE_NORMAL;

    /**
     * eager = true makes ORMLite load every related RightPlan row each time an employee is read.
     * For ORMLite to fill this collection, RightPlan needs a foreign field that points back to
     * Employee.
     */
    @ForeignCollectionField(eager = true)
    private com.j256.ormlite.dao.ForeignCollection<RightPlan> RightPlan;

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * The collection can be set but has no getter in this class.
     */
    public void setRightPlan(com.j256.ormlite.dao.ForeignCollection<RightPlan> rightPlan) {
        this.RightPlan = rightPlan;
    }

    public void setBelongGroup(String belongGroup) {
        this.belongGroup = belongGroup;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDoorRight(String doorRight) {
        this.doorRight = doorRight;
    }

    public void setRoomNumber(int roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setFloorNumber(int floorNumber) {
        this.floorNumber = floorNumber;
    }

    public void setDoubleLockRight(boolean doubleLockRight) {
        this.doubleLockRight = doubleLockRight;
    }

    public void setLocalUIRight(boolean localUIRight) {
        this.localUIRight = localUIRight;
    }

    public void setUserVerifyMode(String userVerifyMode) {
        this.userVerifyMode = userVerifyMode;
    }

    public void setCheckUser(boolean checkUser) {
        this.checkUser = checkUser;
    }
}
