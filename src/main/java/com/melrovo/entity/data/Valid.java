package com.melrovo.entity.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The validity period of a person (ISAPI "Valid"), keyed by the employee number.
 */
@DatabaseTable(tableName = "valid")
public class Valid {
    @DatabaseField(id = true)
    private String validId;
    @DatabaseField
    private boolean enable;
    @DatabaseField
    private String beginTime;
    @DatabaseField
    private String endTime;
    @DatabaseField
    private String timeType;

    public String getValidId() {
        return validId;
    }

    public void setValidId(String validId) {
        this.validId = validId;
    }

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
