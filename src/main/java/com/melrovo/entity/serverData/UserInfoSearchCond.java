package com.melrovo.entity.serverData;

import java.util.List;

/**
 * An ISAPI person search ("UserInfoSearchCond"); without employee numbers it pages over everyone.
 */
public class UserInfoSearchCond {
    private String searchID;
    private int searchResultPosition;
    private int maxResults;
    private List<EmployeeNoList> EmployeeNoList;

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
}
