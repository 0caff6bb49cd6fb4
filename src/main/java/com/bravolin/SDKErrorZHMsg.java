/*
 * Holds Chinese message strings and maps upload status codes to them in the same way as the
 * English table. getCHUPLOADErrorMsg uses the same cases and the same unknown-error fallback, so a
 * given code selects matching text in either language. The three NET_DVR_ fields hold connection
 * and login failure texts that sit outside that code table.
 */
package com.bravolin;

public class SDKErrorZHMsg {

    /**
     * Texts for a failed device connection (device offline or timed out), a wrong user name or
     * password at login, and a locked user name.
     */
    public static String NET_DVR_NETWORK_FAIL_CONNECT = "连接设备失败。设备不在线或网络原因引起的连接超时等。";
    public static String NET_DVR_PASSWORD_ERROR = "用户名密码错误。注册时输入的用户名或者密码错误。";
    public static String NET_DVR_USER_LOCKED = "用户名被锁定。";

    //file upload
    public static String UPLOAD_ERROR = "未知错误";
    public static String UPLOAD_ERROR1 = "上传成功";
    public static String UPLOAD_ERROR2 = "正在上传";
    public static String UPLOAD_ERROR3 = "上传失败";
    public static String UPLOAD_ERROR4 = "网络断开，状态未知";
    public static String UPLOAD_ERROR6 = "硬盘错误";
    public static String UPLOAD_ERROR7 = "无审讯文件存放盘";
    public static String UPLOAD_ERROR8 = "容量不足";
    public static String UPLOAD_ERROR9 = "设备资源不足";
    public static String UPLOAD_ERROR10 = "文件个数超过最大值";
    public static String UPLOAD_ERROR11 = "文件过大";
    public static String UPLOAD_ERROR12 = "文件类型错误";
    public static String UPLOAD_ERROR19 = "文件格式不正确";
    public static String UPLOAD_ERROR20 = "文件内容不正确";
    public static String UPLOAD_ERROR21 = "上传音频采样率不支持";
    public static String UPLOAD_ERROR22 = "人脸库存储已满";
    public static String UPLOAD_ERROR26 = "名称错误";
    public static String UPLOAD_ERROR27 = "图片分辨率无效错误";
    public static String UPLOAD_ERROR28 = "图片目标个数超过上限";
    public static String UPLOAD_ERROR29 = "图片未识别到目标";
    public static String UPLOAD_ERROR30 = "图片数据识别失败";
    public static String UPLOAD_ERROR31 = "分析引擎异常";
    public static String UPLOAD_ERROR33 = "子图建模失败";
    public static String UPLOAD_ERROR34 = "安全校验密钥错误";

    /**
     * Example: 27 returns the invalid image resolution text, while 0 or 35 returns the
     * unknown-error text from UPLOAD_ERROR.
     */
    public static String getCHUPLOADErrorMsg(int errorCode) {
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
            // Other codes leave msg at UPLOAD_ERROR.
            default:
        }
        return msg;
    }

}
