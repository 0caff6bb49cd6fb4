/*
 * Maps numeric file-upload status codes to English messages, each held in a public static String
 * field. getENUPLOADErrorMsg starts from the unknown-error text and switches on the code. Codes 1
 * to 4, 6 to 12, 19 to 22, 26 to 31, 33 and 34 get their own message. Every other value, including
 * 0, 5, 13 and negatives, keeps the fallback. The fields are not final, so reassigning one changes
 * what later lookups return.
 */
package com.bravolin;

public class SDKErrorENMsg {

    //file upload
    public static String UPLOAD_ERROR = "An unknown error";
    /**
     * Code 1 reports success and code 2 an upload in progress, so not every mapped code is a
     * failure despite the UPLOAD_ERROR naming.
     */
    public static String UPLOAD_ERROR1 = "Uploaded successfully";
    public static String UPLOAD_ERROR2 = "Are uploading";
    public static String UPLOAD_ERROR3 = "Upload failed";
    public static String UPLOAD_ERROR4 = "Network disconnected, state unknown.";
    public static String UPLOAD_ERROR6 = "Hard disk error";
    public static String UPLOAD_ERROR7 = "No trial file storage tray.";
    public static String UPLOAD_ERROR8 = "Capacity is insufficient";
    public static String UPLOAD_ERROR9 = "Insufficient equipment resources";
    public static String UPLOAD_ERROR10 = "The number of files exceeds the maximum.";
    public static String UPLOAD_ERROR11 = "The file is too large";
    public static String UPLOAD_ERROR12 = "File type error";
    public static String UPLOAD_ERROR19 = "The file format is not correct.";
    public static String UPLOAD_ERROR20 = "The file is incorrect.";
    public static String UPLOAD_ERROR21 = "Upload audio sampling rate does not support.";
    public static String UPLOAD_ERROR22 = "The face store is full.";
    public static String UPLOAD_ERROR26 = "The name of the error";
    public static String UPLOAD_ERROR27 = "Invalid image resolution error.";
    public static String UPLOAD_ERROR28 = "The number of images exceeded the upper limit.";
    public static String UPLOAD_ERROR29 = "The picture is not identified.";
    public static String UPLOAD_ERROR30 = "Image data recognition failed.";
    public static String UPLOAD_ERROR31 = "Analysis engine anomaly";
    public static String UPLOAD_ERROR33 = "The subgraph modeling failed.";
    public static String UPLOAD_ERROR34 = "Security check key error.";

    /**
     * Example: 22 selects UPLOAD_ERROR22, "The face store is full.", while 32 matches no case and
     * returns "An unknown error".
     */
    public static String getENUPLOADErrorMsg(int errorCode) {
        String msg = UPLOAD_ERROR;
        switch (errorCode) {
            case 1:
                msg = UPLOAD_ERROR1;
                break;
            case 2:
                msg = UPLOAD_ERROR2;
                break;
            case 3:
                msg = UPLOAD_ERROR3;
                break;
            case 4:
                msg = UPLOAD_ERROR4;
                break;
            case 6:
                msg = UPLOAD_ERROR6;
                break;
            case 7:
                msg = UPLOAD_ERROR7;
                break;
            case 8:
                msg = UPLOAD_ERROR8;
                break;
            case 9:
                msg = UPLOAD_ERROR9;
                break;
            case 10:
                msg = UPLOAD_ERROR10;
                break;
            case 11:
                msg = UPLOAD_ERROR11;
                break;
            case 12:
                msg = UPLOAD_ERROR12;
                break;
            case 19:
                msg = UPLOAD_ERROR19;
                break;
            case 20:
                msg = UPLOAD_ERROR20;
                break;
            case 21:
                msg = UPLOAD_ERROR21;
                break;
            case 22:
                msg = UPLOAD_ERROR22;
                break;
            case 26:
                msg = UPLOAD_ERROR26;
                break;
            case 27:
                msg = UPLOAD_ERROR27;
                break;
            case 28:
                msg = UPLOAD_ERROR28;
                break;
            case 29:
                msg = UPLOAD_ERROR29;
                break;
            case 30:
                msg = UPLOAD_ERROR30;
                break;
            case 31:
                msg = UPLOAD_ERROR31;
                break;
            case 33:
                msg = UPLOAD_ERROR33;
                break;
            case 34:
                msg = UPLOAD_ERROR34;
                break;
            // Unlisted codes reach here with msg still set to UPLOAD_ERROR.
            default:
        }
        return msg;
    }

}
