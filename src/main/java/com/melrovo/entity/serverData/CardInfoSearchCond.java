package com.melrovo.entity.serverData;

import java.util.List;

/**
 * An ISAPI card search ("CardInfoSearchCond") by employee or card numbers, paged.
 */
public class CardInfoSearchCond {
    private String searchID;
    private int searchResultPosition;
    private int maxResults;
    private List<EmployeeNoList> EmployeeNoList;
    private List<CardNoList> CardNoList;

    public String getSearchID() {
        return searchID;
    }

    public int getSearchResultPosition() {
        return searchResultPosition;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public List<EmployeeNoList> getEmployeeNoList() {
        return EmployeeNoList;
    }

    public List<CardNoList> getCardNoList() {
        return CardNoList;
    }
}
