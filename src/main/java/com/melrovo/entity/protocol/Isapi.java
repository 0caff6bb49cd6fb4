/*
 * Holds the ISAPI request paths used for the face library, access-control user, card, event,
 * picture server and sign-in endpoints, plus a table that turns numeric sub-error codes into ISAPI
 * sub-status names. Only getSubStatusCode reads the table, and the two public int constants repeat
 * keys from it.
 */
package com.melrovo.entity.protocol;

import java.util.HashMap;

public class Isapi {
    /**
     * Each value is a path relative to the device root; the paths ending in ?format=json already
     * carry a query string, so any further parameter has to be joined with '&' rather than '?'.
     */
    public static final String ISAPI_FACECOMPARECOND = "/ISAPI/AccessControl/FaceCompareCond"; //设置认证方式
    public static final String ISAPI_FACECOMPARECOND_CAPBILITY = "/ISAPI/AccessControl/FaceCompareCond/capabilities";//获取认证方式能力
    public static final String ISAPI_FACELIB_CAPBILITY = "/ISAPI/Intelligent/FDLib/capabilities?format=json"; //获取人脸库能力
    public static final String ISAPI_FACE_LIB = "/ISAPI/Intelligent/FDLib?format=json"; //从终端搜索人脸库信息
    public static final String ISAPI_FACE_SEARCH = "/ISAPI/Intelligent/FDLib/FDSearch?format=json";  //从终端搜索人脸信息
    public static final String ISAPI_FACE_RECORDER = "/ISAPI/Intelligent/FDLib/FaceDataRecord?format=json";  //添加人脸记录
    public static final String ISAPI_FACE_MOTIFY = "/ISAPI/Intelligent/FDLib/FDModify?format=json";    //修改人脸记录
    public static final String ISAPI_FACE_DELETE = "/ISAPI/Intelligent/FDLib/FDSearch/Delete?format=json"; // 删除人脸记录
    public static final String ISAPI_USERINFO_CAPBILITY = "/ISAPI/AccessControl/UserInfo/capabilities?format=json";//获取门禁权限能力
    public static final String ISAPI_USERINFO_COUNT = "/ISAPI/AccessControl/UserInfo/Count?format=json"; //获取人员列表数量
    public static final String ISAPI_USERINFO_SEARCH = "/ISAPI/AccessControl/UserInfo/Search?format=json";  //从终端搜索门禁权限
    public static final String ISAPI_USERINFO_RECORDER = "/ISAPI/AccessControl/UserInfo/Record?format=json";  //添加门禁权限记录
    public static final String ISAPI_USERINFO_MOTIFY = "/ISAPI/AccessControl/UserInfo/Modify?format=json";  //修改门禁权限记录
    public static final String ISAPI_USERINFO_DELETE = "/ISAPI/AccessControl/UserInfo/Delete?format=json";    // 删除门禁权限记录
    public static final String ISAPI_CARDINFO_CAPBILITY = "/ISAPI/AccessControl/CardInfo/capabilities?format=json"; // 获取人员卡片能力
    public static final String ISAPI_CARD_COUNT = "/ISAPI/AccessControl/CardInfo/Count?format=json";  //获取人员卡片列表数量
    public static final String ISAPI_CARD_SEARCH = "/ISAPI/AccessControl/CardInfo/Search?format=json";  //从终端搜索人员卡片列表
    public static final String ISAPI_CARD_RECORDER = "/ISAPI/AccessControl/CardInfo/Record?format=json";  //添加人员卡片列表记录
    public static final String ISAPI_CARD_DELETE = "/ISAPI/AccessControl/CardInfo/Delete?format=json";   // 删除人员卡片列表记录
    public static final String ISAPI_CARD_MOTIFY = "/ISAPI/AccessControl/CardInfo/Modify?format=json";   // 修改人员卡片列表记录
    public static final String ISAPI_ACSEVENT_CAPBILITY = "/ISAPI/AccessControl/AcsEvent/capabilities?format=json";  //获取门禁事件查询能力
    public static final String ISAPI_ACS_EVENT = "/ISAPI/AccessControl/AcsEvent?format=json";  //门禁事件查询
    public static final String ISAPI_ACSNUM_CAPBILITY = "/ISAPI/AccessControl/AcsEventTotalNum/capabilities?format=json";  //获取门禁事件总数查询能力
    public static final String ISAPI_FACERECOGNIZEMODE = "/ISAPI/AccessControl/FaceRecognizeMode?format=json";   //人脸识别模式
    public static final String ISAPI_ACCESSCONTROL_CAPBILITY = "/ISAPI/AccessControl/capabilities";   //获取门禁能力
    public static final String ISAPI_SUBSCRIBEEVENT_CAPBILITY = "/ISAPI/Event/notification/subscribeEventCap"; // 布防能力
    public static final String ISAPI_PICTURE_STORAGE = "/ISAPI/System/PictureServer?format=json";  //图片存储服务器信息
    public static final String ISAPI_SIGNININTERFACE_CAPBILITY = "/ISAPI/Publish/TerminalMgr/terminals/signInInterface/capabilities?format=json";  //获取访客接口请求能力
    public static final String ISAPI_SIGNININTERFACE = "/ISAPI/Publish/TerminalMgr/terminals/signInInterface?format=json";  //访客接口请求
    public static final String ISAPI_USERINFO_DELETE_CAPBILITY = "/ISAPI/AccessControl/UserInfoDetail/Delete/capabilities";  //获取删除门禁权限记录能力
    /**
     * 终端繁忙
     */
    public static final int ISAPI_ERROR_DEVICEBUSY = 0x20000004;
    /**
     * Used both as a public constant and as a key in statusCode, so
     * getSubStatusCode(DELETEFACERECORDFAILED) yields "deleteFaceRecordFailed".
     */
    public static final int DELETEFACERECORDFAILED = 0x400010C2;
    /**
     * Filled once when the class loads, by the initializer block of an anonymous HashMap subclass;
     * nothing in this class writes to it afterwards, so reads through getSubStatusCode always see
     * the same table. A repeated key would silently keep only the last put.
     */
    private static final HashMap<Integer, String> statusCode = new HashMap<Integer, String>(){
        {
            put(0x4000510B, "faceURLIsEmpty"); //人脸URL为空
            put(0x4000510C, "fileServerInfoIsEmpty"); //文件服务器地址为空
            put(0x4000510D, "fileDownloadFailed"); //下载文件失败
            put(0x4000510E, "cameraOffline"); //相机不在线
            put(0x4000510F, "faceFilePathIsEmpty"); //人脸照片路径为空
            put(0x40005110, "faceFileIsNotExist"); //人脸照片文件不存在
            put(0x40005111, "faceDataIsEmpty");//人脸数据为空
            put(0x40005112, "cardInfoIsNull");//门禁卡号为空
            put(0x40005113, "cardInfoIsNotExist");//门禁卡号不存在
            put(0x40005114, "userInfoIsEmpty"); //门禁信息为空
            put(0x40005115, "terminalInternalError");//终端内部错误
            put(0x40005116, "infopublishAPPNotRun");//信息发布APP未运行
            put(0x40005117, "faceEattendanceAPPNotRun");//人脸考勤APP未运行
            put(0x40005118, "notDeployCamere"); //未布控相机
            put(0x40005119, "deepEyeInterErr"); //深眸接口错误
            put(0x4000511A, "selfDevelopedInterErr"); //自研接口错误
            put(0x20000004, "deviceBusy"); //终端繁忙
            put(DELETEFACERECORDFAILED, "deleteFaceRecordFailed");//人脸记录删除失败
        }
    };
    /**
     * Returns the sub-status name for an exact code, or "status not set" when the code is absent;
     * for example 0x4000510E gives "cameraOffline", while 0 or any code outside the table gives
     * the default. Codes are matched as whole ints, never masked or grouped.
     */
    public static String getSubStatusCode(int subCode) {
        if (statusCode.containsKey(subCode)) {
            return statusCode.get(subCode);
        }

        return "status not set";
    }
}
