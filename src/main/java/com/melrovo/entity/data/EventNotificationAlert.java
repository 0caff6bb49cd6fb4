package com.melrovo.entity.data;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A sign-in event as the platform receives it (ISAPI EventNotificationAlert, serialised by Gson).
 * activePostCount is 0 until the event has been uploaded; subEventType repeats the access
 * controller event's type for the searches.
 */
@DatabaseTable(tableName = "event_notification_alert")
public class EventNotificationAlert {
    @DatabaseField(generatedId = true)
    private transient long id;
    @DatabaseField
    private String ipAddress;
    @DatabaseField
    private String macAddress;
    @DatabaseField
    private String dateTime;
    @DatabaseField
    private int activePostCount;
    @DatabaseField
    private transient int subEventType;
    private String protocol = "HTTP";
    private int channelID = 1;
    private String eventType = "AccessControllerEvent";
    private String eventState = "active";
    private String eventDescription = "Access Controller Event";
    @SerializedName("AccessControllerEvent")
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private AccessControllerEvent accessControllerEvent;

    public String getIpAddress() {
        return ipAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getActivePostCount() {
        return activePostCount;
    }

    public void setActivePostCount(int activePostCount) {
        this.activePostCount = activePostCount;
    }

    public void setSubEventType(int subEventType) {
        this.subEventType = subEventType;
    }

    public AccessControllerEvent getAccessControllerEvent() {
        return accessControllerEvent;
    }

    public void setAccessControllerEvent(AccessControllerEvent accessControllerEvent) {
        this.accessControllerEvent = accessControllerEvent;
    }
}
