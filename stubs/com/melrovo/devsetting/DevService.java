package com.melrovo.devsetting;

import android.os.RemoteException;
import android.util.Log;

import com.melrovo.devsetting.event.Event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the terminal config service (DEV_SERVICE), which the host registers before the app
 * starts. It keeps each value it is given and tells its listeners before and after each change
 * (config = the key's number in KEYS); the screen lock is off until set; keep-alive requests are
 * kept; reboot and power calls are logged.
 */
public class DevService extends IDevSetService.Stub {
    private static final String TAG = "DevService";
    /** The settings, numbered by their place here in the change events. */
    public static final List<String> KEYS = List.of("dviMode", "overScan", "ledHdmi", "volumePlan", "volume",
            "volumeMode", "faceParam", "powerPlan", "ntpServer", "screenLock", "autoStart");

    private final Map<String, Object> values = new ConcurrentHashMap<>();
    private final List<ConfigEventListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> keepAlive = new ConcurrentHashMap<>();
    private final ITermConfigService config = new Config();
    private final ITermControlService control = new Control();

    @Override
    public ITermConfigService getTermConfigService() {
        return config;
    }

    @Override
    public ITermControlService getTermControlService() {
        return control;
    }

    @Override
    public void setEventListener(ConfigEventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeEventListener(ConfigEventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void reportEvent(Event event) throws RemoteException {
        for (ConfigEventListener listener : listeners) {
            listener.notifyEvent(event);
        }
    }

    public Map<String, Integer> keepAlive() {
        return keepAlive;
    }

    private int set(String key, Object value) {
        int config = KEYS.indexOf(key);
        try {
            for (ConfigEventListener listener : listeners) {
                listener.beforeConfigChange(config, String.valueOf(value));
            }
            values.put(key, value);
            for (ConfigEventListener listener : listeners) {
                listener.afterConfigChange(config, 0, String.valueOf(value));
            }
        } catch (RemoteException e) {
            Log.e(TAG, "listener gone", e);
        }
        return 0;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T fallback) {
        Object value = values.get(key);
        return value == null ? fallback : (T) value;
    }

    private class Config extends ITermConfigService.Stub {
        public int setEnableDviMode(int mode) {
            return set("dviMode", mode);
        }

        public int getDviMode() {
            return get("dviMode", 0);
        }

        public int setOverScan(int mode) {
            return set("overScan", mode);
        }

        public int getOverScan() {
            return get("overScan", 0);
        }

        public int setLedHdmiRes(LcdHdmiConfig config) {
            return set("ledHdmi", config);
        }

        public LcdHdmiConfig getLedHdmiRes() {
            return get("ledHdmi", new LcdHdmiConfig());
        }

        public int getVolumePlanStatus() {
            return get("volumePlan", 0);
        }

        public int setVolumePlanStatus(int status) {
            return set("volumePlan", status);
        }

        public int setVolume(int value) {
            return value < 0 || value > 100 ? -1 : set("volume", value);
        }

        public int getVolume() {
            return get("volume", 50);
        }

        public int setVolumeMode(int mode) {
            return set("volumeMode", mode);
        }

        public int getVolumeMode() {
            return get("volumeMode", 0);
        }

        public int setFaceParamConfig(FaceCompareCfg cfg) {
            return set("faceParam", cfg);
        }

        public FaceCompareCfg getFaceParamConfig() {
            return get("faceParam", null);
        }

        public int getPowerPlanStatus() {
            return get("powerPlan", 0);
        }

        public int setPowerPlanStatus(int status) {
            return set("powerPlan", status);
        }

        public List<ComponentMeta> getComponentList() {
            return new ArrayList<>(get("components", new ArrayList<ComponentMeta>()));
        }

        public NtpServer getNtpServer() {
            return get("ntpServer", new NtpServer());
        }

        public int setNtpServer(NtpServer server) {
            return set("ntpServer", server);
        }

        public int getEnableScreenLock() {
            return get("screenLock", 0);
        }

        public int setEnableScreenLock(int enableScreenLock) {
            return set("screenLock", enableScreenLock);
        }

        /** Writes the request's value under its key when it has one; answers the key's value. */
        public Response transConfig(Request request) {
            Response response = new Response();
            if (request.value != null) {
                set(request.key, request.value);
            }
            Object value = values.get(request.key);
            response.code = value == null ? -1 : 0;
            response.value = value == null ? null : String.valueOf(value);
            return response;
        }

        public List<ComponentMeta> getAutoStartComponentList() {
            return new ArrayList<>(get("autoStart", new ArrayList<ComponentMeta>()));
        }

        public synchronized int setAutoStartComponentList(ComponentMeta meta) {
            List<ComponentMeta> list = new ArrayList<>(get("autoStart", new ArrayList<ComponentMeta>()));
            list.add(meta);
            return set("autoStart", list);
        }

        public int recoveryDefaultParam() {
            values.clear();
            return 0;
        }
    }

    private class Control extends ITermControlService.Stub {
        public void reboot() {
            Log.i(TAG, "reboot");
        }

        public void powerOn() {
            Log.i(TAG, "power on");
        }

        public void powerOff() {
            Log.i(TAG, "power off");
        }

        public void enableKeepAlive(String host, int port) {
            Log.i(TAG, "keep alive " + host + " " + port);
            keepAlive.put(host, port);
        }
    }
}
