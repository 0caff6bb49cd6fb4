package com.melrovo.entity.serverData;

/**
 * An ISAPI face search (FDSearch): one face by its FPID, or all faces paged.
 */
public class FaceInfoSearchCond {
    private int searchResultPosition;
    private int maxResults;
    private String FPID;

    public int getSearchResultPosition() {
        return searchResultPosition;
    }

    public int getMaxResults() {
        return maxResults;
    }

    public String getFPID() {
        return FPID;
    }
}
