package com.hikvision.dmb;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;

import com.melrovo.devsetting.AutoBackLightConfig;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device platform service (display, network, SADP, system, time and utility
 * parts) that InfoManager hands to the app. It keeps every value it is given and reports this
 * machine's address. The device is not activated until an admin password is set with activate(),
 * as the platform's activation screen does; the card reader delivers the numbers given to
 * swipeCard(). The capability strings come from the system properties capability.NAME, else
 * isSupportAndroidFace "1", isSupportHisiFace "0", isSupportIdentityCard "1".
 */
public class DevicePlatform {
    private static final String TAG = "DevicePlatform";
    private static DevicePlatform instance;

    public final IInfoDisplay display = new Display();
    public final IInfoNetwork network = new Network();
    public final IInfoSadp sadp = new Sadp();
    public final IInfoSystem system = new SystemPart();
    public final IInfoTime time = new Time();
    public final IInfoUtil util = new Util();

    private final Map<String, Object> values = new HashMap<>();
    private final List<SwingCardCallback> cardCallbacks = new CopyOnWriteArrayList<>();
    private final List<SwingCardCallback> wiegandCallbacks = new CopyOnWriteArrayList<>();
    private final List<WifiProbeCallback> probeCallbacks = new CopyOnWriteArrayList<>();
    private final Map<String, PackageInfo> protections = new LinkedHashMap<>();
    private final Map<String, Boolean> protectionEnabled = new HashMap<>();
    private final List<String> whiteList = new ArrayList<>();
    private volatile String password;
    private volatile boolean backlightOn = true;
    private volatile int lux = 300;

    public static synchronized DevicePlatform get() {
        if (instance == null) {
            instance = new DevicePlatform();
        }
        return instance;
    }

    /** A fresh device: not activated, nothing stored. */
    public static synchronized void reset() {
        instance = null;
    }

    /** The activation screen sets the device's admin password; from then on it is activated. */
    public void activate(String adminPassword) {
        password = adminPassword;
        Log.i(TAG, "device activated");
    }

    /** A card is held to the reader: every registered callback gets its number. */
    public void swipeCard(String cardNo) {
        Log.i(TAG, "card swiped " + cardNo);
        for (SwingCardCallback callback : cardCallbacks) {
            try {
                callback.getInfo(cardNo);
            } catch (RemoteException e) {
                cardCallbacks.remove(callback);
            }
        }
    }

    public void setLux(int lux) {
        this.lux = lux;
    }

    public boolean isProtected(String packageName) {
        return Boolean.TRUE.equals(protectionEnabled.get(packageName));
    }

    public String capability(String name) {
        Map<String, String> defaults = new HashMap<>();
        defaults.put("isSupportAndroidFace", "1");
        defaults.put("isSupportHisiFace", "0");
        defaults.put("isSupportIdentityCard", "1");
        return System.getProperty("capability." + name, defaults.get(name));
    }

    private synchronized int getInt(String key, int fallback) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : fallback;
    }

    private synchronized boolean getBool(String key, boolean fallback) {
        Object value = values.get(key);
        return value instanceof Boolean ? (Boolean) value : fallback;
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T get(String key, T fallback) {
        Object value = values.get(key);
        return value == null ? fallback : (T) value;
    }

    private synchronized int put(String key, Object value) {
        values.put(key, value);
        return 0;
    }

    private static String localAddress(boolean mac) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (nif.isLoopback() || !nif.isUp()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address) {
                        if (!mac) {
                            return address.getHostAddress();
                        }
                        byte[] hw = nif.getHardwareAddress();
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; hw != null && i < hw.length; i++) {
                            sb.append(i == 0 ? "" : ":").append(String.format("%02x", hw[i]));
                        }
                        return sb.toString();
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "no network interface", e);
        }
        return mac ? "00:00:00:00:00:00" : "127.0.0.1";
    }

    private String sdPath() {
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        return dir.getPath();
    }

    private class Display extends IInfoDisplay.Stub {
        public int getInputSource() {
            return getInt("inputSource", 0);
        }

        public int getBacklightValue() {
            return getInt("backlight", 80);
        }

        public int setBacklightValue(int value) {
            if (value < getBacklightMinValue() || value > getBacklightMaxValue()) {
                return -1;
            }
            return put("backlight", value);
        }

        public void disableBacklight() {
            backlightOn = false;
        }

        public void enableBacklight() {
            backlightOn = true;
        }

        public int getScreenType() {
            return getInt("screenType", 0);
        }

        public int setScreenType(int type) {
            return put("screenType", type);
        }

        public int getScreenPolar() {
            return getInt("screenPolar", 0);
        }

        public int setScreenPolar(int polar) {
            return put("screenPolar", polar);
        }

        public int getScreenRotate() {
            return getInt("screenRotate", 0);
        }

        public int setScreenRotate(int rotate) {
            return put("screenRotate", rotate);
        }

        public int updateAutoBackLight(AutoBackLightConfig autoBackLight) {
            return put("autoBackLight", autoBackLight);
        }

        public AutoBackLightConfig getAutoBackLight() {
            return get("autoBackLight", new AutoBackLightConfig());
        }

        public int setHdmiForceResolution(int res) {
            return put("hdmiResolution", res);
        }

        public int getHdmiForceResolution() {
            return getInt("hdmiResolution", 0);
        }

        public int getHik4kSupport() {
            return getInt("hik4k", 0);
        }

        public int setHik4kSupport(int support) {
            return put("hik4k", support);
        }

        public Bitmap screenShot(int width, int height) {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        public boolean isScreenBright() {
            return backlightOn;
        }

        public String getResolution() {
            DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
            return metrics.widthPixels + "x" + metrics.heightPixels;
        }

        public int getColorTemp() {
            return getInt("colorTemp", 0);
        }

        public int setColorTemp(int temperature) {
            return put("colorTemp", temperature);
        }

        public int getLtr303LuxValue() {
            return lux;
        }

        public boolean getStatusBarEnable() {
            return getBool("statusBar", true);
        }

        public void setStatusBarEnable(boolean enable) {
            put("statusBar", enable);
        }

        public boolean getNavigationBarEnable() {
            return getBool("navigationBar", true);
        }

        public void setNavigationBarEnable(boolean enable) {
            put("navigationBar", enable);
        }

        public int getBacklightMinValue() {
            return 0;
        }

        public int getBacklightMaxValue() {
            return 100;
        }

        public int getPixelDensity() {
            return getInt("density", Resources.getSystem().getDisplayMetrics().densityDpi);
        }

        public int setPixelDensity(int density) {
            return put("density", density);
        }

        public int setLedHdmiRes(LcdHdmiConfig lcdHdmiConfig) {
            return put("ledHdmi", lcdHdmiConfig);
        }

        public LcdHdmiConfig getLedHdmiRes() {
            return get("ledHdmi", new LcdHdmiConfig());
        }

        public void closeScreen() {
            backlightOn = false;
        }
    }

    private class Network extends IInfoNetwork.Stub {
        public EthernetConfig getEthernetConfig() {
            EthernetConfig config = get("ethernet", null);
            if (config == null) {
                config = new EthernetConfig();
                config.ipAddress = localAddress(false);
                config.macAddress = localAddress(true);
            }
            return config;
        }

        public int updateEthernetConfig(EthernetConfig config) {
            return put("ethernet", config);
        }

        public String getOptimalIp() {
            return getEthernetConfig().ipAddress;
        }

        public boolean setEthernetEnabled(boolean isEnable) {
            put("ethernetEnabled", isEnable);
            return true;
        }

        public boolean startWifiprobeScan(WifiProbeCallback callback) {
            return probeCallbacks.add(callback);
        }

        public boolean unregisterWifiprobe(WifiProbeCallback callback) {
            return probeCallbacks.remove(callback);
        }
    }

    private class Sadp extends IInfoSadp.Stub {
        /** 1 when the password is the admin password, else 0. */
        public int passwordVerifiers(String candidate) {
            return password != null && password.equals(candidate) ? 1 : 0;
        }

        public boolean isOnline() {
            return getBool("sadpStarted", false);
        }

        public boolean isActivate() {
            return password != null;
        }

        public int startSadp(String softVersion) {
            put("sadpVersion", softVersion);
            return put("sadpStarted", true);
        }

        public void stopSadp() {
            put("sadpStarted", false);
        }

        /** Only an activated device changes its password. */
        public int modifyPassword(String newPassword) {
            if (password == null) {
                return -1;
            }
            password = newPassword;
            return 0;
        }

        /** Back to a fresh, not activated device. */
        public boolean recovery() {
            password = null;
            return true;
        }

        public String getPassword() {
            return password;
        }

        public int setSadpEnable(String candidate, boolean enable) {
            return passwordVerifiers(candidate) == 1 ? put("sadpEnable", enable) : -1;
        }

        public int getSadpEnable() {
            return getBool("sadpEnable", true) ? 1 : 0;
        }
    }

    private class SystemPart extends IInfoSystem.Stub {
        public void shutdown() {
            Log.i(TAG, "shutdown");
            put("shutdown", true);
        }

        public void reboot() {
            Log.i(TAG, "reboot");
        }

        public boolean isShutDown() {
            return getBool("shutdown", false);
        }

        public int setLogo(int logoType) {
            return put("logo", logoType);
        }

        public int getLogoStatus() {
            return getInt("logo", 0);
        }

        public int execCommand(String command) {
            Log.i(TAG, "execCommand " + command);
            return 0;
        }

        public String getMotherboardType() {
            return Build.BOARD;
        }

        public String getHardwareInfo() {
            return Build.HARDWARE;
        }

        public String getSystemVersion() {
            return Build.DISPLAY;
        }

        public String getDeviceType() {
            return Build.MODEL;
        }

        public String getSerialNumber() {
            return "SN" + localAddress(true).replace(":", "").toUpperCase();
        }

        public String getBuildDesc() {
            return Build.FINGERPRINT;
        }

        public int getAdbStatus() {
            return getBool("adb", false) ? 1 : 0;
        }

        public void openAdb() {
            put("adb", true);
        }

        public void closeAdb() {
            put("adb", false);
        }

        public String getUpgradeDirectory() {
            return sdPath() + File.separator + "upgrade";
        }

        public String getTemperature() {
            return String.valueOf(getInt("temperature", 40));
        }

        public String getMcuVersion() {
            return "";
        }

        public String getSdPath() {
            return sdPath();
        }

        public List<String> getUsbPath() {
            return new ArrayList<>();
        }

        public boolean isExistMcu() {
            return false;
        }

        public String getVerificationCode() {
            return getSerialNumber().substring(Math.max(0, getSerialNumber().length() - 6));
        }

        public int setSecAll(String pwd) {
            return put("secAll", pwd);
        }

        public HighAndLowConfig getTemperatureProtect() {
            return get("temperatureProtect", new HighAndLowConfig());
        }

        public int updateTemperatureProtect(HighAndLowConfig config) {
            return put("temperatureProtect", config);
        }

        public int replaceLogo(String logoPath) {
            return new File(logoPath).isFile() ? put("logoPath", logoPath) : -1;
        }

        public int replaceConfigLvds(String configPath) {
            return new File(configPath).isFile() ? put("lvdsPath", configPath) : -1;
        }

        public String getSdkVersion() {
            return JarVersion.getJarBuildTime();
        }

        public String getSadpVersion() {
            return get("sadpVersion", "");
        }

        public int systemUpgrade(String path) {
            Log.i(TAG, "systemUpgrade " + path);
            return new File(path).isFile() ? 0 : -1;
        }

        /** This machine's CPU load, as the device reports its own. */
        public String getCpuUsageRate() {
            double load = ((com.sun.management.OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean()).getCpuLoad();
            return Math.round(Math.max(load, 0) * 100) + "%";
        }

        /** The stand-in device has no GPU at work. */
        public String getGpuUsageRate() {
            return "0%";
        }

        public MemoryInfo getMemoryUsage() {
            MemoryInfo info = new MemoryInfo();
            Runtime runtime = Runtime.getRuntime();
            info.total = runtime.totalMemory();
            info.used = runtime.totalMemory() - runtime.freeMemory();
            return info;
        }
    }

    private class Time extends IInfoTime.Stub {
        public int setTime(long millis) {
            return put("rtcOffset", millis - System.currentTimeMillis());
        }

        public int setTimeSwitch(long offTime, long onTime) {
            TimeSwitchConfig config = new TimeSwitchConfig();
            config.offTime = offTime;
            config.onTime = onTime;
            config.enable = true;
            return put("timeSwitch", config);
        }

        public boolean clearPlan() {
            put("timeSwitch", new TimeSwitchConfig());
            return true;
        }

        public long getRtcTime() {
            return System.currentTimeMillis() + get("rtcOffset", 0L);
        }

        public TimeSwitchConfig getTimeSwitch() {
            return get("timeSwitch", new TimeSwitchConfig());
        }
    }

    private class Util extends IInfoUtil.Stub {
        public int addProtection(PackageInfo packageInfo) {
            synchronized (protections) {
                protections.put(packageInfo.getProcessName(), packageInfo);
            }
            return 0;
        }

        public void enableProtection(String packageName, boolean enable) {
            Log.i(TAG, "protection of " + packageName + " " + enable);
            protectionEnabled.put(packageName, enable);
        }

        public void startUp(String packageName, String version) {
            put("startUp", packageName + " " + version);
        }

        public void closeDown(String packageName) {
            put("startUp", null);
        }

        public boolean isStartup() {
            return get("startUp", null) != null;
        }

        public boolean isStartDMB() {
            return getBool("startDMB", false);
        }

        public boolean setStartDMBFlag() {
            put("startDMB", true);
            return true;
        }

        public boolean swingCard(SwingCardCallback callback) {
            return cardCallbacks.add(callback);
        }

        public boolean unregisterSwingCard(SwingCardCallback callback) {
            return cardCallbacks.remove(callback);
        }

        public boolean setGhzState(byte type) {
            put("ghz", (int) type);
            return true;
        }

        public int getGhzState() {
            return getInt("ghz", 0);
        }

        public boolean clearGhzSerialNum() {
            put("ghzSerial", null);
            return true;
        }

        public String getGhzSerialNum() {
            return get("ghzSerial", "");
        }

        public int setUsbSwitch(boolean isOn) {
            return put("usb", isOn);
        }

        public int setUsbState(UsbConfig usbConfig) {
            return put("usb", usbConfig.enable);
        }

        public int setWhiteListState(boolean isEnable) {
            return put("whiteList", isEnable);
        }

        public synchronized int addWhiteList(String packageName) {
            if (!whiteList.contains(packageName)) {
                whiteList.add(packageName);
            }
            return 0;
        }

        public synchronized int removeWhiteList(String packageName) {
            return whiteList.remove(packageName) ? 0 : -1;
        }

        public synchronized List<String> getWhiteList() {
            return new ArrayList<>(whiteList);
        }

        public synchronized boolean isInWhiteList(String packageName) {
            return whiteList.contains(packageName);
        }

        public int silentInstallation(String apkPath) {
            Log.i(TAG, "silentInstallation " + apkPath);
            return new File(apkPath).isFile() ? 0 : -1;
        }

        public int getRoot() {
            return 0;
        }

        public TaskInfo getTaksInfo(String packageName) {
            TaskInfo info = new TaskInfo();
            info.packageName = packageName;
            info.running = protections.values().stream().anyMatch(p -> p.getPackageName().equals(packageName));
            return info;
        }

        public boolean sendWiegand26(String data) {
            Log.i(TAG, "wiegand26 " + data);
            return true;
        }

        public boolean sendWiegand34(String data) {
            Log.i(TAG, "wiegand34 " + data);
            return true;
        }

        public boolean startWiegandRecvService(SwingCardCallback callback) {
            return wiegandCallbacks.add(callback);
        }

        public boolean stopWiegandRecvService(SwingCardCallback callback) {
            return wiegandCallbacks.remove(callback);
        }

        public void setAccessControl(boolean isBlackList) {
            put("blackList", isBlackList);
        }

        public boolean getAccessControl() {
            return getBool("blackList", false);
        }

        public int setElectricLock(int id, boolean isOpen) {
            Log.i(TAG, "electric lock " + id + " open " + isOpen);
            return put("lock" + id, isOpen);
        }

        public boolean getElectricLock(int id) {
            return getBool("lock" + id, false);
        }

        public int setBlnControl(BreathingLampConfig config) {
            return put("breathingLamp", config.mode);
        }

        public int setPairingFuncState(int state) {
            return put("pairing", state);
        }

        public int getPairingFuncState() {
            return getInt("pairing", 0);
        }
    }
}
