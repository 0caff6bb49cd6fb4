/*
 * Wraps the device network SDK so the rest of the program works with one device through plain
 * static calls: start and clean up the SDK, log in and out, send a heartbeat, put or get XML
 * config at a fixed ISAPI URL, download a file and poll its progress, and reboot the board. A
 * separate path sends large payloads over a raw TCP socket instead of the SDK. The SDK must be
 * started, by sdkInit or by the first login, before login; the id that login returns is then
 * passed to every other call. The static isInit flag is shared by login, sdkInit and sdkDestory,
 * and only getData is synchronized.
 */
package com.hikvision.smarteyes.utils;

import android.util.Log;

import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;
import com.hikvision.smarteyes.common.hcnet.HCNetSDKByJNA;
import com.hikvision.smarteyes.common.hcnet.HCNetSDKJNAInstance;
import com.hikvision.smarteyes.utils.log.DFLog;
import com.sun.jna.ptr.IntByReference;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

public class HCNetUtils {

    private static final String TAG = "HCNetUtils";
    /**
     * Becomes true only when NET_DVR_Init succeeds, so a failed init is tried again by the next
     * login or sdkInit; sdkDestory sets it back to false.
     */
    private static boolean isInit = false;
    /**
     * Size of the native reply buffer given to the SDK by setData, whose reply content is never
     * read back.
     */
    private static final int SET_RECEIVE_BUFF_SIZE = 2048;
    /**
     * Size of the native reply buffer in getData, so at most this many reply bytes can come back.
     */
    private static final int GET_RECEIVE_BUFF_SIZE = 10240;
    /**
     * Both request lines are ASCII, so length() equals the byte count: "PUT /ISAPI/SmartEyes\r\n"
     * is 22, and the native buffer of 22 + 8 = 30 bytes leaves 8 zero bytes after it.
     */
    private static final String URL_SET = "PUT /ISAPI/SmartEyes\r\n";
    private static final String URL_GET = "GET /ISAPI/SmartEyes\r\n";
    private static HCNetSDKByJNA.BYTE_ARRAY ptrGetOutByte = new HCNetSDKByJNA.BYTE_ARRAY(
        GET_RECEIVE_BUFF_SIZE);

    /**
     * Returns the SDK login id, which the other methods of this class take, or -1 when login
     * fails; any negative SDK result is turned into -1.
     */
    public static int login(String deviceID, int port, String username, String password) {
        NET_DVR_DEVICEINFO_V30 deviceInfo = new NET_DVR_DEVICEINFO_V30();
        int iLogID = -1;
        if (!isInit) {
            isInit = HCNetSDK.getInstance().NET_DVR_Init();
            Log.i(TAG, "NET_DVR_Init = " + isInit);
        }
        // The SDK fills deviceInfo, but this method only keeps the id.
        iLogID = HCNetSDK.getInstance().NET_DVR_Login_V30(deviceID, port, username, password, deviceInfo);
        if (iLogID < 0) {
            Log.e(TAG, "NET_DVR_Login is failed!Err:" + HCNetSDK.getInstance().NET_DVR_GetLastError());
            return -1;
        }
        Log.i(TAG, "NET_DVR_Login is Successful! ip = " + deviceID + ",iLogID = " + iLogID);
        return iLogID;
    }

    public static boolean logout(int loginId) {
        Log.i(TAG, "logout: userId = " + loginId);
        return HCNetSDK.getInstance().NET_DVR_Logout_V30(loginId);
    }

    /**
     * Sends remote-control command 20005 with no input buffer and returns the SDK's success flag;
     * a negative id returns false without calling the SDK.
     */
    public static boolean sendBeat(int iLogID) {
        boolean isSucc = false;
        if (iLogID < 0) {
            Log.i(TAG, "sendBeat loginId error");
            return isSucc;
        }
        isSucc = HCNetSDKJNAInstance.getInstance().NET_DVR_RemoteControl(iLogID, 20005, null, 0);
        if (isSucc) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends inStrBuf as the body of the PUT request through the SDK's XML config call and returns
     * only the success flag; a null body sends the URL alone.
     */
    public static boolean setData(int iLogID, byte[] inStrBuf) {
        boolean isSucc = false;
        if (iLogID < 0) {
            Log.i(TAG, "setData loginId error");
            return isSucc;
        }
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT ptrInput = new HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT();
        // dwSize must hold the structure's own size so the SDK accepts it; the output structure is
        // set the same way below.
        ptrInput.dwSize = ptrInput.size();

        HCNetSDKByJNA.BYTE_ARRAY ptrIpoutByte = new HCNetSDKByJNA.BYTE_ARRAY(URL_SET.length() + 8);
        System.arraycopy(URL_SET.getBytes(), 0, ptrIpoutByte.byValue, 0, URL_SET.length());
        ptrIpoutByte.write();
        ptrInput.lpRequestUrl = ptrIpoutByte.getPointer();
        // The URL length passed is 22, not the 30-byte buffer size, so the padding bytes are not
        // sent.
        ptrInput.dwRequestUrlLen = URL_SET.length();

        if (null != inStrBuf) {
            HCNetSDKByJNA.BYTE_ARRAY ptrInByte = new HCNetSDKByJNA.BYTE_ARRAY(inStrBuf.length);
            // Swaps in the caller's array, then write() copies it into the structure's native
            // memory, so changes the caller makes after this line are not sent.
            ptrInByte.byValue = inStrBuf;
            ptrInByte.write();
            ptrInput.lpInBuffer = ptrInByte.getPointer();
            ptrInput.dwInBufferSize = inStrBuf.length;
            ptrInput.write();
            Log.i(TAG, "setData len = " + inStrBuf.length);
        }

        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT ptrOutput = new HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT();
        ptrOutput.dwSize = ptrOutput.size();

        HCNetSDKByJNA.BYTE_ARRAY ptrOutByte = new HCNetSDKByJNA.BYTE_ARRAY(SET_RECEIVE_BUFF_SIZE);
        ptrOutput.lpOutBuffer = ptrOutByte.getPointer();
        ptrOutput.dwOutBufferSize = SET_RECEIVE_BUFF_SIZE;

        // On failure the SDK's last error code is logged and false is returned.
        isSucc = HCNetSDKJNAInstance.getInstance().NET_DVR_STDXMLConfig(iLogID, ptrInput, ptrOutput);
        if (!isSucc) {
            DFLog.e(TAG, "setData error,error code = " + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError());
            return isSucc;
        }

        DFLog.d(TAG, "setData succ.");
        return isSucc;
    }

    /**
     * Starts a download of type 14 into the file sSavedFileName, passing faceLibType in
     * dwAlarmChanNum, and returns the SDK's result, which downLoadProcess takes as the handle to
     * poll; a negative login id returns -1 without calling the SDK.
     */
    public static int downLoadFile(int iLogID, int faceLibType, String sSavedFileName) {
        int iRet = -1;
        if (iLogID < 0) {
            DFLog.i(TAG, "downLoadFile loginId error");
            return iRet;
        }
        HCNetSDKByJNA.struAlarmChannel fileParam = new HCNetSDKByJNA.struAlarmChannel();
        fileParam.dwAlarmChanNum = faceLibType;
        // The structure is written to native memory before its pointer is given to the SDK.
        fileParam.write();
        iRet = HCNetSDKJNAInstance.getInstance().NET_DVR_StartDownload(iLogID, 14, fileParam.getPointer(), fileParam.size(),
            sSavedFileName);
        DFLog.i(TAG, "downLoadFile: NET_DVR_StartDownload ret = " + iRet);
        return iRet;
    }

    /**
     * Returns the progress value while the SDK state is 2; every other state gives a fixed code
     * (1010, 1011 or 1012) and stops the download, so the handle must not be polled again. A
     * negative login id returns 1205 without querying.
     */
    public static int downLoadProcess(int iLogID, int iDownLoadHandle) {
        int iDownProcess = 1205;
        if (iLogID < 0) {
            DFLog.i(TAG, "downLoadFile loginId error");
            return iDownProcess;
        }
        IntByReference progress = new IntByReference(0);
        progress.setValue(0);
        // The SDK writes the progress through this reference, so it is read only in the state 2
        // branch.
        int iRet = HCNetSDKJNAInstance.getInstance().NET_DVR_GetDownloadState(iDownLoadHandle, progress);
        DFLog.i(TAG, "downLoadFile: NET_DVR_GetDownloadState ret = " + iRet);
        if (iRet == 1) {
            iDownProcess = 1010;
            HCNetSDKJNAInstance.getInstance().NET_DVR_StopDownload(iDownLoadHandle);
        } else if (iRet == 2) {
            // Example: state 2 with the reference set to 57 returns 57.
            iDownProcess = progress.getValue();
        } else if (iRet == 3) {
            iDownProcess = 1011;
            HCNetSDKJNAInstance.getInstance().NET_DVR_StopDownload(iDownLoadHandle);
        } else if (iRet == 4) {
            iDownProcess = 1012;
            HCNetSDKJNAInstance.getInstance().NET_DVR_StopDownload(iDownLoadHandle);
        } else {
            iDownProcess = 1011;
            HCNetSDKJNAInstance.getInstance().NET_DVR_StopDownload(iDownLoadHandle);
        }
        return iDownProcess;
    }


    /**
     * The cap counts the 32-byte header as well as the payload.
     */
    private static final int MAX_SEND_DATA_SIZE = 20971520; //20*1024*1024

    /**
     * Sends header plus payload on a new TCP connection and returns the 4-byte status from the
     * reply, 1003 when the total is over the cap, or 1004 on any I/O failure; the connection is
     * closed before returning in every case.
     */
    public static int setLargeData(String deviceID, int port, byte[] inStrBuf) {
        Socket socket = null;
        OutputStream os = null;
        InputStream is = null;
        int iRet = -1;
        try {
            // 32-byte header in front of the payload
            int allSize = inStrBuf.length + 32;
            // Example: a 20971489-byte payload gives 20971521, one over the cap, so 1003 is
            // returned and no connection is made.
            if (allSize > MAX_SEND_DATA_SIZE) {
                DFLog.i(TAG, "setLargeData length is too large.");
                iRet = 1003;
                return iRet;
            }
            byte[] bytjSendData = new byte[allSize];
            // Writes the total length at offset 0 and the fixed value 1142788 at offset 12, four
            // bytes each; the other header bytes stay zero.
            BytesUtils.htonlIntToSendBuffer(bytjSendData, allSize, 0, 4);
            BytesUtils.htonlIntToSendBuffer(bytjSendData, 1142788, 12, 4);
            System.arraycopy(inStrBuf, 0, bytjSendData, 32, inStrBuf.length);
            try {
                socket = new Socket(deviceID, port);
                Log.i(TAG, "setLargeData: isConnected = " + socket.isConnected());
                os = socket.getOutputStream();
                is = socket.getInputStream();
                os.write(bytjSendData);
                os.flush();
                byte[] bytRecv = new byte[100];
                // Reads repeat until the 12 bytes holding the status have arrived. The status
                // comes from bytes 8..11 of this 100-byte buffer.
                int recvLen = 0;
                int n;
                // A read can return fewer bytes than asked, so the loop keeps reading until 12
                // bytes are in or the stream ends with -1.
                while (recvLen < 12 && (n = is.read(bytRecv, recvLen, bytRecv.length - recvLen)) != -1) {
                    recvLen += n;
                }
                if (recvLen < 12) {
                    throw new IOException("setLargeData reply too short: " + recvLen);
                }
                iRet = BytesUtils.recvBufToInt2(bytRecv, 8, 4);
                DFLog.i(TAG, "setLargeData: send len = " + bytjSendData.length + ",receive len = " + recvLen + ",status = " + iRet);
                return iRet;
            } catch (IOException e) {
                e.printStackTrace();
            }
            iRet = 1004;
            return 1004;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends a GET to the same URL with an optional body and returns a copy of the reply bytes, or
     * null when the id is negative or the SDK call fails.
     */
    public static synchronized byte[] getData(int iLogID, byte[] inStrBuf) {
        boolean isSucc = false;
        if (iLogID < 0) {
            Log.i(TAG, "setData loginId error");
            return null;
        }
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT ptrInput = new HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT();
        ptrInput.dwSize = ptrInput.size();

        HCNetSDKByJNA.BYTE_ARRAY ptrIpoutByte = new HCNetSDKByJNA.BYTE_ARRAY(URL_GET.length() + 8);
        System.arraycopy(URL_GET.getBytes(), 0, ptrIpoutByte.byValue, 0, URL_GET.length());
        ptrIpoutByte.write();
        ptrInput.lpRequestUrl = ptrIpoutByte.getPointer();
        ptrInput.dwRequestUrlLen = URL_GET.length();

        if (null != inStrBuf) {
            HCNetSDKByJNA.BYTE_ARRAY ptrInByte = new HCNetSDKByJNA.BYTE_ARRAY(inStrBuf.length);
            ptrInByte.byValue = inStrBuf;
            ptrInByte.write();
            ptrInput.lpInBuffer = ptrInByte.getPointer();
            ptrInput.dwInBufferSize = inStrBuf.length;
            ptrInput.write();
        }

        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT ptrOutput = new HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT();
        ptrOutput.dwSize = ptrOutput.size();

        HCNetSDKByJNA.BYTE_ARRAY ptrOutByte = new HCNetSDKByJNA.BYTE_ARRAY(GET_RECEIVE_BUFF_SIZE);
        ptrOutput.lpOutBuffer = ptrOutByte.getPointer();
        ptrOutput.dwOutBufferSize = GET_RECEIVE_BUFF_SIZE;

        // The SDK is given a 16384-byte status buffer, but its content is never read.
        ptrOutput.lpStatusBuffer = new HCNetSDKByJNA.BYTE_ARRAY(16384).getPointer();
        ptrOutput.dwStatusSize = 16384;
        // Writes the output structure so the buffer pointers and sizes reach native memory before
        // the call.
        ptrOutput.write();

        isSucc = HCNetSDKJNAInstance.getInstance().NET_DVR_STDXMLConfig(iLogID, ptrInput, ptrOutput);
        if (!isSucc) {
            Log.e(TAG, "getData error,error code = " + HCNetSDKJNAInstance.getInstance().NET_DVR_GetLastError());
            return null;
        }

        Log.d(TAG, "getData succ. receive size = " + ptrOutput.dwReturnedXMLSize);
        // JNA reads a Structure argument back after the call, which fills dwReturnedXMLSize, and
        // exactly that many bytes are copied out of the native buffer.
        return ptrOutput.lpOutBuffer.getByteArray(0L, ptrOutput.dwReturnedXMLSize);
    }

    /**
     * Starts the SDK once; calling it again after success does nothing.
     */
    public static void sdkInit() {
        if (!isInit) {
            isInit = HCNetSDK.getInstance().NET_DVR_Init();
            Log.e(TAG, "sdkInit = " + isInit);
        }
    }

    /**
     * Asks the SDK to reboot the device behind the login id and returns its flag; a negative id
     * returns false.
     */
    public static boolean boardReboot(int iLogID) {
        boolean isSucc = false;
        if (iLogID < 0) {
            Log.i(TAG, "boardReboot loginId error");
            return isSucc;
        }
        isSucc = HCNetSDK.getInstance().NET_DVR_RebootDVR(iLogID);
        return isSucc;
    }

    /**
     * Cleans up the SDK only when it was started and clears the flag, so a later login or sdkInit
     * starts it again.
     */
    public static void sdkDestory() {
        if (isInit) {
            Log.i(TAG, "sdkDestory " + HCNetSDK.getInstance().NET_DVR_Cleanup());
            isInit = false;
        }
    }

}
