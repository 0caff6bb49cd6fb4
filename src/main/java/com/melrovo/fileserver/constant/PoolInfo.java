/*
 * Gson model for a single pool entry, with one string field per JSON key named in its
 * SerializedName annotation, plus plain getters and setters. Every value, including sizes, times,
 * type codes and status, is kept as received text. Any arithmetic or comparison therefore needs
 * parsing by the caller. A key missing from the JSON leaves its field null.
 */
package com.melrovo.fileserver.constant;

import com.google.gson.annotations.SerializedName;

public class PoolInfo {
    /**
     * The Java names differ from the JSON keys. Renaming a field leaves the JSON mapping
     * unchanged, but editing an annotation value changes which key is read.
     */
    @SerializedName("PoolID")
    private String poolId;
    @SerializedName("PoolName")
    private String poolName;
    @SerializedName("PoolType")
    private String poolType;
    @SerializedName("PoolCycle")
    private String poolCycle;
    @SerializedName("CoverType")
    private String coverType;
    @SerializedName("LockLimit")
    private String lockLimit;
    /**
     * Size and FreeSize carry no unit or numeric type here; whatever text the JSON holds is kept
     * as it is.
     */
    @SerializedName("Size")
    private String size;
    @SerializedName("FreeSize")
    private String freeSize;
    @SerializedName("PoolStatus")
    private String poolStatus;
    /**
     * BeginTime and CoverTime are not parsed into dates, so their format is whatever the JSON
     * supplies.
     */
    @SerializedName("BeginTime")
    private String beginTime;
    @SerializedName("CoverTime")
    private String coverTime;
    @SerializedName("DomainID")
    private String domainId;

    public String getPoolId() {
        return poolId;
    }

    public void setPoolId(String poolId) {
        this.poolId = poolId;
    }

    public String getPoolName() {
        return poolName;
    }

    public void setPoolName(String poolName) {
        this.poolName = poolName;
    }

    public String getPoolType() {
        return poolType;
    }

    public void setPoolType(String poolType) {
        this.poolType = poolType;
    }

    public String getPoolCycle() {
        return poolCycle;
    }

    public void setPoolCycle(String poolCycle) {
        this.poolCycle = poolCycle;
    }

    public String getCoverType() {
        return coverType;
    }

    public void setCoverType(String coverType) {
        this.coverType = coverType;
    }

    public String getLockLimit() {
        return lockLimit;
    }

    public void setLockLimit(String lockLimit) {
        this.lockLimit = lockLimit;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getFreeSize() {
        return freeSize;
    }

    public void setFreeSize(String freeSize) {
        this.freeSize = freeSize;
    }

    public String getPoolStatus() {
        return poolStatus;
    }

    public void setPoolStatus(String poolStatus) {
        this.poolStatus = poolStatus;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getCoverTime() {
        return coverTime;
    }

    public void setCoverTime(String coverTime) {
        this.coverTime = coverTime;
    }

    public String getDomainId() {
        return domainId;
    }

    public void setDomainId(String domainId) {
        this.domainId = domainId;
    }
}
