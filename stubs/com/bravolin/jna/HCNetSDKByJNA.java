package com.bravolin.jna;

import com.sun.jna.Callback;
import com.sun.jna.Library;
import com.sun.jna.Pointer;
import com.sun.jna.Structure;
import com.sun.jna.ptr.IntByReference;

/**
 * Stand-in: the JNA mapping of the network camera SDK library "hcnetsdk", with the structures the
 * app uses. The library the build makes from stubs/native/hcnetsdk.c hands every call to
 * SimulatedCameras, which shares user ids and the last error with the JNI class HCNetSDK.
 */
public interface HCNetSDKByJNA extends Library {
    boolean NET_DVR_SetDVRMessageCallBack_V30(FMSGCallBack callBack, Pointer user);

    int NET_DVR_SetupAlarmChan_V41(int userId, Pointer setupParam);

    boolean NET_DVR_CloseAlarmChan_V30(int alarmHandle);

    int NET_DVR_GetLastError();

    boolean NET_DVR_STDXMLConfig(int userId, NET_DVR_XML_CONFIG_INPUT input, NET_DVR_XML_CONFIG_OUTPUT output);

    boolean NET_DVR_GetSTDConfig(int userId, int command, Pointer config);

    boolean NET_DVR_SetSTDConfig(int userId, int command, Pointer config);

    int NET_DVR_UploadFile_V40(int userId, int uploadType, Pointer in, int inSize, String fileName, Pointer out, int outSize);

    int NET_DVR_UploadSend(int uploadHandle, Pointer sendParam, Pointer out);

    int NET_DVR_GetUploadState(int uploadHandle, IntByReference progress);

    boolean NET_DVR_GetUploadResult(int uploadHandle, Pointer result, int size);

    boolean NET_DVR_UploadClose(int uploadHandle);

    int NET_DVR_Upgrade_V40(int userId, int upgradeType, String fileName, Pointer in, int inSize);

    boolean NET_DVR_RemoteControl(int userId, int command, Pointer in, int inSize);

    int NET_DVR_StartDownload(int userId, int downloadType, Pointer in, int inSize, String fileName);

    int NET_DVR_GetDownloadState(int downloadHandle, IntByReference progress);

    boolean NET_DVR_StopDownload(int downloadHandle);

    interface FMSGCallBack extends Callback {
        void invoke(int command, NET_DVR_ALARMER alarmer, Pointer alarmInfo, int bufLen, Pointer user);
    }

    @Structure.FieldOrder({"byValue"})
    class BYTE_ARRAY extends Structure {
        public byte[] byValue;

        public BYTE_ARRAY(int size) {
            byValue = new byte[size];
        }

        public BYTE_ARRAY(Pointer pointer) {
            super(pointer);
            byValue = new byte[1];
        }

        public static class ByReference extends BYTE_ARRAY implements Structure.ByReference {
            public ByReference(int size) {
                super(size);
            }

            public ByReference(Pointer pointer) {
                super(pointer);
            }
        }
    }

    @Structure.FieldOrder({"iValue"})
    class INT_ARRAY extends Structure {
        public int[] iValue;

        public INT_ARRAY(int size) {
            iValue = new int[size];
        }
    }

    @Structure.FieldOrder({"sDeviceIP", "wLinkPort"})
    class NET_DVR_ALARMER extends Structure {
        public byte[] sDeviceIP = new byte[128];
        public short wLinkPort;

        public NET_DVR_ALARMER() {
        }

        public NET_DVR_ALARMER(Pointer pointer) {
            super(pointer);
            read();
        }
    }

    @Structure.FieldOrder({"dwSize", "lpRequestUrl", "dwRequestUrlLen", "lpInBuffer", "dwInBufferSize"})
    class NET_DVR_XML_CONFIG_INPUT extends Structure {
        public int dwSize;
        public Pointer lpRequestUrl;
        public int dwRequestUrlLen;
        public Pointer lpInBuffer;
        public int dwInBufferSize;

        public NET_DVR_XML_CONFIG_INPUT() {
        }

        public NET_DVR_XML_CONFIG_INPUT(Pointer pointer) {
            super(pointer);
            read();
        }
    }

    @Structure.FieldOrder({"dwSize", "lpOutBuffer", "dwOutBufferSize", "dwReturnedXMLSize", "lpStatusBuffer", "dwStatusSize"})
    class NET_DVR_XML_CONFIG_OUTPUT extends Structure {
        public int dwSize;
        public Pointer lpOutBuffer;
        public int dwOutBufferSize;
        public int dwReturnedXMLSize;
        public Pointer lpStatusBuffer;
        public int dwStatusSize;

        public NET_DVR_XML_CONFIG_OUTPUT() {
        }

        public NET_DVR_XML_CONFIG_OUTPUT(Pointer pointer) {
            super(pointer);
            read();
        }
    }

    @Structure.FieldOrder({"lpCondBuffer", "dwCondSize", "lpInBuffer", "dwInSize", "lpOutBuffer", "dwOutSize",
            "lpStatusBuffer", "dwStatusSize"})
    class NET_DVR_STD_CONFIG extends Structure {
        public Pointer lpCondBuffer;
        public int dwCondSize;
        public Pointer lpInBuffer;
        public int dwInSize;
        public Pointer lpOutBuffer;
        public int dwOutSize;
        public Pointer lpStatusBuffer;
        public int dwStatusSize;

        public NET_DVR_STD_CONFIG() {
        }

        public NET_DVR_STD_CONFIG(Pointer pointer) {
            super(pointer);
            read();
        }
    }

    @Structure.FieldOrder({"dwSize", "byLevel", "byAlarmInfoType", "byRetAlarmTypeV40", "byRetDevInfoVersion"})
    class NET_DVR_SETUPALARM_PARAM extends Structure {
        public int dwSize;
        public byte byLevel;
        public byte byAlarmInfoType;
        public byte byRetAlarmTypeV40;
        public byte byRetDevInfoVersion;
    }

    @Structure.FieldOrder({"dwSize", "szFDID", "byConcurrent", "byCover", "byCustomFaceLibID"})
    class NET_DVR_FACELIB_COND extends Structure {
        public int dwSize;
        public byte[] szFDID = new byte[256];
        public byte byConcurrent;
        public byte byCover;
        public byte byCustomFaceLibID;

        public NET_DVR_FACELIB_COND() {
        }

        public NET_DVR_FACELIB_COND(Pointer pointer) {
            super(pointer);
            read();
        }
    }

    @Structure.FieldOrder({"pSendData", "dwSendDataLen", "byPicType", "dwPicManageNo", "pSendAppendData", "dwSendAppendDataLen"})
    class NET_DVR_SEND_PARAM_IN extends Structure {
        public Pointer pSendData;
        public int dwSendDataLen;
        public byte byPicType;
        public int dwPicManageNo;
        public Pointer pSendAppendData;
        public int dwSendAppendDataLen;

        public NET_DVR_SEND_PARAM_IN() {
        }

        public NET_DVR_SEND_PARAM_IN(Pointer pointer) {
            super(pointer);
            read();
        }
    }

    @Structure.FieldOrder({"sUrl"})
    class NET_DVR_UPLOAD_FILE_RET extends Structure {
        public byte[] sUrl = new byte[240];

        public NET_DVR_UPLOAD_FILE_RET() {
        }

        public NET_DVR_UPLOAD_FILE_RET(Pointer pointer) {
            super(pointer);
        }
    }

    @Structure.FieldOrder({"dwSize", "dwChannel", "szFDID"})
    class NET_DVR_FACELIB_GUARD_COND extends Structure {
        public int dwSize;
        public int dwChannel;
        public byte[] szFDID = new byte[68];
    }

    @Structure.FieldOrder({"dwHandleType", "dwMaxRelAlarmOutChanNum"})
    class NET_DVR_HANDLEEXCEPTION_V41 extends Structure {
        public int dwHandleType;
        public int dwMaxRelAlarmOutChanNum;
    }

    @Structure.FieldOrder({"dwSize", "struHandleException"})
    class NET_DVR_EVENT_TRIGGER extends Structure {
        public int dwSize;
        public NET_DVR_HANDLEEXCEPTION_V41 struHandleException = new NET_DVR_HANDLEEXCEPTION_V41();
    }

    @Structure.FieldOrder({"byStartHour", "byStartMin", "byStopHour", "byStopMin"})
    class NET_DVR_SCHEDTIME extends Structure {
        public byte byStartHour;
        public byte byStartMin;
        public byte byStopHour;
        public byte byStopMin;
    }

    @Structure.FieldOrder({"dwSize", "byEnable", "struAlarmTime"})
    class NET_DVR_EVENT_SCHEDULE extends Structure {
        public int dwSize;
        public byte byEnable;
        public NET_DVR_SCHEDTIME struAlarmTime = new NET_DVR_SCHEDTIME();
    }

    @Structure.FieldOrder({"byEnable", "byBackpackEnanble", "bySexEnanble", "byCarryEnanble", "byRideEnanble",
            "byMaskEnanble", "byHatEnanble", "bySleeveEnanble", "byPantsTypeEnanble", "byHairEnanble",
            "byGlassesEnanble", "byAgeEnanble", "byHeightEnanble"})
    class NET_DVR_POSINFO_OVERLAY extends Structure {
        public byte byEnable;
        public byte byBackpackEnanble;
        public byte bySexEnanble;
        public byte byCarryEnanble;
        public byte byRideEnanble;
        public byte byMaskEnanble;
        public byte byHatEnanble;
        public byte bySleeveEnanble;
        public byte byPantsTypeEnanble;
        public byte byHairEnanble;
        public byte byGlassesEnanble;
        public byte byAgeEnanble;
        public byte byHeightEnanble;
    }

    @Structure.FieldOrder({"dwSize", "dwUpgradeType", "dwGroupNo"})
    class UPGRADE_IN_PARAM extends Structure {
        public int dwSize;
        public int dwUpgradeType;
        public int dwGroupNo;
    }

    /** The file a download asks for: its number. */
    @Structure.FieldOrder({"dwAlarmChanNum"})
    class struAlarmChannel extends Structure {
        public int dwAlarmChanNum;

        public struAlarmChannel() {
        }

        public struAlarmChannel(Pointer pointer) {
            super(pointer);
            read();
        }
    }

    @Structure.FieldOrder({"bySex", "byName", "byCertificateNumber", "dwPersonInfoExtendLen", "pPersonInfoExtend"})
    class NET_VCA_HUMAN_ATTRIBUTE extends Structure {
        public byte bySex;
        public byte[] byName = new byte[32];
        public byte[] byCertificateNumber = new byte[32];
        public int dwPersonInfoExtendLen;
        public BYTE_ARRAY.ByReference pPersonInfoExtend;
    }

    @Structure.FieldOrder({"struAttribute", "dwFDDescriptionLen", "pFDDescriptionBuffer"})
    class NET_VCA_BLACKLIST_INFO extends Structure {
        public NET_VCA_HUMAN_ATTRIBUTE struAttribute = new NET_VCA_HUMAN_ATTRIBUTE();
        public int dwFDDescriptionLen;
        public BYTE_ARRAY.ByReference pFDDescriptionBuffer;
    }

    @Structure.FieldOrder({"struBlackListInfo", "dwBlackListPicLen", "pBuffer1"})
    class NET_VCA_BLACKLIST_INFO_ALARM extends Structure {
        public NET_VCA_BLACKLIST_INFO struBlackListInfo = new NET_VCA_BLACKLIST_INFO();
        public int dwBlackListPicLen;
        public BYTE_ARRAY.ByReference pBuffer1;
    }

    @Structure.FieldOrder({"bySex", "dwSnapFacePicLen", "pBuffer1"})
    class NET_VCA_FACESNAP_INFO_ALARM extends Structure {
        public byte bySex;
        public int dwSnapFacePicLen;
        public BYTE_ARRAY.ByReference pBuffer1;
    }

    @Structure.FieldOrder({"fSimilarity", "struSnapInfo", "struBlackListInfo", "dwSnapPicLen", "pSnapPicBuffer"})
    class NET_VCA_FACESNAP_MATCH_ALARM extends Structure {
        public float fSimilarity;
        public NET_VCA_FACESNAP_INFO_ALARM struSnapInfo = new NET_VCA_FACESNAP_INFO_ALARM();
        public NET_VCA_BLACKLIST_INFO_ALARM struBlackListInfo = new NET_VCA_BLACKLIST_INFO_ALARM();
        public int dwSnapPicLen;
        public BYTE_ARRAY.ByReference pSnapPicBuffer;

        public NET_VCA_FACESNAP_MATCH_ALARM() {
        }

        public NET_VCA_FACESNAP_MATCH_ALARM(Pointer pointer) {
            super(pointer);
        }
    }
}
