/*
 * XStream target for an FDSearchResult response. It holds the search ID, the response status, two
 * match counts and the match list read from a MatchList element, and each can be read and written
 * through accessors.
 */
package com.melrovo.entity.darkEyessdk;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.List;

@XStreamAlias("FDSearchResult")
public class FDSearchResult {

    @XStreamAlias("searchID")
    String searchID;
    @XStreamAlias("responseStatus")
    String responseStatus;
    /**
     * numOfMatches and totalMatches are separate values taken from the response; nothing here ties
     * either one to the list's size.
     */
    @XStreamAlias("numOfMatches")
    int numOfMatches;
    @XStreamAlias("totalMatches")
    int totalMatches;
    /**
     * Maps to MatchList; it stays null when the parsed XML has no such element, so check for null
     * before iterating.
     */
    @XStreamAlias("MatchList")
    List<MatchElement> mMatchElements;

    public FDSearchResult() {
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

    public List<MatchElement> getMatchElements() {
        return mMatchElements;
    }

    public void setMatchElements(List<MatchElement> matchElements) {
        mMatchElements = matchElements;
    }
}
