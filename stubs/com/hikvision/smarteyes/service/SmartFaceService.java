/*
 * Stand-in for the device's face service app (package com.hikvision.smarteyes): the service that
 * the app binds and drives through FaceRemoteInterface. It keeps the face library it builds from
 * the pictures it is given, the face config and the running task. It has no face engine: a person
 * is known by the face UUID the host puts before the built-in camera (personArrives), and an ID
 * card by what the host lays on the reader (cardLaid). When a person arrives while a task runs, it
 * asks the app for a frame (command 8) and, on that frame, reports the face's rectangle (command 3)
 * and what the task finds: the identify result for a face it holds or a stranger (command 0), or
 * the compare of the face with the ID card (command 1).
 */
package com.hikvision.smarteyes.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.hikvision.smarteyes.aidl.FaceRemoteInterface;
import com.hikvision.smarteyes.aidl.IFaceDataListener;
import com.hikvision.smarteyes.facelib.FaceInfo;
import com.hikvision.smarteyes.facelib.PfdInfo;
import com.hikvision.smarteyes.utils.BytesUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class SmartFaceService extends Service {
    private static final String TAG = "SmartFaceService";
    private static final int SOLO = 1;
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
            read(frame, length);
            String seen = person;
            person = null;
            if (seen == null || task == 0) {
                return 0;
            }
            send(3, "{\"list\":[{\"fXLeftFR\":0.4,\"fYTopFR\":0.3,\"fWidthFR\":0.2,\"fHeightFR\":0.35,\"fBoxConfidene\":1}]}", null);
            if (task == 3) {
                boolean known = facePictures.containsKey(seen);
                send(0, known ? "{\"status\":0,\"rectId\":0,\"faceId\":\"" + seen + "\",\"thirdUuid\":\"" + seen + "\",\"sim\":1.0}"
                        : "{\"status\":1243,\"rectId\":0,\"sim\":-1}", null);
            } else if (task == 4 && cardNumber != null) {
                send(1, "{\"rectId\":0,\"status\":0,\"sim\":" + (seen.equals(cardNumber) ? 1.0 : 0.0) + "}", null);
            }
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

    /** A person stands before the built-in camera: a face UUID (known if this service holds it). */
    public void personArrives(String faceUuid) {
        person = faceUuid;
        send(8, null, null);
    }

    /**
     * An ID card is laid on the reader: its record (JSON with its cardNo) and its photo. The read
     * task reports it (command 6); the compare task keeps it (command 2) and compares the next
     * person with it: the same person when the face UUID is the card's number.
     */
    public void cardLaid(String record, byte[] photo) throws JSONException {
        cardNumber = new JSONObject(record).optString("cardNo");
        if (task == 4 || task == 5) {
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
            target.faceDataCall(SOLO, cmd, json, data == null ? null : pfd(data));
        } catch (Exception e) {
            Log.w(TAG, "command " + cmd + " not delivered: " + e);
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
