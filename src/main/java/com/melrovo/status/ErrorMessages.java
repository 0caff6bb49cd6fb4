/*
 * Keeps one process-wide error code and formats it as a bracketed string holding the code and its
 * description.
 */
package com.melrovo.status;

public class ErrorMessages {
    /**
     * Starts at -1, which matches no case, so before any setErrCode the result is "[errCode:-1;
     * errDesc:unknow error.]". After setErrCode(1002), it is "[errCode:1002; errDesc:service un
     * init.]".
     */
    private static int errCode = -1;
    public static void setErrCode(int code){
        errCode = code;
    }

    public static String getErrorMessage(){
        String message;
        switch (errCode){
            case 0:
                message = "ok.";
                break;
            case 1001:
                message = "param error.";
                break;
            case 1002:
                message = "service un init.";
                break;
            case 1003:
                message = "service repeat init.";
                break;
            default:
                message = "unknow error.";
                break;
        }
        return "[errCode:" + String.valueOf(errCode) + "; errDesc:" + message + "]";
    }
}
