/*
 * Holds the integer result codes for the communicate package: 0 for success, -1 for a generic
 * error, -1000 to -1015 for specific parameter, device and camera failures, and -2000 for an
 * unsupported server protocol.
 */
package com.melrovo.communicate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ErrCode
{
    /**
     * Source-only retention, so the annotation is dropped at compile time and has no effect at run
     * time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Codes {}

    public static final int OSI_OK = 0;
    public static final int OSI_ERROR = -1;
    public static final int NOT_SUPPORT = -1000;           //不支持
    public static final int PARAM_ERROR = -1001;           //参数错误
    public static final int TRAN_DATA_ERROR = -1002;       //数据格式解析错误
    public static final int TRAN_ADB_ERROR = -1003;        //adb忙
    public static final int SCREENSHOT_FAILED = -1004;     //截屏失败
    public static final int JSON_FMT_ERROR = -1005;        //Json格式解析错误
    public static final int TIMEZONE_FMT_ERROR = -1006;    //时区格式解析错误
    public static final int OLD_PWD_ERROR = -1007;         //旧密码错误
    public static final int MOTIFY_PWD_ERROR = -1008;      //设备修改密码失败
    public static final int CAMERA_INIT_ERROR = -1009;     //camera 初始化
    public static final int CAMERA_LOGIN_ERROR = -1010;    //camera login error
    public static final int CAMERA_SETUP_ALARM_ERROR = -1011;  //camera upload alarm
    public static final int CAMERA_LOGOUT_ERROR = -1012;
    /**
     * REBOOT_REQUIRED and AUTO_REBOOT are negative like the failure codes, so a caller that tests
     * for a negative result treats them as errors too.
     */
    public static final int REBOOT_REQUIRED = -1013; //Need to reboot later
    public static final int AUTO_REBOOT = -1014;
    public static final int SCHE_ISDOWNLOADING = -1015;

    public static final int SERVER_PROTOCL_NOT_SUPPORT = -2000; //服务器协议不支持
}
