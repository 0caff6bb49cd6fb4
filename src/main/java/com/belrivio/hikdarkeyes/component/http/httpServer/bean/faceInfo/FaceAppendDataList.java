/*
 * Holds the result of a face search: an ID, a status code with its text, two match counts and the
 * matched FaceAppendData records. Unlike the other beans here, its strings have no "" default.
 * Unset strings and the list are therefore null, and the counts are 0.
 */
package com.belrivio.hikdarkeyes.component.http.httpServer.bean.faceInfo;

import java.util.List;

public class FaceAppendDataList extends BaseXmlBean {
    private String searchID;
    private String responseStatus;
    private String responseStatusStrg;
    /**
     * numOfMatches and totalMatches are plain stored values. Nothing here ties either one to the
     * size of MatchList or checks that one does not exceed the other.
     */
    private int numOfMatches;
    private int totalMatches;

    private List<FaceAppendData> MatchList;

    public FaceAppendDataList() {
    }

    /**
     * Stores matchList as the given reference, without a copy.
     */
    public FaceAppendDataList(String searchID, String responseStatus, String responseStatusStrg, int numOfMatches, int totalMatches, List<FaceAppendData> matchList) {
        this.searchID = searchID;
        this.responseStatus = responseStatus;
        this.responseStatusStrg = responseStatusStrg;
        this.numOfMatches = numOfMatches;
        this.totalMatches = totalMatches;
        MatchList = matchList;
    }

    public String getSearchID() {
        return searchID;
    }

    public void setSearchID(String searchID) {
        this.searchID = searchID;
    }

    public String getResponseStatus() {
        return responseStatus;
    }

    public void setResponseStatus(String responseStatus) {
        this.responseStatus = responseStatus;
    }

    public String getResponseStatusStrg() {
        return responseStatusStrg;
    }

    public void setResponseStatusStrg(String responseStatusStrg) {
        this.responseStatusStrg = responseStatusStrg;
    }

    public int getNumOfMatches() {
        return numOfMatches;
    }

    public void setNumOfMatches(int numOfMatches) {
        this.numOfMatches = numOfMatches;
    }

    public int getTotalMatches() {
        return totalMatches;
    }

    public void setTotalMatches(int totalMatches) {
        this.totalMatches = totalMatches;
    }

    public List<FaceAppendData> getMatchList() {
        return MatchList;
    }

    public void setMatchList(List<FaceAppendData> matchList) {
        MatchList = matchList;
    }
}
