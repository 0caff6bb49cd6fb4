/*
 * Android Application subclass that, when the process starts, brings up the app's shared services
 * in a fixed order, keeps itself in a static field for global lookup and publishes three storage
 * directory paths as static strings. shutdownApp ends the process, and initLanguage restarts
 * speech output on a background thread.
 */
package com.melrovo.app;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.melrovo.cameras.HomeKeyController;
import com.melrovo.cameras.PreferenceStore;
import com.melrovo.cameras.SystemUtils;
import com.melrovo.cameras.thread.ThreadPoolManager;
import com.melrovo.database.DatabaseHelper;
import com.melrovo.focsignservice.FocSignService;
import com.melrovo.service.VerifyService;
import com.hikvision.dmb.util.InfoUtilApi;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base2.ActivityTracker;
import com.belrivio.hikdarkeyes.component.base2.ComponentManager;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.base2.SpeechPlayer;
import com.belrivio.hikdarkeyes.modules.sdk.SdkManager;

public class BaseApplication extends Application {
    /**
     * Set in onCreate. getInstance() returns null until then, so static initialisers that call it,
     * such as the logo name constant in LogoConfig2, must not run earlier.
     */
    private static BaseApplication instance;

    /**
     * 根目录
     */
    public static String rootDir;

    /**
     * 人脸图片目录
     */
    public static String facePicDir;

    /**
     * 抓拍图片目录
     */
    public static String snapshotDir;

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceStore.init(this);
        // Assigned before initComponents, the logger and the SDK setup, so anything those calls
        // reach through getInstance() already sees this object. PreferenceStore.init is the only
        // step that runs before it.
        instance = this;
        initComponents();
        ActivityTracker.init(this);
        initLogger();
        SdkManager.getInstance().init();
        // rootDir, facePicDir and snapshotDir stay null until this call, so code that reads them
        // must run after onCreate gets here.
        initStorageDirs();  //创建文件夹
        FocSignService.init(this);
        DatabaseHelper.getInstance();
        HomeKeyController.getInstance().init(this);
        HomeKeyController.getInstance().setHomeKeyEnabled(false);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    /**
     * 创建本地目录
     */
    private void initStorageDirs() {
        //创建【FAC】文件夹
        rootDir = SystemUtils.getSdCardPath("FAC");
        SystemUtils.ensureDirectory(rootDir);

        //创建【facePic】文件夹
        facePicDir = rootDir + "facePic/";
        // The subdirectory paths are appended directly to rootDir, so they rely on the returned
        // root path ending in a separator.
        SystemUtils.ensureDirectory(facePicDir);

        //创建【snapshotPic】文件夹
        snapshotDir = rootDir + "snapshotPic/";
        SystemUtils.ensureDirectory(snapshotDir);
    }

    private void initComponents() {
        ComponentManager.getInstance().init(this);
    }

    /**
     * Calls enableProtection with false for this package, then stops VerifyService and speech
     * output, then kills its own process. Any other cleanup has to be placed before the
     * killProcess call.
     */
    public void shutdownApp() {
        Logger2.debug("enableProtection false");
        InfoUtilApi.enableProtection("com.hikvision.hikdarkeyes", false);
        Intent intent = new Intent(this, VerifyService.class);
        stopService(intent);
        SpeechPlayer.shutdown();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /**
     * Sets up the shared Logger2 with the app name as tag, console and file output, verbose level,
     * and at most three files of maximum size 50 under the fixed log directory. Logger2 defines
     * the unit of that 50.
     */
    public void initLogger() {
        Logger2.getInstance()
                .setTag(getString(R.string.app_name))
                .setConsoleOutput(true)
                .setFileOutput(true)
                .setLogDir("/log/.dmbdata/FocsignIn/")
                .setMaxFileSize(50L)
                .setPrefix("LOG")
                .setSaveToFile(true)
                .setLogLevel(Log.VERBOSE)
                .setMaxFileCount(3)
                .setMode(1);
    }


    public static void initLanguage() {
        // Runs on the shared executor, not on the caller's thread. SpeechPlayer is shut down and
        // then initialised again with the application object.
        ThreadPoolManager.getInstance().getExecutor().execute(() -> {
            SpeechPlayer.shutdown();
            SpeechPlayer.init(BaseApplication.getInstance());
            String lang = SystemUtils.getLanguage();
            if (!lang.equals("en")) {
                lang.equals("zh");
            }
        });
    }

}
