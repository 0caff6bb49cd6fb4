package com.melrovo.entity.serverData;

/**
 * An ISAPI event search ("AcsEventCond"): major and minor event type, paged by position and
 * maxResults.
 */
public class AcsEventCond {
    private String searchID;
    private int searchResultPosition;
    private int maxResults;
    private int major;
    private int minor;

    public String getSearchID() {
        return searchID;
    }

    public int getSearchResultPosition() {
        return searchResultPosition;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }
}
