/*
 * Gathers the integer and string constants shared across the program: result codes, device states,
 * task and command numbers, image format ids, size limits and USB import file names. Positive
 * error codes fall into separate bands by prefix: SDK 1000–1002, DB 1003–1009 and 1101–1145, SMART
 * 1010–1025, and DEV 1201–1312. The ERRCODE_ values run from -24 to 1. The enumeration-style
 * groups each restart near 0, so one integer can name different things in different groups, and
 * only the field's group tells which. Every field is a compile-time constant with no behavior
 * attached.
 */
package com.hikvision.smarteyes.common;

/**
 * 一些通用的返回码
 */
public interface  SmartConsts {
   /**
    * Shares the value 0 with ERRCODE_SUCCESS, so a zero result reads as success in either scheme.
    * As interface fields these are implicitly public static final and inlined where used, so a
    * changed value reaches other classes only after they are recompiled.
    */
   public static final int SMART_SUCESS= 0; //成功
   /**
    * DB_ERR codes come in two bands, 1003–1009 and 1101–1145. Some numbers inside the second band
    * have no constant, such as 1119 and 1125–1127, so a table indexed by code minus a base would
    * meet unnamed values.
    */
   public static final int DB_ERR_1003= 1003; //插入默认布控失败
   public static final int DB_ERR_1004= 1004; //插入默认抓拍失败
   public static final int DB_ERR_1005= 1005; //打开数据库失败
   public static final int DB_ERR_1006= 1006; //创建默认布控失败
   public static final int DB_ERR_1007= 1007; //创建默认抓拍失败
   public static final int DB_ERR_1008= 1008; //抓拍标识设置失败
   public static final int DB_ERR_1009= 1009; //数据库事务开始失败
   public static final int DB_ERR_1101= 1101; //参数错误
   public static final int DB_ERR_1102= 1102; //查询默认布控失败
   public static final int DB_ERR_1103= 1103; //可用布控名称已存在
   public static final int DB_ERR_1104= 1104; //获取用户相关布控和组关联失败
   public static final int DB_ERR_1105= 1105; //更新布控失败
   public static final int DB_ERR_1106= 1106; //删除布控和组关联失败
   public static final int DB_ERR_1107= 1107; //删除布控失败
   public static final int DB_ERR_1108= 1108; //数据库事务提交失败
   public static final int DB_ERR_1109= 1109; //删除用户布控日志失败
   public static final int DB_ERR_1110= 1110; //无效的布控名称
   public static final int DB_ERR_1111= 1111; //布控用户不足
   public static final int DB_ERR_1112= 1112; //布控组不足
   public static final int DB_ERR_1113= 1113; //查询布控信息失败
   public static final int DB_ERR_1114= 1114; //查询布控组信息失败
   public static final int DB_ERR_1115= 1115; //查询布控用户信息失败
   public static final int DB_ERR_1116= 1116; //插入布控组失败
   public static final int DB_ERR_1117= 1117; //获取用户关联组信息失败
   public static final int DB_ERR_1118= 1118; //版本号错误
   public static final int DB_ERR_1120= 1120; //更新布控标识失败
   public static final int DB_ERR_1121= 1121; //递归回退布控组失败
   public static final int DB_ERR_1122= 1122; //插入用户布控日志失败
   public static final int DB_ERR_1123= 1123; //插入布控组和用户关联失败
   public static final int DB_ERR_1124= 1124; //插入布控组和组关联失败
   public static final int DB_ERR_1128= 1128; //抓拍图片过大
   public static final int DB_ERR_1129= 1129; //插入抓拍图片失败
   public static final int DB_ERR_1130= 1130; //删除抓拍图片失败
   public static final int DB_ERR_1131= 1131; //查找抓拍图片失败
   public static final int DB_ERR_1132= 1132; //更新抓拍图片ID失败
   public static final int DB_ERR_1133= 1133; //打开图片视频文件失败
   public static final int DB_ERR_1134= 1134; //无效的文件路径
   public static final int DB_ERR_1135= 1135; //创建看图短信文件失败
   public static final int DB_ERR_1136= 1136; //未找到埚位所对应的任务ID
   public static final int DB_ERR_1137= 1137; //删除过期图片失败
   public static final int DB_ERR_1138= 1138; //删除全部图片失败
   public static final int DB_ERR_1139= 1139; //查找序号对应的抓拍图片失败
   public static final int DB_ERR_1140= 1140; //根据抓拍图片ID查询信息失败
   public static final int DB_ERR_1141= 1141; //拷贝图片视频文件失败
   public static final int DB_ERR_1142= 1142; //需要新建目录
   public static final int DB_ERR_1143= 1143; //非法的块数或序号
   public static final int DB_ERR_1144= 1144; //发现非法数据
   public static final int DB_ERR_1145= 1145; //发现编码错误
   /**
    * DEV_ERR codes are not contiguous either; for example, 1209 and 1219 have no name.
    */
   public static final int DEV_ERR_1201= 1201; //设备人脸通道未启动
   public static final int DEV_ERR_1202= 1202; //设备人脸模块未启动
   public static final int DEV_ERR_1203= 1203; //设备人脸图片内存申请失败
   public static final int DEV_ERR_1204= 1204; //设备人脸对比人数错误
   public static final int DEV_ERR_1205= 1205; //设备IPC开启视频流失败
   public static final int DEV_ERR_1206= 1206; //设备IPC关闭视频流失败
   public static final int DEV_ERR_1207= 1207; //获取IPC信息失败
   public static final int DEV_ERR_1208= 1208; //IPC连接数超过限制
   public static final int DEV_ERR_1210= 1210; //文件序号核对失败
   public static final int DEV_ERR_1211= 1211; //计算校验失败
   public static final int DEV_ERR_1212= 1212; //usb容量不足
   public static final int DEV_ERR_1213= 1213; //引擎校验时，没有找到设备
   public static final int DEV_ERR_1214= 1214; //引擎校验时，设备处于繁忙状态
   public static final int DEV_ERR_1215= 1215; //校验数据保存失败
   public static final int DEV_ERR_1216= 1216; //USB移出失败
   public static final int DEV_ERR_1217= 1217; //人脸布控库导入失败
   public static final int DEV_ERR_1218= 1218; //获取指定设备序列号失败
   public static final int DEV_ERR_1220= 1220; //终端类型错误
   public static final int DEV_ERR_1221= 1221; //向引擎发送消息错误
   public static final int DEV_ERR_1222= 1222; //引擎无效
   public static final int DEV_ERR_1223= 1223; //引擎等待任务空闲失败
   public static final int DEV_ERR_1224= 1224; //人脸id序号溢出
   public static final int DEV_ERR_1225= 1225; //获取人脸建模文件失败
   public static final int DEV_ERR_1226= 1226; //无效的id号
   public static final int DEV_ERR_1230= 1230; //通讯log初始化失败
   public static final int DEV_ERR_1231= 1231; //引擎log初始化失败
   public static final int DEV_ERR_1232= 1232; //服务初始化失败
   public static final int DEV_ERR_1233= 1233; //更新失败
   public static final int DEV_ERR_1234= 1234; //xml文件解析失败或不存在
   public static final int DEV_ERR_1235= 1235; //终端数据初始化失败
   public static final int DEV_ERR_1236= 1236; //升级包格式不对
   public static final int DEV_ERR_1237= 1237; //创建更新目录失败
   public static final int DEV_ERR_1238= 1238; //未找到更新包文件
   public static final int DEV_ERR_1239= 1239; //读取版本号异常
   public static final int DEV_ERR_1240= 1240; //删除不需要数据库文件失败
   public static final int DEV_ERR_1241= 1241; //服务log初始化失败
   public static final int DEV_ERR_1242= 1242; //检测是否更新失败
   public static final int DEV_ERR_1243= 1243; //打开数据库失败
   public static final int DEV_ERR_1244= 1244; //创建共享内存失败
   public static final int DEV_ERR_1245= 1245; //IPC初始化失败
   public static final int DEV_ERR_1246= 1246; //NTP初始化失败
   public static final int DEV_ERR_1247= 1247; //创建进程失败
   public static final int DEV_ERR_1248= 1248; //创建HTTP线程失败
   public static final int DEV_ERR_1250= 1250; //创建共享内存失败
   public static final int DEV_ERR_1251= 1251; //打开共享内存失败
   public static final int DEV_ERR_1252= 1252; //设置IPC连接配置失败
   public static final int DEV_ERR_1255= 1255; //获取数据库升级脚本版本号(当前数据库版本号)失败
   public static final int DEV_ERR_1256= 1256; //更新数据库失败
   public static final int DEV_ERR_1269= 1269; //图片数量已达上限
   public static final int DEV_ERR_1270= 1270; //服务初始化失败
   public static final int DEV_ERR_1271= 1271; //引擎尚未启动
   public static final int DEV_ERR_1272= 1272; //引擎重复开启
   public static final int DEV_ERR_1273= 1273; //当前通道禁止执行任务
   public static final int DEV_ERR_1274= 1274; //通道#不存在
   public static final int DEV_ERR_1275= 1275; //布控过程中无法进行USB泛出或远程更新
   public static final int DEV_ERR_1276= 1276; //服务段创建监听关闭线程失败（引擎段）
   public static final int DEV_ERR_1277= 1277; //服务段删除监听socket失败（引擎端）
   public static final int DEV_ERR_1278= 1278; //客户端删除监听socket失败（服务端）
   public static final int DEV_ERR_1279= 1279; //客户端创建监听关闭线程失败（服务端）
   public static final int DEV_ERR_1280= 1280; //发送关闭监听命令失败（客户端）
   public static final int DEV_ERR_1281= 1281; //发送开启监听命令失败（客户端）
   public static final int DEV_ERR_1282= 1282; //服务端设置监听状态失败（服务端）
   public static final int DEV_ERR_1283= 1283; //服务端删除监听关闭线程失败（服务端）
   public static final int DEV_ERR_1284= 1284; //删除socket创建监听关闭失败（引擎端）
   public static final int DEV_ERR_1285= 1285; //服务端删除线程创建监听关闭线程失败（服务端）
   public static final int DEV_ERR_1286= 1286; //服务删除监听关闭失败（引擎端）
   public static final int DEV_ERR_1287= 1287; //启动服务端删除线程创建监听关闭线程失败（服务端）
   public static final int DEV_ERR_1288= 1288; //启动服务端删除监听关闭失败（引擎端）（关闭失败）
   public static final int DEV_ERR_1289= 1289; //关闭服务端删除线程创建监听关闭线程失败（服务端）
   public static final int DEV_ERR_1290= 1290; //关闭服务端删除监听关闭失败（引擎端）
   public static final int DEV_ERR_1291= 1291; //删除线程创建监听关闭失败（服务端）
   public static final int DEV_ERR_1292= 1292; //删除socket创建监听关闭失败（服务端）
   public static final int DEV_ERR_1293= 1293; //删除线程创建监听关闭失败（服务端）
   public static final int DEV_ERR_1294= 1294; //删除socket创建监听关闭失败（选择端）
   public static final int DEV_ERR_1295= 1295; //删除线程创建监听关闭失败（服务端）
   public static final int DEV_ERR_1296= 1296; //删除socket创建监听关闭失败（服务端）
   public static final int DEV_ERR_1297= 1297; //删除线程创建监听关闭失败（服务端）
   public static final int DEV_ERR_1298= 1298; //删除socket创建监听关闭失败（客户端）
   public static final int DEV_ERR_1299= 1299; //删除socket状态失败（客户端）
   /**
    * This sub-band and 1310–1312 sit apart from the 1201–1299 run, so a range test for DEV codes
    * must reach 1312, not stop at 1299.
    */
   public static final int DEV_ERR_1301= 1301; //SD升级文件名不符合格式
   public static final int DEV_ERR_1302= 1302; //升级SD升级失败
   public static final int DEV_ERR_1303= 1303; //SD升级正在处理
   public static final int DEV_ERR_1310= 1310; //xml文件不存在
   public static final int DEV_ERR_1311= 1311; //xml文件打开失败
   public static final int DEV_ERR_1312= 1312; //xml文件读取超时
   /**
    * SDK codes 1000–1002 sit just below the first DB code, 1003, so the low end of the positive
    * range belongs to SDK.
    */
   public static final int SDK_ERR_1000= 1000; //SDK 登录设备失败
   public static final int SDK_ERR_1001= 1001; //SDK 获取图片失败
   public static final int SDK_ERR_1002= 1002; //SDK 获取视频流失败
   /**
    * SMART_ERR codes fill 1010–1025 without gaps, between the two DB bands.
    */
   public static final int SMART_ERR_1010= 1010; //非法的布控请求
   public static final int SMART_ERR_1011= 1011; //无效的KEY
   public static final int SMART_ERR_1012= 1012; //UNUSED
   public static final int SMART_ERR_1013= 1013; //无效的Token
   public static final int SMART_ERR_1014= 1014; //无效的Url
   public static final int SMART_ERR_1015= 1015; //存储已满
   public static final int SMART_ERR_1016= 1016; //无效的抓拍请求
   public static final int SMART_ERR_1017= 1017; //数据太大
   public static final int SMART_ERR_1018= 1018; //指标越界
   public static final int SMART_ERR_1019= 1019; //请求已处理
   public static final int SMART_ERR_1020= 1020; //无效的axis
   public static final int SMART_ERR_1021= 1021; //无效的人脸建模文件
   public static final int SMART_ERR_1022= 1022; //布控库无该图片
   public static final int SMART_ERR_1023= 1023; //数据库事件开始
   public static final int SMART_ERR_1024= 1024; //数据库事件提交
   public static final int SMART_ERR_1025= 1025; //数据库事件回退
   
    //新的状态码章开始
    public static final int DEV_OPERATE_BUILDMODEL= 0; //开始建模
    public static final int DEV_OPERATE_USB_IMPORT= 1; //开始USB导入
    public static final int DEV_OPERATE_USB_EXPORT= 2; //开始USB导出
    /**
     * DEV_STATUS values run 0–4 and reuse 2 and 3, which SMART_WAIT_NEEDED and SMART_OPERATE_BUSY
     * also take.
     */
    public static final int DEV_STATUS_OFFLINE= 0; //设备离线
    public static final int DEV_STATUS_ONLINE= 1; //设备在线
    public static final int DEV_STATUS_UPGRADE= 2; //设备升级
    public static final int DEV_STATUS_REMOTE_DISCONNECT= 3; //远程重启
    public static final int DEV_STATUS_DOWNLOADFILE= 4; //下载布控文件
    /**
     * These three take 1–3 and so stay clear of SMART_SUCESS at 0. However, SMART_WAIT_SUCESS
     * equals ERRCODE_SUCCESS_1, so which scheme a returned 1 belongs to depends on the call that
     * produced it.
     */
    public static final int SMART_OPERATE_BUSY= 3; //操作繁忙
    public static final int SMART_WAIT_NEEDED= 2; //延迟操作
    public static final int SMART_WAIT_SUCESS= 1; //延迟操作完成
    public static final String DB_SP_NAME= "smartfacesp"; //抓拍智能分析store
    
    /**
     * Folder and file names are exact text, including the .xls and .txt suffixes, so a
     * String.equals comparison matches only this spelling and case.
     */
    public static final String USB_FACE_LIB_FORLDER_NAME = "smartFaceLib"; //USB导入导出文件名
    public static final String USB_FACE_LIB_INFO = "faceInfo.xls"; //USB人脸库信息文件名
    public static final String USB_FACE_LIB_IMPORT_LOG = "importLog.txt"; //USB导入日志
    
	/**
	 * As header identifiers, these match only identical text, case included.
	 */
	public static final String USB_FACE_EXCEL_KEY_FACEID = "faceUuid"; //USB人脸库信息表头人脸id标识
    public static final String USB_FACE_EXCEL_KEY_FACEPIC = "facePicPath"; //USB人脸库信息表头图片路径标识
    /**
     * Import modes fill 0–2 with no gaps.
     */
    public static final int USB_IMPORT_TYPE_ALLCOVER = 0; //全部覆盖导入模式
    public static final int USB_IMPORT_TYPE_SAVE_LOCAL = 1; //保留本地信息模式
    public static final int USB_IMPORT_TYPE_SAVE_USB = 2; //保留USB信息模式
    /**
     * This is a count, not a data type id; the DEV_SMARTDATA_ type ids that follow run 0–4.
     */
    public static final int DEV_MAX_SMARTDATA_CACHED = 100; //最大缓冲的智能数据量
    public static final int DEV_SMARTDATA_IDENTIFY = 0; //行为数据
    public static final int DEV_SMARTDATA_LOCATION = 1; //标位数据
    public static final int DEV_SMARTDATA_CAPTURE = 2; //抓拍数据
    public static final int DEV_SMARTDATA_CERTFACE = 3; //旁路比对数据
    public static final int DEV_SMARTDATA_IDCARDINFO = 4; //身份证读取数据
    /**
     * ERRCODE_ errors are negative and declared out of numeric order. Each number from -1 to -24
     * is used exactly once, so any value below 0 in this scheme is a failure.
     */
    public static final int ERRCODE_ID_MSG = -23; //身份证未找到
    public static final int ERRCODE_ANTENNA_ON = -15; //天线已上电
    public static final int ERRCODE_ANTENNA_OFF = -24; //天线未上电
    public static final int ERRCODE_TCP_STATE = -19; //套接字状态不正确
    public static final int ERRCODE_SAVE_IDBMP = -20; //身份证图片保存失败
    public static final int ERRCODE_READ_ID_MODULE = -21; //读取身份证模块失败
    public static final int ERRCODE_RESET_ID = -22; //身份证模块重置失败
    public static final int ERRCODE_TCPIOSEND = -16; //TCP发送失败
    public static final int ERRCODE_TCPIORECV = -17; //TCP接收失败
    public static final int ERRCODE_TCPSERVER_INI = -18; //TCP服务器初始化失败
    public static final int ERRCODE_ID_CARD_READ = -14; //身份证未上电
    public static final int ERRCODE_ID_CARD_FIND = -13; //身份证未找到
    public static final int ERRCODE_MEMORY_OVER = -12; //人证比对已达到上限
    public static final int ERRCODE_CRC = -11; //CRC校验失败
    public static final int ERRCODE_HANDLE_NULL = -10; //句柄为空
    public static final int ERRCODE_IORECV = -9; //Socket接收失败
    public static final int ERRCODE_IOSEND = -8; //Socket发送失败
    public static final int ERRCODE_DEVLIST = -7; //查找识别的设备列表失败
    public static final int ERRCODE_UPIMAGE = -6; //升级失败
    public static final int ERRCODE_DEVBUSY = -5; //繁忙
    public static final int ERRCODE_CANCEL = -4; //取消操作
    public static final int ERRCODE_TIMEOUT = -3; //连接超时
    public static final int ERRCODE_INDEXERR = -2; //不支持该接口
    public static final int ERRCODE_NODEVICE = -1; //不连接设备
    public static final int ERRCODE_SUCCESS = 0; //操作成功
    /**
     * Both 0 and 1 are non-error results here, so a test for ERRCODE_SUCCESS alone treats a
     * connected result of 1 as something else.
     */
    public static final int ERRCODE_SUCCESS_1= 1; //已连接
    public static final String DEV_FACE_CONFIG_KEY= "face_config_key";
    public static final int CERTFACE_MODE_START = 0; // 开始传输数据
    public static final int CERTFACE_MODE_PAUSE = 1; // 传输停止
    public static final int CERTFACE_MODE_FINISH= 2; // 传输结束
    /**
     * COMPARE_MODEL_ names carry only their own value, 0 to 2.
     */
    public static final int COMPARE_MODEL_0 = 0;
    public static final int COMPARE_MODEL_1 = 1;
    public static final int COMPARE_MODEL_2 = 2;
    /**
     * Remote command numbers here are 200, 202 and 203, with 201 unnamed. This 2xx band stays
     * apart from the HIBOARD 100–110 and SOLO 0–8 commands.
     */
    public static final int REMOTE_CMD_200= 200; //实时看图
    public static final int REMOTE_CMD_202= 202; //设置结果上传间隔
    public static final int REMOTE_CMD_203= 203; //流模式下请求抓拍图片
    /**
     * Capture kinds start at 1, so a 0 matches neither.
     */
    public static final int DEV_CAPTURE_ONCE= 1; //单图抓拍
    public static final int DEV_CAPTURE_CONTINUE= 2; //连续抓拍
    /**
     * Raw frame formats use 0–4 and encoded pictures use 5–6 in one numbering. A single field can
     * therefore hold either kind, and a value of 5 or more means an encoded picture.
     */
    public static final int DEV_FACE_ORIGIN_TYPE_YUV_I420= 0; //I420格式
    public static final int DEV_FACE_ORIGIN_TYPE_YUV_YV12= 1; //YV12格式
    public static final int DEV_FACE_ORIGIN_TYPE_YUV_NV12= 2; //NV12格式
    public static final int DEV_FACE_ORIGIN_TYPE_YUV_NV21= 3; //NV21格式
    public static final int DEV_FACE_ORIGIN_TYPE_YUV_RGB24= 4; //RGB24格式
    public static final int DEV_FACE_PICTURE_TYPE_JPG= 5; // JPG图片格式
    public static final int DEV_FACE_PICTURE_TYPE_PNG= 6; // PNG图片格式
    /**
     * Fixed sizes, not read from data; a model of any other length will not equal
     * FACE_MODEL_LENGTH.
     */
    public static final int FACE_MODEL_LENGTH= 272; //人脸建模文件长度
    public static final int DB_MODEL_FILE_HEADER_SIZE= 32; //数据库人脸文件头大小
    /**
     * MODE_FACE_ and TASK_PARAM_ are separate numberings of equal span, 0–5. Value 3 is detection
     * in one and recognition in the other, so they cannot be passed interchangeably.
     */
    public static final int MODE_FACE_COMPARE= 0; //人脸一比N
    public static final int MODE_FACE_CERT_COMPARE= 1; //人脸证件对比
    public static final int MODE_FACE_CERT_BUILDMODEL= 2; //人脸证件建模
    public static final int MODE_FACE_DETECT= 3; //人脸检测
    public static final int MODE_FACE_CAPTURE= 4; //人脸抓拍
    public static final int MODE_FACE_CAPTURE_SINGLE= 5; //人脸单图抓拍
    public static final int TASK_PARAM_STOP= 0; //引擎所有任务全部停止
    public static final int TASK_PARAM_DETECT= 1; //引擎检测任务
    public static final int TASK_PARAM_CAPTURE= 2; //引擎抓拍任务
    public static final int TASK_PARAM_RECOG= 3; //人脸识别任务
    public static final int TASK_PARAM_CERTCOMPARE= 4; //证件读取比对
    public static final int TASK_PARAM_CERTREAD= 5; //证件读取
    /**
     * HIBOARD kinds are declared out of numeric order. Capture building is 2 both here and in
     * FACE_TASK_, but picture building is 3 here and 1 there, so values cannot be copied between
     * the two sets.
     */
    public static final int HIBOARD_CAPBUILD= 2;                   //  抓拍建模
    public static final int HIBOARD_IDENTITY= 1;                   //  人证比对
    public static final int HIBOARD_INVALID= 0;                   //  不合法
    public static final int HIBOARD_PICBUILD= 3;                   //  图片建模
    /**
     * HIBOARD commands fill 100–110 without gaps, and SOLO commands below fill 0–8. The same
     * action has different numbers in the two sets; for example, starting behavior analysis is 104
     * in one and 1 in the other.
     */
    public static final int HIBOARD_REMOTE_CMD_100= 100;              //  SP关闭后重建埚位(指定重建)
    public static final int HIBOARD_REMOTE_CMD_101= 101;              //  SP关闭后重建所有埚位
    public static final int HIBOARD_REMOTE_CMD_102= 102;              //  SP开启埚位
    public static final int HIBOARD_REMOTE_CMD_103= 103;              //  SP停止埚位
    public static final int HIBOARD_REMOTE_CMD_104= 104;              //  启动行为分析
    public static final int HIBOARD_REMOTE_CMD_105= 105;              //  标位
    public static final int HIBOARD_REMOTE_CMD_106= 106;              //  停止行为分析
    public static final int HIBOARD_REMOTE_CMD_107= 107;              //  建模
    public static final int HIBOARD_REMOTE_CMD_108= 108;              //  开启人证比对
    public static final int HIBOARD_REMOTE_CMD_109= 109;              //  停止人证比对
    public static final int HIBOARD_REMOTE_CMD_110= 110;              //  开启抓拍
    public static final int SOLO_REMOTE_CMD_0= 0;                   //  关闭后重建埚位
    public static final int SOLO_REMOTE_CMD_1= 1;                   //  启动行为分析
    public static final int SOLO_REMOTE_CMD_2= 2;                   //  标位
    public static final int SOLO_REMOTE_CMD_3= 3;                   //  停止行为分析
    public static final int SOLO_REMOTE_CMD_4= 4;                   //  建模
    public static final int SOLO_REMOTE_CMD_5= 5;                   //  单抓拍
    public static final int SOLO_REMOTE_CMD_6= 6;                   //  开启人证比对
    public static final int SOLO_REMOTE_CMD_7= 7;                   //  停止人证比对
    public static final int SOLO_REMOTE_CMD_8= 8;                   //  停止抓拍
    /**
     * FACE_TASK_ values run 0–7. Since 0 is the empty task, a default-initialized int field reads
     * as no task.
     */
    public static final int FACE_TASK_EMPTY= 0;                   //  空任务
    public static final int FACE_TASK_PIC_BUILD= 1;                   //  图片建模
    public static final int FACE_TASK_CAP_BUILD= 2;                   //  抓拍建模
    public static final int FACE_TASK_SINGLE_CAPTURE= 3;                   //  单次抓拍
    public static final int FACE_TASK_CAPTURE= 4;                   //  抓拍
    public static final int FACE_TASK_DETECT= 5;                   //  检测
    public static final int FACE_TASK_IDENTITY= 6;                   //  布控
    public static final int FACE_TASK_CERT_IDENTITY= 7;                   //  证件布控
    /**
     * Directory name only, with no path separator.
     */
    public static final String FACE_PIC_DIR= "facePic";
    public static final int DB_FACE_PIC_MAX_DATA_LIMIT= 819200; //人脸抓拍图片最大大小
    /**
     * Terminal types start at 1, so 0 matches none of them.
     */
    public static final int DEV_TYPE_ANDROID= 1;         // 终端类型  android
    public static final int DEV_TYPE_SMARTEYES= 2;         // 终端类型  hi3516a
    public static final int DEV_TYPE_DARKEYES= 3;         // 终端类型  darkeyes
    public static final int DEV_TYPE_SUPERBRAIN= 4;         // 终端类型  超强大脑

}
