/*
 * Process-wide singleton that turns the Home key on or off by broadcasting an intent, but only
 * while a given package's activity is at the top of the running task. Call init first to store the
 * application context, because setHomeKeyEnabled reads it straight away. When the top activity
 * does not match, or no task is reported, the requested state is stored in the deferred fields
 * instead of being sent.
 */
package com.melrovo.cameras;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import java.util.List;

public class HomeKeyController {

    /**
     * The JVM creates INSTANCE only once, the first time getInstance touches this holder class.
     */
    private static class InstanceHolder {

        @SuppressLint("StaticFieldLeak")
        private static final HomeKeyController INSTANCE = new HomeKeyController();
    }

    private Context context;
    private boolean needsDeferredApply = false;
    private boolean deferredEnable = true;

    private HomeKeyController() {
    }

    public static synchronized HomeKeyController getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Sorry, we don't allow the null context.");
        }
        // Storing the application context keeps any Activity passed in out of the static
        // singleton.
        this.context = context.getApplicationContext();
    }

    private void sendHomeEnableBroadcast(boolean enableHomeKey) {
        Intent intent = new Intent("com.dmb.SYSTEM_HOME_ENABLE");
        intent.putExtra("homeEnableKey", enableHomeKey);
        context.sendBroadcast(intent);
    }

    public void setHomeKeyEnabled(boolean enable) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        // Asks for at most the top task. A null or empty list is handled like another app being in
        // front, so the request is deferred.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        if (taskList == null || taskList.size() == 0) {
            needsDeferredApply = true;
            deferredEnable = enable;
            return;
        }
        ActivityManager.RunningTaskInfo runningTaskInfo = taskList.get(0);
        if ("com.hikvision.hikdarkeyes".equals(runningTaskInfo.topActivity.getPackageName())) {
            needsDeferredApply = false;
            sendHomeEnableBroadcast(enable);
        } else {
            needsDeferredApply = true;
            deferredEnable = enable;
        }
    }
}
