package com.melrovo.entity.serverData;

import java.util.List;

/**
 * The reply to an ISAPI face library query: the status and the one face library of the terminal.
 */
public class FaceLibConfig {
    private String requestURL;
    private int statusCode;
    private String statusString;
    private String subStatusCode;
    private int errorCode;
    private List<FDLibBean> FDLib;

    public void setRequestURL(String requestURL) {
        this.requestURL = requestURL;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusString(String statusString) {
        this.statusString = statusString;
    }

    public void setSubStatusCode(String subStatusCode) {
        this.subStatusCode = subStatusCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setFDLib(List<FDLibBean> FDLib) {
        this.FDLib = FDLib;
    }

    /**
     * The face library the faces are stored in (the FDID FaceInfo gives them).
     */
    public static class FDLibBean {
        private String FDID = "1234567890";
        private String faceLibType = "blackFD";
    }
}
