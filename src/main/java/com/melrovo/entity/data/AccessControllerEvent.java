/*
 * Holds one access-control event as a row of the ORMLite table access_controller_event. Only
 * fields marked @DatabaseField are stored; employeeNo, swipeCardType and type exist in memory
 * only. Several stored fields start with preset values (major type 5, verify mode "faceAndCard",
 * reader kind 1) and have getters but no setters, so an event built in code keeps those values.
 * setCardType(String) turns a card-type name into the int code kept in cardType.
 */
package com.melrovo.entity.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 门禁事件实体类
 */
@DatabaseTable(tableName = "access_controller_event")
public class AccessControllerEvent {

    /**
     * ORMLite assigns this id on insert, so a new event holds 0 until it has been created in the
     * table.
     */
    @DatabaseField(generatedId = true)
    private long eventId;
    @DatabaseField
    private String MACAddr;
    /**
     * Starts at 5, the same value as MAJOR_EVENT; with no setter, an event built in code keeps it.
     */
    @DatabaseField
    private int majorEventType = 5;
    @DatabaseField
    private int subEventType;
    @DatabaseField
    private String currentVerifyMode = "faceAndCard";
    @DatabaseField
    private int cardReaderKind = 1;
    @DatabaseField
    private String employeeNoString;
    @DatabaseField
    private String cardNo;
    @DatabaseField
    private int cardType;
    @DatabaseField
    private String pictureURL;
    @DatabaseField
    private String picPath;
    @DatabaseField
    private int picturesNumber;
    @DatabaseField
    private String deviceName;
    @DatabaseField
    private String userType;
    @DatabaseField
    private boolean currentEvent;

    private int employeeNo;
    private int swipeCardType;
    private int type = 0xff;


    /**
     * 主事件  门禁主事件为5
     */
    public static final int MAJOR_EVENT = 5;
    /**
     * 验证成功
     */
    public static final int MINOR_LEGAL_CARD_PASS = 1;
    /**
     * 验证失败
     */
    public static final int MINOR_INVALID_CARD = 9;

    /**
     * These face-verification sub-event codes sit beside the card pass and fail codes above;
     * nothing in this class assigns any of these constants.
     */
    public static final int MINOR_FACE_VERIFY_PASS = 75;
    public static final int MINOR_FACE_VERIFY_FAIL = 76;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getSubEventType() {
        return subEventType;
    }

    public void setSubEventType(int subEventType) {
        this.subEventType = subEventType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCardType(String cardType) {
        // The null case must be handled before the switch, because switching on a null String
        // throws NullPointerException.
        if (cardType == null) {
            this.cardType = 1;
        } else {
            switch (cardType) {
                case "normalCard":
                    this.cardType = 1;
                    break;
                case "superCard":
                    this.cardType = 6;
                    break;
                case "dismissingCard":
                    this.cardType = 8;
                    break;
                case "patrolCard":
                    this.cardType = 4;
                    break;
                case "hijackCard":
                    this.cardType = 5;
                    break;
                default:
                    this.cardType = 1;
            }
        }
    }

    public int getEmployeeNo() {
        return employeeNo;
    }

    public void setEmployeeNo(int employeeNo) {
        this.employeeNo = employeeNo;
    }

    public String getEmployeeNoString() {
        return employeeNoString;
    }

    public void setEmployeeNoString(String employeeNoString) {
        this.employeeNoString = employeeNoString;
    }


    public String getMACAddr() {
        return MACAddr;
    }

    public void setMACAddr(String MACAddr) {
        this.MACAddr = MACAddr;
    }

    /**
     * There is no setter, so this stays "faceAndCard" unless the value is loaded from the table.
     */
    public String getCurrentVerifyMode() {
        return currentVerifyMode;
    }

    public boolean isCurrentEvent() {
        return currentEvent;
    }

    public void setCurrentEvent(boolean currentEvent) {
        this.currentEvent = currentEvent;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getPicturesNumber() {
        return picturesNumber;
    }

    public void setPicturesNumber(int picturesNumber) {
        this.picturesNumber = picturesNumber;
    }

    public int getMajorEventType() {
        return majorEventType;
    }

    public int getCardReaderKind() {
        return cardReaderKind;
    }

    public int getSwipeCardType() {
        return swipeCardType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Nothing in this class changes type, so it stays 0xff.
     */
    public int getType() {
        return type;
    }

}
