/*
 * Stand-in for the device's face service app (package com.hikvision.smarteyes): the service that
 * the app binds and drives through FaceRemoteInterface. It keeps the face library it builds from
 * the pictures it is given, the face config and the running task. It has no face engine: a person
 * is known by the face UUID the host puts before the device's face camera (personArrives), and an
 * ID card by what the host lays on the reader (cardLaid). It speaks to the app on channel 1 for a
 * built-in camera and on channel 2 for a smart board, as the device's capabilities say.
 * Built-in camera: when a person arrives while a task runs, it asks the app for a frame (command
 * 8) and, on that frame, reports after a detection time the face's rectangle (command 3) and after
 * a recognition time what the task finds: the identify result for a face it holds or a stranger
 * (command 0), or the compare of the face with the ID card (command 1).
 * Smart board: the board's own camera sees the person; for the detect task (5) it reports the key
 * points (108) and the position (107), for the capture task (4) the position and the capture
 * (103), for the recognise task (6) the position, the identify result of a face it holds (100) and
 * the capture with the face's UUID, or without one for a stranger (102). A capture is a picture
 * in the person's colour.
 */
package com.hikvision.smarteyes.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.hikvision.dmb.DevicePlatform;
import com.hikvision.smarteyes.aidl.FaceRemoteInterface;
import com.hikvision.smarteyes.aidl.IFaceDataListener;
import com.hikvision.smarteyes.facelib.FaceInfo;
import com.hikvision.smarteyes.facelib.PfdInfo;
import com.hikvision.smarteyes.utils.BytesUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SmartFaceService extends Service {
    private static final String TAG = "SmartFaceService";
    private static final int SOLO = 1;
    private static final int BOARD = 2;
    private static final int[] COLOURS = {0xFFC06040, 0xFF40A060, 0xFF4060C0, 0xFFC0A030, 0xFF9050B0, 0xFF30A0A0};
    private static final long DETECT_MILLIS = 300;
    private static final long RECOGNISE_MILLIS = 200;
    private final ExecutorService engine = Executors.newSingleThreadExecutor();
    private final Map<String, String> facePaths = new LinkedHashMap<>();
    private final Map<String, byte[]> facePictures = new LinkedHashMap<>();
    private JSONArray lastBuild = new JSONArray();
    private IFaceDataListener listener;
    private String config;
    private volatile int task;
    private volatile String person;
    private volatile String cardNumber;

    private final FaceRemoteInterface.Stub binder = new FaceRemoteInterface.Stub() {
        @Override
        public int setFaceTask(String taskJson) {
            try {
                int cmd = new JSONObject(taskJson).getInt("taskCmd");
                if (cmd < 0 || cmd > 6) {
                    return 1001;
                }
                task = cmd;
                Log.i(TAG, "task " + cmd);
                return 0;
            } catch (JSONException e) {
                return 1001;
            }
        }

        @Override
        public int setFrameData(ParcelFileDescriptor frame, int length, String param) {
            byte[] yuv = read(frame, length);
            String seen = person;
            person = null;
            // no one is seen on the blank frame the app sends when its camera gave none
            if (seen == null || task == 0 || blank(yuv)) {
                return 0;
            }
            // detection, then recognition, take their time as on the device; the app converts the
            // frame meanwhile
            engine.execute(() -> {
                pause(DETECT_MILLIS);
                send(3, "{\"list\":[{\"fXLeftFR\":0.4,\"fYTopFR\":0.3,\"fWidthFR\":0.2,\"fHeightFR\":0.35,\"fBoxConfidene\":1}]}", null);
                pause(RECOGNISE_MILLIS);
                if (task == 3) {
                    boolean known = facePictures.containsKey(seen);
                    send(0, known ? "{\"status\":0,\"rectId\":0,\"faceId\":\"" + seen + "\",\"thirdUuid\":\"" + seen + "\",\"sim\":1.0}"
                            : "{\"status\":1243,\"rectId\":0,\"sim\":-1}", null);
                } else if (task == 4 && cardNumber != null) {
                    send(1, "{\"rectId\":0,\"status\":0,\"sim\":" + (seen.equals(cardNumber) ? 1.0 : 0.0) + "}", null);
                }
            });
            return 0;
        }

        @Override
        public int addCloudFaceList(ParcelFileDescriptor list, int length) {
            try {
                JSONArray uuids = new JSONArray(new String(read(list, length)));
                for (int i = 0; i < uuids.length(); i++) {
                    if (!facePictures.containsKey(uuids.getString(i))) {
                        return 1001;
                    }
                }
                return 0;
            } catch (JSONException e) {
                return 1001;
            }
        }

        @Override
        public int RegisterFaceDataListener(IFaceDataListener faceDataListener) {
            listener = faceDataListener;
            return 0;
        }

        @Override
        public int UnRegisterFaceDataListener(IFaceDataListener faceDataListener) {
            listener = null;
            return 0;
        }

        @Override
        public ParcelFileDescriptor getCloudFaceData(String peopleId, int type) {
            byte[] picture = facePictures.get(peopleId);
            PfdInfo info = new PfdInfo(picture == null ? 1001 : 0, type);
            FaceInfo face = new FaceInfo();
            face.setFaceUuid(peopleId);
            face.setPicPath(facePaths.get(peopleId));
            info.setCloudFaceInfo(face);
            info.setPicData(picture);
            info.setModelData(new byte[0]);
            return pfd(info.createPfdData());
        }

        @Override
        public int delCloudFaceData(String peopleId) {
            facePaths.remove(peopleId);
            return facePictures.remove(peopleId) == null ? 1001 : 0;
        }

        @Override
        public int delAllFaceData() {
            facePaths.clear();
            facePictures.clear();
            return 0;
        }

        @Override
        public ParcelFileDescriptor getAllCloudFace() {
            return pfd(withLength(new JSONArray(facePictures.keySet()).toString()));
        }

        @Override
        public ParcelFileDescriptor getfaceBuildResult() {
            return pfd(withLength(lastBuild.toString()));
        }

        @Override
        public String getFaceConfig() {
            return config;
        }

        @Override
        public int setFaceConfig(String faceConfig) {
            config = faceConfig;
            return 0;
        }

        @Override
        public int faceBuildModel(ParcelFileDescriptor faces, int length) {
            try {
                JSONArray beans = new JSONArray(new String(read(faces, length)));
                JSONArray built = new JSONArray();
                for (int i = 0; i < beans.length(); i++) {
                    JSONObject bean = beans.getJSONObject(i);
                    String uuid = bean.optString("faceUuid");
                    String path = bean.optString("picPath");
                    File picture = new File(path);
                    int errCode = 1001;
                    if (!uuid.isEmpty() && picture.isFile() && picture.length() > 0) {
                        facePictures.put(uuid, Files.readAllBytes(picture.toPath()));
                        facePaths.put(uuid, path);
                        errCode = 0;
                    }
                    Log.i(TAG, "face built " + uuid + " errCode " + errCode);
                    built.put(bean.put("errCode", errCode));
                }
                lastBuild = built;
                new Thread(() -> send(203, null, null)).start();
                return 0;
            } catch (JSONException | IOException e) {
                return 1001;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /** The colour a person (a face UUID, empty for a stranger) shows the device's cameras. */
    public static int colourOf(String person) {
        return COLOURS[Math.floorMod(person.hashCode(), COLOURS.length)];
    }

    /** A person stands before the face camera: a face UUID (known if this service holds it). */
    public void personArrives(String faceUuid) {
        if (channel() == SOLO) {
            person = faceUuid;
            send(8, null, null);
        } else {
            engine.execute(() -> boardSees(faceUuid));
        }
    }

    /** The smart board's messages for the task that runs, on a person its camera sees. */
    private void boardSees(String seen) {
        int running = task;
        if (running < 4) {
            return;
        }
        pause(DETECT_MILLIS);
        if (running == 5) {
            send(108, "{\"faceId\":1,\"leftEye\":{\"x\":0.46,\"y\":0.4},\"rightEye\":{\"x\":0.54,\"y\":0.4},"
                    + "\"noseTip\":{\"x\":0.5,\"y\":0.47},\"leftMouth\":{\"x\":0.47,\"y\":0.54},"
                    + "\"rightMouth\":{\"x\":0.53,\"y\":0.54}}", null);
        }
        send(107, "{\"num\":1,\"positionInfos\":[{\"faceId\":1,\"rectF\":{\"x\":0.4,\"y\":0.3,\"width\":0.2,\"height\":0.35}}]}", null);
        if (running == 5) {
            return;
        }
        pause(RECOGNISE_MILLIS);
        Bitmap face = Bitmap.createBitmap(160, 200, Bitmap.Config.ARGB_8888);
        face.eraseColor(colourOf(seen));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String capture = "\"faceId\":1,\"width\":160,\"height\":200,\"dataLen\":" + jpeg.size();
        if (running == 4) {
            send(103, "{" + capture + "}", jpeg.toByteArray());
            return;
        }
        if (facePictures.containsKey(seen)) {
            send(100, "{\"num\":1,\"faceId\":1,\"infos\":[{\"faceUuid\":\"" + seen + "\",\"thirdUuid\":\"" + seen + "\",\"sim\":1.0}]}", null);
            capture += ",\"faceUuid\":\"" + seen + "\",\"thirdUuid\":\"" + seen + "\"";
        }
        send(102, "{" + capture + "}", jpeg.toByteArray());
    }

    /** As the face SDK reads the device: a built-in camera, else a smart board if it has one. */
    private static int channel() {
        DevicePlatform platform = DevicePlatform.get();
        if (Integer.parseInt(platform.capability("isSupportAndroidFace")) > 0) {
            return SOLO;
        }
        return Integer.parseInt(platform.capability("isSupportHisiFace")) > 0 ? BOARD : SOLO;
    }

    /**
     * An ID card is laid on the reader: its record (JSON with its cardNo) and its photo. The read
     * task reports it (command 6); the compare task keeps it (command 2) and compares the next
     * person with it: the same person when the face UUID is the card's number.
     */
    public void cardLaid(String record, byte[] photo) throws JSONException {
        cardNumber = new JSONObject(record).optString("cardNo");
        if (channel() == SOLO && (task == 4 || task == 5)) {
            PfdInfo card = new PfdInfo(0, 2);
            card.setCloudFaceInfo(new FaceInfo());
            card.setPicData(photo);
            send(task == 5 ? 6 : 2, record, card.createPfdData());
        }
    }

    public boolean holds(String faceUuid) {
        return facePictures.containsKey(faceUuid);
    }

    private void send(int cmd, String json, byte[] data) {
        IFaceDataListener target = listener;
        if (target == null) {
            Log.i(TAG, "no listener for command " + cmd);
            return;
        }
        try {
            target.faceDataCall(channel(), cmd, json, data == null ? null : pfd(data));
        } catch (Exception e) {
            Log.w(TAG, "command " + cmd + " not delivered: " + e);
        }
    }

    private static boolean blank(byte[] frame) {
        for (byte b : frame) {
            if (b != 0) {
                return false;
            }
        }
        return true;
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static byte[] read(ParcelFileDescriptor pfd, int length) {
        byte[] data = new byte[Math.max(length, 0)];
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(pfd.dup())) {
            int done = 0;
            int n;
            while (done < data.length && (n = in.read(data, done, data.length - done)) > 0) {
                done += n;
            }
        } catch (IOException e) {
            Log.w(TAG, "read failed: " + e);
        }
        return data;
    }

    private static byte[] withLength(String json) {
        byte[] body = json.getBytes();
        byte[] data = new byte[4 + body.length];
        System.arraycopy(BytesUtils.intToByteArray(body.length), 0, data, 0, 4);
        System.arraycopy(body, 0, data, 4, body.length);
        return data;
    }

    /** A descriptor the reader gets its data from, as the service's shared memory would be. */
    private ParcelFileDescriptor pfd(byte[] data) {
        try {
            File file = File.createTempFile("face", ".bin", getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            file.delete();
            return pfd;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
