/*
 * XStream-mapped FDSearchDescription request built only from field defaults: a fixed
 * customFaceLibID, a wide start/end time range, searchResultPosition 1 and maxResults 500.
 */
package com.melrovo.entity.darkEyessdk;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("FDSearchDescription")
public class FDSearchDescription {
    @XStreamAlias("customFaceLibID")
    private String customFaceLibID = "1234567890";
    @XStreamAlias("startTime")
    private String startTime = "1900-01-01";
    @XStreamAlias("endTime")
    private String endTime = "2500-04-19";
    @XStreamAlias("searchResultPosition")
    private int searchResultPosition = 1;
    @XStreamAlias("maxResults")
    private int maxResults = 500;
    /**
     * Taken from the clock at construction, so two instances created within the same millisecond
     * get equal IDs.
     */
    @XStreamAlias("searchID")
    private String searchID = String.valueOf(System.currentTimeMillis());
}
