/*
 * Reports a fixed set of face-library capabilities: status and error fields, length and count
 * limits, one comma-separated list of supported operations, a library type and boolean flags. Each
 * field starts with a default, so a new instance already answers with a full set of values. Each
 * field also has a plain getter and setter that store whatever they are given, with no checks.
 */
package com.melrovo.entity.serverData;

public class FaceLibAbility {

    /**
     * Status fields start at code 1 with the message "ok". Every String field starts with a value
     * rather than null, so no field is null until a setter stores null.
     */
    private String requestURL = "";
    private int statusCode = 1;
    private String statusString = "";
    /**
     * Unlike statusCode and errorCode, this code is held as a String.
     */
    private String subStatusCode  ="";
    private int errorCode = 1;
    private String errorMsg = "ok";
    /**
     * These two lengths, 64 and 192, are only reported; no code here trims names or custom info or
     * checks them against these limits.
     */
    private int FDNameMaxLen = 64;
    private int customInfoMaxLen = 192;
    private int FDMaxNum = 1;
    /**
     * Three limits share 50000 by default: this one, modelMaxNum and FDArmingRecordDataMaxNum.
     * They are separate fields, so changing one leaves the other two as they were.
     */
    private int FDRecordDataMaxNum = 50000;
    /**
     * Supported operations live in one comma-separated string. Splitting the default on commas
     * gives four entries, post, delete, put and get, and adding an operation means editing the
     * string.
     */
    private String supportFDFunction = "post,delete,put,get";
    /**
     * Flags from here down default to false, except isSuportFDLibSearch and
     * isSupportControlPersonRecordByHumanId, which start true.
     */
    private boolean isSuportFDSearch = false;
    private boolean isSupportFDSearchDataPackage = false;
    private boolean isSuportFSsearchByPic = false;
    private boolean isSuportFSsearchByPicGenerate = false;
    private boolean isSuportFDSearchDuplicate = false;
    private boolean isSuportFDSearchDuplicateGenerate = false;
    private boolean isSuportFCSearch = false;
    private boolean isSupportFCSearchDataPackage = false;
    private boolean isSupportFDExecuteControl = false;
    private int generateMaxNum = 1024;
    /**
     * Any string is accepted here; no list of allowed library types is checked.
     */
    private String faceLibType = "blackFD";
    private int modelMaxNum = 50000;
    private boolean isSuportFDLibArmingType = false;
    private boolean isSuportFDLibSearch = true;
    private int FDArmingRecordDataMaxNum = 50000;
    /**
     * By default, record lookup is flagged by human id only: this flag is true and the row-key
     * flag below is false. The setters can still make both true or both false.
     */
    private boolean isSupportControlPersonRecordByHumanId = true;
    private boolean isSupportControlPersonRecordByRowKey = false;

    /**
     * Each accessor below reads or writes exactly one field and touches no other, so the setters
     * can be called in any order.
     */
    public String getRequestURL() {
        return requestURL;
    }

    public void setRequestURL(String requestURL) {
        this.requestURL = requestURL;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusString() {
        return statusString;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public String getSubStatusCode() {
        return subStatusCode;
    }

    public void setSubStatusCode(String subStatusCode) {
        this.subStatusCode = subStatusCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public int getFDNameMaxLen() {
        return FDNameMaxLen;
    }

    public void setFDNameMaxLen(int FDNameMaxLen) {
        this.FDNameMaxLen = FDNameMaxLen;
    }

    public int getCustomInfoMaxLen() {
        return customInfoMaxLen;
    }

    public void setCustomInfoMaxLen(int customInfoMaxLen) {
        this.customInfoMaxLen = customInfoMaxLen;
    }

    public int getFDMaxNum() {
        return FDMaxNum;
    }

    public void setFDMaxNum(int FDMaxNum) {
        this.FDMaxNum = FDMaxNum;
    }

    public int getFDRecordDataMaxNum() {
        return FDRecordDataMaxNum;
    }

    public void setFDRecordDataMaxNum(int FDRecordDataMaxNum) {
        this.FDRecordDataMaxNum = FDRecordDataMaxNum;
    }

    public String getSupportFDFunction() {
        return supportFDFunction;
    }

    public void setSupportFDFunction(String supportFDFunction) {
        this.supportFDFunction = supportFDFunction;
    }

    /**
     * Boolean getters put "is" before the field name, which already starts with "is", giving
     * isIs...; code that finds properties through getters sees these doubled names.
     */
    public boolean isIsSuportFDSearch() {
        return isSuportFDSearch;
    }

    public void setIsSuportFDSearch(boolean isSuportFDSearch) {
        this.isSuportFDSearch = isSuportFDSearch;
    }

    public boolean isIsSupportFDSearchDataPackage() {
        return isSupportFDSearchDataPackage;
    }

    public void setIsSupportFDSearchDataPackage(boolean isSupportFDSearchDataPackage) {
        this.isSupportFDSearchDataPackage = isSupportFDSearchDataPackage;
    }

    public boolean isIsSuportFSsearchByPic() {
        return isSuportFSsearchByPic;
    }

    public void setIsSuportFSsearchByPic(boolean isSuportFSsearchByPic) {
        this.isSuportFSsearchByPic = isSuportFSsearchByPic;
    }

    public boolean isIsSuportFSsearchByPicGenerate() {
        return isSuportFSsearchByPicGenerate;
    }

    public void setIsSuportFSsearchByPicGenerate(boolean isSuportFSsearchByPicGenerate) {
        this.isSuportFSsearchByPicGenerate = isSuportFSsearchByPicGenerate;
    }

    public boolean isIsSuportFDSearchDuplicate() {
        return isSuportFDSearchDuplicate;
    }

    public void setIsSuportFDSearchDuplicate(boolean isSuportFDSearchDuplicate) {
        this.isSuportFDSearchDuplicate = isSuportFDSearchDuplicate;
    }

    public boolean isIsSuportFDSearchDuplicateGenerate() {
        return isSuportFDSearchDuplicateGenerate;
    }

    public void setIsSuportFDSearchDuplicateGenerate(boolean isSuportFDSearchDuplicateGenerate) {
        this.isSuportFDSearchDuplicateGenerate = isSuportFDSearchDuplicateGenerate;
    }

    public boolean isIsSuportFCSearch() {
        return isSuportFCSearch;
    }

    public void setIsSuportFCSearch(boolean isSuportFCSearch) {
        this.isSuportFCSearch = isSuportFCSearch;
    }

    public boolean isIsSupportFCSearchDataPackage() {
        return isSupportFCSearchDataPackage;
    }

    public void setIsSupportFCSearchDataPackage(boolean isSupportFCSearchDataPackage) {
        this.isSupportFCSearchDataPackage = isSupportFCSearchDataPackage;
    }

    public boolean isIsSupportFDExecuteControl() {
        return isSupportFDExecuteControl;
    }

    public void setIsSupportFDExecuteControl(boolean isSupportFDExecuteControl) {
        this.isSupportFDExecuteControl = isSupportFDExecuteControl;
    }

    public int getGenerateMaxNum() {
        return generateMaxNum;
    }

    public void setGenerateMaxNum(int generateMaxNum) {
        this.generateMaxNum = generateMaxNum;
    }

    public String getFaceLibType() {
        return faceLibType;
    }

    /**
     * Setting null here replaces the "blackFD" default, and the getter then returns null.
     */
    public void setFaceLibType(String faceLibType) {
        this.faceLibType = faceLibType;
    }

    public int getModelMaxNum() {
        return modelMaxNum;
    }

    public void setModelMaxNum(int modelMaxNum) {
        this.modelMaxNum = modelMaxNum;
    }

    public boolean isIsSuportFDLibArmingType() {
        return isSuportFDLibArmingType;
    }

    public void setIsSuportFDLibArmingType(boolean isSuportFDLibArmingType) {
        this.isSuportFDLibArmingType = isSuportFDLibArmingType;
    }

    public boolean isIsSuportFDLibSearch() {
        return isSuportFDLibSearch;
    }

    public void setIsSuportFDLibSearch(boolean isSuportFDLibSearch) {
        this.isSuportFDLibSearch = isSuportFDLibSearch;
    }

    public int getFDArmingRecordDataMaxNum() {
        return FDArmingRecordDataMaxNum;
    }

    public void setFDArmingRecordDataMaxNum(int FDArmingRecordDataMaxNum) {
        this.FDArmingRecordDataMaxNum = FDArmingRecordDataMaxNum;
    }

    public boolean isIsSupportControlPersonRecordByHumanId() {
        return isSupportControlPersonRecordByHumanId;
    }

    public void setIsSupportControlPersonRecordByHumanId(boolean isSupportControlPersonRecordByHumanId) {
        this.isSupportControlPersonRecordByHumanId = isSupportControlPersonRecordByHumanId;
    }

    public boolean isIsSupportControlPersonRecordByRowKey() {
        return isSupportControlPersonRecordByRowKey;
    }

    public void setIsSupportControlPersonRecordByRowKey(boolean isSupportControlPersonRecordByRowKey) {
        this.isSupportControlPersonRecordByRowKey = isSupportControlPersonRecordByRowKey;
    }
}
