/*
 * Shared constant codes for the board link: command numbers, return and error codes, event types,
 * build-picture limits, build statuses and upload data types, plus getErrDesc, which turns a code
 * into an English message through a lazily filled map. Groups reuse the same numbers, so a value
 * is only meaningful together with the field or call it came from.
 */
package com.hikvision.smarteyes.smartdev.smartboard.data;

import java.util.HashMap;
import java.util.Map;

/**
 * dev链接错误信息
 */
public final class DevCons {

    //相机断线时间
    public static final int OFFLINE_TIME = 3;
    //相机登陆重连接时间
    public static final int LOGIN_TIME = 30;

    //板卡多个返回码
    public static final int GET_SMART_ANALYZE_OUTPUT = 0x01; //获取assist数据
    /**
     * Shares 2 with SET_FACE_FUNC_SWITCH and EVENT_BOARD_ONLINE; getErrDesc(2) returns the
     * buffer-full text whichever meaning was intended.
     */
    public static final int BOARD_BUFF_FULL = 2; //板卡buff size 已经满
    public static final int SET_FACE_FUNC_PARAM = 1; //动态设置人脸功能参数
    public static final int SET_FACE_FUNC_SWITCH = 2; //动态设置人脸功能开关
    public static final int SET_FACE_CAP_MODE = 0x03; //设置人脸抓拍模式
    public static final int SET_FACE_SIMILAR = 0x04; //设置人脸特征比对相似度阀值
    public static final int SET_FACE_ATTR_DECT_SWITCH = 0x05; //设置人脸属性检测开关
    public static final int SET_FACE_ADVANCE_ATTR = 0x06; //设置高级属性开关
    public static final int SET_VCA_UPLOAD_MODE = 0x07; //设置人脸检测资源上报方式
    public static final int SET_FACE_RULE = 0x08; //设置人脸检测规则
    public static final int SET_FACE_QUALITY = 0x09; //设置人脸质量阀值
    public static final int SET_VCA_SHOW_MODE = 0x0A; //设置虚拟应用的结果显示方式
    public static final int SET_FACE_FEATURE_DATASET = 0x0B; //设置人脸仓库的特征值信息
    public static final int SET_FACE_MODEL = 0x0C; //设置人脸模型
    public static final int SET_PREVIEW_RESOLUTION = 0x0D; //设置预览分辨率
    public static final int SET_FACE_MODE = 0x0E; //设置虚拟应用的模式，用于适应不同场景
    public static final int SET_FACE_BUILD_SWITCH = 0x0F; //设置单帧建模开关
    public static final int SET_FACE_LIVE_SWITCH = 0x10; //设置活体验证开关
    public static final int SET_SMART_BOARD_TIME = 0x11; //设置相机时间
    public static final int SET_SMART_BOARD_PREVIEW_ROTATION = 0x12; //设置预览图翻转方式

    public static final int GET_SMART_BOARD_INFO = 0x20; //获取板卡基本信息
    public static final int GET_SMART_BOARD_PARAM = 0x21; //获取人脸功能配置信息

    public static final int LARGE_DATA_CMD = 0x117004; //穿透数据传送命令

    /**
     * Same value as GET_SMART_ANALYZE_OUTPUT, SET_FACE_FUNC_PARAM, EVENT_BOARD_DISABLE and
     * FACE_MODEL_STATUS_READY; getErrDesc(1) answers "operate success.".
     */
    public static final int DEV_OK = 1;
    /**
     * Codes 1002 to 1005 all have messages in getErrDesc.
     */
    public static final int LARGE_ERROR_NOT_LOGIN = 1002;
    public static final int LARGE_ERROR_DATA_TOO_LARGE = 1003;
    public static final int LARGE_ERROR_NET_EXCEPTION = 1004;
    public static final int LARGE_ERROR_RET_FAILED = 1005;

    //板卡数据流回调事件
    public static final int EVENT_BOARD_DISABLE = 0x01;
    public static final int EVENT_BOARD_ONLINE = 0x02;
    public static final int EVENT_BOARD_OFFLINE = 0x03;
    public static final int EVENT_BOARD_UPGRADE = 0x04;
    /**板卡数据设置成功 */
    public static final int EVENT_DATA_SET_SUCC = 0x05;
    public static final int EVENT_DATA_SET_FAILED = 0x06;
    /**自定义错误*/
    public static final int FACE_LOCAL_DATAERROR = -1; //本地数据异常
    public static final int BOARD_UPLOAD_PORT = 8010; //主动上传端口

    /**
     * Equals SET_FACE_MODE (14); getErrDesc(14) gives the board unknown error text.
     */
    public static final int BOARD_MODEL_UNKNOW_ERROR = 0x0E; //未知错误

    /**
     * Same value, 11, as SET_FACE_FEATURE_DATASET and FACE_MODEL_STATUS_BUTT.
     */
    public static final int FACE_BUILD_FORMAT = 0x0B; //建模格式

    //建模错误返回码
    public static final int FACE_BUILD_PIC_UNKNOW_ERROR = 1010; //建模图片未知错误
    /**
     * From here to 1017 getErrDesc has messages; FACE_BUILD_PIC_UNKNOW_ERROR (1010) and
     * FACE_BUILD_PIC_SEQ_EMPTY (1018) fall through to "undefined error".
     */
    public static final int FACE_BUILD_PIC_NOT_EXISTS = 1011; //建模图片路径不存在
    public static final int FACE_BUILD_PIC_FORMAT_ERROR = 1012; //建模图片格式错误
    public static final int FACE_BUILD_PIC_WIDTH_ERROR = 1013; //建模图片宽度不在指定范围内
    public static final int FACE_BUILD_PIC_HEIGHT_ERROR = 1014; //建模图片高度不在指定范围内
    public static final int FACE_BUILD_PIC_SIZE_ERROR = 1015; //建模图片大小不在指定范围内
    public static final int FACE_MODEL_LIB_EMPTY = 1016; //建模图片数据集为空
    public static final int FACE_MODEL_DATA_EMPTY = 1017; //建模图片数据为空
    public static final int FACE_BUILD_PIC_SEQ_EMPTY = 1018; //建模图片序列为空
    //建模限制
    public static final int FACE_MODEL_STATUS_BUTT = 11;//建模中状态
    public static final int MAX_BATCH_BUILD_NUM = 5;//图片批量建模批次
    /**
     * With MIN_FACE_BUILD_PIC_WH these give an accepted range of 64 to 1920 pixels on each side.
     */
    public static final int MAX_FACE_BUILD_PIC_WIDTH = 1920; //最大宽度 1920
    public static final int MAX_FACE_BUILD_PIC_HEIGHT = 1920; //最大高度 1920
    public static final int MIN_FACE_BUILD_PIC_WH = 64; //最小宽度和高度 64
    /**
     * 1024 * 1024 = 1048576 bytes.
     */
    public static final int MAX_FACE_BUILD_PIC_SIZE = 1024 * 1024; //最大图片大小1M (bytes)
    public static final int FACE_PICTURE_MAGIC = 0x12345678; //人脸建模的dspcmd
    /**
     * 0x87654321 and the two JPG markers below have the top bit set, so as Java ints they are
     * negative values.
     */
    public static final int PICTURE_MAGIC = 0x87654321;
    public static final int JPG_PICTURE_START = 0xFF02FE01; //JPG图片标记开始
    public static final int JPG_PICTURE_END = 0xFF04FE03; //JPG图片标记结束
    public static final int FACE_BUILD_WAIT_INTERVAL = 1000; //建模等待间隔 milli
    public static final int FACE_MODEL_LENGTH = 272;

    public static final int MAX_FACE_SMART_DATA_NUM = 100; // 一屏显示最大人脸数

    //============= begin 建模状态
    //建模状态
    public static final int FACE_MODEL_STATUS_READY = 1; //建模准备中
    public static final int FACE_MODEL_STATUS_SUCCESS = 2; //建模成功
    public static final int FACE_MODEL_STATUS_FAIL = 3; //建模失败
    public static final int FACE_MODEL_STATUS_INVALID = 0; //建模状态无效

    public static final int FACE_MODEL_STATUS_FORMAT_ERR = 4; //图片格式错误(只支持JPG格式文件)
    public static final int FACE_MODEL_STATUS_RESOLUTION_ERR = 5; //图片分辨率错误(建模图片张宽取值范围(1~1920])
    public static final int FACE_MODEL_STATUS_DECODE_ERR = 6; //图片解码错误(确保图片格式为JPG以及图片未损坏)
    public static final int FACE_MODEL_STATUS_DETECT_ERR = 7; //检测人脸错误
    public static final int FACE_MODEL_STATUS_LOCATE_FAIL = 8; //定位失败
    public static final int FACE_MODEL_STATUS_QUALITY_FAIL = 9; //质量检测失败
    public static final int FACE_MODEL_STATUS_MODEL_ERR = 10; //建模失败
    //============= end 建模状态

    //上传数据类型
    public static final int FACE_UPLOAD_INVALID = 0;
    public static final int FACE_UPLOAD_IDENTIFY_INFO = 1;
    public static final int FACE_UPLOAD_ATTR_INFO = 2;
    public static final int FACE_UPLOAD_CAPTURE_IMG = 3;
    public static final int FACE_UPLOAD_FEATURE_INFO = 4;
    public static final int FACE_UPLOAD_DEFEND_FAKE_INFO = 5;
    public static final int FACE_UPLOAD_VCA_INFO = 6;
    public static final int FACE_UPLOAD_FACE_PERSON_NUM = 7;
    public static final int FACE_UPLOAD_POSITION = 8;
    public static final int FACE_UPLOAD_KEY_POINT = 9;
    /**
     * Sits well above the last type, FACE_UPLOAD_KEY_POINT (9).
     */
    public static final int FACE_UPLOAD_BUTT = 64;

    /**
     * Keys are decimal strings of the codes, e.g. "1003"; filled on the first getErrDesc call.
     */
    private static Map<String, String> errMap = new HashMap<>();

    public static String getErrDesc(int errCode) {
        // The isEmpty test runs the puts only while the map is empty, which after the first call
        // it never is again since nothing here removes entries.
        if (errMap.isEmpty()) {
            errMap.put(String.valueOf(DEV_OK), "operate success.");
            errMap.put(String.valueOf(BOARD_BUFF_FULL), "dsp buff size is full.");
            errMap.put(String.valueOf(BOARD_MODEL_UNKNOW_ERROR), "face model board unknow error.");
            errMap.put(String.valueOf(LARGE_ERROR_NOT_LOGIN), "not login devices.");
            errMap.put(String.valueOf(LARGE_ERROR_DATA_TOO_LARGE), "send data is too large.");
            errMap.put(String.valueOf(LARGE_ERROR_NET_EXCEPTION), "send socket exception.");
            errMap.put(String.valueOf(LARGE_ERROR_RET_FAILED), "dev ret failed.");
            errMap.put(String.valueOf(FACE_BUILD_PIC_NOT_EXISTS), "pictrue file not exist.");
            errMap.put(String.valueOf(FACE_BUILD_PIC_FORMAT_ERROR), "pictrue format error.");
            errMap.put(String.valueOf(FACE_BUILD_PIC_WIDTH_ERROR), "pictrue width error.");
            errMap.put(String.valueOf(FACE_BUILD_PIC_HEIGHT_ERROR), "pictrue height error.");
            errMap.put(String.valueOf(FACE_BUILD_PIC_SIZE_ERROR), "pictrue size error.");
            errMap.put(String.valueOf(FACE_MODEL_LIB_EMPTY), "face model lib is empty.");
            errMap.put(String.valueOf(FACE_MODEL_DATA_EMPTY), "face model data is empty.");
        }
        // Example: 1004 becomes "1004" and returns "send socket exception."; FACE_LOCAL_DATAERROR
        // (-1) has no entry and returns "undefined error".
        String key = String.valueOf(errCode);
        if (errMap.containsKey(key)) {
            return errMap.get(key);
        }
        return "undefined error";
    }

}
