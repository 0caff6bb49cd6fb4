/*
 * Splash screen that hides the system bars and, once the device is activated, opens
 * PreviewActivity after one second and then finishes. If the device is not activated, it launches
 * an external activation activity. The pause that follows sets waitingForActivation, and on return
 * the app exits unless activation has succeeded in the meantime.
 */
package com.melrovo.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melrovo.camera.manager.AppSettings;
import com.melrovo.cameras.thread.ThreadPoolManager;
import com.hikvision.dmb.display.InfoDisplayApi;
import com.hikvision.hikdarkeyes.R;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class LoadingActivity extends BaseActivity {

    /**
     * Set in onPause only while the device is unactivated; onResume then either exits or clears
     * it.
     */
    private boolean waitingForActivation = false;

    private ScheduledFuture<?> startTask;

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate is not called directly here; initActivity is used instead, which is why
        // the MissingSuperCall lint warning is suppressed.
        super.initActivity(savedInstanceState, R.layout.activity_loading_new);
        InfoDisplayApi.setNavigationBarEnable(false);
        InfoDisplayApi.setStatusBarEnable(false);
        if (!AppSettings.getInstance().isActivated()) {
            launchActivation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (startTask != null) {
            // cancel(false) stops a start that has not run yet but does not interrupt one already
            // running, so leaving the screen within the first second opens no preview.
            startTask.cancel(false);
            startTask = null;
        }
        if (!AppSettings.getInstance().isActivated()) {
            waitingForActivation = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waitingForActivation) {
            if (!AppSettings.getInstance().isActivated()) {
                exit();
            } else {
                waitingForActivation = false;
            }
        }
        if (AppSettings.getInstance().isActivated()) {
            // Scheduled on every resume while activated; onPause cancels it, so only one
            // start-and-finish is pending.
            startTask = ThreadPoolManager.getInstance().getScheduledExecutor().schedule(() -> {
                startActivity(new Intent(this, PreviewActivity.class));
                finish();
            }, 1, TimeUnit.SECONDS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onExitConfirmed() {
        exitApp();
    }


    private void launchActivation() {
        if (AppSettings.getInstance().isActivated()) return;
        Intent intent = new Intent();
        intent.setClassName("com.hikvision.sadp", "com.hikvision.sadp.ActiveActivity");
        intent.putExtra("appName", "focSignIn");
        intent.putExtra("version", "V1.1.4 build 20200303 ");
        intent.putExtra("isShow", true);
        startActivity(intent);
    }

}
