package com.hikvision.netsdk;

import android.graphics.Bitmap;
import android.util.Log;

import com.bravolin.jna.HCNetSDKByJNA;
import com.sun.jna.Callback;
import com.sun.jna.Function;
import com.sun.jna.Library;
import com.sun.jna.Memory;
import com.sun.jna.Native;
import com.sun.jna.Pointer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the network cameras behind the camera SDK: the devices the host adds, the logins,
 * the last error (shared by the JNI class HCNetSDK and the JNA mapping HCNetSDKByJNA), each
 * camera's face libraries (ISAPI requests through NET_DVR_STDXMLConfig and face uploads) and its
 * picture web server (PictureServer), alarm
 * set-up with the message callback, face-match alarms for the faces a camera holds, and live
 * streams of a header and data packets.
 */
public class SimulatedCameras {
    private static final String TAG = "SimulatedCameras";
    public static final int ERROR_PASSWORD = 1;
    public static final int ERROR_CONNECT = 7;
    public static final int ERROR_USER_ID = 47;
    public static final int ERROR_PARAMETER = 17;

    /** A face a camera holds. */
    public static class Face {
        public String pid;
        public String customHumanID;
        public String name;
        public String description;
        public byte[] picture;
    }

    /** A face library of a camera. */
    public static class Lib {
        public String fdid;
        public String customFaceLibID;
        public String name;
        public String customInfo;
        public int thresholdValue;
        public final Map<String, Face> faces = new LinkedHashMap<>();
    }

    /** A simulated camera. */
    public static class Device {
        public String ip;
        public int port;
        public String user;
        public String password;
        public String model = "DS-2CD8426FWD/F-I";
        public int softwareVersion = 0x5040100;
        public final Map<String, Lib> libs = new LinkedHashMap<>();
        public final Map<String, String> channelXml = new ConcurrentHashMap<>();
        public boolean armed;
        /** Set on a smart board. */
        public Board board;
        int nextId = 1;
        com.sun.net.httpserver.HttpServer pictureServer;
    }

    /**
     * A smart board (the face board the SDK reaches like a camera): its versions and config, which
     * GET /ISAPI/SmartEyes answers (command 0x20 board info, 0x21 config); the package it last
     * installed by an upgrade (NET_DVR_Upgrade_V40, or NET_DVR_UploadFile_V40 of type 19); the files
 * the host gives it for download, by list number; reboots.
     */
    public static class Board {
        public String appVersion = "V2.0.0";
        public String dspVersion = "V1.2.0";
        public String bspVersion = "V1.1.0";
        public String camVersion = "V1.0.3";
        public String config = "{\"rotation\":0,\"faceMode\":1,\"faceLevel\":2,\"faceBuildSwitch\":true}";
        public volatile byte[] installed;
        public final Map<Integer, byte[]> files = new ConcurrentHashMap<>();
        public final AtomicInteger reboots = new AtomicInteger();
    }

    /** A smart board appears on the network. */
    public static synchronized Device addBoard(String ip, int port, String user, String password) {
        Device device = add(ip, port, user, password);
        device.board = new Board();
        return device;
    }

    private static final Map<String, Device> devices = new ConcurrentHashMap<>();
    private static final Map<Integer, Device> sessions = new ConcurrentHashMap<>();
    private static final Map<Integer, Object[]> uploads = new ConcurrentHashMap<>();
    private static final Map<Integer, Thread> streams = new ConcurrentHashMap<>();
    private static final AtomicInteger handles = new AtomicInteger();
    private static volatile int lastError;

    /** A camera appears on the network. */
    public static synchronized Device add(String ip, int port, String user, String password) {
        Device device = new Device();
        device.ip = ip;
        device.port = port;
        device.user = user;
        device.password = password;
        device.channelXml.put("faceContrast", "<FaceContrastList><FaceContrast><id>1</id><enable>false</enable>"
                + "<faceContrastType>faceLibAlarm</faceContrastType><faceSnapDataUpload>false</faceSnapDataUpload>"
                + "</FaceContrast></FaceContrastList>");
        device.channelXml.put("DZFaceParam", "<dzFaceParam><failEnable>FALSE</failEnable></dzFaceParam>");
        Device previous = devices.put(ip, device);
        if (previous != null && previous.pictureServer != null) {
            previous.pictureServer.stop(0);
        }
        device.pictureServer = PictureServer.start(device);
        return device;
    }

    public static Device device(String ip) {
        return devices.get(ip);
    }

    public static synchronized void reset() {
        for (Device device : devices.values()) {
            if (device.pictureServer != null) {
                device.pictureServer.stop(0);
            }
        }
        devices.clear();
        sessions.clear();
        uploads.clear();
        transfers.clear();
        streams.values().forEach(Thread::interrupt);
        streams.clear();
        messageFunction = null;
    }

    static int fail(int error) {
        lastError = error;
        return -1;
    }

    static int lastError() {
        return lastError;
    }

    static int login(String ip, int port, String user, String password, NET_DVR_DEVICEINFO_V30 info) {
        Device device = devices.get(ip);
        if (device == null || device.port != port) {
            return fail(ERROR_CONNECT);
        }
        if (!device.user.equals(user) || !device.password.equals(password)) {
            return fail(ERROR_PASSWORD);
        }
        int id = handles.incrementAndGet();
        sessions.put(id, device);
        if (info != null) {
            byte[] serial = ("DS" + device.model + device.ip.replace(".", "")).getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(serial, 0, info.sSerialNumber, 0, Math.min(serial.length, info.sSerialNumber.length));
            info.byChanNum = 1;
            info.byStartChan = 1;
        }
        lastError = 0;
        return id;
    }

    static Device session(int userId) {
        Device device = sessions.get(userId);
        if (device == null) {
            lastError = ERROR_USER_ID;
        }
        return device;
    }

    static boolean logout(int userId) {
        return sessions.remove(userId) != null || fail(ERROR_USER_ID) == 0;
    }

    static boolean getConfig(int userId, int command, NET_DVR_CONFIG config) {
        Device device = session(userId);
        if (device == null) {
            return false;
        }
        if (config instanceof NET_DVR_DEVICECFG_V40) {
            ((NET_DVR_DEVICECFG_V40) config).dwSoftwareVersion = device.softwareVersion;
        }
        return true;
    }

    /** Live stream: a 40-byte header, then a data packet every 40 ms until it is stopped. */
    static int realPlay(int userId, RealPlayCallBack callBack) {
        if (session(userId) == null) {
            return -1;
        }
        int playId = handles.incrementAndGet();
        Thread thread = new Thread(() -> {
            byte[] header = new byte[40];
            header[0] = 'I';
            header[1] = 'M';
            header[2] = 'K';
            header[3] = 'H';
            callBack.fRealDataCallBack(playId, 1, header, header.length);
            byte[] packet = new byte[1024];
            while (!Thread.currentThread().isInterrupted()) {
                callBack.fRealDataCallBack(playId, 2, packet, packet.length);
                try {
                    Thread.sleep(40);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "stream-" + playId);
        streams.put(playId, thread);
        thread.start();
        return playId;
    }

    static boolean stopRealPlay(int playId) {
        Thread thread = streams.remove(playId);
        if (thread == null) {
            return fail(ERROR_PARAMETER) == 0;
        }
        thread.interrupt();
        return true;
    }

    /** A person stands before the camera: a match alarm for a face it holds, else a stranger. */
    public static boolean face(String ip, String employeeNo) {
        Device device = devices.get(ip);
        Function callBack = messageFunction;
        if (device == null || !device.armed || callBack == null) {
            return false;
        }
        Face face = null;
        Lib lib = null;
        synchronized (device) {
            for (Lib candidate : device.libs.values()) {
                for (Face f : candidate.faces.values()) {
                    if (f.customHumanID != null && f.customHumanID.equals(employeeNo)) {
                        face = f;
                        lib = candidate;
                    }
                }
            }
        }
        HCNetSDKByJNA.NET_VCA_FACESNAP_MATCH_ALARM alarm = new HCNetSDKByJNA.NET_VCA_FACESNAP_MATCH_ALARM();
        byte[] snap = capture();
        alarm.struSnapInfo.pBuffer1 = buffer(snap);
        alarm.struSnapInfo.dwSnapFacePicLen = snap.length;
        alarm.struSnapInfo.bySex = 0;
        alarm.pSnapPicBuffer = buffer(snap);
        alarm.dwSnapPicLen = snap.length;
        if (face != null) {
            alarm.fSimilarity = 0.9f;
            String description = "<FDDescription><customFaceLibID>" + lib.customFaceLibID
                    + "</customFaceLibID><customHumanID>" + face.customHumanID + "</customHumanID></FDDescription>";
            byte[] xml = description.getBytes(StandardCharsets.UTF_8);
            alarm.struBlackListInfo.struBlackListInfo.pFDDescriptionBuffer = buffer(xml);
            alarm.struBlackListInfo.struBlackListInfo.dwFDDescriptionLen = xml.length;
            byte[] name = ("http://" + ip + "/ISAPI/Intelligent/FDLib/" + lib.fdid + "/picture/" + face.pid)
                    .getBytes(StandardCharsets.UTF_8);
            System.arraycopy(name, 0, alarm.struBlackListInfo.struBlackListInfo.struAttribute.byName, 0,
                    Math.min(name.length, 31));
            alarm.struBlackListInfo.pBuffer1 = buffer(face.picture);
            alarm.struBlackListInfo.dwBlackListPicLen = face.picture.length;
        }
        alarm.write();
        HCNetSDKByJNA.NET_DVR_ALARMER alarmer = new HCNetSDKByJNA.NET_DVR_ALARMER();
        byte[] address = ip.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(address, 0, alarmer.sDeviceIP, 0, address.length);
        Log.i(TAG, ip + " face match alarm " + (face != null ? employeeNo : "stranger"));
        alarmer.write();
        callBack.invoke(Void.class, new Object[]{10498, alarmer.getPointer(), alarm.getPointer(), alarm.size(), null});
        return true;
    }

    private static HCNetSDKByJNA.BYTE_ARRAY.ByReference buffer(byte[] data) {
        HCNetSDKByJNA.BYTE_ARRAY.ByReference buffer = new HCNetSDKByJNA.BYTE_ARRAY.ByReference(Math.max(data.length, 1));
        System.arraycopy(data, 0, buffer.byValue, 0, data.length);
        buffer.write();
        return buffer;
    }

    /** The picture of a face the camera captures. */
    private static byte[] capture() {
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF8D6E63);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    /** The library's handler: each call of the JNA mapping, its arguments as machine words. */
    public interface CallHandler extends Callback {
        long invoke(String name, long a0, long a1, long a2, long a3, long a4, long a5, long a6);
    }

    /** The stand-in library's own entry, which takes the handler. */
    public interface StandInLibrary extends Library {
        void hcnetsdk_set_handler(CallHandler handler);
    }

    private static final CallHandler HANDLER = (name, a0, a1, a2, a3, a4, a5, a6) ->
            call(name, new long[]{a0, a1, a2, a3, a4, a5, a6});
    private static final Map<Long, Memory> outputs = new ConcurrentHashMap<>();
    private static volatile Function messageFunction;

    /** Hands the library its handler (NET_DVR_Init). */
    static synchronized void install() {
        Native.load("hcnetsdk", StandInLibrary.class).hcnetsdk_set_handler(HANDLER);
    }

    private static Pointer pointer(long address) {
        return address == 0 ? null : new Pointer(address);
    }

    private static long bool(boolean value) {
        return value ? 1 : 0;
    }

    /** A call of the JNA mapping. */
    static long call(String method, long[] a) {
        switch (method) {
            case "NET_DVR_GetLastError":
                return lastError;
            case "NET_DVR_SetDVRMessageCallBack_V30":
                messageFunction = a[0] == 0 ? null : Function.getFunction(pointer(a[0]));
                return 1;
            case "NET_DVR_SetupAlarmChan_V41": {
                Device device = session((int) a[0]);
                if (device == null) {
                    return -1;
                }
                device.armed = true;
                int handle = handles.incrementAndGet();
                uploads.put(handle, new Object[]{"alarm", device});
                return handle;
            }
            case "NET_DVR_CloseAlarmChan_V30": {
                Object[] alarm = uploads.remove((int) a[0]);
                if (alarm == null) {
                    return fail(ERROR_PARAMETER) == 0 ? 1 : 0;
                }
                ((Device) alarm[1]).armed = false;
                return 1;
            }
            case "NET_DVR_STDXMLConfig":
                return bool(stdXml((int) a[0], new HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT(pointer(a[1])), pointer(a[2])));
            case "NET_DVR_GetSTDConfig":
            case "NET_DVR_SetSTDConfig":
                return bool(session((int) a[0]) != null);
            case "NET_DVR_UploadFile_V40":
                Device uploader = session((int) a[0]);
                if (uploader != null && uploader.board != null && a[1] == 19) {
                    return upgradeStart((int) a[0], pointer(a[4]).getString(0));
                }
                return uploadStart((int) a[0], (int) a[1], pointer(a[2]));
            case "NET_DVR_UploadSend":
                return uploadSend((int) a[0], pointer(a[1]));
            case "NET_DVR_GetUploadState": {
                if (transfers.containsKey((int) a[0])) {
                    int state = upgradeState((int) a[0]);
                    pointer(a[1]).setInt(0, upgradeProgress((int) a[0]));
                    return state;
                }
                Object[] upload = uploads.get((int) a[0]);
                if (upload == null) {
                    return fail(ERROR_PARAMETER);
                }
                pointer(a[1]).setInt(0, upload[2] != null ? 100 : 0);
                return upload[2] != null ? 1 : 2;
            }
            case "NET_DVR_GetUploadResult": {
                Object[] upload = uploads.get((int) a[0]);
                if (upload == null || upload[2] == null) {
                    return fail(ERROR_PARAMETER) == 0 ? 1 : 0;
                }
                HCNetSDKByJNA.NET_DVR_UPLOAD_FILE_RET ret = new HCNetSDKByJNA.NET_DVR_UPLOAD_FILE_RET(pointer(a[1]));
                byte[] url = ((String) upload[2]).getBytes(StandardCharsets.US_ASCII);
                System.arraycopy(url, 0, ret.sUrl, 0, Math.min(url.length, ret.sUrl.length));
                ret.write();
                return 1;
            }
            case "NET_DVR_UploadClose":
                return bool(uploads.remove((int) a[0]) != null || transfers.remove((int) a[0]) != null);
            case "NET_DVR_Upgrade_V40":
                return upgradeStart((int) a[0], pointer(a[2]).getString(0));
            case "NET_DVR_StartDownload":
                return downloadStart((int) a[0], pointer(a[2]), pointer(a[4]).getString(0));
            case "NET_DVR_GetDownloadState":
                return downloadState((int) a[0], pointer(a[1]));
            case "NET_DVR_StopDownload":
                return bool(transfers.remove((int) a[0]) != null);
            default:
                Log.i(TAG, "not supported by the cameras: " + method);
                return fail(ERROR_PARAMETER);
        }
    }

    private static int uploadStart(int userId, int type, Pointer condition) {
        Device device = session(userId);
        if (device == null || type != 39) {
            return device == null ? -1 : fail(ERROR_PARAMETER);
        }
        HCNetSDKByJNA.NET_DVR_FACELIB_COND cond = new HCNetSDKByJNA.NET_DVR_FACELIB_COND(condition);
        String libId = new String(cond.szFDID, StandardCharsets.UTF_8).trim();
        Lib lib = findLib(device, libId, cond.byCustomFaceLibID == 1);
        if (lib == null) {
            return fail(ERROR_PARAMETER);
        }
        int handle = handles.incrementAndGet();
        uploads.put(handle, new Object[]{device, lib, null});
        return handle;
    }

    private static int uploadSend(int handle, Pointer param) {
        Object[] upload = uploads.get(handle);
        if (upload == null) {
            return fail(ERROR_PARAMETER);
        }
        HCNetSDKByJNA.NET_DVR_SEND_PARAM_IN in = new HCNetSDKByJNA.NET_DVR_SEND_PARAM_IN(param);
        Device device = (Device) upload[0];
        Lib lib = (Lib) upload[1];
        String xml = new String(in.pSendAppendData.getByteArray(0, in.dwSendAppendDataLen), StandardCharsets.UTF_8);
        Face face = new Face();
        face.picture = in.pSendData.getByteArray(0, in.dwSendDataLen);
        face.description = xml;
        face.customHumanID = element(xml, "customHumanID");
        face.name = element(xml, "name");
        synchronized (device) {
            face.pid = String.valueOf(device.nextId++);
            lib.faces.values().removeIf(f -> f.customHumanID != null && f.customHumanID.equals(face.customHumanID));
            lib.faces.put(face.pid, face);
        }
        upload[2] = face.pid;
        Log.i(TAG, device.ip + " face stored " + face.customHumanID);
        return 0;
    }

    /** The board's answer to a command: 0x20 its versions (64-byte fields), 0x21 its config. */
    private static byte[] boardData(Board board, int command) {
        if (command == 0x21) {
            return board.config.getBytes(StandardCharsets.UTF_8);
        }
        if (command != 0x20) {
            return null;
        }
        byte[] info = new byte[1072];
        String[] versions = {board.appVersion, board.dspVersion, board.bspVersion, board.camVersion};
        int[] offsets = {0, 320, 688, 1008};
        for (int i = 0; i < versions.length; i++) {
            byte[] text = versions[i].getBytes(StandardCharsets.US_ASCII);
            System.arraycopy(text, 0, info, offsets[i], Math.min(text.length, 63));
        }
        return info;
    }

    /** An upgrade or download in progress: its board, percent done and, for a download, file. */
    private static final class Transfer {
        Board board;
        byte[] data;
        String target;
        int percent;
    }

    private static final Map<Integer, Transfer> transfers = new ConcurrentHashMap<>();

    /**
     * The board takes the package (an upgrade, or an upload of type 19); each later state query
     * moves it on by half. An empty package is refused.
     */
    private static int upgradeStart(int userId, String file) {
        Device device = session(userId);
        if (device == null || device.board == null) {
            return device == null ? -1 : fail(ERROR_PARAMETER);
        }
        Transfer transfer = new Transfer();
        transfer.board = device.board;
        try {
            transfer.data = Files.readAllBytes(new File(file).toPath());
        } catch (IOException e) {
            return fail(ERROR_PARAMETER);
        }
        if (transfer.data.length == 0) {
            Log.i(TAG, device.ip + " refuses an empty package");
            return fail(ERROR_PARAMETER);
        }
        int handle = handles.incrementAndGet();
        transfers.put(handle, transfer);
        Log.i(TAG, device.ip + " upgrade started: " + file);
        return handle;
    }

    /** 1 done, 2 in progress (percent moves on), -1 unknown handle. */
    static int upgradeState(int handle) {
        Transfer transfer = transfers.get(handle);
        if (transfer == null || transfer.target != null) {
            return fail(ERROR_PARAMETER);
        }
        if (transfer.percent >= 100) {
            return 1;
        }
        transfer.percent += 50;
        if (transfer.percent >= 100) {
            transfer.board.installed = transfer.data;
            Log.i(TAG, "board upgraded");
        }
        return 2;
    }

    static int upgradeProgress(int handle) {
        Transfer transfer = transfers.get(handle);
        return transfer == null ? fail(ERROR_PARAMETER) : transfer.percent;
    }

    static boolean reboot(int userId) {
        Device device = session(userId);
        if (device != null && device.board != null) {
            device.board.reboots.incrementAndGet();
            Log.i(TAG, device.ip + " board reboots");
        }
        return device != null;
    }

    /** The board sends the file of that list number; the state query writes it when done. */
    private static int downloadStart(int userId, Pointer param, String file) {
        Device device = session(userId);
        if (device == null || device.board == null) {
            return device == null ? -1 : fail(ERROR_PARAMETER);
        }
        Transfer transfer = new Transfer();
        transfer.data = device.board.files.get(param.getInt(0));
        transfer.target = file;
        int handle = handles.incrementAndGet();
        transfers.put(handle, transfer);
        return handle;
    }

    /** 1 done (the file written), 2 in progress, 3 failed (no such file on the board). */
    private static int downloadState(int handle, Pointer progress) {
        Transfer transfer = transfers.get(handle);
        if (transfer == null || transfer.target == null) {
            return fail(ERROR_PARAMETER);
        }
        if (transfer.data == null) {
            return 3;
        }
        if (transfer.percent < 100) {
            transfer.percent += 50;
            progress.setInt(0, transfer.percent);
            return 2;
        }
        try {
            Files.write(new File(transfer.target).toPath(), transfer.data);
        } catch (IOException e) {
            return 3;
        }
        return 1;
    }

    private static Lib findLib(Device device, String id, boolean custom) {
        synchronized (device) {
            for (Lib lib : device.libs.values()) {
                if (custom ? id.equals(lib.customFaceLibID) : id.equals(lib.fdid)) {
                    return lib;
                }
            }
        }
        return null;
    }

    static String element(String xml, String name) {
        Matcher m = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(xml);
        return m.find() ? m.group(1).trim() : null;
    }

    private static boolean stdXml(int userId, HCNetSDKByJNA.NET_DVR_XML_CONFIG_INPUT input, Pointer outputAddress) {
        HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT output = new HCNetSDKByJNA.NET_DVR_XML_CONFIG_OUTPUT(outputAddress);
        Device device = session(userId);
        if (device == null) {
            return false;
        }
        String request = new String(input.lpRequestUrl.getByteArray(0, input.dwRequestUrlLen), StandardCharsets.UTF_8).trim();
        if (device.board != null && request.equals("GET /ISAPI/SmartEyes") && input.dwInBufferSize == 4) {
            byte[] reply = boardData(device.board, input.lpInBuffer.getInt(0));
            if (reply == null || output.lpOutBuffer == null || output.dwOutBufferSize < reply.length) {
                return fail(ERROR_PARAMETER) == 0;
            }
            output.lpOutBuffer.write(0, reply, 0, reply.length);
            output.dwReturnedXMLSize = reply.length;
            output.write();
            return true;
        }
        String body = input.lpInBuffer == null ? "" :
                new String(input.lpInBuffer.getByteArray(0, input.dwInBufferSize), StandardCharsets.UTF_8);
        String response;
        synchronized (device) {
            response = isapi(device, request, body);
        }
        if (response == null) {
            return fail(ERROR_PARAMETER) == 0;
        }
        byte[] bytes = (response + "\0").getBytes(StandardCharsets.UTF_8);
        if (output.lpOutBuffer == null || output.dwOutBufferSize < bytes.length) {
            Memory memory = new Memory(bytes.length);
            outputs.put(Pointer.nativeValue(outputAddress), memory);
            output.lpOutBuffer = memory;
            output.dwOutBufferSize = bytes.length;
        }
        output.lpOutBuffer.write(0, bytes, 0, bytes.length);
        output.dwReturnedXMLSize = bytes.length - 1;
        output.write();
        lastError = 0;
        return true;
    }

    /** The camera's answer to one ISAPI request, or null for a request it refuses. */
    private static String isapi(Device device, String request, String body) {
        String[] parts = request.split(" ", 2);
        String method = parts[0];
        String path = parts.length > 1 ? parts[1] : "";
        boolean custom = path.contains("FDType=custom");
        path = path.replaceAll("\\?.*", "");
        Log.i(TAG, device.ip + " " + method + " " + path);
        Matcher channel = Pattern.compile("/ISAPI/Intelligent/channels/\\d+/(\\w+)").matcher(path);
        if (channel.matches()) {
            if ("PUT".equals(method)) {
                device.channelXml.put(channel.group(1), body);
                return ok();
            }
            return device.channelXml.get(channel.group(1));
        }
        Matcher picture = Pattern.compile("/ISAPI/Intelligent/FDLib/([^/]+)/picture/([^/]+)").matcher(path);
        if (picture.matches()) {
            Lib lib = findLib(device, picture.group(1), custom);
            if (lib == null) {
                return null;
            }
            String id = picture.group(2);
            Face face = null;
            for (Face f : lib.faces.values()) {
                if (custom ? id.equals(f.customHumanID) : id.equals(f.pid)) {
                    face = f;
                }
            }
            if (face == null) {
                return null;
            }
            if ("DELETE".equals(method)) {
                lib.faces.remove(face.pid);
                return ok();
            }
            return face.description;
        }
        Matcher single = Pattern.compile("/ISAPI/Intelligent/FDLib/([^/]+)").matcher(path);
        if (single.matches() && !"FDSearch".equals(single.group(1)) && !"manualModeling".equals(single.group(1))) {
            Lib lib = findLib(device, single.group(1), custom);
            if (lib == null) {
                return null;
            }
            if ("DELETE".equals(method)) {
                device.libs.remove(lib.fdid);
                return ok();
            }
            if ("PUT".equals(method)) {
                String name = element(body, "name");
                lib.name = name != null ? name : lib.name;
                return ok();
            }
            return "<FDLibBaseCfg>" + libXml(lib) + "</FDLibBaseCfg>";
        }
        if ("/ISAPI/Intelligent/FDLib".equals(path)) {
            if ("GET".equals(method)) {
                StringBuilder sb = new StringBuilder("<FDLibBaseCfgList>");
                for (Lib lib : device.libs.values()) {
                    sb.append("<FDLibBaseCfg>").append(libXml(lib)).append("</FDLibBaseCfg>");
                }
                return sb.append("</FDLibBaseCfgList>").toString();
            }
            if ("DELETE".equals(method)) {
                device.libs.clear();
                return ok();
            }
            if ("POST".equals(method)) {
                StringBuilder sb = new StringBuilder("<FDLibInfoList>");
                Matcher m = Pattern.compile("<CreateFDLib>(.*?)</CreateFDLib>", Pattern.DOTALL).matcher(body);
                while (m.find()) {
                    Lib lib = new Lib();
                    lib.fdid = String.valueOf(device.nextId++);
                    lib.customFaceLibID = element(m.group(1), "customFaceLibID");
                    lib.name = element(m.group(1), "name");
                    lib.customInfo = element(m.group(1), "customInfo");
                    device.libs.put(lib.fdid, lib);
                    sb.append("<FDLibInfo><id>").append(lib.fdid).append("</id><name>").append(lib.name)
                            .append("</name><FDID>").append(lib.fdid).append("</FDID></FDLibInfo>");
                }
                return sb.append("</FDLibInfoList>").toString();
            }
        }
        if (path.startsWith("/ISAPI/Intelligent/FDLib/FDSearch")) {
            StringBuilder sb = new StringBuilder("<MatchList>");
            int count = 0;
            for (Lib lib : device.libs.values()) {
                for (Face face : lib.faces.values()) {
                    count++;
                    sb.append("<MatchElement><picURL>http://").append(device.ip)
                            .append("/ISAPI/Intelligent/facePic?type=faceLib&amp;libID=").append(lib.fdid)
                            .append("&amp;picID=").append(face.pid).append("</picURL><ModelingStatus><FDID>")
                            .append(lib.fdid).append("</FDID><PID>").append(face.pid)
                            .append("</PID><status>success</status><name>").append(face.name == null ? "" : face.name)
                            .append("</name><customHumanID>").append(face.customHumanID == null ? "" : face.customHumanID)
                            .append("</customHumanID><customFaceLibID>").append(lib.customFaceLibID)
                            .append("</customFaceLibID></ModelingStatus></MatchElement>");
                }
            }
            return "<FDSearchResult><searchID>1</searchID><responseStatus>true</responseStatus><numOfMatches>" + count
                    + "</numOfMatches><totalMatches>" + count + "</totalMatches>" + sb + "</MatchList></FDSearchResult>";
        }
        if (path.startsWith("/ISAPI/Intelligent/FDLib/manualModeling")) {
            return ok();
        }
        return null;
    }

    private static String libXml(Lib lib) {
        return "<id>" + lib.fdid + "</id><FDID>" + lib.fdid + "</FDID><name>" + lib.name + "</name><customInfo>"
                + (lib.customInfo == null ? "" : lib.customInfo) + "</customInfo><customFaceLibID>"
                + lib.customFaceLibID + "</customFaceLibID>";
    }

    private static String ok() {
        return "<ResponseStatus><statusCode>1</statusCode><statusString>OK</statusString></ResponseStatus>";
    }
}
