/*
 * Moves face images to and from a cloud storage picture server. Each upload or download calls
 * getClient, which rereads the server info from CameraStore, checks that its type is cloudStorage
 * and builds a fresh IsupCloud client; that call also overwrites the shared static
 * serverInformation and poolId. When a transfer fails, requestImageStore sends a picServerQuery
 * message with the device IP and serial number so the server info can be refreshed. The retry
 * helpers only send that query; they never repeat the transfer.
 */
package com.melrovo.entity.protocol;

import android.text.TextUtils;

import com.melrovo.cameras.CameraStore;
import com.melrovo.communicate.bean.IsapiBean;
import com.melrovo.communicate.openapi.CommunicateApi;
import com.melrovo.entity.protocol.bean.PictureServerInformation;
import com.melrovo.entity.protocol.bean.PictureStoreAlarm;
import com.melrovo.fileserver.IsupCloud;
import com.melrovo.fileserver.constant.PicUrl;
import com.google.gson.Gson;
import com.hikvision.dmb.network.InfoNetworkApi;
import com.hikvision.dmb.system.InfoSystemApi;
import com.belrivio.hikdarkeyes.component.base2.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Response;

public class RequestHelper {
    private static final int WAIT_PER_MS = 800;
    /**
     * Pool id from the latest getClient call; it is passed to IsupCloud as a decimal string, so 7
     * becomes "7".
     */
    private static int poolId;
    /**
     * Server info from the latest getClient call, stored even when it fails validation, and null
     * until getClient first runs; isEqualLastInfo compares against it.
     */
    private static PictureServerInformation serverInformation;

    /**
     * Sends the query and returns at once, with no reply handled here; any refreshed info only
     * affects a transfer through a later getClient call, which reads CameraStore.
     */
    public static void requestImageStore() {
        PictureStoreAlarm pictureStoreAlarm = new PictureStoreAlarm();
        Gson gson = new Gson();
        IsapiBean isapiBean = IsapiBean.createUpload("EHOME");
        pictureStoreAlarm.setIpAddress(InfoNetworkApi.getOptimalIp());
        pictureStoreAlarm.setDeviceID(InfoSystemApi.getSerialNumber());
        isapiBean.setUri("picServerQuery");
        isapiBean.setIsapiStr(gson.toJson(pictureStoreAlarm));
        CommunicateApi.get().sendData(isapiBean);
    }

    /**
     * A null argument is never reported as equal, even when no server info has been read yet.
     */
    public static boolean isEqualLastInfo(PictureServerInformation serverInfo) {
        if (serverInfo == null) {

            return false;
        }

        return serverInfo.equals(serverInformation);
    }

    public static boolean isServerValid(PictureServerInformation storageInfo) {

        if (storageInfo == null) {
            Logger2.error("storage info is null");
            return false;
        }
        String storeType = storageInfo.getPictureServerType();
        // The comparison is exact and case-sensitive; any other type, including a null type, is
        // rejected with a log line.
        if (!"cloudStorage".equals(storeType)) {
            Logger2.error("storage type not support :" + storeType);
            return false;
        }
        return true;
    }

    private static IsupCloud getClient() {

        // Assigned before validation, so a null or invalid result still replaces the previous
        // serverInformation.
        serverInformation = CameraStore.getPictureServerInfo();
        if (!isServerValid(serverInformation)) {
            return null;
        }

        String ecloudId = InfoSystemApi.getSerialNumber();
        String host = serverInformation.getHost();
        String clouldAccessKey = serverInformation.getCloudStorage().getClouldAccessKey();
        String clouldSecretKey = serverInformation.getCloudStorage().getClouldSecretKey();
        int port = serverInformation.getPortNo();
        poolId = serverInformation.getCloudStorage().getCloudPoolId();
        Logger2.info("storageInfo is :" + serverInformation);
        return new IsupCloud(clouldAccessKey, clouldSecretKey, host, port, ecloudId, "" + poolId);
    }

    /**
     * Asks for fresh server info whenever the result is not 0, then returns the result
     * unchanged. It does not call downloadAndSave a second time.
     */
    public static int downloadAndSaveWithRetry(String imageUrl, String savePath) {
        int statusCode = downloadAndSave(imageUrl, savePath);
        if (statusCode != 0) {
            requestImageStore();
        }
        return statusCode;
    }

    /**
     * Returns 0 when the image was written, -1 when no response came back, or the HTTP status
     * otherwise; an exception while writing after a 200 returns 200, so only 0 means success.
     * Through downloadAndSaveWithRetry, a null response sends requestImageStore twice, once here
     * and once in the wrapper.
     */
    public static int downloadAndSave(String imageUrl, String savePath) {

        Response response = downloadImage(imageUrl);
        if (response == null) {
            Logger2.error("download failed request image store");
            requestImageStore();
            Logger2.debug("get pic server data failed ");
            return -1;
        }
        InputStream inputStream = null;
        FileOutputStream out = null;
        int statusCode = response.code();
        Logger2.debug("download result : " + statusCode);
        try {
            // Only 200 counts as success; a 204 or 206 goes to the error branch and its status is
            // returned.
            if (statusCode == 200) {
                inputStream = response.body().byteStream();

                Logger2.debug("image saving : " + savePath);
                // FileOutputStream truncates an existing file at savePath, so the previous image
                // there is replaced.
                File file = new File(savePath);
                out = new FileOutputStream(file);
                // Copies in 1024-byte chunks; read returns -1 only at the end of the stream, and
                // the last chunk may be shorter, hence write(buf, 0, b).
                byte[] buf = new byte[1024];
                int b;
                while ((b = inputStream.read(buf)) != -1) {
                    out.write(buf, 0, b);
                }
                out.flush();
                Logger2.info("image finish");
            } else {
                Logger2.error("download face info failed!! :" + statusCode);
                Logger2.error("error msg  :" + response.body().string());
                return statusCode;
            }
        } catch (Exception e) {
            Logger2.error(e.getMessage());
            return statusCode;
        } finally {

            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (null != inputStream) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            response.close();
        }
        return 0;
    }

    /**
     * A null or empty uri returns null without contacting the server; a null upload result sends
     * one server-info query and still returns null, with no second upload attempt.
     */
    public static String uploadImageRetry(final String uri) {

        if (TextUtils.isEmpty(uri)) {
            return null;
        }


        String result = uploadImage(uri);
        if (result == null) {
            requestImageStore();
        }
        return result;
    }

    /**
     * Returns the pictureUrl from the server's JSON reply, or null when the client cannot be
     * built, the response is null, or any exception occurs, such as malformed JSON or a null
     * PicUrl.
     */
    public static String uploadImage(String uri) {

        if (uri == null) {
            Logger2.error("uploadImage localPath is null");
            return null;
        }

        IsupCloud client = getClient();

        if (client != null) {
            try {
                Response response;
                response = client.uploadImage(uri);
                if (response == null) {
                    return null;
                }

                Logger2.info("response code : " + response.code());
                String result = response.body().string();

                Logger2.info("result string is :" + result);
                PicUrl picUrl = new Gson().fromJson(result, PicUrl.class);
                return picUrl.getPictureUrl();
            } catch (Exception e) {
                e.printStackTrace();
                Logger2.error(e.toString());

            }
        }

        return null;
    }

    /**
     * Returns the raw OkHttp Response without reading it, so the caller must close it, as
     * downloadAndSave does in its finally block. A null URL or an unusable server config gives
     * null.
     */
    public static Response downloadImage(String currentPicUrl) {

        if (currentPicUrl == null) {
            return null;
        }


        IsupCloud client = getClient();
        if (client != null) {

            return client.downloadImage(currentPicUrl);
        }
        Logger2.error("download image failed -- get client error");
        return null;
    }
}
