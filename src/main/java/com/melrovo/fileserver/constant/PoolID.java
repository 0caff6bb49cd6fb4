/*
 * Gson model for a paged listing of pools. Each string field maps to the JSON key in its
 * SerializedName annotation, and mPoolInfo holds the entries as PoolInfo objects. Counts and the
 * truncation flag are kept as text, so callers must parse them.
 */
package com.melrovo.fileserver.constant;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PoolID {
    @SerializedName("Marker")
    private String Marker;
    @SerializedName("MaxKeys")
    private String MaxKeys;
    /**
     * Stored as the raw JSON text, so check the string value rather than a boolean.
     */
    @SerializedName("IsTruncated")
    private String IsTruncated;
    @SerializedName("PoolCount")
    private String PoolCount;
    /**
     * A missing "PoolInfo" key leaves this list null rather than empty.
     */
    @SerializedName("PoolInfo")
    private List<PoolInfo> mPoolInfo;

    public String getMarker() {
        return Marker;
    }

    public void setMarker(String marker) {
        Marker = marker;
    }

    public String getMaxKeys() {
        return MaxKeys;
    }

    public void setMaxKeys(String maxKeys) {
        MaxKeys = maxKeys;
    }

    public String getIsTruncated() {
        return IsTruncated;
    }

    public void setIsTruncated(String isTruncated) {
        IsTruncated = isTruncated;
    }

    public String getPoolCount() {
        return PoolCount;
    }

    public void setPoolCount(String poolCount) {
        PoolCount = poolCount;
    }

    public List<PoolInfo> getmPoolInfo() {
        return mPoolInfo;
    }

    public void setmPoolInfo(List<PoolInfo> mPoolInfo) {
        this.mPoolInfo = mPoolInfo;
    }
}
