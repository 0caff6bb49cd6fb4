package com.melrovo.entity.protocol.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The event upload switch another app of the device keeps under in/structure/event_enable:
 * {"EventsEnabled": {"EventList": {"enabled": true}}}.
 */
public class EventEnable {
    @SerializedName("EventsEnabled")
    private EventsEnabled eventsEnabled;

    public EventsEnabled getEventsEnabled() {
        return eventsEnabled;
    }

    public static class EventsEnabled {
        @SerializedName("EventList")
        private EventList eventList;

        public EventList getEventList() {
            return eventList;
        }
    }

    public static class EventList {
        private boolean enabled;

        public boolean isEnabled() {
            return enabled;
        }
    }
}
