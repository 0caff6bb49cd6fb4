/*
 * Shared base for the app's activities. It sets up a full-screen, titleless window with the given
 * layout, binds views, and then runs the orientation-specific init and ready hooks that subclasses
 * override. Live instances are kept in a static list, so exitApp can finish all of them before it
 * restores system UI settings and ends the process. The back key passes through the screen lock
 * check and then a two-press confirmation, and subclasses see the outcome through onFirstBackPress
 * and onExitConfirmed.
 */
package com.melrovo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.melrovo.api.ResultCallback;
import com.melrovo.camera.manager.AppSettings;
import com.melrovo.camera.manager.ScreenLockManager;
import com.melrovo.cameras.HomeKeyController;
import com.melrovo.devsetting.api.TerminalConfigApi;
import com.melrovo.entity.BaseResultData;
import com.melrovo.service.VerifyService;
import com.hikvision.dmb.display.InfoDisplayApi;
import com.hikvision.dmb.util.InfoUtilApi;
import com.hikvision.hikdarkeyes.R;
import com.belrivio.hikdarkeyes.component.base2.Logger2;
import com.belrivio.hikdarkeyes.component.base2.SessionTimer;
import com.belrivio.hikdarkeyes.component.ui.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * activity基类
 * 一个应用所有的activity的基类，一般用于继承
 * 如有公用的方法和动作，在此定义
 */

public class BaseActivity extends Activity {
    protected Context context;
    /**
     * Static, so every subclass instance shares it: entries are added in initActivity, removed in
     * onDestroy, and walked by exitApp to finish them all.
     */
    protected static List<Activity> activityStack = new ArrayList<>();
    /**
     * -1 means no press is pending; any current time minus -1 exceeds 2000, so the next press
     * always counts as a first press.
     */
    long lastBackPressTime = -1;

    /**
     * Subclasses call this from onCreate in place of super.onCreate, so it makes that call itself
     * first. The window feature is requested before setContentView, as Android requires, and
     * ButterKnife binds after the layout is set, so bound fields are filled before the hooks run.
     */
    protected void initActivity(@Nullable Bundle savedInstanceState, int layoutResID) {
        super.onCreate(savedInstanceState);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //WindowManager.LayoutParams.FLAG_FULLSCREEN表示全屏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(R.anim.unzoom_in, R.anim.unzoom_out);

        context = this;
        activityStack.add(this);
        setContentView(layoutResID);
        ButterKnife.bind(this);

        boolean portrait = isPortrait();
        if (portrait) {
            initPortrait();
            onPortraitReady();
        } else {
            initLandscape();
            onLandscapeReady();
        }
    }

    public void exit() {
        exitApp();
    }

    protected void initPortrait() {
    }

    protected void onPortraitReady() {
    }

    protected void initLandscape() {
    }

    protected void onLandscapeReady() {
    }

    public boolean isPortrait() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //回退键锁屏拦截
            ScreenLockManager screenLockManager = ScreenLockManager.getInstance();
            // The back key is always consumed by returning true; back handling runs later, and
            // only if the lock check reports success.
            screenLockManager.requestScreenLockCheck(getFragmentManager(), new ResultCallback() {
                @Override
                public void onResult(BaseResultData resultData) {
                    if (resultData.isSuccess()) {
                        handleBackPress();
                    }
                }
            });
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 处理回退键
     */
    private void handleBackPress() {
        try {
            // Example: a press at 10000 ms with last at -1 shows the hint and stores 10000; a
            // press at 11500 is within 2000 ms, so it confirms the exit, and the reset to -1 makes
            // the next press a first press again.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                lastBackPressTime = System.currentTimeMillis();

                Toast mToast = ToastUtils.makeText(context, getResources().getString(R.string.click_again), Toast.LENGTH_SHORT, true);
                mToast.show();
                onFirstBackPress();
            } else {
                onExitConfirmed();
                lastBackPressTime = -1;
            }
        } catch (Exception e) {
            Logger2.d("BaseActivity", e.getMessage());
        }
    }

    protected void onFirstBackPress() {
    }

    @Override
    protected  void onDestroy() {
        super.onDestroy();

        activityStack.remove(this);
    }

    protected void onExitConfirmed() {
    }

    /**
     * Stops the verify service, reapplies the stored navigation and status bar settings, resets
     * the session timer, turns protection off and passes 0 to keep-alive for both process names,
     * re-enables the home key, finishes each tracked activity and then calls System.exit(0).
     */
    protected void exitApp() {
        PreviewActivity.handleBackPress();
        stopService(new Intent(this, VerifyService.class));

        InfoDisplayApi.setNavigationBarEnable(AppSettings.getInstance().isNavigationBarEnabled());
        InfoDisplayApi.setStatusBarEnable(AppSettings.getInstance().isStatusBarEnabled());
        SessionTimer.reset();

        InfoUtilApi.enableProtection(getPackageName(), false);

        TerminalConfigApi.enableKeepAlive("com.hikvision.hikdarkeyes", 0);
        TerminalConfigApi.enableKeepAlive("com.hikvision.hikdarkeyes:remote", 0);

        HomeKeyController.getInstance().setHomeKeyEnabled(true);

        for (Activity activity : activityStack) {
            activity.finish();
        }

        System.exit(0);
    }
}
