/*
 * Holds the results of an event search: a list of EventNotificationAlert entries and an amount,
 * both set by the constructor and replaceable through setters.
 */
package com.melrovo.entity;

import com.melrovo.entity.data.EventNotificationAlert;

import java.util.List;

public class EventSearchBack {
    private List<EventNotificationAlert> mNotificationAlerts;
    /**
     * Stored apart from the list, so it need not equal the list's size; nothing here keeps the two
     * in step.
     */
    private int amount;

    public EventSearchBack(List<EventNotificationAlert> notificationAlerts, int amount) {
        mNotificationAlerts = notificationAlerts;
        this.amount = amount;
    }

    public List<EventNotificationAlert> getNotificationAlerts() {
        return mNotificationAlerts;
    }

    public void setNotificationAlerts(List<EventNotificationAlert> notificationAlerts) {
        mNotificationAlerts = notificationAlerts;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
