/*
 * Keeps the device's camera list as IPC records under the "setting/structure/ipc_list" key and
 * exposes it to callers as CfgDarkEyes objects, with toDarkEyes and toIpc converting between the
 * two forms. Type 3 marks the built-in camera and type 4 an external one. Each changing method
 * reads the whole list, drops null entries, edits it, renumbers id and channel by position, then
 * writes the whole list back. init must run first, because it prepares the store and moves cameras
 * kept under an older key into the list. The class also stores picture server settings and offers
 * a generic typed read.
 */
package com.melrovo.cameras;

import android.content.Context;
import android.text.TextUtils;

import com.melrovo.app.BaseApplication;
import com.melrovo.devsetting.IPC;
import com.melrovo.entity.protocol.bean.PictureServerInformation;
import com.melrovo.storage.DataAccess;
import com.melrovo.storage.DataObserver;
import com.google.gson.reflect.TypeToken;
import com.hikvision.dmb.capability.InfoCapabilityApi;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.http.httpServer.bean.basicConfig.CfgDarkEyes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CameraStore {
    /**
     * Shared store handle that init prepares; the other methods read through getInstance and write
     * through this field.
     */
    private static DataAccess dataAccess = DataAccess.Companion.getInstance();

    /**
     * Keys whose changes registerObserver passes to an observer: the camera list and the event
     * switch.
     */
    static String[] observedKeys = {
            "setting/structure/ipc_list",
            "in/structure/event_enable",
    };

    /**
     * Migration runs right after the store is ready and reuses addDarkEyesCamera, so legacy
     * cameras are appended after any already in the list.
     */
    public static void init(Context applicationContext) {
        dataAccess.init(applicationContext);
        migrateLegacyCameras();
    }

    /**
     * 转移原夜眼摄像头存储
     */
    private static void migrateLegacyCameras() {
        // TypeToken keeps the generic element type, so the stored JSON comes back as CfgDarkEyes
        // objects.
        Type type = new TypeToken<List<CfgDarkEyes>>() {
        }.getType();
        // A null result means there is no legacy data, so nothing is moved or deleted.
        List<CfgDarkEyes> cfgDarkEyes = dataAccess.getData("in/structure/dark_eyes", type);
        if (cfgDarkEyes != null) {
            Logger2.info("back up CfgDarkEyes");
            for (CfgDarkEyes cfgDarkEye : cfgDarkEyes) {
                if (cfgDarkEye == null) {
                    continue;
                }
                // Each entry goes through the normal add path and gets the next channel number;
                // once four type 3 or 4 cameras exist, further entries are only logged as errors.
                addDarkEyesCamera(cfgDarkEye);
            }
            // The legacy key is removed even if some adds were refused, so later calls to init
            // find nothing to move and refused entries are not kept.
            dataAccess.deleteValue("in/structure/dark_eyes");
        }
    }

    /**
     * get DarkEyes Cameras
     */
    public static List<CfgDarkEyes> getCameras() {
        // Null entries and types other than 3 or 4 are skipped, because toDarkEyes returns null
        // for them.
        Type type = new TypeToken<List<IPC>>() {
        }.getType();
        List<IPC> cameraInfoList = DataAccess.Companion.getInstance().getData(
                "setting/structure/ipc_list", type);
        if (cameraInfoList == null) {
            cameraInfoList = new ArrayList<>();
        }
        List<CfgDarkEyes> cameras = new ArrayList<>();
        Logger2.info("getCameras all camera is ：" + Arrays.toString(cameraInfoList.toArray()));
        // The cap counts converted cameras, so for a list of one type 5 entry followed by five
        // type 4 entries, the first four type 4 entries are returned.
        int maxCameraSize = 4;
        for (IPC ipc : cameraInfoList) {
            if (cameras.size() >= maxCameraSize) {
                break;
            }
            if (null == ipc) {
                continue;
            }

            CfgDarkEyes cfgDarkEyes = toDarkEyes(ipc);
            if (cfgDarkEyes != null) {
                cameras.add(cfgDarkEyes);
            }
        }
        Logger2.info("return getCameras is ：" + Arrays.toString(cameras.toArray()));
        return cameras;
    }


    /**
     * 获取sdk内置摄像头
     */
    public static IPC getSdkCamera() {
        // Returns the first type 3 entry, or null when the list is missing, empty or has none.
        Logger2.info("getSDKCameras");
        IPC ipcReturn = null;
        Type type = new TypeToken<List<IPC>>() {
        }.getType();
        List<IPC> cameras = DataAccess.Companion.getInstance().getData("setting/structure/ipc_list", type);
        if (cameras == null) {
            cameras = new ArrayList<>();
        }

        Logger2.info("getSDKCameras", "getCameras: " + Arrays.toString(cameras.toArray()));
        for (IPC ipc : cameras) {
            if (null != ipc && 3 == ipc.getType()) {
                ipcReturn = ipc;
                break;
            }
        }

        return ipcReturn;
    }

    /**
     * A null list counts as zero; addDarkEyesCamera compares this count, not the full list size,
     * with its limit.
     */
    private static int countSmartCameras(List<IPC> ipcList) {
        Logger2.info("getSmartCamerasSize");
        if (ipcList == null) {
            ipcList = new ArrayList<>();
        }

        int smartCameraSize = 0;

        for (IPC camera : ipcList) {
            if (null != camera && (3 == camera.getType() || 4 == camera.getType())) {
                smartCameraSize++;
            }
        }

        return smartCameraSize;
    }

    /**
     * 从ipc转换成CfgDarkEyes
     */
    private static CfgDarkEyes toDarkEyes(IPC ipc) {
        CfgDarkEyes cfgDarkEyes = null;
        // Any type other than 3 or 4 leaves the result null.
        int type = ipc.getType();

        if (type == 3) {
            cfgDarkEyes = new CfgDarkEyes();
            // deviceIndex carries the channel number as text; delete and update parse it back and
            // match it against chanNum.
            cfgDarkEyes.setDeviceIndex(String.valueOf(ipc.getChanNum()));
            cfgDarkEyes.setSdkCamera(true);
            cfgDarkEyes.setDeviceName(BaseApplication.getInstance().getString(R.string.txt_camera_built_in));
        } else if (type == 4) {
            cfgDarkEyes = new CfgDarkEyes();
            cfgDarkEyes.setDeviceIndex(String.valueOf(ipc.getChanNum()));
            cfgDarkEyes.setDeviceIp(ipc.getIpcAddress());
            cfgDarkEyes.setDevicePort(ipc.getPort());
            cfgDarkEyes.setUserName(ipc.getUserName());
            cfgDarkEyes.setUserPwd(ipc.getPassword());
            // A non-empty string stream type wins over the int field; Integer.valueOf throws
            // NumberFormatException if that string is not numeric.
            String mStreamType = ipc.getmStreamType();
            if (!TextUtils.isEmpty(mStreamType)) {
                cfgDarkEyes.setStreamType(Integer.valueOf(mStreamType));
            } else {
                cfgDarkEyes.setStreamType(ipc.getStreamType());
            }
            // fall back to the address when the camera has no name
            if (TextUtils.isEmpty(ipc.getName())) {
                cfgDarkEyes.setDeviceName(ipc.getIpcAddress());
            } else {
                cfgDarkEyes.setDeviceName(ipc.getName());
            }
        }
        return cfgDarkEyes;
    }

    /**
     * 开启sdk植入人脸则需要新增一路内置摄像头
     */
    public static void addSdkCamera() {
        Logger2.info("addSDKCamera input is ");
        Type type = new TypeToken<List<IPC>>() {
        }.getType();
        List<IPC> cameras = DataAccess.Companion.getInstance().getData("setting/structure/ipc_list", type);
        if (cameras == null) {
            cameras = new ArrayList<>();
        }
        //remove null item
        cameras.removeAll(Collections.singleton(null));
        Logger2.info("addSDKCamera1:" + Arrays.toString(cameras.toArray()));
        // Both capability calls report support as "1"; with neither face feature the stored list
        // is left as it was.
        if ("1".equals(InfoCapabilityApi.isSupportHisiFace()) || "1".equals(InfoCapabilityApi.isSupportAndroidFace())) {
            //add sdk camera config
            IPC ipc = new IPC();
            ipc.setId(ipc.getId());
            ipc.setType(3);
            // Inserting at position 0 makes the built-in camera channel 1 once the list is
            // renumbered.
            cameras.add(0, ipc);
            //正式修改ipc索引
            int cameraSize = cameras.size();
            // Renumbering keeps id and chanNum equal to the 1-based position: externals at 1 and 2
            // become 2 and 3 after the insert.
            for (int i = 0; i < cameraSize; i++) {
                IPC ipc1 = cameras.get(i);
                if (ipc1 != null) {
                    ipc1.setId(i + 1);
                    ipc1.setChanNum(i + 1);
                    cameras.set(i, ipc1);
                }
            }
            // The whole list is written back, replacing the stored one.
            dataAccess.putObject("setting/structure/ipc_list", cameras);
            Logger2.info("addSDKCamera:" + Arrays.toString(cameras.toArray()));

        } else {
            Logger2.info("Not support Face!");
        }
    }

    /**
     * 添加夜眼摄像头
     */
    public static void addDarkEyesCamera(CfgDarkEyes cfgDarkEyes) {
        Logger2.info("addDarkeyesCamera add camera is " + cfgDarkEyes);
        if (cfgDarkEyes == null) {
            return;
        }
        Type type = new TypeToken<List<IPC>>() {
        }.getType();
        List<IPC> cameras = DataAccess.Companion.getInstance().getData("setting/structure/ipc_list", type);
        if (cameras == null) {
            cameras = new ArrayList<>();
        }
        //remove null item
        cameras.removeAll(Collections.singleton(null));
        Logger2.info("addDarkeyesCamera all camera is ：" + Arrays.toString(cameras.toArray()));

        int maxCameraSize = 4;
        int cameraSize = countSmartCameras(cameras);
        // Only type 3 and 4 entries count toward the limit of four.
        if (cameraSize < maxCameraSize) {
            // The new camera takes the next position: with three stored entries it becomes channel
            // 4, and the caller's object also gets that index.
            cfgDarkEyes.setDeviceIndex(String.valueOf(cameras.size() + 1));

            IPC ipc = toIpc(cfgDarkEyes);
            ipc.setId(cameras.size() + 1);
            ipc.setChanNum(cameras.size() + 1);
            cameras.add(ipc);

            dataAccess.putObject("setting/structure/ipc_list", cameras);

            Logger2.info("over addDarkeyesCamera all camera is：" + Arrays.toString(cameras.toArray()));
        } else {
            Logger2.error("add darkeyesCamera error camera size is:" + cameraSize);
        }
    }

    /**
     * 删除sdk摄像头
     */
    public static void deleteSdkCamera() {
        Logger2.info("deleteSDKCamera input");
        Type type = new TypeToken<List<IPC>>() {
        }.getType();
        List<IPC> cameras = DataAccess.Companion.getInstance().getData("setting/structure/ipc_list", type);
        if (cameras == null) {
            cameras = new ArrayList<>();
        }
        //remove null item
        cameras.removeAll(Collections.singleton(null));
        Logger2.info("deleteSDKCamera all camera is：" + Arrays.toString(cameras.toArray()));

        // Same capability check as addSdkCamera; without support the stored list is not rewritten.
        if ("1".equals(InfoCapabilityApi.isSupportHisiFace()) || "1".equals(InfoCapabilityApi.isSupportAndroidFace())) {
            //remove ipc config
            for (IPC cfgDarkEye : cameras) {
                if ((null != cfgDarkEye) && (3 == cfgDarkEye.getType())) {
                    cameras.remove(cfgDarkEye);
                    break;
                }
            }
            // reset camera index
            int cameraSize = cameras.size();
            // Renumbering closes the gap: removing the built-in camera at 1 moves externals at 2
            // and 3 to 1 and 2.
            for (int i = 0; i < cameraSize; i++) {
                IPC ipc1 = cameras.get(i);
                if (ipc1 != null) {
                    ipc1.setId(i + 1);
                    ipc1.setChanNum(i + 1);
                    cameras.set(i, ipc1);
                }
            }
            /**
             fill in ipc config
             */
            dataAccess.putObject("setting/structure/ipc_list", cameras);

            Logger2.info("over deleteSDKCamera all camera is：" + Arrays.toString(cameras.toArray()));

        } else {
            Logger2.error("deleteSDKCamera Not support Face!");
        }
    }

    /**
     * 删除指定的夜眼摄像头
     */
    public static void deleteDarkEyesCamera(CfgDarkEyes cfgDarkEyes) {
        Logger2.info("deleteDarkeyes input is " + cfgDarkEyes);
        if (cfgDarkEyes == null) {
            return;
        }
        // A null or non-numeric deviceIndex throws NumberFormatException here, before the store is
        // read.
        int index = Integer.valueOf(cfgDarkEyes.getDeviceIndex());

        Type type = new TypeToken<List<IPC>>() {
        }.getType();
        List<IPC> cameras = DataAccess.Companion.getInstance().getData("setting/structure/ipc_list", type);
        if (cameras == null) {
            cameras = new ArrayList<>();
        }
        //remove null item
        cameras.removeAll(Collections.singleton(null));
        Logger2.info("deleteDarkeyes get all camera is：" + Arrays.toString(cameras.toArray()));


        // Removes the first entry whose channel equals the index; with no match the list is only
        // renumbered and saved.
        for (IPC ipc : cameras) {
            if ((null != ipc) && (ipc.getChanNum() == index)) {
                cameras.remove(ipc);
                break;
            }

        }

        //reset camera index
        int cameraSize = cameras.size();
        // Removing channel 2 of three makes the former channel 3 the new channel 2, so indices
        // that callers kept from an earlier getCameras can then point at a different camera.
        for (int i = 0; i < cameraSize; i++) {
            IPC ipc1 = cameras.get(i);
            if (ipc1 == null) {
                Logger2.info("deleteDarkeyes is：" + ipc1.toString());
            } else {
                ipc1.setId(i + 1);
                ipc1.setChanNum(i + 1);
                cameras.set(i, ipc1);
            }
        }

        dataAccess.putObject("setting/structure/ipc_list", cameras);

        Logger2.info("over deleteDarkeyes all camera is：" + Arrays.toString(cameras.toArray()));
    }


    /**
     * 修改指定的夜眼摄像头
     */
    public static void updateDarkEyesCamera(CfgDarkEyes cfgDarkEyes) {
        Logger2.info("updateDarkeyes input is " + cfgDarkEyes);
        if (cfgDarkEyes == null) {
            return;
        }
        int index = Integer.valueOf(cfgDarkEyes.getDeviceIndex());
        // The replacement is built from the input alone, so stored fields that toIpc does not copy
        // are not carried over.
        IPC ipc = toIpc(cfgDarkEyes);
        Type type = new TypeToken<List<IPC>>() {
        }.getType();
        List<IPC> cameras = DataAccess.Companion.getInstance().getData("setting/structure/ipc_list", type);
        if (cameras == null) {
            cameras = new ArrayList<>();
        }
        //remove null item
        cameras.removeAll(Collections.singleton(null));

        //replace the matching camera
        int cameraSize = cameras.size();
        // The matching entry is replaced in place and keeps its position's id and channel; with no
        // match only the dropped nulls change the saved list.
        for (int i = 0; i < cameraSize; i++) {
            IPC ipc1 = cameras.get(i);
            if (ipc1 != null && ipc1.getChanNum() == index) {
                ipc.setId(i + 1);
                ipc.setChanNum(i + 1);
                cameras.set(i, ipc);
            }
        }

        dataAccess.putObject("setting/structure/ipc_list", cameras);
    }

    /**
     * Null input gives null. Any other input becomes an external type 4 record with no id or
     * channel; callers assign those from the list position.
     */
    private static IPC toIpc(CfgDarkEyes cfgDarkEyes) {

        if (null == cfgDarkEyes) {
            return null;
        }

        int mIpcType = 4;
        IPC ipc = new IPC();
        ipc.setType(mIpcType);
        ipc.setAddressType(1);
        ipc.setIpcAddress(cfgDarkEyes.getDeviceIp());
        ipc.setPort(cfgDarkEyes.getDevicePort());
        ipc.setUserName(cfgDarkEyes.getUserName());
        ipc.setPassword(cfgDarkEyes.getUserPwd());
        ipc.setName(cfgDarkEyes.getDeviceName());

        // Stream type is set through both overloads, once as the int and once as its decimal text.
        ipc.setStreamType(cfgDarkEyes.getStreamType());
        ipc.setStreamType(String.valueOf(cfgDarkEyes.getStreamType()));
        ipc.setFaceCompareCfg(null);

        return ipc;
    }

    /**
     * 注册监听数据变化
     */
    public static void registerObserver(DataObserver dataObserver) {
        // The observer is registered for every key in observedKeys.
        dataAccess.registerDataObserver(observedKeys, dataObserver);
    }

    /**
     * Picture server settings are stored as one object under their own key, apart from the camera
     * list.
     */
    public static void savePictureServerInfo(PictureServerInformation information) {
        dataAccess.putObject("common/structure/pic_storage", information);
    }

    public static PictureServerInformation getPictureServerInfo() {
        return dataAccess.getData("common/structure/pic_storage", PictureServerInformation.class);
    }

    /**
     * Reads any key into the given class, with the key and type both chosen by the caller.
     */
    public static <T> T getData2(String key, Class<T> typeOfSrc) {
        return dataAccess.getData(key, typeOfSrc);
    }
}
