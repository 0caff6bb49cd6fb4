/*
 * Defines the integer and string codes used in ISAPI replies and turns any error code into a main
 * status code and readable text. getStatusCode and getStatusMsg find the main code by checking
 * which of seven hex ranges in errorCodeTable holds the error code. getErrMsg maps a single code
 * to its own text, and for 2000–2009 it reads text stored earlier through setSelfDefineMsg. The
 * static selfDefines array is mutable and shared by every caller, so text set once applies
 * everywhere afterwards. getMainCode does an older exact-key lookup over the sub-status codes
 * only.
 */
package com.melrovo.communicate.bean;

import android.util.SparseArray;

import java.util.ArrayList;

public class IsapiConst {

    /**
     * 状态码定义
     */
    public static final int ISAPI_Code_OK = 1;
    /**
     * ISAPI_Code_failed and ISAPI_Code_Device_Busy both equal 2, so code that compares or switches
     * on either one treats them as the same value.
     */
    public static final int ISAPI_Code_failed = 2;
    public static final int ISAPI_Code_Device_Busy = 2;
    public static final int ISAPI_Code_Device_Error = 3;
    public static final int ISAPI_Code_Invalid_Operation = 4;
    public static final int ISAPI_Code_Invalid_Format = 5;
    public static final int ISAPI_Code_Invalid_Content = 6;
    public static final int ISAPI_Code_Reboot_Required = 7;
    public static final int ISAPI_Code_NotAllSuccess = 8;
    public static final String ISAPI_XML_HEAD = "TRANSCONFIG";
    public static final String ISAPI_XML_post = "POST";
    public static final String ISAPI_XML_put = "PUT";
    public static final String ISAPI_XML_get = "GET";
    public static final String ISAPI_XML_delete = "DELETE";
    public static final String ISAPI_XML_request = "REQUEST";
    public static final String ISAPI_XML_response = "RESPONSE";
    public static final String ISAPI_XML_OK_description = "OK";
    public static final String ISAPI_XML_FAIL_description = "Fail";
    public static final String ISAPI_XML_RESPONSE_OK = "200";
    public static final String ISAPI_XML_RESPONSE_UNSUPPORT = "400";
    public static final String ISAPI_XML_RESPONSE_FAIL = "401";
    public static final String ISAPI_XML_RESPONSE_OK_REBOOT = "501";
    /**
     * 错误码
     */
    public static final int ISAPI_ErrorCode_self_define1 = 2000;    //自定义错误文字
    public static final int ISAPI_ErrorCode_self_define2 = 2001;    //自定义错误文字
    /**
     * Codes 2010 and 2013 have no case in getErrMsg, so they come back as the default "unknow
     * error!"; no range in errorCodeTable covers any of 2000–2057, so getStatusCode gives
     * ISAPI_Code_Device_Error for all of them.
     */
    public static final int ISAPI_ErrorCode_savefilesucc = 2010;//保存文件成功
    public static final int ISAPI_ErrorCode_savefileFailed = 2011;    //保存文件失败
    public static final int ISAPI_ErrorCode_tokeninvalid = 2012;    //token失效
    public static final int ISAPI_ErrorCode_accessDenied = 2013;    //访问认证失败
    public static final int ISAPI_ErrorCode_screenshotfailed = 2020;    //截屏失败
    public static final int ISAPI_ErrorCode_smartsample_failed = 2021;    //smartsample上传失败
    public static final int ISAPI_ErrorCode_screenshotuploadfailed = 2022;    //截屏上传失败
    public static final int ISAPI_ErroCode_timeError = 2023;
    public static final int ISAPI_ErrorCode_releaseFailed = 2030;    //发布失败
    public static final int ISAPI_ErrorCode_release_conflict = 2031;    //发布冲突
    public static final int ISAPI_ErrorCode_release_sourceError = 2032;    //源错误
    public static final int ISAPI_ErrorCode_release_urlFileError = 2033;    //日程url信息错误
    public static final int ISAPI_ErrorCode_jsonError = 2050;    //JSON格式错误
    public static final int ISAPI_ErrorCode_cmdInvalid = 2051;    //非法命令
    public static final int ISAPI_ErrorCode_timeZoneInvalid = 2052;    //非法时区
    public static final int ISAPI_ErrorCode_oldPwdError = 2053;    //修改密码时，旧密码错误
    public static final int ISAPI_ErrorCode_modifyPwdError = 2054;    //修改密码失败
    public static final int ISAPI_ErrorCode_adbOpenError = 2055;    //打开ADB失败
    public static final int ISAPI_ErrorCode_temperParamInvalid = 2056;        // 温度参数不合法
    public static final int ISAPI_ErrorCode_powerPlanDataError = 2057;

    /**
     * 终端数据错误码
     */
    public static final int ISAPI_ERRORCODE_NOERROR = 268435457;//无错误
    /**
     * The terminal codes 1073762571–1073762583 are 0x4000510B–0x40005117 in hex. They all lie
     * inside 0x40000001–0x40FFFFFF, so getStatusCode maps each one to ISAPI_Code_Invalid_Operation
     * (4) with statusString "Invalid Operation".
     */
    public static final int ISAPI_ERRORCODE_CAMERAOFFLINE = 1073762574;//摄像机未上线
    public static final int ISAPI_ERRORCODE_FACEFILEPATHISEMPTY = 1073762575;//人脸文件路径为空
    public static final int ISAPI_ERRORCODE_FACEFILEISNOTEXIST = 1073762576;    //人脸文件不存在
    public static final int ISAPI_ERRORCODE_FACEDATAISEMPTY = 1073762577;//人脸数据为空
    public static final int ISAPI_ERRORCODE_CARDINFOISNULL = 1073762578;    //卡信息为空
    public static final int ISAPI_ERRORCODE_CARDINFOISNOTEXIST = 1073762579;   //卡信息不存在
    public static final int ISAPI_ERRORCODE_USERINFOISEMPTY = 1073762580;    //用户信息为空
    public static final int ISAPI_ERRORCODE_TERMINALINTERNALERROR = 1073762581;//终端内部错误
    public static final int ISAPI_ERRORCODE_INFOPUBLISHAPPNOTRUN = 1073762582;//信息发布app未运行
    public static final int ISAPI_ERRORCODE_FACEEATTENDANCEAPPNOTRUN = 1073762583;//人脸考勤app未运行
    public static final int ISAPI_ERRORCODE_FILEDOWNLOADFAILED = 1073762573;//文件下载失败
    public static final int ISAPI_ERRORCODE_FILESERVERINFOISEMPTY = 1073762572;//文件服务器信息为空
    public static final int ISAPI_ERRORCODE_FACEURLISEMPTY = 1073762571;    //人脸url为空
    /**
     * sub状态码
     */
    public static final int ISAPI_SubStatusCode_notSupport = 1073741825;
    public static final int ISAPI_SubStatusCode_noMemory = 536870913;
    public static final int ISAPI_SubStatusCode_deviceError = 805306369;
    public static final int ISAPI_SubStatusCode_badParameters = 1610612737;
    public static final int ISAPI_SubStatusCode_badXmlFormat = 1342177281;

    /**
     * These are 0x50000002, 0x50000003, 0x70000001 and 0x70000002, so both lookup routes give
     * Invalid_Format (5) for the first two and Reboot_Required (7) for the last two.
     */
    public static final int ISAPI_SubStatusCode_badJsonFormat = 1342177282;
    public static final int ISAPI_SubStatusCode_badURLFormat = 1342177283;
    public static final int ISAPI_SubStatusCode_rebootRequired = 1879048193;
    public static final int ISAPI_SubStatusCode_autoReboot = 1879048194;

    public static final String ISAPI_QUERY_FORMAT = "format";
    public static final String ISAPI_FORMAT_JSON = "json";
    public static final String ISAPI = "/ISAPI";
    public static final String ISAPI_URI_SYSTEM = "/ISAPI/Publish/TerminalMgr/terminals/system";
    public static final String ISAPI_URI_CONTROL = "/ISAPI/Publish/TerminalMgr/terminals/control";
    public static final String ISAPI_URI_SCREENSHOT = "/ISAPI/Publish/TerminalMgr/terminals/screenShot";
    public static final String ISAPI_URI_RELEASE = "/ISAPI/Publish/ScheduleMgr/release";
    public static final String ISAPI_URI_SCHEDULEINFO = "/ISAPI/Publish/ScheduleMgr/scheduleInfo";
    public static final String ISAPI_URI_PLAYINFODEL = "/ISAPI/Publish/TerminalMgr/playInfo/Del";
    public static final String ISAPI_URI_CONFIG = "/ISAPI/Publish/TerminalMgr/terminals/config";
    public static final String ISAPI_URI_BINDIPC = "/ISAPI/Publish/TerminalMgr/terminals/bindIPC";
    public static final String ISAPI_URI_INSERT = "/ISAPI/Publish/TerminalMgr/terminals/insert";
    public static final String ISAPI_URI_RESOLUTION = "/ISAPI/Publish/TerminalMgr/terminals/resolution";
    public static final String ISAPI_URI_SWITCHPLANCFG = "/ISAPI/Publish/TerminalMgr/switchPlanCfg";
    public static final String ISAPI_URI_NTPSERVERS = "/ISAPI/Publish/TerminalMgr/ntpServers";
    public static final String ISAPI_URI_ADBDEBUG = "/ISAPI/Publish/TerminalMgr/terminals/adbDebug";
    public static final String ISAPI_URI_INPUTPLANCFG = "/ISAPI/Publish/TerminalMgr/inputPlanCfg";
    public static final String ISAPI_URI_INSERTCHARACTERCFG = "/ISAPI/Publish/TerminalMgr/insertCharacterCfg";//插播文字
    public static final String ISAPI_URI_EVENT_HOST = "/ISAPI/Event/notification/httpHosts";//事件服务器
    public static final String ISAPI_URI_ACCESSCERTIFICATE = "/ISAPI/Publish/TerminalMgr/terminals/accessCertificate";
    public static final String ISAPI_URI_VOLUMEPLANCFG = "/ISAPI/Publish/TerminalMgr/volumePlanCfg";

    public static final int EZDEVSDK_THIRDPARTY_ISAPI_UP = 0;
    public static final int EZDEVSDK_THIRDPARTY_ISAPI_DOWN = 1;
    /**
     * Built with a double-brace initializer, which makes an anonymous SparseArray subclass whose
     * instance block runs the put calls once when the class loads. Several keys share one value,
     * for example all three bad-format codes map to 5. Only getMainCode reads this map.
     */
    private static final SparseArray<Integer> errCodeMatch = new SparseArray<Integer>() {
        {
            put(ISAPI_SubStatusCode_noMemory, ISAPI_Code_Device_Busy);
            put(ISAPI_SubStatusCode_deviceError, ISAPI_Code_Device_Error);
            put(ISAPI_SubStatusCode_notSupport, ISAPI_Code_Invalid_Operation);
            put(ISAPI_SubStatusCode_badXmlFormat, ISAPI_Code_Invalid_Format);
            put(ISAPI_SubStatusCode_badJsonFormat, ISAPI_Code_Invalid_Format);
            put(ISAPI_SubStatusCode_badURLFormat, ISAPI_Code_Invalid_Format);
            put(ISAPI_SubStatusCode_badParameters, ISAPI_Code_Invalid_Content);
            put(ISAPI_SubStatusCode_rebootRequired, ISAPI_Code_Reboot_Required);
            put(ISAPI_SubStatusCode_autoReboot, ISAPI_Code_Reboot_Required);
        }
    };

    /**
     * The ten slots take codes 2000–2009 by index code − 2000. Each slot is null until set. The
     * array is static, so one call changes the text that every later caller gets.
     */
    private static String[] selfDefines = new String[10];

    /**
     * The index must be in 2000–2009. Any other value lands outside the ten-slot array and throws
     * ArrayIndexOutOfBoundsException. A second call for the same index replaces the earlier text.
     */
    public static void setSelfDefineMsg(int index, String msg) {
        selfDefines[index - 2000] = msg;
    }

    /**
     * SparseArray.indexOfKey returns a negative number when the key is absent, which sends control
     * to the fallback. For example, 0x50000003 gives 5, while an unlisted code such as 2031 gives
     * ISAPI_Code_Device_Error (3).
     */
    @Deprecated
    public static int getMainCode(int code) {
        int keyIndex = errCodeMatch.indexOfKey(code);
        if (keyIndex >= 0) {
            return errCodeMatch.valueAt(keyIndex);
        } else {
            return ISAPI_Code_Device_Error;
        }
    }

    /**
     * One row of errorCodeTable: a closed range of error codes and the main status code and text
     * that any code in it reports.
     */
    static class ErrorMatchBean {
        int min;
        int max;
        int statusCode;
        String statusString;

        public ErrorMatchBean(int min, int max, int statusCode, String statusString) {
            this.min = min;
            this.max = max;
            this.statusCode = statusCode;
            this.statusString = statusString;
        }

        /**
         * Both bounds are inclusive. With min 0x10000001 and max 0x10FFFFFF, the max value itself
         * matches, while 0x10000000 and 0x11000000 do not.
         */
        public boolean isMatch(int value) {
            return value >= min && value <= max;
        }
    }

    // 错误码区间 -> 主状态码
    private static final ArrayList<ErrorMatchBean> errorCodeTable = new ArrayList<ErrorMatchBean>() {
        {
            // The seven ranges never overlap, so the order of the scan never changes the result.
            // Each range runs from 0xN0000001 to 0xN0FFFFFF, so a value such as 0x20000000 or
            // 0x21000000 matches no row and falls to the caller's default.
            add(new ErrorMatchBean(0x10000001,
                    0x10FFFFFF, ISAPI_Code_OK, "OK"));

            add(new ErrorMatchBean(0x20000001,
                    0x20FFFFFF, ISAPI_Code_Device_Busy, "Device Busy"));

            add(new ErrorMatchBean(0x30000001,
                    0x30FFFFFF, ISAPI_Code_Device_Error, "Device Error"));

            add(new ErrorMatchBean(0x40000001,
                    0x40FFFFFF, ISAPI_Code_Invalid_Operation, "Invalid Operation"));

            add(new ErrorMatchBean(0x50000001,
                    0x50FFFFFF, ISAPI_Code_Invalid_Format, "Invalid  Format"));

            add(new ErrorMatchBean(0x60000001,
                    0x60FFFFFF, ISAPI_Code_Invalid_Content, "Invalid Content"));

            add(new ErrorMatchBean(0x70000001,
                    0x70FFFFFF, ISAPI_Code_Reboot_Required, "Reboot Required"));

        }
    };

    /**
     * Value 1 is checked first because it lies below every range and would otherwise fall to
     * Device_Error. Other values are scanned in table order and the first match wins. For example,
     * 0x50000002 gives 5, while 2052 matches nothing and gives 3.
     */
    public static int getStatusCode(final int errorCode) {
        if (errorCode == ISAPI_Code_OK) {
            return ISAPI_Code_OK;
        } else {
            for (ErrorMatchBean bean : errorCodeTable) {
                if (bean.isMatch(errorCode)) {
                    return bean.statusCode;
                }
            }
        }
        return ISAPI_Code_Device_Error;
    }

    /**
     * This works like getStatusCode, with the same special case for 1 and the same table scan, but
     * it returns the row's text. For example, 0x70000002 gives "Reboot Required", and 2052 gives
     * "unknown error".
     */
    public static String getStatusMsg(final int errorCode) {
        if (errorCode == ISAPI_Code_OK) {
            return "OK";
        } else {
            for (ErrorMatchBean bean : errorCodeTable) {
                if (bean.isMatch(errorCode)) {
                    return bean.statusString;
                }
            }
        }
        return "unknown error";
    }

    /**
     * A single switch covers main codes, sub-status codes, terminal codes and 20xx codes. This
     * compiles only because every case label here is a distinct int value. Any code without a case
     * and outside 2000–2009 keeps the initial "unknow error!".
     */
    public static String getErrMsg(int errCode) {
        String msg = "unknow error!";
        switch (errCode) {
            case ISAPI_Code_Device_Error:
                msg = "Device Error";
                break;
            case ISAPI_Code_Reboot_Required:
                msg = "Reboot Required";
                break;
            case ISAPI_Code_Invalid_Operation:
                msg = "Invalid Operation";
                break;
            case ISAPI_Code_Invalid_Format:
                msg = "Invalid Format";
                break;
            case ISAPI_Code_Invalid_Content:
                msg = "Invalid Content";
                break;
            // Since ISAPI_Code_failed is also 2, passing it reaches this case and yields "Device
            // Busy".
            case ISAPI_Code_Device_Busy:
                msg = "Device Busy";
                break;
            case ISAPI_Code_OK:
                msg = "OK";
                break;
            case ISAPI_SubStatusCode_notSupport:
                msg = "notSupport";
                break;
            case ISAPI_SubStatusCode_noMemory:
                msg = "noMemory";
                break;
            case ISAPI_SubStatusCode_deviceError:
                msg = "deviceError";
                break;
            case ISAPI_SubStatusCode_badParameters:
                msg = "badParameters";
                break;
            case ISAPI_SubStatusCode_badXmlFormat:
                msg = "badXmlFormat";
                break;

            case ISAPI_SubStatusCode_badJsonFormat:
                msg = "badJsonFormat";
                break;

            case ISAPI_SubStatusCode_badURLFormat:
                msg = "badURLFormat";
                break;
            case ISAPI_SubStatusCode_rebootRequired:
                msg = "rebootRequired";
                break;
            case ISAPI_SubStatusCode_autoReboot:
                msg = "autoReboot";
                break;
            case ISAPI_Code_NotAllSuccess:
                msg = "NotAllSuccess";
                break;
            case ISAPI_ERRORCODE_CAMERAOFFLINE:
                msg = "cameraOffline";
                break;
            case ISAPI_ERRORCODE_FACEFILEPATHISEMPTY:
                msg = "faceFilePathIsEmpty";
                break;
            case ISAPI_ERRORCODE_FACEFILEISNOTEXIST:
                msg = "faceFileIsNotExist";
                break;
            case ISAPI_ERRORCODE_FACEDATAISEMPTY:
                msg = "faceDataIsEmpty";
                break;
            case ISAPI_ERRORCODE_CARDINFOISNULL:
                msg = "cardInfoIsNull";
                break;
            case ISAPI_ERRORCODE_CARDINFOISNOTEXIST:
                msg = "cardInfoIsNotExist";
                break;
            case ISAPI_ERRORCODE_USERINFOISEMPTY:
                msg = "userInfoIsEmpty";
                break;
            case ISAPI_ERRORCODE_TERMINALINTERNALERROR:
                msg = "terminalInternalError";
                break;
            case ISAPI_ERRORCODE_INFOPUBLISHAPPNOTRUN:
                msg = "infopublishAPPNotRun";
                break;
            case ISAPI_ERRORCODE_FACEEATTENDANCEAPPNOTRUN:
                msg = "faceEattendanceAPPNotRun";
                break;
            case ISAPI_ERRORCODE_FILEDOWNLOADFAILED:
                msg = "fileDownloadFailed";
                break;
            case ISAPI_ERRORCODE_FILESERVERINFOISEMPTY:
                msg = "fileServerInfoIsEmpty";
                break;
            case ISAPI_ErroCode_timeError:
                msg = "Err Parse Time";
                break;
            case ISAPI_ERRORCODE_FACEURLISEMPTY:
                msg = "faceURLIsEmpty";
                break;
            case ISAPI_ErrorCode_savefileFailed:
                msg = "save file failed!";
                break;
            case ISAPI_ErrorCode_tokeninvalid:
                msg = "token invalid!";
                break;
            case ISAPI_ErrorCode_screenshotfailed:
                msg = "Take Screenshot Failed";
                break;
            case ISAPI_ErrorCode_smartsample_failed:
                msg = "Err Upload SmartSample";
                break;
            case ISAPI_ErrorCode_screenshotuploadfailed:
                msg = "Err Upload Screen Shot";
                break;
            case ISAPI_ErrorCode_release_conflict:
                msg = "release failed,task conflict!";
                break;
            case ISAPI_ErrorCode_release_sourceError:
                msg = "source info error!";
                break;
            case ISAPI_ErrorCode_release_urlFileError:
                msg = "schedule url info error!";
                break;
            case ISAPI_ErrorCode_releaseFailed:
                msg = "release failed,param error!";
                break;
            case ISAPI_ErrorCode_cmdInvalid:
                msg = "cmd invalid，please check cmd!";
                break;
            case ISAPI_ErrorCode_jsonError:
                msg = "json parse error!";
                break;
            case ISAPI_ErrorCode_oldPwdError:
                msg = "old passwords error!";
                break;
            case ISAPI_ErrorCode_modifyPwdError:
                msg = "modify passwords failed!";
                break;
            case ISAPI_ErrorCode_timeZoneInvalid:
                msg = "TimeZone format is not a support.";
                break;
            case ISAPI_ErrorCode_adbOpenError:
                msg = "open adb failed.";
                break;
            case ISAPI_ErrorCode_temperParamInvalid:
                msg = "temperature param is invalid.";
                break;
            case ISAPI_ErrorCode_powerPlanDataError:
                msg = "plan id not match switchType.";
                break;
            // For 2000–2009 the text comes from selfDefines. After setSelfDefineMsg(2001, "x"),
            // getErrMsg(2001) returns "x". An unset or empty slot gives "oss unknow error!"
            // instead.
            default:
                // 2000~2009 为自定义错误文字
                if (errCode >= 2000 && errCode < 2010) {
                    msg = selfDefines[errCode - 2000];
                    if (msg == null || msg.isEmpty()) {
                        msg = "oss unknow error!";
                    }
                }
                break;
        }

        return msg;

    }
}
